/*
 * Lets the user edit their stored profile and saves it through the server. onCreate reads the
 * user's id, salt and five editable values from a UserProfile, fills the five text fields and
 * wires the save button. On click, each non-blank field replaces the held value, and
 * updateUserProfile sends all of them in an UpdateUserRequest when the network is up.
 * updateUserRespListener then writes the server's returned values back into the UserProfile and
 * closes the screen, or shows the server's message on status 0.
 */
package com.nortavex.yazdTakhfif.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.assist.MyFragmentActivity;
import com.nortavex.yazdTakhfif.beans.Request.UpdateUserRequest;
import com.nortavex.yazdTakhfif.beans.Response.UpdateUserResponse;
import com.nortavex.yazdTakhfif.classes.UserProfile;
import com.nortavex.yazdTakhfif.restful.RestListener;
import com.nortavex.yazdTakhfif.restful.RestProvider;
import com.nortavex.yazdTakhfif.restful.templates.ResponseTemplate;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class EditProfileActivity extends MyFragmentActivity {

    @BindView(R.id.editProfileAct_smoothProgressBar)
    SmoothProgressBar smoothProgressBar;

    @BindView(R.id.loadingLayEditProfileAct)
    ConstraintLayout layLoading;

    @BindView(R.id.actEditProfile_editTextName)
    EditText editTextName;

    @BindView(R.id.actEditProfile_editTextLastName)
    EditText editTextLastName;

    @BindView(R.id.actEditProfile_editTextMobile)
    EditText editTextMobile;

    @BindView(R.id.actEditProfile_editTextEmail)
    EditText editTextEmail;

    @BindView(R.id.actEditProfile_editTextAddress)
    EditText editTextAddress;

    @BindView(R.id.actEditProfile_btnSave)
    Button btnSave;

    /**
     * Created once in onCreate and written only by the listener after a reply whose status is not
     * 0.
     */
    private UserProfile userProfile;
    private int userId;
    /**
     * These start as the stored values and are replaced field by field on save; userId and salt
     * are never changed by this activity's code.
     */
    private String firstName, lastName, mobile, email, address, salt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        smoothProgressBar.setSmoothProgressDrawableColor(Color.RED);

        // The values read below seed both the text fields and, later, the request.
        userProfile = new UserProfile(EditProfileActivity.this);
        userId = userProfile.getUserID();
        salt = userProfile.getSalt();
        firstName = userProfile.getFirstName();
        lastName = userProfile.getLastName();
        mobile = userProfile.getUserMobile();
        email = userProfile.getEmail();
        address = userProfile.getUserAddress();

        editTextName.setText(firstName);
        editTextLastName.setText(lastName);
        editTextMobile.setText(mobile);
        editTextEmail.setText(email);
        editTextAddress.setText(address);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank field shows a toast and keeps the value held before, and the request
                // still goes out. For example, clearing the email box and saving sends the email
                // loaded in onCreate; two blank fields give two toasts.
                if (assertField(editTextName))
                    firstName = editTextName.getText().toString();
                if (assertField(editTextLastName))
                    lastName = editTextLastName.getText().toString();
                if (assertField(editTextMobile))
                    mobile = editTextMobile.getText().toString();
                if (assertField(editTextEmail))
                    email = editTextEmail.getText().toString();
                if (assertField(editTextAddress))
                    address = editTextAddress.getText().toString();

                // userProfile is updated only from the server's reply, once it has accepted them.
                updateUserProfile(userId, salt, firstName, lastName, mobile, email, address);

            }
        });
    }

    public void btnBackToolBarActEditProfile(View view) {
        finish();
    }

    /**
     * Trims before testing, so a field of only spaces counts as blank. Returns false after the
     * toast and true otherwise, and never changes the field.
     */
    private boolean assertField(TextView field) {
        boolean ret = true;
        if (field.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, R.string.all_field_must_completed, Toast.LENGTH_SHORT).show();
            ret = false;
        }
        return ret;
    }

    private void updateUserProfile(int userId,
                                   String salt,
                                   String firstName,
                                   String lastName,
                                   String mobile,
                                   String email,
                                   String address) {
        this.address = address;

        // When offline nothing is sent and the stored profile is unchanged.
        if (!Assist.isNetworkConnected(EditProfileActivity.this)) {
            Assist.showToastShort(EditProfileActivity.this, getString(R.string.msg_please_connect_to_internet));

        } else {

            UpdateUserRequest bean = new UpdateUserRequest();
            // Replies are parsed as UpdateUserResponse and delivered to updateUserRespListener.
            RestProvider<UpdateUserRequest, UpdateUserResponse> restProvider = new RestProvider<>(updateUserRespListener, UpdateUserResponse.class);
            // Id and salt come from the stored profile, not from any text field.
            bean.setUserId(userId);
            bean.setSalt(salt);
            bean.setFirstName(firstName);
            bean.setLastName(lastName);
            bean.setMobile(mobile);
            bean.setEmail(email);
            bean.setAddress(address);

            restProvider.start(bean);

        }
    }

    private RestListener<UpdateUserResponse> updateUserRespListener = new RestListener<UpdateUserResponse>() {

        @Override
        public void onRestBegin(RestProvider restProvider) {
            layLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRestCompleted(RestProvider restProvider, ResponseTemplate<UpdateUserResponse> responseBean) {
            layLoading.setVisibility(View.GONE);
            // Only status 0 counts as failure. Any other status reads getResult(), so such replies
            // must carry a result object.
            if (responseBean.getStatus() == 0) {
                Assist.showToastShort(EditProfileActivity.this, responseBean.getMessage());
            } else {
                // The stored profile takes the server's values, including the user name, which
                // this screen never edits.
                userProfile.setUserID(responseBean.getResult().getUserId());
                userProfile.setSalt(responseBean.getResult().getSalt());
                userProfile.setUsername(responseBean.getResult().getUserName());
                userProfile.setFirstName(responseBean.getResult().getFirstName());
                userProfile.setLastName(responseBean.getResult().getLastName());
                userProfile.setUserMobile(responseBean.getResult().getMobile());
                userProfile.setEmail(responseBean.getResult().getEmail());
                userProfile.setUserAddress(responseBean.getResult().getAddress());

                Assist.showToastShort(EditProfileActivity.this, "اطلاعات شما به درستی تغییر یافت");
                // The screen closes only after the stored profile holds the reply's values.
                finish();
            }

        }

        @Override
        public void onRestFailed(RestProvider restProvider, Exception exp) {
            Assist.logInfo("Failed Edit Profile >>> " + exp.getMessage());
            // The overlay is hidden on failure too, so the user is left on the form with the
            // entered text intact.
            layLoading.setVisibility(View.GONE);
            Assist.showToastShort(EditProfileActivity.this, getString(R.string.error_fetch_data));

        }

    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
