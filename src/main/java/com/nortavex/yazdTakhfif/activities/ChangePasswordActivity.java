/*
 * Lets a logged-in user change their password. onCreate caches the user id and salt from
 * UserProfile and installs two text watchers that mark the new password and its confirmation with
 * green or red icons, storing each field's text only while it is valid. The change button requires
 * a non-empty current password and equal stored values, then changePassword posts the request.
 * changePassRestListener shows the server's message on status 0; otherwise it saves the returned
 * salt in the profile and closes the screen.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.assist.MyFragmentActivity;
import com.nortavex.yazdTakhfif.beans.Request.ChangePasswordRequest;
import com.nortavex.yazdTakhfif.beans.Response.ChangePasswordResponse;
import com.nortavex.yazdTakhfif.classes.UserProfile;
import com.nortavex.yazdTakhfif.restful.RestListener;
import com.nortavex.yazdTakhfif.restful.RestProvider;
import com.nortavex.yazdTakhfif.restful.templates.ResponseTemplate;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.regex.Pattern;

/**
 * in this activity we had one service to change password
 * --------------------------------------------------------
 * - when user click on button (btnChangePass)
 * - then we use from changePassword method to send the request
 * - > if response status === 0 ===> show toast with body massage
 * - -- else ===>>> save new salt, show toast successfully and finish
 */

public class ChangePasswordActivity extends MyFragmentActivity {


    /**
     * Read from the current-password field only when the button is clicked.
     */
    private String oldPassword;
    /**
     * Set by the watchers below: the field's text while it is valid, and null otherwise.
     */
    private String newPassword;
    /**
     * Set by the confirmation watcher: the field's text while it is valid and equal to
     * newPassword, and null otherwise.
     */
    private String configPassword;
    /**
     * Read once in onCreate; the salt saved after a successful change goes to the profile, not to
     * this field.
     */
    private String salt;
    private int userId;
    private UserProfile userProfile;

    @BindView(R.id.actChangePass_layChangePassword)
    ConstraintLayout layChangePassword;
    @BindView(R.id.actChangePass_editTextCurrentPass)
    EditText editTextCurrentPass;
    @BindView(R.id.actChangePass_editTextNewPass)
    EditText editTextNewPass;
    @BindView(R.id.actChangePass_editTextConfigNewPass)
    EditText editTextConfigNewPass;
    @BindView(R.id.actChangePass_imgViewNewPass)
    ImageView imgViewNewPass;
    @BindView(R.id.actChangePass_imgViewConfigNewPass)
    ImageView imgViewConfigNewPass;
    @BindView(R.id.actChangePass_btnChangePass)
    Button btnChangePass;
    @BindView(R.id.loadingRelativeLayChangePass)
    ConstraintLayout layLoading;
    @BindView(R.id.changePassAct_smoothProgressBar)
    SmoothProgressBar smoothProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        smoothProgressBar.setSmoothProgressDrawableColor(Color.RED);

        userProfile = new UserProfile(this);
        userId = userProfile.getUserID();
        salt = userProfile.getSalt();

