/*
 * Connects ForgetChangePassActivity's two password fields, their status icons, the change button,
 * the loading layout and the progress bar to the widgets in its layout, and clears them again in
 * unbind. Each lookup throws an exception naming the field when the id is missing or the widget
 * has another class. Because the activity binds before adding its text watchers, those watchers
 * only run once all seven fields are set.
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

public class ForgetChangePassActivity_ViewBinding implements Unbinder {
  private ForgetChangePassActivity target;

  @UiThread
  public ForgetChangePassActivity_ViewBinding(ForgetChangePassActivity target) {
    // The decor view root means the activity must call setContentView before binding, as its
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetChangePassActivity_ViewBinding(ForgetChangePassActivity target, View source) {
    this.target = target;

    target.editTextNewPass = Utils.findRequiredViewAsType(source, R.id.forgetChangePass_editTextNewPass, "field 'editTextNewPass'", EditText.class);
    target.editTextConfigPass = Utils.findRequiredViewAsType(source, R.id.forgetChangePass_editTextConfigPass, "field 'editTextConfigPass'", EditText.class);
    target.btnChangePass = Utils.findRequiredViewAsType(source, R.id.forgetChangePass_btnChangePass, "field 'btnChangePass'", Button.class);
    target.imgViewNewPass = Utils.findRequiredViewAsType(source, R.id.forgetChangePass_imgViewNewPass, "field 'imgViewNewPass'", ImageView.class);
    target.imgViewConfigNewPass = Utils.findRequiredViewAsType(source, R.id.forgetChangePass_imgViewConfigNewPass, "field 'imgViewConfigNewPass'", ImageView.class);
    target.layLoading = Utils.findRequiredViewAsType(source, R.id.loadingRelativeLayForgetChangePassAct, "field 'layLoading'", ConstraintLayout.class);
    target.smoothProgressBar = Utils.findRequiredViewAsType(source, R.id.forgetChangePassAct_smoothProgressBar, "field 'smoothProgressBar'", SmoothProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetChangePassActivity target = this.target;
    // Blocks a second unbind; after the first one, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextNewPass = null;
    target.editTextConfigPass = null;
    target.btnChangePass = null;
    target.imgViewNewPass = null;
    target.imgViewConfigNewPass = null;
    target.layLoading = null;
    target.smoothProgressBar = null;
  }
}
