/*
 * Lets the user set a new password at the end of a password-recovery flow. Three intent extras
 * (value, request type and forget key) are read once in onCreate and sent back unchanged with the
 * new password. Two text watchers check each field as it is typed against the same character
 * pattern and mark it with a green or red icon, while newPassword holds the last valid text. The
 * change button sends the request only when the confirmation equals newPassword. A success from
 * the server closes the screen, and a rejection shows the server's message.
 */
package com.nortavex.yazdTakhfif.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.assist.MyFragmentActivity;
import com.nortavex.yazdTakhfif.beans.Request.ForgetChangePasswordRequest;
import com.nortavex.yazdTakhfif.restful.RestListener;
import com.nortavex.yazdTakhfif.restful.RestProvider;
import com.nortavex.yazdTakhfif.restful.templates.ResponseTemplate;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.regex.Pattern;

public class ForgetChangePassActivity extends MyFragmentActivity {

    /**
     * Intent extra keys the starting screen must use; a missing extra leaves the matching field
     * null, and it is sent as null.
     */
    public static final String KEY_VALUE = "value_forgetChangePass";
    public static final String KEY_REQUEST_TYPE = "request_type_forgetChangePass";
    public static final String KEY_FORGET_KEY = "forgetKey_forgetChangePass";
    @BindView(R.id.loadingRelativeLayForgetChangePassAct) ConstraintLayout layLoading;
    @BindView(R.id.forgetChangePassAct_smoothProgressBar) SmoothProgressBar smoothProgressBar;
    @BindView(R.id.forgetChangePass_editTextNewPass) EditText editTextNewPass;
    @BindView(R.id.forgetChangePass_editTextConfigPass) EditText editTextConfigPass;
    @BindView(R.id.forgetChangePass_btnChangePass) Button btnChangePass;
    @BindView(R.id.forgetChangePass_imgViewNewPass) ImageView imgViewNewPass;
    @BindView(R.id.forgetChangePass_imgViewConfigNewPass) ImageView imgViewConfigNewPass;
    private String newPassword;
    private String value;
    private String requestType;
    private String forgetKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_change_pass);
        ButterKnife.bind(this);
        smoothProgressBar.setSmoothProgressDrawableColor(Color.RED);
        value = getIntent().getStringExtra(KEY_VALUE);
        requestType = getIntent().getStringExtra(KEY_REQUEST_TYPE);
        forgetKey = getIntent().getStringExtra(KEY_FORGET_KEY);
        editTextNewPass.addTextChangedListener(new TextWatcher() {
            // matches() needs the whole text to fit: at least four characters, each a letter,
            // digit or one of &%@$#. For example, "ab1#" passes, while "abc" and "ab 1" fail.
            private final Pattern sPattern = Pattern.compile("[a-zA-Z0-9&%@$#]{4,}$");

            private boolean isValid(CharSequence s) {
                return sPattern.matcher(s).matches();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the icon and newPassword always reflect the current text.
                if (isValid(s)) {
                    imgViewNewPass.setImageDrawable(getResources().getDrawable(R.mipmap.checked_green));
                    // newPassword follows the field while its text is valid, and is null otherwise.
                    newPassword = s.toString();
                } else {
                    imgViewNewPass.setImageDrawable(getResources().getDrawable(R.mipmap.close_red));
                    newPassword = null;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editTextConfigPass.addTextChangedListener(new TextWatcher() {
            private final Pattern sPattern = Pattern.compile("[a-zA-Z0-9&%@$#]{4,}$");

            private boolean isValid(CharSequence s) {
                return sPattern.matcher(s).matches();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Green only when the confirmation is itself valid and equals the current
                // newPassword; while the new-password field is invalid, newPassword is null and
                // this stays red.
                if (isValid(s) && configNewPass(newPassword, s.toString())) {
                    imgViewConfigNewPass.setImageDrawable(getResources().getDrawable(R.mipmap.checked_green));
                    // The text equals newPassword here, so this assignment leaves its value
                    // unchanged.
                    newPassword = s.toString();
                } else {
                    imgViewConfigNewPass.setImageDrawable(getResources().getDrawable(R.mipmap.close_red));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Sends newPassword only when it is valid and the confirmation field equals it; otherwise
     * shows the mismatch toast.
     */
    public void btnChangePassword_forgetChangePassAct(View view) {
        // Checks the confirmation text again at click time, since the icons may show an older
        // state.
        if (!configNewPass(newPassword, editTextConfigPass.getText().toString())) {
            Assist.showToastShort(this, getResources().getString(R.string.passwordContradiction));
            return;
        }
        ForgetChangePasswordRequest request = new ForgetChangePasswordRequest();
        // The response body type is Object because only the status and message are read.
        RestProvider<ForgetChangePasswordRequest, Object> provider = new RestProvider<>(forgetChangePassListener, Object.class);
        request.setForgetKey(forgetKey);
        request.setValue(value);
        request.setRequestType(requestType);
        request.setNewPassword(newPassword);
        provider.start(request);
    }

    //RestListener
    private RestListener<Object> forgetChangePassListener = new RestListener<Object>() {
        @Override
        public void onRestBegin(RestProvider restProvider) {
            // Covers the form while the request runs; it is hidden again on completion and on
            // failure.
            layLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRestCompleted(RestProvider restProvider, ResponseTemplate<Object> result) {
            layLoading.setVisibility(View.GONE);
            // On a zero status the screen stays open, so the user can retry after reading the
            // shown message.
            if (result.getStatus() == 0) {
                Assist.logInfo("forgetChangePassAct status 0 >>> msg" + result.getMessage());
                Assist.showToastShort(ForgetChangePassActivity.this, result.getMessage());
            } else {
                Assist.showToastShort(ForgetChangePassActivity.this, getResources().getString(R.string.changePassCompleted));
                // Closes the screen only after a non-zero status.
                finish();
            }
        }

        @Override
        public void onRestFailed(RestProvider restProvider, Exception exception) {
            // A network failure only logs and hides the loading layout; no toast is shown.
            Assist.logInfo("forgetChangePassAct Failed >>> msg" + exception.getMessage());
            layLoading.setVisibility(View.GONE);
        }
    };

    private boolean configNewPass(String newPass, String newConfigPass) {
        // newPass is still null until a valid new password has been typed
        if (newPass != null && newPass.equals(newConfigPass)) {
            return true;
        } else {
            return false;
        }
    }

    //Toolbar
    public void toolbarImgBtnBack(View view) {
        // Closes the screen without sending anything.
        finish();
    }
}
