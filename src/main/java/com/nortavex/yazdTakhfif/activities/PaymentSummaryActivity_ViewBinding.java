/*
 * Assigns the payment summary activity's five view fields from views found by id under a root
 * view, and clears them again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Unbinding can happen only once.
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

public class PaymentSummaryActivity_ViewBinding implements Unbinder {
  private PaymentSummaryActivity target;

  @UiThread
  public PaymentSummaryActivity_ViewBinding(PaymentSummaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSummaryActivity_ViewBinding(PaymentSummaryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class, and the
    // quoted field name appears in that error; the layout must therefore contain all five views.
    target.gatewaysRecycler = Utils.findRequiredViewAsType(source, R.id.summaryPaymentAct_listGatewaysRecycler, "field 'gatewaysRecycler'", RecyclerView.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.paymentSummeryAct_txtTotalPrice, "field 'txtTotalPrice'", TextView.class);
    target.txtTitlePay = Utils.findRequiredViewAsType(source, R.id.paymentAct_textTitlePay, "field 'txtTitlePay'", TextView.class);
    target.textToman = Utils.findRequiredViewAsType(source, R.id.paymentAct_textToman, "field 'textToman'", TextView.class);
    target.textToolbar = Utils.findRequiredViewAsType(source, R.id.summaryPaymentAct_textToolbar, "field 'textToolbar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSummaryActivity target = this.target;
    // A second unbind fails immediately instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them throws
    // NullPointerException.
    target.gatewaysRecycler = null;
    target.txtTotalPrice = null;
    target.txtTitlePay = null;
    target.textToman = null;
    target.textToolbar = null;
  }
}
