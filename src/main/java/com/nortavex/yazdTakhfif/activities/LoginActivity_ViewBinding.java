/*
 * Binds each @BindView field of LoginActivity to the view with its resource id and clears them
 * again later. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. Each lookup must find a view of the stated class.
 * unbind releases every field, and only once.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the error thrown when the id is missing or the view found
    // has another type.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.loginFragment_imgUser, "field 'imgUser'", ImageView.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.fragmentLogin_EditTextUserName, "field 'textUserName'", EditText.class);
    target.textPassword = Utils.findRequiredViewAsType(source, R.id.fragmentLogin_EditTextPassword, "field 'textPassword'", EditText.class);
    target.btnLogIn = Utils.findRequiredViewAsType(source, R.id.frahmentLogin_btnLogIn, "field 'btnLogIn'", Button.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.fragmentLogin_btnRegister, "field 'btnRegister'", Button.class);
    target.btnForgetPass = Utils.findRequiredViewAsType(source, R.id.fragmentLogin_btnForgetPass, "field 'btnForgetPass'", Button.class);
    target.layLoading = Utils.findRequiredViewAsType(source, R.id.loadingRelativeLayLoginAct, "field 'layLoading'", ConstraintLayout.class);
    target.smoothProgressBar = Utils.findRequiredViewAsType(source, R.id.loginAct_smoothProgressBar, "field 'smoothProgressBar'", SmoothProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; they stay null until a new
    // binding is made.
    target.imgUser = null;
    target.textUserName = null;
    target.textPassword = null;
    target.btnLogIn = null;
    target.btnRegister = null;
    target.btnForgetPass = null;
    target.layLoading = null;
    target.smoothProgressBar = null;
  }
}
