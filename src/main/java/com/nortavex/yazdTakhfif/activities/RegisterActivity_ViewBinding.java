/*
 * Looks up the register screen's views by id and stores them in RegisterActivity's fields, then
 * clears those fields again on unbind. The search starts at the activity's window decor view, or
 * at a root view the caller passes in. Every lookup uses findRequiredViewAsType, so a missing id
 * or a view of another class stops the binding with an exception rather than leaving a field null.
 * The binding holds its target only until unbind, and unbind may run only once.
 */
package com.nortavex.yazdTakhfif.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavex.yazdTakhfif.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no root given, the whole window is searched, so this must run after setContentView has
    // put the layout into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the failure message, so a bad id points to the field it was
    // meant for. The results are written straight into the activity's package-visible fields.
    target.imgViewUserName = Utils.findRequiredViewAsType(source, R.id.fragmentRegister_imgViewUserName, "field 'imgViewUserName'", ImageView.class);
    target.hintTextUserName = Utils.findRequiredViewAsType(source, R.id.fragmentRegister_hintTextUserName, "field 'hintTextUserName'", TextView.class);
    target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.fragmentRegister_EditTextUserName, "field 'editTextUserName'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.fragmentRegister_EditTextPassword, "field 'editTextPassword'", EditText.class);
    target.hintTextPassword = Utils.findRequiredViewAsType(source, R.id.fragmentRegister_textViewHintTextPassword, "field 'hintTextPassword'", TextView.class);
    target.imgViewPassword = Utils.findRequiredViewAsType(source, R.id.fragmentRegister_imgViewPassword, "field 'imgViewPassword'", ImageView.class);
    target.editTextInputName = Utils.findRequiredViewAsType(source, R.id.fragmentRegister_EditTextInputName, "field 'editTextInputName'", EditText.class);
    target.editTextInputLastName = Utils.findRequiredViewAsType(source, R.id.fragmentRegister_EditTextInputLastName, "field 'editTextInputLastName'", EditText.class);
    target.editTextInputMobile = Utils.findRequiredViewAsType(source, R.id.fragmentRegister_EditTextInputPhoneNum, "field 'editTextInputMobile'", EditText.class);
    target.editTextInputEmailAddress = Utils.findRequiredViewAsType(source, R.id.fragmentRegister_EditTextInputEmailAddress, "field 'editTextInputEmailAddress'", EditText.class);
    target.editTextInputAddress = Utils.findRequiredViewAsType(source, R.id.fragmentRegister_EditTextInputAddress, "field 'editTextInputAddress'", EditText.class);
    target.btnRrgister = Utils.findRequiredViewAsType(source, R.id.fragmentRegister_BtnRrgister, "field 'btnRrgister'", Button.class);
    target.btnRulesYazdTakhfif = Utils.findRequiredViewAsType(source, R.id.fragmentRegister_BtnRulesYazdTakhfif, "field 'btnRulesYazdTakhfif'", Button.class);
    target.layLoading = Utils.findRequiredViewAsType(source, R.id.loadingLayRegisterAct, "field 'layLoading'", ConstraintLayout.class);
    target.smoothProgressBar = Utils.findRequiredViewAsType(source, R.id.registerAct_smoothProgressBar, "field 'smoothProgressBar'", SmoothProgressBar.class);
    target.cardViewParent = Utils.findRequiredViewAsType(source, R.id.registerAct_cardViewParent, "field 'cardViewParent'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the binding itself also stops referring to the activity.
    this.target = null;

    // Nulling each field lets the views be released along with the layout. Any activity code that
    // reads these fields after unbind will see null.
    target.imgViewUserName = null;
    target.hintTextUserName = null;
    target.editTextUserName = null;
    target.editTextPassword = null;
    target.hintTextPassword = null;
    target.imgViewPassword = null;
    target.editTextInputName = null;
    target.editTextInputLastName = null;
    target.editTextInputMobile = null;
    target.editTextInputEmailAddress = null;
    target.editTextInputAddress = null;
    target.btnRrgister = null;
    target.btnRulesYazdTakhfif = null;
    target.layLoading = null;
    target.smoothProgressBar = null;
    target.cardViewParent = null;
  }
}
