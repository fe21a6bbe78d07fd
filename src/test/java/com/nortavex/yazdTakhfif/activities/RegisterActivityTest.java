/*
 * Tests the registration form: the check marks shown beside the user name and password, refusal of
 * incomplete or invalid input, and a successful registration that stores the profile. A second
 * registration with the same name is then rejected. fill completes every field with valid values,
 * and the test then changes one field at a time.
 */
package com.nortavex.yazdTakhfif.activities;

import android.widget.ImageView;

import com.nortavex.yazdTakhfif.AppTestCase;
import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.classes.UserProfile;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends AppTestCase {

    private static int mark(RegisterActivity register, int id) {
        // Returns the resource id the check-mark drawable was created from, so it can be compared
        // with R.mipmap ids.
        return shadowOf(((ImageView) register.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void fill(RegisterActivity register, String userName) {
        type(register, R.id.fragmentRegister_EditTextUserName, userName);
        // The same password is used later by logIn, so changing it here breaks the login step of
        // the success test.
        type(register, R.id.fragmentRegister_EditTextPassword, "ab#12345");
        type(register, R.id.fragmentRegister_EditTextInputName, "علی");
        type(register, R.id.fragmentRegister_EditTextInputLastName, "کریمی");
        type(register, R.id.fragmentRegister_EditTextInputPhoneNum, "09121112233");
        type(register, R.id.fragmentRegister_EditTextInputEmailAddress, "ali@example.com");
        type(register, R.id.fragmentRegister_EditTextInputAddress, "یزد");
    }

    @Test
    public void checksMarkTheFieldsAndMissingFieldsAreRefused() {
        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.fragmentRegister_EditTextUserName, "ali");
        // "ali" is expected to fail the user-name check and "ali12" to pass. The password cases
        // mirror this: the version with a space fails and "ab#1" passes.
        assertEquals(R.mipmap.close_red, mark(register, R.id.fragmentRegister_imgViewUserName));
        type(register, R.id.fragmentRegister_EditTextUserName, "ali12");
        assertEquals(R.mipmap.checked_green, mark(register, R.id.fragmentRegister_imgViewUserName));
        type(register, R.id.fragmentRegister_EditTextPassword, "ab 1");
        assertEquals(R.mipmap.close_red, mark(register, R.id.fragmentRegister_imgViewPassword));
        type(register, R.id.fragmentRegister_EditTextPassword, "ab#1");
        assertEquals(R.mipmap.checked_green, mark(register, R.id.fragmentRegister_imgViewPassword));

        click(register, R.id.fragmentRegister_BtnRrgister);
        // At this point only the name and password are filled, so the remaining empty fields cause
        // the all-fields toast.
        assertEquals(register.getString(R.string.all_field_must_completed), ShadowToast.getTextOfLatestToast());

        // a checked name or password edited into one that fails its check is not sent
        fill(register, "ali12");
        type(register, R.id.fragmentRegister_EditTextUserName, "ali");
        click(register, R.id.fragmentRegister_BtnRrgister);
        // The name was edited back to one that fails its check after a full valid fill. The form
        // must still refuse it with the login error rather than send the earlier valid value.
        assertEquals(register.getString(R.string.error_msg_login), ShadowToast.getTextOfLatestToast());
        type(register, R.id.fragmentRegister_EditTextUserName, "ali12");
        type(register, R.id.fragmentRegister_EditTextPassword, "ab 1");
        // The expected toast is the same as the one above, so toasts are cleared first, or the
        // assertion could pass on the old toast.
        ShadowToast.reset();
        click(register, R.id.fragmentRegister_BtnRrgister);
        assertEquals(register.getString(R.string.error_msg_login), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void successStoresTheProfileAndTheNameIsThenTaken() {
        // MainActivity is launched first so that the intent raised when registration finishes can
        // be read from it.
        MainActivity main = launch(MainActivity.class, launcherIntent);
        RegisterActivity register = launch(RegisterActivity.class);
        fill(register, "ali12");
        click(register, R.id.fragmentRegister_BtnRrgister);
        waitUntil("register", register::isFinishing);
        assertEquals(MainActivity.class.getName(), nextIntent(main).getComponent().getClassName());
        UserProfile profile = new UserProfile(register);
        // The server is expected to assign user id 2 to this new account.
        assertEquals(2, profile.getUserID());
        assertEquals("ali12", profile.getUserName());
        assertEquals("کریمی", profile.getLastName());
        assertEquals("یزد", profile.getUserAddress());
        // Only a non-empty salt is required. Its value is not checked.
        assertTrue(profile.getSalt().length() > 0);
        // Logging in with the new credentials shows the stored account works before the duplicate
        // attempt.
        LoginActivityTest.logIn("ali12", "ab#12345");

        register = launch(RegisterActivity.class);
        fill(register, "ali12");
        click(register, R.id.fragmentRegister_BtnRrgister);
        // The same user name is now taken, so the server's refusal must show as a toast and the
        // screen must stay open.
        waitForToast("این نام کاربری قبلا ثبت شده است");
        assertEquals(false, register.isFinishing());
    }
}
