/*
 * Checks a forget key under the task "validateForgetKey", with the same value and requestType
 * fields as ForgetPasswordRequest.
 */
package com.nortavex.yazdTakhfif.beans.Request;

import com.nortavex.yazdTakhfif.restful.templates.RequestTemplateInterface;

public class ValidateForgetKeyRequest implements RequestTemplateInterface {

    private String value;
    private String requestType;
    /**
     * Same name and type as the field in ForgetChangePasswordRequest, so the same string can be
     * set on both.
     */
    private String forgetKey;

    public String getTask() {
        return "validateForgetKey";
    }

    public ValidateForgetKeyRequest() {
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

    public String getForgetKey() {
        return forgetKey;
    }

    public void setForgetKey(String forgetKey) {
        this.forgetKey = forgetKey;
    }
}
