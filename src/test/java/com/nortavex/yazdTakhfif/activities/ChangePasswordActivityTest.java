/*
 * Drives ChangePasswordActivity after a login by filling its three password fields and pressing
 * its button. A mismatched confirmation or a wrong current password must leave the screen open
 * with a toast. A successful change must store a new 32-character salt in UserProfile. The success
 * test then changes the password again, starting from the new one, so a stored salt the server did
 * not accept would stop the chain.
 */
package com.nortavex.yazdTakhfif.activities;


import com.nortavex.yazdTakhfif.AppTestCase;
import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.classes.UserProfile;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

public class ChangePasswordActivityTest extends AppTestCase {

    /**
     * Fills the current, new and confirm fields in that order, then presses the change button; the
     * argument named now is the new password.
     */
    private static void change(ChangePasswordActivity activity, String old, String now, String confirm) {
        type(activity, R.id.actChangePass_editTextCurrentPass, old);
        type(activity, R.id.actChangePass_editTextNewPass, now);
        type(activity, R.id.actChangePass_editTextConfigNewPass, confirm);
        click(activity, R.id.actChangePass_btnChangePass);
    }

    @Test
    public void aMismatchOrAWrongOldPasswordIsRefused() {
        LoginActivityTest.logIn("reza", "123456");
        ChangePasswordActivity activity = launch(ChangePasswordActivity.class);
        // The confirmation lacks the last character of the new password, so the screen refuses it
        // itself and the toast can be read at once without waiting.
        change(activity, "123456", "abcd1234", "abcd123");
        assertEquals(activity.getString(R.string.passwordContradiction), ShadowToast.getTextOfLatestToast());
        change(activity, "111111", "abcd1234", "abcd1234");
        waitForToast("رمز عبور فعلی اشتباه است");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void successStoresTheNewSalt() {
        String salt = new UserProfile(LoginActivityTest.logIn("reza", "123456")).getSalt();
        ChangePasswordActivity activity = launch(ChangePasswordActivity.class);
        change(activity, "123456", "abcd1234", "abcd1234");
        waitUntil("the change", activity::isFinishing);
        assertEquals(activity.getString(R.string.changePassCompleted), ShadowToast.getTextOfLatestToast());
        String newSalt = new UserProfile(activity).getSalt();
        assertNotEquals(salt, newSalt);
        assertEquals(32, newSalt.length());
        // the stored salt is the one the server now accepts
        activity = launch(ChangePasswordActivity.class);
        change(activity, "abcd1234", "wxyz1234", "wxyz1234");
        waitUntil("a second change", activity::isFinishing);
    }
}
