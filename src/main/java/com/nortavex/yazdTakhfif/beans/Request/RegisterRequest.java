/*
 * Carries a new account's login name and password with its personal and contact details under the
 * task "register"; it has no user id or salt.
 */
package com.nortavex.yazdTakhfif.beans.Request;

import com.nortavex.yazdTakhfif.restful.templates.RequestTemplateInterface;

public class RegisterRequest implements RequestTemplateInterface {

    /**
     * All seven fields are Strings, null until set and kept exactly as given, so blank or
     * malformed entries pass through this class unchecked.
     */
    private String username;
    private String password;
    /**
     * The five details after the password repeat the names and types of UpdateUserRequest's
     * fields.
     */
    private String firstName;
    private String lastName;
    private String mobile;
    private String email;
    private String address;

    public String getTask() {
        return "register";
    }

    public RegisterRequest() {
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

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
