/*
 * Walks the forgotten-password flow through three screens. ForgetPasswordActivity asks for a key
 * by mobile, email or user name, CodeVerificationActivity checks or resends it, and
 * ForgetChangePassActivity sets the new password. The server fixture's forgetKey gives the key
 * issued for a value, and the tests type it back in. requestKey chains the radio choice, the value
 * and the send button into the verification screen. The cases cover a full pass that ends in a
 * login with the new password, a mobile stored in Persian digits, the request type handed on, and
 * the refusal of an empty value or a wrong key.
 */
package com.nortavex.yazdTakhfif.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nortavex.yazdTakhfif.AppTestCase;
import com.nortavex.yazdTakhfif.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ForgetPasswordActivityTest extends AppTestCase {

    /** Clicks the button showing the given text (these buttons have no id). */
    private static void clickText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view must show the text, so a missing or repeated label fails here with the
        // text as the message.
        assertEquals(text, 1, found.size());
        found.get(0).performClick();
    }

    /**
     * Selects the lookup kind by radio id, types the value, presses send and returns the
     * CodeVerificationActivity started next.
     */
    private CodeVerificationActivity requestKey(ForgetPasswordActivity forget, int radio, String value) {
        click(forget, radio);
        type(forget, R.id.forgetPassAct_editTextValue, value);
        clickText(forget, "ارسال کد");
        return follow(forget, CodeVerificationActivity.class);
    }

    @Test
    public void byMobileAKeyIsSentResentValidatedAndTheNewPasswordLogsIn() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.fragmentLogin_btnForgetPass);
        ForgetPasswordActivity forget = follow(login, ForgetPasswordActivity.class);
        CodeVerificationActivity verify = requestKey(forget, R.id.forgetPassAct_radioMobile, "09131234567");
        String first = server.forgetKey("09131234567");
        ShadowToast.reset();
        clickText(verify, "ارسال دوباره کد");
        // The resend counts as done only once the server holds a key different from the first one.
        waitUntil("a new key", () -> !first.equals(server.forgetKey("09131234567")));
        waitForToast("کد بازیابی رمز عبور برای شما ارسال شد");

        type(verify, R.id.codeVerificationAct_editTextSendCode, server.forgetKey("09131234567"));
        clickText(verify, "تایید کد");
        ForgetChangePassActivity change = follow(verify, ForgetChangePassActivity.class);
        click(change, R.id.forgetChangePass_btnChangePass);
        // Both new-password fields are still empty, and the screen answers with the mismatch
        // message.
        assertEquals(change.getString(R.string.passwordContradiction), ShadowToast.getTextOfLatestToast());
        type(change, R.id.forgetChangePass_editTextNewPass, "new#pass");
        type(change, R.id.forgetChangePass_editTextConfigPass, "new#pass");
        // a valid password edited into an invalid one is not sent
        type(change, R.id.forgetChangePass_editTextNewPass, "new");
        ShadowToast.reset();
        click(change, R.id.forgetChangePass_btnChangePass);
        // The first field now reads new while the confirmation reads new#pass, so the mismatch
        // message returns and the screen stays open.
        assertEquals(change.getString(R.string.passwordContradiction), ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        type(change, R.id.forgetChangePass_editTextNewPass, "new#pass");
        click(change, R.id.forgetChangePass_btnChangePass);
        waitUntil("the password change", change::isFinishing);
        assertEquals(change.getString(R.string.changePassCompleted), ShadowToast.getTextOfLatestToast());

        LoginActivityTest.logIn("reza", "new#pass");
    }

    @Test
    public void aMobileSavedInPersianDigitsIsFoundByEitherDigits() {
        LoginActivityTest.logIn("reza", "123456");
        EditProfileActivity edit = launch(EditProfileActivity.class);
        // The mobile is stored in Persian digits through a real profile save.
        type(edit, R.id.actEditProfile_editTextMobile, "۰۹۱۳۱۲۳۴۵۶۷");
        click(edit, R.id.actEditProfile_btnSave);
        waitUntil("the save", edit::isFinishing);
        // Both the Latin-digit and the Persian-digit spelling of the number must lead to the
        // verification screen.
        requestKey(launch(ForgetPasswordActivity.class), R.id.forgetPassAct_radioMobile, "09131234567");
        requestKey(launch(ForgetPasswordActivity.class), R.id.forgetPassAct_radioMobile, "۰۹۱۳۱۲۳۴۵۶۷");
    }

    @Test
    public void byEmailOrUserNameTheKeyGoesToThatUser() {
        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class);
        Intent next = requestKey(forget, R.id.forgetPassAct_radioEmail, "reza@example.com").getIntent();
        assertEquals("email", next.getStringExtra(CodeVerificationActivity.KEY_REQUEST_TYPE));
        // Each issued key is five characters long.
        assertEquals(5, server.forgetKey("reza@example.com").length());

        forget = launch(ForgetPasswordActivity.class);
        next = requestKey(forget, R.id.forgetPassAct_radioUserName, "reza").getIntent();
        assertEquals("username", next.getStringExtra(CodeVerificationActivity.KEY_REQUEST_TYPE));
        assertEquals(5, server.forgetKey("reza").length());
    }

    @Test
    public void anEmptyValueOrAWrongKeyIsRefused() {
        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class);
        clickText(forget, "ارسال کد");
        assertEquals("لطفا اطلاعات در خواستی را وارد نمایید", ShadowToast.getTextOfLatestToast());

        CodeVerificationActivity verify = requestKey(forget, R.id.forgetPassAct_radioMobile, "09131234567");
        String key = server.forgetKey("09131234567");
        // Types a five-digit key that is certain to differ from the issued one, whichever of the
        // two the server chose.
        type(verify, R.id.codeVerificationAct_editTextSendCode, key.equals("00000") ? "11111" : "00000");
        clickText(verify, "تایید کد");
        waitForToast("کد وارد شده معتبر نیست");
        assertFalse(verify.isFinishing());
        assertNull(shadowOf(verify).getNextStartedActivity());
    }
}
