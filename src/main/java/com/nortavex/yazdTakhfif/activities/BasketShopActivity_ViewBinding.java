/*
 * Connects the views of BasketShopActivity's layout to its annotated fields and later clears them.
 * The one-argument constructor uses the window's decor view as the root and delegates to the
 * two-argument one, which looks up each id and assigns the matching field. unbind nulls those same
 * fields and can run only once per binding.
 */
package com.nortavex.yazdTakhfif.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavex.yazdTakhfif.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class BasketShopActivity_ViewBinding implements Unbinder {
  private BasketShopActivity target;

  @UiThread
  public BasketShopActivity_ViewBinding(BasketShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasketShopActivity_ViewBinding(BasketShopActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under the root and casts it; the quoted field name
    // goes into the exception message if the view is missing or of another type.
    target.basketListRecycler = Utils.findRequiredViewAsType(source, R.id.basketShoppingRecyclerBasketList, "field 'basketListRecycler'", RecyclerView.class);
    target.textAmountPayable = Utils.findRequiredViewAsType(source, R.id.basketShopping_TextAmountPayable, "field 'textAmountPayable'", TextView.class);
    target.btnPayment = Utils.findRequiredViewAsType(source, R.id.basketShopping_BtnPayment, "field 'btnPayment'", Button.class);
    target.layLoading = Utils.findRequiredViewAsType(source, R.id.basketShopAct_layLoading, "field 'layLoading'", ConstraintLayout.class);
    target.smoothProgressBar = Utils.findRequiredViewAsType(source, R.id.basketAct_smoothProgressBar, "field 'smoothProgressBar'", SmoothProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasketShopActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basketListRecycler = null;
    target.textAmountPayable = null;
    target.btnPayment = null;
    target.layLoading = null;
    target.smoothProgressBar = null;
  }
}
