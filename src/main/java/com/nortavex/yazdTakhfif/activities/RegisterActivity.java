/*
 * Runs the sign-up screen and sends the entered data to the server. Two TextWatchers check the
 * username and password on each edit. Each shows a green check or a red cross and stores the text
 * in a field when it passes, or null when it fails. The register click hides the keyboard,
 * requires a non-blank address and calls registerUser. registerUser sends a RegisterRequest
 * through RestProvider only if every other value is present. restRegisterListener swaps the
 * loading layout with the form card, and on success saves the result to UserProfile, closes this
 * screen and refreshes MainActivity.
 */
package com.nortavex.yazdTakhfif.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.assist.MyFragmentActivity;
import com.nortavex.yazdTakhfif.beans.Request.RegisterRequest;
import com.nortavex.yazdTakhfif.beans.Response.RegisterResponse;
import com.nortavex.yazdTakhfif.classes.UserProfile;
import com.nortavex.yazdTakhfif.restful.RestListener;
import com.nortavex.yazdTakhfif.restful.RestProvider;
import com.nortavex.yazdTakhfif.restful.templates.ResponseTemplate;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.regex.Pattern;

public class RegisterActivity extends MyFragmentActivity {

    private static String USER_NAME_REGEX = "^[a-zA-Z0-9_\\S]{5,}$";
    private static String PASSWORD_REGEX = "^[a-zA-Z0-9&%@$#_\\s]{8,}$";
    /**
     * userName and password hold their field's text while it passes the field's check, and null
     * otherwise. address holds the non-blank address present at the last click.
     */
    private String userName, password, address;

    @BindView(R.id.fragmentRegister_EditTextUserName)
    EditText editTextUserName;
    @BindView(R.id.fragmentRegister_EditTextPassword)
    EditText editTextPassword;
    @BindView(R.id.fragmentRegister_EditTextInputName)
    EditText editTextInputName;
    @BindView(R.id.fragmentRegister_EditTextInputEmailAddress)
    EditText editTextInputEmailAddress;
    @BindView(R.id.fragmentRegister_EditTextInputLastName)
    EditText editTextInputLastName;
    @BindView(R.id.fragmentRegister_EditTextInputPhoneNum)
    EditText editTextInputMobile;
    @BindView(R.id.fragmentRegister_EditTextInputAddress)
    EditText editTextInputAddress;

    @BindView(R.id.fragmentRegister_imgViewPassword)
    ImageView imgViewPassword;
    @BindView(R.id.fragmentRegister_imgViewUserName)
    ImageView imgViewUserName;
    @BindView(R.id.fragmentRegister_hintTextUserName)
    TextView hintTextUserName;
    @BindView(R.id.fragmentRegister_textViewHintTextPassword)
    TextView hintTextPassword;
    /**
     * The form card is hidden while a request runs and shown again when it completes or fails.
     */
    @BindView(R.id.registerAct_cardViewParent)
    CardView cardViewParent;

    @BindView(R.id.fragmentRegister_BtnRulesYazdTakhfif)
    Button btnRulesYazdTakhfif;
    @BindView(R.id.fragmentRegister_BtnRrgister)
    Button btnRrgister;

    /**
     * Shown only while a request runs, in place of cardViewParent.
     */
    @BindView(R.id.loadingLayRegisterAct)
    ConstraintLayout layLoading;
    @BindView(R.id.registerAct_smoothProgressBar)
    SmoothProgressBar smoothProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        smoothProgressBar.setSmoothProgressDrawableColor(Color.RED);
        // A TextView scrolls a marquee only while it is selected. These calls let the two hints
        // scroll if their layout uses marquee ellipsizing.
        hintTextPassword.setSelected(true);
        hintTextUserName.setSelected(true);

