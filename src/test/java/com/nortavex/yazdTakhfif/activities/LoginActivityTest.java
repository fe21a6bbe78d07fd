/*
 * Tests LoginActivity and provides the logIn helpers used by the other activity tests. The
 * two-argument logIn opens the screen with KEY_LOGIN_BASKETACT set, types the credentials, presses
 * login and waits for the activity to finish. It returns the activity so callers can read the
 * stored profile through it. The tests cover refusal of empty fields, the server's wrong-password
 * message, the MainActivity refresh and stored profile after a plain login, and the result
 * returned to the basket.
 */
package com.nortavex.yazdTakhfif.activities;

import android.app.Activity;
import android.content.Intent;

import com.nortavex.yazdTakhfif.AppTestCase;
import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.classes.UserProfile;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestCase {

    /** Logs in through LoginActivity the way the basket does (no MainActivity refresh). */
    static LoginActivity logIn(String userName, String password) {
        return logIn(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra(LoginActivity.KEY_LOGIN_BASKETACT, true), userName, password);
    }

    /** Logs in through LoginActivity opened with this intent. */
    static LoginActivity logIn(Intent intent, String userName, String password) {
        // Returns only after the login screen finishes, which a successful login brings about; the
        // returned activity then serves as the Context for UserProfile.
        LoginActivity login = launch(LoginActivity.class, intent);
        type(login, userName, password);
        waitUntil("login", login::isFinishing);
        return login;
    }

    private static void type(Activity login, String userName, String password) {
        type(login, R.id.fragmentLogin_EditTextUserName, userName);
        type(login, R.id.fragmentLogin_EditTextPassword, password);
        click(login, R.id.frahmentLogin_btnLogIn);
    }

    @Test
    public void emptyFieldsShowAToastAndAWrongPasswordShowsTheServersMessage() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, "reza", "");
        // An empty password is refused by the screen itself, so the toast is present at once and
        // no user id is stored.
        assertEquals(login.getString(R.string.error_msg_login), ShadowToast.getTextOfLatestToast());
        type(login, "reza", "654321");
        waitForToast("نام کاربری یا رمز عبور اشتباه است");
        assertEquals(false, login.isFinishing());
        assertEquals(0, new UserProfile(login).getUserID());
    }

    @Test
    public void successStoresTheProfileAndRefreshesMainActivity() {
        MainActivity main = launch(MainActivity.class, launcherIntent);
        LoginActivity login = launch(LoginActivity.class);
        type(login, "reza", "123456");
        // After a plain login, the refresh appears as an intent for MainActivity, and the login
        // screen finishes.
        Intent refresh = nextIntent(main);
        assertEquals(MainActivity.class.getName(), refresh.getComponent().getClassName());
        assertTrue(login.isFinishing());
        UserProfile profile = new UserProfile(login);
        assertEquals(1, profile.getUserID());
        assertEquals("reza", profile.getUserName());
        assertEquals("09131234567", profile.getUserMobile());
        assertEquals("reza@example.com", profile.getEmail());
        assertEquals(32, profile.getSalt().length());
        assertEquals("رضا\tاحمدی\tعزیز خوش آمدید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fromTheBasketReturnsAResult() {
        LoginActivity login = logIn("reza", "123456");
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // When opened from the basket, the screen finishes with RESULT_OK and LoginCode 1 in its
        // result intent.
        assertEquals(1, shadowOf(login).getResultIntent().getIntExtra("LoginCode", 0));
        assertEquals("احمدی", new UserProfile(login).getLastName());
    }
}
