/*
 * Sets a new password under the task "forgetChangePassword", carrying the forget key with the same
 * value and requestType fields that ForgetPasswordRequest and ValidateForgetKeyRequest hold.
 */
package com.nortavex.yazdTakhfif.beans.Request;

import com.nortavex.yazdTakhfif.restful.templates.RequestTemplateInterface;

public class ForgetChangePasswordRequest implements RequestTemplateInterface {

    /**
     * All four fields are Strings that stay null until set; requestType is free text, not an enum,
     * so any value is accepted here.
     */
    private String forgetKey;
    private String value;
    private String requestType;
    private String newPassword;

    public String getTask() {
        return "forgetChangePassword";
    }

    public ForgetChangePasswordRequest() {
    }

    public String getForgetKey() {
        return forgetKey;
    }

    public void setForgetKey(String forgetKey) {
        this.forgetKey = forgetKey;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
