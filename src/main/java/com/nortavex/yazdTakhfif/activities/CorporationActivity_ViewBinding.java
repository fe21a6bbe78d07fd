/*
 * Finds the twenty views of the cooperation form in a root view and writes them into the
 * activity's fields, then sets those same twenty fields to null on unbind. The one-argument
 * constructor uses the window's decor view as the root, so it works only after the activity's
 * content view is set. Lookups run one after another in the constructor. Unbind may run once, and
 * a second call throws.
 */
package com.nortavex.yazdTakhfif.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavex.yazdTakhfif.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class CorporationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what lets a repeated unbind be
   * detected.
   */
  private CorporationActivity target;

  @UiThread
  public CorporationActivity_ViewBinding(CorporationActivity target) {
    // The decor view is the top of the window's view hierarchy, so ids in the activity's layout
    // are found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorporationActivity_ViewBinding(CorporationActivity target, View source) {
    this.target = target;

    // A missing id or a view of a different class raises an exception whose text includes the
    // quoted field description. Binding stops at that lookup, with the earlier fields already set.
    target.btnSaveData = Utils.findRequiredViewAsType(source, R.id.fragmentReguestCooperation_btnSaveData, "field 'btnSaveData'", Button.class);
    target.fRC_txt_name = Utils.findRequiredViewAsType(source, R.id.fRC_txt_name, "field 'fRC_txt_name'", TextView.class);
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.cooperationFragment_EditTextName, "field 'editTextName'", EditText.class);
    target.fRC_txt_lastn = Utils.findRequiredViewAsType(source, R.id.fRC_txt_lastn, "field 'fRC_txt_lastn'", TextView.class);
    target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.cooperationFragment_EditTextLastName, "field 'editTextLastName'", EditText.class);
    target.fRC_txt_emailnn = Utils.findRequiredViewAsType(source, R.id.fRC_txt_emailnn, "field 'fRC_txt_emailnn'", TextView.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.cooperationFragment_EditTextEmail, "field 'editTextEmail'", EditText.class);
    target.fRC_txt_phone_n = Utils.findRequiredViewAsType(source, R.id.fRC_txt_phone_n, "field 'fRC_txt_phone_n'", TextView.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.cooperationFragment_EditTextPhoneNumber, "field 'editTextPhoneNumber'", EditText.class);
    target.fRC_business_title = Utils.findRequiredViewAsType(source, R.id.fRC_business_title, "field 'fRC_business_title'", TextView.class);
    target.editTextBusiness = Utils.findRequiredViewAsType(source, R.id.cooperationFragment_EditTextBusiness, "field 'editTextBusiness'", EditText.class);
    target.fRC_description_title = Utils.findRequiredViewAsType(source, R.id.fRC_description_title, "field 'fRC_description_title'", TextView.class);
    target.editTextDescription = Utils.findRequiredViewAsType(source, R.id.coopretionFragment_EditTextDescription, "field 'editTextDescription'", EditText.class);
    // The five warning icons must be bound, because cooperationRequest sets all five to GONE on
    // every click made while online.
    target.imgWarningNameEmpty = Utils.findRequiredViewAsType(source, R.id.fCR_img_warning_textNameEmpty, "field 'imgWarningNameEmpty'", ImageView.class);
    target.imgWarningLastNameEmpty = Utils.findRequiredViewAsType(source, R.id.fCR_imgWarningLastNameEmpty, "field 'imgWarningLastNameEmpty'", ImageView.class);
    target.imgWarningEmailEmpty = Utils.findRequiredViewAsType(source, R.id.fCR_imgWarningEmailEmpty, "field 'imgWarningEmailEmpty'", ImageView.class);
    target.imgWarningPhoneEmpty = Utils.findRequiredViewAsType(source, R.id.fCR_imgWarningPhoneEmpty, "field 'imgWarningPhoneEmpty'", ImageView.class);
    target.imgWarningBusinessNameEmpty = Utils.findRequiredViewAsType(source, R.id.fCR_imgWarningBusinessNameEmpty, "field 'imgWarningBusinessNameEmpty'", ImageView.class);
    // This is the overlay that corporationListener shows and hides.
    target.layLoading = Utils.findRequiredViewAsType(source, R.id.corporationAct_layLoading, "field 'layLoading'", ConstraintLayout.class);
    // The progress bar must exist in the layout, because onCreate recolors it right after binding.
    target.smoothProgressBar = Utils.findRequiredViewAsType(source, R.id.corporationAct_smoothProgressBar, "field 'smoothProgressBar'", SmoothProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorporationActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity once unbind returns.
    this.target = null;

    // From here on the activity's view fields are null, so its click handler and listener
    // callbacks depend on the binding still being in place.
    target.btnSaveData = null;
    target.fRC_txt_name = null;
    target.editTextName = null;
    target.fRC_txt_lastn = null;
    target.editTextLastName = null;
    target.fRC_txt_emailnn = null;
    target.editTextEmail = null;
    target.fRC_txt_phone_n = null;
    target.editTextPhoneNumber = null;
    target.fRC_business_title = null;
    target.editTextBusiness = null;
    target.fRC_description_title = null;
    target.editTextDescription = null;
    target.imgWarningNameEmpty = null;
    target.imgWarningLastNameEmpty = null;
    target.imgWarningEmailEmpty = null;
    target.imgWarningPhoneEmpty = null;
    target.imgWarningBusinessNameEmpty = null;
    target.layLoading = null;
    target.smoothProgressBar = null;
  }
}
