/*
 * Handles the step of password recovery where the user enters the code the server sent. onCreate
 * reads a value and a request type from the intent. btnValidationCode sends these, together with
 * the typed code, through validateListener. On success that listener forwards all three to
 * ForgetChangePassActivity and finishes this screen. resendCode asks the server for a new code
 * with the same value and type; its listener, forgetPassListener, shows a toast only when the
 * status is non-zero.
 */
package com.nortavex.yazdTakhfif.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.assist.MyFragmentActivity;
import com.nortavex.yazdTakhfif.beans.Request.ForgetPasswordRequest;
import com.nortavex.yazdTakhfif.beans.Request.ValidateForgetKeyRequest;
import com.nortavex.yazdTakhfif.restful.RestListener;
import com.nortavex.yazdTakhfif.restful.RestProvider;
import com.nortavex.yazdTakhfif.restful.templates.ResponseTemplate;

public class CodeVerificationActivity extends MyFragmentActivity {

    /**
     * Read from KEY_VALUE in onCreate, and null if the extra is absent. It is sent with both
     * requests and forwarded on success.
     */
    private String value;
    /**
     * Set in btnValidationCode just before the request is sent. validateListener reads it on
     * success and passes it on, so it always holds the code from the latest attempt.
     */
    private String forgetKey;
    private String requestType;

    @BindView(R.id.codeVerificationAct_editTextSendCode)
    EditText editTextSendCode;

    public static final String KEY_VALUE = "value_verification";
    public static final String KEY_REQUEST_TYPE = "request_type_verification";


    //codeVerification listener
    private RestListener<Object> validateListener = new RestListener<Object>() {
        @Override
        public void onRestBegin(RestProvider provider) {
        }

        @Override
        public void onRestCompleted(RestProvider provider, ResponseTemplate<Object> responseBean) {
            Assist.logInfo("ValidationCode competed");
            // Status 0 counts as a rejected code. The message is shown and the user stays here to
            // try again.
            if (responseBean.getStatus() == 0) {
                Assist.showToastShort(CodeVerificationActivity.this, responseBean.getMessage());
            } else {
                Assist.showToastShort(CodeVerificationActivity.this, responseBean.getMessage());
                //send to another activity
                Intent intent = new Intent(CodeVerificationActivity.this, ForgetChangePassActivity.class);
                // Hands the accepted code, request type and value to the next screen under its own
                // keys.
                intent.putExtra(ForgetChangePassActivity.KEY_FORGET_KEY, forgetKey);
                intent.putExtra(ForgetChangePassActivity.KEY_REQUEST_TYPE, requestType);
                intent.putExtra(ForgetChangePassActivity.KEY_VALUE, value);
                startActivity(intent);
                finish();
            }
        }
        @Override
        public void onRestFailed(RestProvider provider, Exception exp) {
            // On failure the exception's message is shown as the toast. No state changes, so the
            // user can simply press the button again.
            Assist.showToastShort(CodeVerificationActivity.this, exp.getMessage());
            Assist.logInfo("ValidationCode Failed");
        }
    };

    //forgetPassword listener
    private RestListener<Object> forgetPassListener = new RestListener<Object>() {
        @Override
        public void onRestBegin(RestProvider provider) {
            Assist.logInfo("ValidationCode replayCode Start");
        }

        @Override
        public void onRestCompleted(RestProvider provider, ResponseTemplate<Object> responseBean) {
            // A zero status from the resend request is only logged, so the user sees no feedback
            // in that case.
            if (responseBean.getStatus() == 0) {
                Assist.logInfo("ValidationCode ReplayCode Status == 0" +
                        "msg>>>" + responseBean.getMessage());
            } else {
                Assist.showToastShort(CodeVerificationActivity.this, responseBean.getMessage());
                Assist.logInfo("ValidationCode ReplayCode Status == 1" +
                        "msg>>>" + responseBean.getMessage());
            }
        }

        @Override
        public void onRestFailed(RestProvider provider, Exception exp) {
            Assist.logInfo("ValidationCode ReplayCode Failed + msg: "+exp.getMessage());

        }
    };




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_verification);
        ButterKnife.bind(this);
        value = getIntent().getStringExtra(KEY_VALUE);
        requestType = getIntent().getStringExtra(KEY_REQUEST_TYPE);
    }




    public void btnToolbarImgBack(View view) {
        finish();
    }

    //send to onClick event
    public void resendCode(View v) {
        // The click handler forwards to the private overload with the fields set in onCreate.
        resendCode(requestType,value);
    }

    //send to onClick event
    public void btnValidationCode(View view) {
        // The typed text is sent as it is, including an empty string. There is no local check
        // before the request goes out.
        forgetKey = editTextSendCode.getText().toString();
        ValidateForgetKeyRequest request=new ValidateForgetKeyRequest();
        RestProvider<ValidateForgetKeyRequest,Object> provider=new RestProvider<>(validateListener,Object.class);
        request.setValue(value);
        request.setRequestType(requestType);
        request.setForgetKey(forgetKey);
        provider.start(request);
    }

    /**
     * Builds the resend request from the passed arguments. Nothing here shows a loading state.
     */
    private void resendCode(String requestType, String value) {
        ForgetPasswordRequest request=new ForgetPasswordRequest();
        RestProvider<ForgetPasswordRequest,Object> provider=new RestProvider<>(forgetPassListener,Object.class);
        request.setRequestType(requestType);
        request.setValue(value);
        provider.start(request);

    }
}