        editTextNewPass.addTextChangedListener(new TextWatcher() {
            // matches() needs the whole text to fit: four or more letters, digits or the signs & %
            // @ $ #. For example, "ab1$" passes, while "ab1" (three characters) and "ab c1"
            // (contains a space) fail.
            private final Pattern sPattern = Pattern.compile("[a-zA-Z0-9&%@$#]{4,}$");

            private boolean isValid(CharSequence s) {
                return sPattern.matcher(s).matches();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs on every edit, so newPassword is null whenever the current text fails the
            // pattern.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isValid(s) == true) {
                    imgViewNewPass.setImageDrawable(getResources().getDrawable(R.mipmap.checked_green));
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
        editTextConfigNewPass.addTextChangedListener(new TextWatcher() {
            private final Pattern sPattern = Pattern.compile("[a-zA-Z0-9&%@$#]{4,}$");

            private boolean isValid(CharSequence s) {
                return sPattern.matcher(s).matches();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The confirmation must also equal the valid new password. Later edits to the
                // new-password field do not re-check this field's mark; the click compares again.
                if (isValid(s) == true && configNewPass(newPassword, s.toString())) {
                    imgViewConfigNewPass.setImageDrawable(getResources().getDrawable(R.mipmap.checked_green));
                    configPassword = s.toString();
                } else {
                    imgViewConfigNewPass.setImageDrawable(getResources().getDrawable(R.mipmap.close_red));
                    configPassword = null;
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btnChangePass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty current password shows assertField's toast and sends nothing.
                if (assertField(editTextCurrentPass)) {
                    oldPassword = editTextCurrentPass.getText().toString();
                } else {
                    return;
                }
                // Both stored values must be non-null and equal. If the new password was edited
                // after the confirmation was accepted, they differ and both fields are cleared;
                // setText("") fires the watchers with empty text, which resets both values to null
                // and both icons to red.
                if (configNewPass(newPassword, configPassword)) {
                    // configPassword is sent as the new password; at this point it equals
                    // newPassword.
                    changePassword(userId, salt, configPassword, oldPassword);


                } else {
                    Assist.showToastShort(ChangePasswordActivity.this, getResources().getString(R.string.passwordContradiction));
                    editTextNewPass.setText("");
                    editTextConfigNewPass.setText("");


                }


            }
        });



    }




    private boolean assertField(TextView field) {
        boolean isValid = true;
        // Trimming makes a spaces-only entry count as empty, although the click handler then reads
        // the untrimmed text as the old password.
        String text = field.getText().toString().trim();

        if (text.isEmpty()) {

            Toast.makeText(this, R.string.all_field_must_completed, Toast.LENGTH_SHORT).show();
            isValid = false;
        }

        return isValid;
    }

    /**
     * Returns false whenever newPassword is null, even if configPass is null too, so two empty or
     * invalid fields never count as matching.
     */
    private boolean configNewPass(String newPassword, String configPass) {

        if (newPassword != null && newPassword.equals(configPass)) {
            return true;
        } else {
            return false;
        }
    }

    // request change password
    private void changePassword(int userId, String Salt, String newPassword, String oldPassword) {

        // Offline, nothing is sent and the loading layer stays hidden.
        if (!Assist.isNetworkConnected(this)) {
            Assist.showToastShort(this, getString(R.string.msg_please_connect_to_internet));
            return;
        }
        final ChangePasswordRequest request = new ChangePasswordRequest();
        RestProvider<ChangePasswordRequest, ChangePasswordResponse> restProvider = new RestProvider<>(changePassRestListener, ChangePasswordResponse.class);

        request.setUserId(userId);
        request.setSalt(Salt);
        request.setOldPassword(oldPassword);
        request.setPassword(newPassword);

        restProvider.start(request);
    }

    // restful listener of changePassword
    private RestListener<ChangePasswordResponse> changePassRestListener = new RestListener<ChangePasswordResponse>() {
        @Override
        public void onRestBegin(RestProvider provider) {
            layLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRestCompleted(RestProvider provider, ResponseTemplate<ChangePasswordResponse> responseBean) {
            layLoading.setVisibility(View.GONE);

            // Status 0 leaves the screen open with the server's message; any other status stores
            // the salt from the result in the profile and closes the screen.
            if (responseBean.getStatus() == 0) {
                Assist.showToastShort(ChangePasswordActivity.this,responseBean.getMessage());
            } else {
                userProfile.setSalt(responseBean.getResult().getSalt());
                Assist.showToastShort(ChangePasswordActivity.this, getResources().getString(R.string.changePassCompleted));
                finish();

            }

        }

        @Override
        public void onRestFailed(RestProvider provider, Exception exp) {
            // A failure hides the loading layer, logs and tells the user.
            layLoading.setVisibility(View.GONE);
            Assist.logInfo("change pass Failed >>> exp:" + exp.getMessage());
            Assist.showToastShort(ChangePasswordActivity.this, getString(R.string.error_fetch_data));

        }
    };


    public void btnBackToolbar_changePassAct(View view) {
        finish();
    }

    // method of onBackPressed
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }


}
