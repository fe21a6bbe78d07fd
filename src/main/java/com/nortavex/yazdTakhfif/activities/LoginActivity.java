/*
 * Signs a user in with username and password and fills a UserProfile from the server's reply.
 * onCreate reads whether the screen was opened from the basket, binds the views and wires the
 * login, forget-password and register buttons. login checks connectivity and input, then sends a
 * LoginRequest through RestProvider, whose reply arrives at restLoginListener. On status 1 the
 * profile is filled, and the screen either returns a result to the basket caller or closes and
 * calls MainActivity.refreshActivity.
 */
package com.nortavex.yazdTakhfif.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.assist.MyFragmentActivity;
import com.nortavex.yazdTakhfif.beans.Request.LoginRequest;
import com.nortavex.yazdTakhfif.beans.Response.LoginResponse;
import com.nortavex.yazdTakhfif.classes.UserProfile;
import com.nortavex.yazdTakhfif.restful.RestListener;
import com.nortavex.yazdTakhfif.restful.RestProvider;
import com.nortavex.yazdTakhfif.restful.templates.ResponseTemplate;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class LoginActivity extends MyFragmentActivity {
    /**
     * Boolean extra a caller sets to true so that this screen hands back a result instead of just
     * closing.
     */
    public static final String KEY_LOGIN_BASKETACT = "loginFromBasketAct";
    @BindView(R.id.loginAct_smoothProgressBar)
    SmoothProgressBar smoothProgressBar;
    @BindView(R.id.loginFragment_imgUser)
    ImageView imgUser;
    @BindView(R.id.fragmentLogin_EditTextUserName)
    EditText textUserName;
    @BindView(R.id.fragmentLogin_EditTextPassword)
    EditText textPassword;
    @BindView(R.id.frahmentLogin_btnLogIn)
    Button btnLogIn;
    @BindView(R.id.fragmentLogin_btnRegister)
    Button btnRegister;
    @BindView(R.id.fragmentLogin_btnForgetPass)
    Button btnForgetPass;
    @BindView(R.id.loadingRelativeLayLoginAct)
    ConstraintLayout layLoading;

    /**
     * Copy of the KEY_LOGIN_BASKETACT extra, false when the extra is absent; it decides how a
     * successful login ends.
     */
    private boolean loginFromBasketShop = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        loginFromBasketShop = getIntent().getBooleanExtra(KEY_LOGIN_BASKETACT, false);

        smoothProgressBar.setSmoothProgressDrawableColor(Color.RED);

        btnLogIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View vi = getCurrentFocus();
                if (vi != null) {  // if keyboard is open then close it
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(vi.getWindowToken(), 0);
                }
                login(textUserName.getText().toString(), textPassword.getText().toString());
            }
        });
        // Opens password recovery without finishing, so backing out of it returns to this form.
        btnForgetPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
                startActivity(intent);
            }
        });
        // Register replaces this screen: it starts RegisterActivity and then finishes, so going
        // back from registration skips the login form.
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Connectivity is checked before the input, so when offline the user sees the connection
     * message even if the fields are empty. Both fields must be non-empty; otherwise the login
     * error string is shown and nothing is sent.
     */
    private void login(String userName, String password) {
        if (!Assist.isNetworkConnected(this)) {
            Assist.showToastShort(this, getString(R.string.msg_please_connect_to_internet));
            return;
        }

        if (!(userName.isEmpty()) && !(password.isEmpty())) {
            LoginRequest loginRequest = new LoginRequest();  //make model
            loginRequest.setUsername(userName);
            loginRequest.setPassword(password);

            RestProvider<LoginRequest, LoginResponse> provider = new RestProvider<>(restLoginListener, LoginResponse.class);//make object provider from Restful.RestProvider
            provider.start(loginRequest); //connect and send data in loginRequest

        } else {
            Assist.showToastShort(this, getResources().getString(R.string.error_msg_login));
        }
    }

    private RestListener<LoginResponse> restLoginListener = new RestListener<LoginResponse>() {
        @Override
        public void onRestBegin(RestProvider provider) {
            layLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRestCompleted(RestProvider provider, ResponseTemplate<LoginResponse> responseBean) {
            layLoading.setVisibility(View.GONE);
            // Only status 1 counts as success; any other value, such as 0, shows the server
            // message and keeps the form open.
            if (responseBean.getStatus() == 1) {
                // Each field of the result is copied into a UserProfile built on this activity.
                UserProfile userProfile = new UserProfile(LoginActivity.this);
                userProfile.setSalt(responseBean.getResult().getSalt());
                userProfile.setEmail(responseBean.getResult().getEmail());
                userProfile.setFirstName(responseBean.getResult().getFirstName());
                userProfile.setLastName(responseBean.getResult().getLastName());
                userProfile.setUserMobile(responseBean.getResult().getMobile());
                userProfile.setUserID(responseBean.getResult().getUserId());
                userProfile.setUsername(responseBean.getResult().getUserName());
                userProfile.setUserAddress(responseBean.getResult().getAddress());
                // When the screen was started from the basket, KEY_CODE_LOGIN = 1 is added to this
                // activity's own starting intent, which is then returned with RESULT_OK. The
                // caller therefore gets its original extras plus the login flag.
                if (loginFromBasketShop) {
                    getIntent().putExtra(BasketShopActivity.KEY_CODE_LOGIN, 1);
                    LoginActivity.this.setResult(RESULT_OK, getIntent());
                    LoginActivity.this.finish();
                } else {
                    // finish is called first; then the welcome toast, with first and last name
                    // separated by tabs, is shown and MainActivity.refreshActivity is called.
                    finish();
                    Assist.showToastShort(LoginActivity.this, userProfile.getFirstName() + "\t" + userProfile.getLastName() + "\tعزیز خوش آمدید");
                    MainActivity.refreshActivity();
                }
            } else {
                Assist.showToastShort(LoginActivity.this, responseBean.getMessage());
            }
        }

        @Override
        public void onRestFailed(RestProvider provider, Exception exp) {
            // A failure logs, hides the loading layer and tells the user.
            Assist.logInfo("login failed >>> " + exp.getMessage());
            layLoading.setVisibility(View.GONE);
            Assist.showToastShort(LoginActivity.this, getString(R.string.error_fetch_data));
        }
    };

    /**
     * Handler for the toolbar back button; it closes the screen without logging in.
     */
    public void imgBtnToolbar_loginAct(View view) {
        finish();
    }
}
