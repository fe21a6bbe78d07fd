/*
 * Lets a user ask for a password reset code by mobile number, email or username. The radio group
 * picks the kind of identifier, which sets requestType and retypes the single input field. The
 * send button reads the field and, if it is non-empty, posts a ForgetPasswordRequest through
 * RestProvider. forgetPassListener handles the reply: on a nonzero status it passes requestType
 * and value to CodeVerificationActivity and closes this screen.
 */
package com.nortavex.yazdTakhfif.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.constraint.ConstraintLayout;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.assist.MyFragmentActivity;
import com.nortavex.yazdTakhfif.beans.Request.ForgetPasswordRequest;
import com.nortavex.yazdTakhfif.restful.RestListener;
import com.nortavex.yazdTakhfif.restful.RestProvider;
import com.nortavex.yazdTakhfif.restful.templates.ResponseTemplate;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class ForgetPasswordActivity extends MyFragmentActivity {
    @BindView(R.id.forgetPassAct_radioGroupGetType)
    RadioGroup radioGroupGetType;
    @BindView(R.id.forgetPassAct_editTextValue)
    EditText editTextValue;
    @BindView(R.id.forgetPassAct_smoothProgressBar)
    SmoothProgressBar smoothProgressBar;
    @BindView(R.id.loadingRelativeLayForgetPassAct)
    ConstraintLayout layLoading;

    /**
     * Kind of identifier sent to the server: "mobile", "email" or "username". It starts as
     * "mobile" in onCreate and then follows the radio selection.
     */
    private String requestType;
    /**
     * Last text submitted, kept as a field so the response listener can forward it to the
     * verification screen.
     */
    private String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);

        smoothProgressBar.setSmoothProgressDrawableColor(Color.RED);
        // The mobile input type and hint are set here by hand because the change listener runs
        // only when the checked button changes, so the first state must match the mobile default.
        editTextValue.setInputType(InputType.TYPE_CLASS_PHONE);
        editTextValue.setHint(getResources().getString(R.string.forgetPass_inputPhone));
        requestType = "mobile";
        radioGroupGetType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.forgetPassAct_radioMobile:
                        requestType = "mobile";
                        editTextValue.setInputType(InputType.TYPE_CLASS_PHONE);
                        editTextValue.setHint(getResources().getString(R.string.forgetPass_inputPhone));
                        break;
                    case R.id.forgetPassAct_radioEmail:
                        requestType = "email";
                        editTextValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        editTextValue.setHint(getResources().getString(R.string.forgetPass_inputEmail));
                        break;
                    case R.id.forgetPassAct_radioUserName:
                        requestType = "username";
                        editTextValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                        editTextValue.setHint(getResources().getString(R.string.forgetPass_inputUsername));
                        break;

                    // Any other id falls back to the same mobile setup as the first state.
                    default:
                        requestType = "mobile";
                        editTextValue.setInputType(InputType.TYPE_CLASS_PHONE);
                        editTextValue.setHint(getResources().getString(R.string.forgetPass_inputPhone));
                        break;
                }
            }
        });
    }

    public void btnSendCode_forgetPassAct(View view) {
        value = editTextValue.getText().toString();
        // Only the empty string is rejected; input of just spaces, such as " ", passes and is sent
        // as typed.
        if (!value.isEmpty()) {
            forgetPassword(requestType, value);
        } else {
            Assist.showToastShort(this, "لطفا اطلاعات در خواستی را وارد نمایید");
        }
    }

    /**
     * The parameters shadow the fields of the same names and the request is built from them, while
     * the listener later reads the fields; the radio listener can still change requestType in
     * between.
     */
    private void forgetPassword(String requestType, String value) {
        ForgetPasswordRequest request = new ForgetPasswordRequest();
        RestProvider<ForgetPasswordRequest, Object> provider = new RestProvider<>(forgetPassListener, Object.class);
        request.setRequestType(requestType);
        request.setValue(value);
        provider.start(request);
    }

    /**
     * Receives the reset reply on this activity; the loading layer is shown at begin and hidden on
     * both completion and failure.
     */
    private RestListener<Object> forgetPassListener = new RestListener<Object>() {
        @Override
        public void onRestBegin(RestProvider provider) {
            layLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRestCompleted(RestProvider provider, ResponseTemplate<Object> responseBean) {
            layLoading.setVisibility(View.GONE);
            // Status 0 means the server refused the request, so its message is logged and shown
            // and the user stays here; any other status, e.g. 1 or 2, takes the success path.
            if (responseBean.getStatus() == 0) {
                Assist.logInfo("forgetPass Status == 0msg>>>" + responseBean.getMessage());
                Assist.showToastShort(ForgetPasswordActivity.this, responseBean.getMessage());
            } else {
                Assist.showToastShort(ForgetPasswordActivity.this, responseBean.getMessage());
                Intent intent = new Intent(ForgetPasswordActivity.this, CodeVerificationActivity.class);
                intent.putExtra(CodeVerificationActivity.KEY_REQUEST_TYPE, requestType);
                intent.putExtra(CodeVerificationActivity.KEY_VALUE, value);
                startActivity(intent);
                // Finishing removes this screen, so backing out of verification does not return
                // here.
                finish();
            }
        }

        @Override
        public void onRestFailed(RestProvider provider, Exception exp) {
            // On failure the activity only logs and hides the loading layer; no message is shown
            // to the user.
            Assist.logInfo("ForgetPass Failed + msg: " + exp.getMessage());
            layLoading.setVisibility(View.GONE);
        }
    };

    /**
     * Handler for the toolbar back button; it closes the activity.
     */
    public void btnToolbarBack(View view) {
        finish();
    }
}
