/*
 * Assigns the five view fields of the coupon-by-category activity from views found by id. Lookup
 * happens under a given root view, or under the window's decor view when the one-argument
 * constructor is used. Unbind sets all five fields back to null and may be called only once.
 */
package com.nortavex.yazdTakhfif.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavex.yazdTakhfif.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class PreviewCouponByCategoryActivity_ViewBinding implements Unbinder {
  private PreviewCouponByCategoryActivity target;

  @UiThread
  public PreviewCouponByCategoryActivity_ViewBinding(PreviewCouponByCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewCouponByCategoryActivity_ViewBinding(PreviewCouponByCategoryActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, and the quoted field
    // name appears in the message; the layout must therefore supply all five views with these
    // types.
    target.imgBackToolBar = Utils.findRequiredViewAsType(source, R.id.previewCouponByCategory_layToolBar_imgBack, "field 'imgBackToolBar'", ImageButton.class);
    target.recyclerCouponList = Utils.findRequiredViewAsType(source, R.id.previewCouponByCategory_recycler, "field 'recyclerCouponList'", RecyclerView.class);
    // The loading footer must be a ConstraintLayout in the layout, or binding fails here.
    target.loadingFooterView = Utils.findRequiredViewAsType(source, R.id.loadingRelativeLayPreviewCouponAct, "field 'loadingFooterView'", ConstraintLayout.class);
    target.txtCategoryTitle = Utils.findRequiredViewAsType(source, R.id.previewCouponByCategory_categoryTitleText, "field 'txtCategoryTitle'", TextView.class);
    target.smoothProgressBar = Utils.findRequiredViewAsType(source, R.id.prevCouponByCategoryAct_smoothProgressBar, "field 'smoothProgressBar'", SmoothProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewCouponByCategoryActivity target = this.target;
    // Calling unbind a second time throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so its request callbacks, which touch
    // loadingFooterView and recyclerCouponList, would throw if they ran later.
    target.imgBackToolBar = null;
    target.recyclerCouponList = null;
    target.loadingFooterView = null;
    target.txtCategoryTitle = null;
    target.smoothProgressBar = null;
  }
}
