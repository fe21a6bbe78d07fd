/*
 * Connects EditProfileActivity's view fields to the widgets of its current layout, and releases
 * them later. The constructor looks up each widget by id under a source view and writes it
 * straight into the activity's field. unbind clears the same eight fields, so the two must run in
 * that order, and unbind only once per instance.
 */
package com.nortavex.yazdTakhfif.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavex.yazdTakhfif.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private EditProfileActivity target;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or no required widget will be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the widget is not
    // of the stated class, so a layout change fails here rather than as a later null field.
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.actEditProfile_editTextName, "field 'editTextName'", EditText.class);
    target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.actEditProfile_editTextLastName, "field 'editTextLastName'", EditText.class);
    target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.actEditProfile_editTextMobile, "field 'editTextMobile'", EditText.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.actEditProfile_editTextEmail, "field 'editTextEmail'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.actEditProfile_btnSave, "field 'btnSave'", Button.class);
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.actEditProfile_editTextAddress, "field 'editTextAddress'", EditText.class);
    target.layLoading = Utils.findRequiredViewAsType(source, R.id.loadingLayEditProfileAct, "field 'layLoading'", ConstraintLayout.class);
    target.smoothProgressBar = Utils.findRequiredViewAsType(source, R.id.editProfileAct_smoothProgressBar, "field 'smoothProgressBar'", SmoothProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // A second call reaches this point with target already null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextName = null;
    target.editTextLastName = null;
    target.editTextMobile = null;
    target.editTextEmail = null;
    target.btnSave = null;
    target.editTextAddress = null;
    target.layLoading = null;
    target.smoothProgressBar = null;
  }
}
