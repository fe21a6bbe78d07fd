/*
 * Support screen that offers a phone call and an email form. onCreate binds the three buttons,
 * shows the phone number in Persian digits and sets their font. The email button and
 * btnReportFailur both open the same popup form through sendEmail, whose send button hands the
 * text to an email app. callForSupport places the call, first asking for CALL_PHONE when needed,
 * and onRequestPermissionsResult repeats it once the user grants the permission.
 */
package com.nortavex.yazdTakhfif.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.classes.Constants;

public class SupportActivity extends AppCompatActivity {
    /**
     * Request code that ties the permission reply back to the call request.
     */
    private static final int REQUEST_CALL_PHONE = 1;

    @BindView(R.id.supportFragment_btnCalling) Button btnCalling;
    @BindView(R.id.supportFragment_btnEmail) Button btnEmail;
    @BindView(R.id.supportFragment_btnFailureReport) Button btnFailureReport;

    /**
     * Holds the most recent popup so the send button can dismiss it. Each sendEmail call makes a
     * new popup and overwrites this field.
     */
    private PopupWindow emailPopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        ButterKnife.bind(this);
        // This is only the label shown on the button; the number dialled is set separately in
        // callForSupport.
        btnCalling.setText(Assist.persianNumbers("03500000000"));
        Assist.overrideFonts(this, btnCalling, Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(this, btnEmail, Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(this, btnFailureReport, Constants.FONT_IRAN_SANS);
        btnEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail();
            }
        });

    }

    public void btnReportFailur(View view) {
        sendEmail();
    }

    private void sendEmail() {

        emailPopup = new PopupWindow(SupportActivity.this);
        View popupView = LayoutInflater.from(SupportActivity.this).inflate(R.layout.popup_send_email, null);
        Assist.overrideFonts(SupportActivity.this, popupView, Constants.FONT_IRAN_SANS);
        emailPopup.setAnimationStyle(R.style.popupAnimationStyle);
        emailPopup.setContentView(popupView);

        emailPopup.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        emailPopup.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup's text fields can take keyboard input. With outside touches off,
        // tapping around the popup does not close it.
        emailPopup.setFocusable(true);
        emailPopup.setOutsideTouchable(false);
        // Anchored to this screen's window: the popup's own view has no window yet.
        emailPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        Button btnSendEmail = popupView.findViewById(R.id.btn_send_email);
        final EditText txt_name = popupView.findViewById(R.id.popup_email_txt_name);
        final EditText txt_message = popupView.findViewById(R.id.popup_email_txt_message);

        btnSendEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto Uri limits the choice to apps that handle email.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "info@coupons.example", null));
                // The name field becomes the subject line and may be empty.
                intent.putExtra(Intent.EXTRA_SUBJECT, txt_name.getText().toString());
                // An empty message blocks sending and keeps the popup open so the user can fill it
                // in.
                if (txt_message.getText().toString().isEmpty()) {
                    Assist.showToastShort(SupportActivity.this, "لطفا پیغام خود را وارد نمایید!");
                } else {
                    intent.putExtra(Intent.EXTRA_TEXT, txt_message.getText().toString());
                    startActivity(Intent.createChooser(intent, "Choose an Email client :"));
                    // The popup is dismissed only after the chooser has started, on the non-empty
                    // path.
                    emailPopup.dismiss();
                }
            }
        });

    }

    public void callForSupport(View view) {
        try {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:+983500000000"));
            // Placing the call needs CALL_PHONE. When it isn't granted, it is asked for and
            // onRequestPermissionsResult calls again once it is allowed.
            if (ActivityCompat.checkSelfPermission(SupportActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
                return;
            }
            // If no app can place the call, the ActivityNotFoundException thrown here is turned
            // into a toast.
            startActivity(callIntent);

        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(SupportActivity.this, "Could not find an activity to place the call.", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is cancelled, hence the length check before
        // reading element 0.
        if (requestCode == REQUEST_CALL_PHONE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // callForSupport does not use its view argument, so null is passed.
            callForSupport(null);
        }
    }

    public void imBtnBackSupportAct(View view) {
        finish();
    }
}
