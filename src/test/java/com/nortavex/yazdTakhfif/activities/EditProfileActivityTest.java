/*
 * Verifies that EditProfileActivity fills its fields from the UserProfile stored at login. While
 * the network is reported absent, saving sends nothing. After a save online, the profile holds the
 * server's copy. That copy has the new name and mobile but keeps user name reza, user id 1 and the
 * salt from the login.
 */
package com.nortavex.yazdTakhfif.activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import com.nortavex.yazdTakhfif.AppTestCase;
import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.classes.UserProfile;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class EditProfileActivityTest extends AppTestCase {

    private static EditText field(EditProfileActivity activity, int id) {
        return (EditText) activity.findViewById(id);
    }

    @Test
    public void fieldsComeFromTheProfileAndSavingStoresTheServersCopy() {
        String salt = new UserProfile(LoginActivityTest.logIn("reza", "123456")).getSalt();
        EditProfileActivity activity = launch(EditProfileActivity.class);
        assertEquals("رضا", field(activity, R.id.actEditProfile_editTextName).getText().toString());
        assertEquals("احمدی", field(activity, R.id.actEditProfile_editTextLastName).getText().toString());
        assertEquals("09131234567", field(activity, R.id.actEditProfile_editTextMobile).getText().toString());
        assertEquals("reza@example.com", field(activity, R.id.actEditProfile_editTextEmail).getText().toString());
        assertEquals("یزد، بلوار جمهوری، کوچه ۵", field(activity, R.id.actEditProfile_editTextAddress).getText().toString());

        field(activity, R.id.actEditProfile_editTextName).setText("محمدرضا");
        field(activity, R.id.actEditProfile_editTextMobile).setText("09130000000");
        // offline nothing is sent, and the stored profile keeps what the server last accepted
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored; setting null through the
        // Robolectric shadow makes the device appear offline.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        click(activity, R.id.actEditProfile_btnSave);
        assertEquals("رضا", new UserProfile(activity).getFirstName());
        shadowOf(network).setActiveNetworkInfo(online);
        // Back online, the same edits are sent, and the activity finishes once the reply is
        // handled.
        click(activity, R.id.actEditProfile_btnSave);
        waitUntil("the save", activity::isFinishing);
        assertEquals("اطلاعات شما به درستی تغییر یافت", ShadowToast.getTextOfLatestToast());
        UserProfile profile = new UserProfile(activity);
        assertEquals("محمدرضا", profile.getFirstName());
        assertEquals("09130000000", profile.getUserMobile());
        assertEquals("reza", profile.getUserName());
        assertEquals(1, profile.getUserID());
        // The salt must still equal the one from the login; a profile save leaves it as it was,
        // while a password change replaces it.
        assertEquals(salt, profile.getSalt());
    }
}
