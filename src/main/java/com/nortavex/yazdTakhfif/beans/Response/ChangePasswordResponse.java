/*
 * Holds a single salt string, null until set; the class carries nothing else.
 */
package com.nortavex.yazdTakhfif.beans.Response;

public class ChangePasswordResponse {

    private String salt;

    public ChangePasswordResponse() {
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }
}
