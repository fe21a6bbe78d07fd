/*
 * Fills ForgetPasswordActivity's view fields with views found by id under a source view, which
 * defaults to the window's decor view. unbind sets them back to null so the activity holds no
 * views afterwards, and a binding can be unbound only once.
 */
package com.nortavex.yazdTakhfif.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavex.yazdTakhfif.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type, so a later field is set only after every earlier lookup has succeeded.
    target.radioGroupGetType = Utils.findRequiredViewAsType(source, R.id.forgetPassAct_radioGroupGetType, "field 'radioGroupGetType'", RadioGroup.class);
    target.editTextValue = Utils.findRequiredViewAsType(source, R.id.forgetPassAct_editTextValue, "field 'editTextValue'", EditText.class);
    target.smoothProgressBar = Utils.findRequiredViewAsType(source, R.id.forgetPassAct_smoothProgressBar, "field 'smoothProgressBar'", SmoothProgressBar.class);
    target.layLoading = Utils.findRequiredViewAsType(source, R.id.loadingRelativeLayForgetPassAct, "field 'layLoading'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind hits the check above.
    this.target = null;

    target.radioGroupGetType = null;
    target.editTextValue = null;
    target.smoothProgressBar = null;
    target.layLoading = null;
  }
}
