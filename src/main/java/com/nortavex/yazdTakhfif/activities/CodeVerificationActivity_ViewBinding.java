/*
 * Binds the single code-entry field of CodeVerificationActivity, found under the window's decor
 * view or a view passed in. unbind sets that field to null and may run only once.
 */
package com.nortavex.yazdTakhfif.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavex.yazdTakhfif.R;

/**
 * Provides unbinding from views in {@link CodeVerificationActivity}.
 */
public class CodeVerificationActivity_ViewBinding implements Unbinder {
    private CodeVerificationActivity target;

    @UiThread
    public CodeVerificationActivity_ViewBinding(CodeVerificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CodeVerificationActivity_ViewBinding(CodeVerificationActivity target, View source) {
        this.target = target;

        // The view must exist with this id and be an EditText, or the library throws and names the
        // field.
        target.editTextSendCode = Utils.findRequiredViewAsType(source, R.id.codeVerificationAct_editTextSendCode, "field 'editTextSendCode'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CodeVerificationActivity target = this.target;
        // A second unbind throws, because the target reference was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextSendCode = null;
    }
}
