/*
 * Tests the support screen. The calling button shows the support number and places a call once
 * CALL_PHONE is granted. The failure-report and email buttons each open a popup. The email popup
 * refuses to send without a message, and once one is entered it sends a mailto intent through a
 * chooser and closes.
 */
package com.nortavex.yazdTakhfif.activities;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.nortavex.yazdTakhfif.AppTestCase;
import com.nortavex.yazdTakhfif.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SupportActivityTest extends AppTestCase {

    @Test
    public void showsTheNumberAndCallsOnceCallingIsAllowed() {
        SupportActivity support = launch(SupportActivity.class);
        // The button shows the number in Persian digits, while the call below uses Latin digits
        // with the country code in a tel URI.
        assertEquals("۰۳۵۰۰۰۰۰۰۰۰", ((Button) support.findViewById(R.id.supportFragment_btnCalling)).getText().toString());
        click(support, R.id.supportFragment_btnCalling);
        // The call intent is read only after the permission is granted, so it is only expected to
        // exist once the grant is answered.
        allow(support, Manifest.permission.CALL_PHONE);
        Intent call = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+983500000000", call.getDataString());
    }

    @Test
    public void eMailAndFailureReportOpenThePopupThatNeedsAMessage() {
        SupportActivity support = launch(SupportActivity.class);
        click(support, R.id.supportFragment_btnFailureReport);
        PopupWindow report = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(report.isShowing());

        click(support, R.id.supportFragment_btnEmail);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Comparing with the report popup confirms that the email button opened a new popup rather
        // than reusing the one already open.
        assertNotSame(report, popup);
        View view = popup.getContentView();
        ((EditText) view.findViewById(R.id.popup_email_txt_name)).setText("علی");
        view.findViewById(R.id.btn_send_email).performClick();
        // With only a name entered, sending is refused with a toast and the popup stays open.
        assertEquals("لطفا پیغام خود را وارد نمایید!", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());

        ((EditText) view.findViewById(R.id.popup_email_txt_message)).setText("سلام");
        view.findViewById(R.id.btn_send_email).performClick();
        Intent chooser = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent is wrapped in a chooser and is read back from the chooser's
        // EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("info@coupons.example", mail.getData().getSchemeSpecificPart());
        // The name field becomes the subject and the message field becomes the body.
        assertEquals("علی", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("سلام", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(!popup.isShowing());
    }
}