        editTextUserName.addTextChangedListener(new TextWatcher() {
            // Used with matches(), so the whole text must be five or more ASCII letters or digits.
            // "ali12" passes; "ali_1" fails because of the underscore, and "ali1" is too short.
            private final Pattern sPattern = Pattern.compile("[a-zA-Z0-9]{5,}$");

            private boolean isValid(CharSequence s) {
                return sPattern.matcher(s).matches();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (isValid(charSequence)) {
                    imgViewUserName.setImageDrawable(RegisterActivity.this.getResources().getDrawable(R.mipmap.checked_green));
                    userName = editTextUserName.getText().toString();
                } else {
                    imgViewUserName.setImageDrawable(RegisterActivity.this.getResources().getDrawable(R.mipmap.close_red));
                    userName = null;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        editTextPassword.addTextChangedListener(new TextWatcher() {
            // The whole text must be four or more ASCII letters, digits or any of & % @ $ #.
            // "ab#1" passes; "ab 12" fails because of the space.
            private final Pattern sPattern = Pattern.compile("[a-zA-Z0-9&%@$#]{4,}$");

            private boolean isValid(CharSequence s) {
                return sPattern.matcher(s).matches();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (isValid(charSequence)) {
                    imgViewPassword.setImageDrawable(RegisterActivity.this.getResources().getDrawable(R.mipmap.checked_green));
                    password = charSequence.toString();
                } else {
                    imgViewPassword.setImageDrawable(RegisterActivity.this.getResources().getDrawable(R.mipmap.close_red));
                    password = null;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // On each click: hide the keyboard, check the address, then hand all values to
        // registerUser.
        btnRrgister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard can only be hidden through a window token, which comes from the
                // focused view. When nothing has focus, the keyboard step is skipped.
                View view1 = RegisterActivity.this.getCurrentFocus();
                if (view1 != null) {
                    InputMethodManager imm = (InputMethodManager) RegisterActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }
                //----------- assert fields
                // A blank address shows the "all fields" toast and nothing is sent.
                if (assertField(editTextInputAddress)) {
                    address = editTextInputAddress.getText().toString();
                } else {
                    return;
                }
                // userName and password are null here when their last text failed its pattern or
                // was never typed. registerUser then rejects the request.
                registerUser(userName , password , editTextInputName.getText().toString() , editTextInputLastName.getText().toString() , editTextInputMobile.getText().toString() , editTextInputEmailAddress.getText().toString() , address);
            }
        });
    }

    /**
     * Returns false, after showing the all-fields toast, when the text is empty once trimmed. For
     * example, "   " gives false.
     */
    private boolean assertField(TextView textview) {
        boolean is = true;
        if (textview.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, R.string.all_field_must_completed, Toast.LENGTH_SHORT).show();
            is = false;
        }
        return is;
    }

    /**
     * Unlike assertField, these isEmpty checks run on untrimmed text, so a value of spaces counts
     * as filled. Any failing value shows the error_msg_login toast and sends nothing.
     */
    private void registerUser(String username , String password , String fName , String lName , String mobile , String email , String address){
        // Only username and password need null checks, since only the watchers set them. The other
        // values come from getText().toString(). address was checked at the click.
        if (username != null && password != null &&
                !username.isEmpty() && !password.isEmpty() &&
                !fName.isEmpty() && !lName.isEmpty() &&
                !mobile.isEmpty() && !email.isEmpty())
        {
            RegisterRequest registerRequest = new RegisterRequest();
            registerRequest.setUsername(username);
            registerRequest.setPassword(password);

            registerRequest.setFirstName(fName);
            registerRequest.setLastName(lName);
            registerRequest.setMobile(mobile);
            registerRequest.setEmail(email);

            registerRequest.setAddress(address);
            // RestProvider is given the listener and the response class. start() sends the
            // request, and the outcome arrives in restRegisterListener's callbacks. That listener
            // is an instance field, set when the activity is constructed, so it is never null
            // here.
            RestProvider<RegisterRequest , RegisterResponse> loginRestProvider = new RestProvider<>(restRegisterListener, RegisterResponse.class);
            loginRestProvider.start(registerRequest);
        } else {
            Assist.showToastShort(this, getResources().getString(R.string.error_msg_login));
        }
    }
    private RestListener<RegisterResponse> restRegisterListener = new RestListener<RegisterResponse>() {
        @Override
        public void onRestBegin(RestProvider restProvider) {
            // The form is made invisible, not gone, so it keeps its place in the layout while the
            // loading view covers the screen.
            layLoading.setVisibility(View.VISIBLE);
            cardViewParent.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onRestCompleted(RestProvider restProvider, ResponseTemplate<RegisterResponse> responseBean) {
            // The form is restored before the status check, so it is shown again on both the
            // rejected and the accepted path.
            layLoading.setVisibility(View.GONE);
            cardViewParent.setVisibility(View.VISIBLE);

            // A status of 0 is the rejected case. Only the server message is shown, and the user
            // stays on the form to retry.
            if (responseBean.getStatus() == 0)
            {
                Assist.showToastShort(RegisterActivity.this , responseBean.getMessage());
            } else {
                // Any nonzero status is the accepted case. This path reads getResult() without a
                // null check, so an accepted response must carry a result.
                Assist.showToastShort(RegisterActivity.this , responseBean.getMessage());
                //----- store user info in the profile
                UserProfile up = new UserProfile(RegisterActivity.this);
                up.setSalt(responseBean.getResult().getSalt());
                up.setEmail(responseBean.getResult().getEmail());
                up.setFirstName(responseBean.getResult().getFirstName());
                up.setLastName(responseBean.getResult().getLastName());
                // The mobile number passes through Assist.persianNumbers before it is stored. The
                // other values are stored exactly as received.
                up.setUserMobile(Assist.persianNumbers(responseBean.getResult().getMobile()));
                up.setUserID(responseBean.getResult().getUserId());
                up.setUsername(responseBean.getResult().getUserName());
                up.setUserAddress(responseBean.getResult().getAddress());
                // finish() only schedules the activity's end, so the toast and the MainActivity
                // refresh after it still run in this callback.
                RegisterActivity.this.finish();
                // The toast joins the saved first and last names with tabs, followed by a fixed
                // message.
                Assist.showToastShort(RegisterActivity.this , up.getFirstName()+ "\t" +up.getLastName()+"\t"+"\u0639\u0632\u06cc\u0632 \u062e\u0648\u0634 \u0622\u0645\u062f\u06cc\u062f");
                MainActivity.refreshActivity();
            }
        }

        @Override
        public void onRestFailed(RestProvider restProvider, Exception exp) {
            // Failure only logs the exception message and restores the form. The user gets no
            // toast, and the entered values stay in place for another attempt.
            Assist.logInfo("Register failed >>>"+exp.getMessage());
            layLoading.setVisibility(View.GONE);
            cardViewParent.setVisibility(View.VISIBLE);
        }
    };

    /**
     * The public method taking a View matches the signature that android:onClick in a layout
     * requires. It closes this screen without sending anything.
     */
    public void btnBackToolbarRegisterAct(View view) {
        finish();
    }
}
