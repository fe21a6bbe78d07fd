/*
 * Connects FetchUserCouponListActivity's toolbar text, not-found text, loading layout and progress
 * bar to the widgets in its layout, and releases them in unbind. The recycler is not among them;
 * the activity finds it itself with findViewById. Each lookup throws an exception naming the field
 * if a widget is missing or of another class.
 */
package com.nortavex.yazdTakhfif.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavex.yazdTakhfif.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class FetchUserCouponListActivity_ViewBinding implements Unbinder {
  private FetchUserCouponListActivity target;

  @UiThread
  public FetchUserCouponListActivity_ViewBinding(FetchUserCouponListActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FetchUserCouponListActivity_ViewBinding(FetchUserCouponListActivity target, View source) {
    this.target = target;

    target.textToolbar = Utils.findRequiredViewAsType(source, R.id.myDiscountAct_textToolbar, "field 'textToolbar'", TextView.class);
    target.notFoundText = Utils.findRequiredViewAsType(source, R.id.userCouponAct_textNotFound, "field 'notFoundText'", TextView.class);
    target.layLoading = Utils.findRequiredViewAsType(source, R.id.loadingRelativeLayUserCouponAct, "field 'layLoading'", ConstraintLayout.class);
    target.smoothProgressBar = Utils.findRequiredViewAsType(source, R.id.userCouponAct_smoothProgressBar, "field 'smoothProgressBar'", SmoothProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FetchUserCouponListActivity target = this.target;
    // Guards against a second unbind, which would otherwise find nothing left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textToolbar = null;
    target.notFoundText = null;
    target.layLoading = null;
    target.smoothProgressBar = null;
  }
}
