/*
 * Starts a password reset under the task "forgetPassword" with a request type and a value, both
 * strings kept as given.
 */
package com.nortavex.yazdTakhfif.beans.Request;

import com.nortavex.yazdTakhfif.restful.templates.RequestTemplateInterface;

public class ForgetPasswordRequest implements RequestTemplateInterface {

    /**
     * Null until set; no set of allowed types is enforced here.
     */
    private String requestType;
    private String value;

    public String getTask() {
        return "forgetPassword";
    }

    public ForgetPasswordRequest() {
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
