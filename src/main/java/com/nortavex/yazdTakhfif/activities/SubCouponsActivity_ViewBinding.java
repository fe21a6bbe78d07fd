/*
 * Finds SubCouponsActivity's recycler and toolbar title by id and writes them into its fields, and
 * unbind sets both back to null. Lookups search the window's decor view unless a root view is
 * given. A missing or wrongly typed view throws instead of leaving a field null. unbind may be
 * called once, because the cleared target makes a second call throw.
 */
package com.nortavex.yazdTakhfif.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavex.yazdTakhfif.R;

public class SubCouponsActivity_ViewBinding implements Unbinder {
  private SubCouponsActivity target;

  @UiThread
  public SubCouponsActivity_ViewBinding(SubCouponsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubCouponsActivity_ViewBinding(SubCouponsActivity target, View source) {
    this.target = target;

    target.subCouponRecycler = Utils.findRequiredViewAsType(source, R.id.subCouponAct_recycler, "field 'subCouponRecycler'", RecyclerView.class);
    target.textTitleToolbar = Utils.findRequiredViewAsType(source, R.id.subCouponAct_textTitle, "field 'textTitleToolbar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCouponsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.subCouponRecycler = null;
    target.textTitleToolbar = null;
  }
}
