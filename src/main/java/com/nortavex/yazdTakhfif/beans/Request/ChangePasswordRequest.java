/*
 * Holds a password change, the user's id and salt beside the old and new password, with getTask
 * naming the task "changePassword". The class ChangePasswordResponse carries a salt.
 */
package com.nortavex.yazdTakhfif.beans.Request;

import com.nortavex.yazdTakhfif.restful.templates.RequestTemplateInterface;

public class ChangePasswordRequest implements RequestTemplateInterface {

    /**
     * Stays 0 until setUserId is called; nothing here checks the values that are set.
     */
    private int userId;
    private String salt;
    private String oldPassword;
    private String password;

    public String getTask() {
        return "changePassword";
    }

    public ChangePasswordRequest() {
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
