/*
 * Stores the signed-in user's details in a private SharedPreferences file, one key per field. Each
 * setter puts its value through the shared Editor and calls apply(), so readers in the process see
 * the change at once while the disk write happens in the background. Getters read straight from
 * the preferences and return 0 or the empty string as the default.
 */
package com.nortavex.yazdTakhfif.classes;

import android.content.Context;
import android.content.SharedPreferences;

public class UserProfile {
    private Context mContext;
    /**
     * Package-private, so code in the same package can reach the preferences and the shared editor
     * directly.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Name of the preferences file; changing it reads from a new, empty file and leaves the saved
     * values behind.
     */
    private static final String PREF_TAG = "dcSharedPreferences_userAuth";

    /**
     * Keys for each stored value; renaming one leaves the old value under its former key. The
     * public ones let other code read the same file by key.
     */
    private static final String UP_USER_ID = "up_user_id";
    public final static String UP_USER_NAME = "up_username";
    private static final String UP_MOBILE = "up_mobile";
    private static final String UP_FIRST_NAME = "up_first_name";
    private static final String UP_LAST_NAME = "up_last_name";
    public static final String UP_PAYMENT_ID = "up_payment_id";
    public static final String UP_USER_PASSWORD = "up_user_pass";
    public final static String UP_ADDRESS = "up_address";
    private static final String UP_EMAIL = "up_email";
    private static final String UP_SALT = "up_salt";
    private static final String UP_AVATAR_LINK = "up_avatar_link";

    /**
     * Opens the private preferences file and creates one Editor that every setter reuses; each
     * apply() commits whatever is pending on it.
     */
    public UserProfile(Context _mContext) {
        mContext = _mContext;
        prefs = mContext.getSharedPreferences(PREF_TAG, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void setUsername(String _username) {
        editor.putString(UP_USER_NAME, _username);
        editor.apply();
    }

    public void setPaymentId(int _payment_id) {
        editor.putInt(UP_PAYMENT_ID, _payment_id);
        editor.apply();
    }

    public void setUserMobile(String _user_mobile) {
        editor.putString(UP_MOBILE, _user_mobile);
        editor.apply();
    }

    public void setUserAvatarLink(String _user_avatar_link) {
        editor.putString(UP_AVATAR_LINK, _user_avatar_link);
        editor.apply();
    }

    public void setEmail(String _email) {
        editor.putString(UP_EMAIL, _email);
        editor.apply();
    }

    public void setFirstName(String _first_name) {
        editor.putString(UP_FIRST_NAME, _first_name);
        editor.apply();
    }

    public void setLastName(String _last_name) {
        editor.putString(UP_LAST_NAME, _last_name);
        editor.apply();
    }

    public void setSalt(String _salt) {
        editor.putString(UP_SALT, _salt);
        editor.apply();
    }

    public void setUserID(int _id_user) {
        editor.putInt(UP_USER_ID, _id_user);
        editor.apply();
    }

    public void setUserPassword(String _user_pass) {
        editor.putString(UP_USER_PASSWORD, _user_pass);
        editor.apply();
    }

    public void setUserAddress(String _address) {
        editor.putString(UP_ADDRESS, _address);
        editor.apply();
    }

    /**
     * Returns 0 when no id is stored, so a stored 0 and a missing id look the same.
     */
    public int getUserID() {
        return prefs.getInt(UP_USER_ID, 0);
    }

    public int getPaymentId() {
        return prefs.getInt(UP_PAYMENT_ID, 0);
    }

    /**
     * String getters return the empty string when the key is missing or was cleared by logout.
     */
    public String getUserName() {
        return prefs.getString(UP_USER_NAME, "");
    }

    public String getUserAvatarLink() {
        return prefs.getString(UP_AVATAR_LINK, "");
    }

    public String getUserMobile() {
        return prefs.getString(UP_MOBILE, "");
    }

    public String getSalt() {
        return prefs.getString(UP_SALT, "");
    }

    public String getEmail() {
        return prefs.getString(UP_EMAIL, "");
    }

    public String getFirstName() {
        return prefs.getString(UP_FIRST_NAME, "");
    }

    public String getLastName() {
        return prefs.getString(UP_LAST_NAME, "");
    }

    public String getUserPassword() {
        return prefs.getString(UP_USER_PASSWORD, "");
    }

    public String getUserAddress() {
        return prefs.getString(UP_ADDRESS, "");
    }

    /**
     * Clears every key: the id, salt, e-mail, user name, first and last name, avatar link,
     * address, password, mobile and payment id.
     */
    public void logout() {
        // Each setter calls apply() separately, so these are separate writes. Readers in the same
        // process see each change as soon as it is made.
        setUserID(0);
        // Keys are overwritten with 0 or the empty string rather than removed, so afterwards every
        // getter returns its default.
        setSalt("");
        setEmail("");
        setUsername("");
        setLastName("");
        setFirstName("");
        setUserAvatarLink("");
        setUserAddress("");
        setUserPassword("");
        setUserMobile("");
        setPaymentId(0);
    }
}
