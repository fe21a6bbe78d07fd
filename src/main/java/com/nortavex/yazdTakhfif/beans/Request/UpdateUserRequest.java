/*
 * Sends changed profile details under the task "updateUser" for a user known by id and salt.
 */
package com.nortavex.yazdTakhfif.beans.Request;

import com.nortavex.yazdTakhfif.restful.templates.RequestTemplateInterface;

public class UpdateUserRequest implements RequestTemplateInterface {

    /**
     * 0 until set; every request class here that has a userId also has a salt beside it.
     */
    private int userId;
    private String salt;
    /**
     * Each detail is a String kept as given and null when never set, and this class cannot tell an
     * unset field from one cleared on purpose.
     */
    private String firstName;
    private String lastName;
    private String mobile;
    private String email;
    private String address;

    public String getTask() {
        return "updateUser";
    }

    public UpdateUserRequest() {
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
