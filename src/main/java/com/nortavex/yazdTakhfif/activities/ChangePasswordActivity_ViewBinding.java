/*
 * Binds the views of ChangePasswordActivity's layout into that activity's fields, and clears those
 * fields again. The constructor looks up each view by id under a source view and stores it in the
 * matching field of the target. The source is either the window's decor view or a view passed in.
 * unbind later sets every one of those fields to null. The target reference is the only state this
 * binding keeps, and a binding can be unbound only once.
 */
package com.nortavex.yazdTakhfif.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavex.yazdTakhfif.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/**
 * Provides unbinding from views in {@link ChangePasswordActivity}.
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind is called. A null value afterwards marks this binding as already cleared.
   */
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The default source is the window's decor view, so the activity's content view must already
    // be set when this runs. Otherwise the required lookups below cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and of the given class under the source. If either
    // condition fails, the library throws an exception that names the quoted field, so a layout
    // change that drops or retypes a view fails here.
    target.editTextCurrentPass = Utils.findRequiredViewAsType(source, R.id.actChangePass_editTextCurrentPass, "field 'editTextCurrentPass'", EditText.class);
    target.editTextNewPass = Utils.findRequiredViewAsType(source, R.id.actChangePass_editTextNewPass, "field 'editTextNewPass'", EditText.class);
    target.editTextConfigNewPass = Utils.findRequiredViewAsType(source, R.id.actChangePass_editTextConfigNewPass, "field 'editTextConfigNewPass'", EditText.class);
    target.layChangePassword = Utils.findRequiredViewAsType(source, R.id.actChangePass_layChangePassword, "field 'layChangePassword'", ConstraintLayout.class);
    target.imgViewNewPass = Utils.findRequiredViewAsType(source, R.id.actChangePass_imgViewNewPass, "field 'imgViewNewPass'", ImageView.class);
    target.imgViewConfigNewPass = Utils.findRequiredViewAsType(source, R.id.actChangePass_imgViewConfigNewPass, "field 'imgViewConfigNewPass'", ImageView.class);
    target.btnChangePass = Utils.findRequiredViewAsType(source, R.id.actChangePass_btnChangePass, "field 'btnChangePass'", Button.class);
    target.layLoading = Utils.findRequiredViewAsType(source, R.id.loadingRelativeLayChangePass, "field 'layLoading'", ConstraintLayout.class);
    target.smoothProgressBar = Utils.findRequiredViewAsType(source, R.id.changePassAct_smoothProgressBar, "field 'smoothProgressBar'", SmoothProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call reaches the check
    // above.
    this.target = null;

    target.editTextCurrentPass = null;
    target.editTextNewPass = null;
    target.editTextConfigNewPass = null;
    target.layChangePassword = null;
    target.imgViewNewPass = null;
    target.imgViewConfigNewPass = null;
    target.btnChangePass = null;
    target.layLoading = null;
    target.smoothProgressBar = null;
  }
}
