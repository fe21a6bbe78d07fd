/*
 * Collects a cooperation request from six text fields and sends it to the server when the save
 * button is clicked. The click handler copies the fields' text into the activity's string fields
 * and passes them to cooperationRequest. That method checks the network, hides the warning icons
 * and tests five required fields in turn. Only when all five are non-empty does it build a
 * CorporationRequest and start a RestProvider. corporationListener shows and hides the loading
 * overlay, then either finishes the activity on status 1 or shows the server's message. Views must
 * be bound in onCreate before any of this runs.
 */
package com.nortavex.yazdTakhfif.activities;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.assist.MyFragmentActivity;
import com.nortavex.yazdTakhfif.beans.Request.CorporationRequest;
import com.nortavex.yazdTakhfif.restful.RestListener;
import com.nortavex.yazdTakhfif.restful.RestProvider;
import com.nortavex.yazdTakhfif.restful.templates.ResponseTemplate;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class CorporationActivity extends MyFragmentActivity {
    @BindView(R.id.cooperationFragment_EditTextName)
    EditText editTextName;

    @BindView(R.id.cooperationFragment_EditTextLastName)
    EditText editTextLastName;

    @BindView(R.id.cooperationFragment_EditTextEmail)
    EditText editTextEmail;

    @BindView(R.id.cooperationFragment_EditTextPhoneNumber)
    EditText editTextPhoneNumber;

    @BindView(R.id.cooperationFragment_EditTextBusiness)
    EditText editTextBusiness;

    @BindView(R.id.coopretionFragment_EditTextDescription)
    EditText editTextDescription;

    @BindView(R.id.fragmentReguestCooperation_btnSaveData)
    Button btnSaveData;

    @BindView(R.id.fRC_txt_name)
    TextView fRC_txt_name;

    @BindView(R.id.fRC_txt_lastn)
    TextView fRC_txt_lastn;

    @BindView(R.id.fRC_txt_emailnn)
    TextView fRC_txt_emailnn;

    @BindView(R.id.fRC_txt_phone_n)
    TextView fRC_txt_phone_n;

    @BindView(R.id.fRC_business_title)
    TextView fRC_business_title;

    @BindView(R.id.fRC_description_title)
    TextView fRC_description_title;

    @BindView(R.id.fCR_imgWarningLastNameEmpty)
    ImageView imgWarningLastNameEmpty;

    @BindView(R.id.fCR_imgWarningBusinessNameEmpty)
    ImageView imgWarningBusinessNameEmpty;

    @BindView(R.id.fCR_imgWarningEmailEmpty)
    ImageView imgWarningEmailEmpty;

    @BindView(R.id.fCR_imgWarningPhoneEmpty)
    ImageView imgWarningPhoneEmpty;

    /**
     * Warning icon for the first name. It is checked first, so it is the only icon shown whenever
     * the first name is empty.
     */
    @BindView(R.id.fCR_img_warning_textNameEmpty)
    ImageView imgWarningNameEmpty;

    /**
     * Overlay for a request in flight: onRestBegin shows it, and onRestCompleted or onRestFailed
     * hides it.
     */
    @BindView(R.id.corporationAct_layLoading)
    ConstraintLayout layLoading;

    @BindView(R.id.corporationAct_smoothProgressBar)
    SmoothProgressBar smoothProgressBar;

    /**
     * Snapshots of the fields' text taken on each click. cooperationRequest receives them as
     * parameters, which shadow these fields inside that method.
     */
    private String firstName, lastName, email, phone, businessName, description;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corporation);
        // Binding must come before the progress bar and button are used below; until this call the
        // bound fields are null.
        ButterKnife.bind(this);
        smoothProgressBar.setSmoothProgressDrawableColor(Color.RED);

        btnSaveData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Text is read as typed, without trimming, so a field holding only spaces counts
                // as filled in the checks.
                firstName = editTextName.getText().toString();
                lastName = editTextLastName.getText().toString();
                email = editTextEmail.getText().toString();
                phone = editTextPhoneNumber.getText().toString();
                businessName = editTextBusiness.getText().toString();
                description = editTextDescription.getText().toString();

                cooperationRequest(firstName, lastName, email, phone, businessName, description);

            }
        });


    }

    /**
     * Closes the screen without sending anything; it takes a View so it can serve as a click
     * handler.
     */
    public void imgBtnBackToolbar(View view) {
        finish();
    }

    private void cooperationRequest(String firstName, String lastName, String email, String phone,
                                    String businessName, String description) {
        // When offline only a toast is shown, nothing is sent, and the warning icons keep their
        // state from the previous click, since hiding them happens in the else branch.
        if (!Assist.isNetworkConnected(CorporationActivity.this)) {

            Assist.showToastShort(CorporationActivity.this, getString(R.string.msg_please_connect_to_internet));

        } else {

            // Checks run in this order and stop at the first empty field, so at most one warning
            // icon is turned on per click. Description is optional and may be empty. Icons from
            // the last click are hidden first.
            imgWarningNameEmpty.setVisibility(View.GONE);
            imgWarningLastNameEmpty.setVisibility(View.GONE);
            imgWarningEmailEmpty.setVisibility(View.GONE);
            imgWarningPhoneEmpty.setVisibility(View.GONE);
            imgWarningBusinessNameEmpty.setVisibility(View.GONE);
            // For example, with the first name filled and the last name and email empty, this
            // branch is skipped. The last-name icon is shown and the email is never checked.
            if (firstName.isEmpty()) {
                imgWarningNameEmpty.setVisibility(View.VISIBLE);


            } else {
                if (lastName.isEmpty()) {
                    imgWarningLastNameEmpty.setVisibility(View.VISIBLE);
                } else {
                    if (email.isEmpty()) {
                        imgWarningEmailEmpty.setVisibility(View.VISIBLE);
                    } else {
                        if (phone.isEmpty()) {
                            imgWarningPhoneEmpty.setVisibility(View.VISIBLE);
                        } else {
                            if (businessName.isEmpty()) {
                                imgWarningBusinessNameEmpty.setVisibility(View.VISIBLE);
                            } else {
                                // Reached only when the five required fields are non-empty; the
                                // description is passed as typed, possibly empty.
                                CorporationRequest corporationRequest = new CorporationRequest();

                                // The reply body is typed as plain Object, since the listener
                                // reads only its status and message.
                                RestProvider<CorporationRequest, Object> restProvider = new RestProvider<>(corporationListener, Object
                                        .class);
                                // The client name is the same fixed value for every request from
                                // this screen.
                                corporationRequest.setClientName("Android");
                                corporationRequest.setFirstName(firstName);
                                corporationRequest.setLastName(lastName);
                                corporationRequest.setEmail(email);
                                corporationRequest.setPhone(phone);
                                corporationRequest.setBusinessName(businessName);
                                corporationRequest.setDescription(description);

                                // The outcome arrives through corporationListener rather than as a
                                // return value.
                                restProvider.start(corporationRequest);
                            }


                        }
                    }
                }
            }
        }
    }

    /**
     * One listener serves every request this activity starts. It works on the overlay and toasts,
     * so it relies on the activity's views still being bound.
     */
    private RestListener<Object> corporationListener = new RestListener<Object>() {
        @Override
        public void onRestBegin(RestProvider restProvider) {
            layLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRestCompleted(RestProvider restProvider, ResponseTemplate<Object> responseBean) {

            layLoading.setVisibility(View.GONE);
            // Status 1 means success; any other status shows the server message.
            if (responseBean.getStatus() == 1) {

                Assist.showToastShort(CorporationActivity.this, "در خواست شما با موفقیت ارسال گردید");
                // The form closes only on success; on any other status the entered data stays for
                // another try.
                finish();
            } else {
                Assist.showToastShort(CorporationActivity.this, responseBean.getMessage());
            }
        }

        @Override
        public void onRestFailed(RestProvider restProvider, Exception exp) {

            // On failure the overlay is hidden, the failure is logged and the user is told.
            layLoading.setVisibility(View.GONE);

            Assist.logInfo("corporation failed");
            Assist.showToastShort(CorporationActivity.this, getString(R.string.error_fetch_data));
        }


    };

    private void checkEditText(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Drawable img = getResources().getDrawable(R.drawable.ic_warning_black_24dp);
                if (s.length() <= 0) {
                    editText.setError("لطفا اطلاعات مورد نظر را وارد نمایید...", img);
                    editText.setBackgroundColor(getResources().getColor(R.color.red_transparent));
                }
            }
        });
    }
}
