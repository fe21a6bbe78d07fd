/*
 * Binds the loading overlay, the message text and the progress bar of CheckPaymentStatusActivity
 * into its fields, and sets them back to null on unbind. The lookups run under the window's decor
 * view or under a view passed in. unbind may be called only once per binding.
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

/**
 * Provides unbinding from views in {@link CheckPaymentStatusActivity}.
 */
public class CheckPaymentStatusActivity_ViewBinding implements Unbinder {
  private CheckPaymentStatusActivity target;

  @UiThread
  public CheckPaymentStatusActivity_ViewBinding(CheckPaymentStatusActivity target) {
    // Uses the decor view as the source, so the content view must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPaymentStatusActivity_ViewBinding(CheckPaymentStatusActivity target, View source) {
    this.target = target;

    // Each of the three views must exist with that id and class, or the library throws and names
    // the field.
    target.layLoading = Utils.findRequiredViewAsType(source, R.id.checkPayStatusAct_layLoading, "field 'layLoading'", ConstraintLayout.class);
    target.textShowMessage = Utils.findRequiredViewAsType(source, R.id.checkPayStatusAct_textMessageServer, "field 'textShowMessage'", TextView.class);
    target.smoothProgressBar = Utils.findRequiredViewAsType(source, R.id.checkPaymStatusAct_smoothProgressBar, "field 'smoothProgressBar'", SmoothProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPaymentStatusActivity target = this.target;
    // A repeated unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layLoading = null;
    target.textShowMessage = null;
    target.smoothProgressBar = null;
  }
}
