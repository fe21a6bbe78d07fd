/*
 * Carries a username and password under the task "login"; unlike several requests here, it has no
 * user id or salt.
 */
package com.nortavex.yazdTakhfif.beans.Request;

import com.nortavex.yazdTakhfif.restful.templates.RequestTemplateInterface;

public class LoginRequest implements RequestTemplateInterface {

    /**
     * Stored as given with no trimming, so whitespace is part of the value.
     */
    private String username;
    private String password;

    public String getTask() {
        return "login";
    }

    public LoginRequest() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
