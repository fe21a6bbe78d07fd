/*
 * Holds a business enquiry under the task "corporation": a contact's names, email and phone, a
 * business name, a free-text description and the client name, all as strings.
 */
package com.nortavex.yazdTakhfif.beans.Request;

import com.nortavex.yazdTakhfif.restful.templates.RequestTemplateInterface;

public class CorporationRequest implements RequestTemplateInterface {

    /**
     * Every field is a String that stays null until its setter runs, and no setter trims or
     * validates, so empty or malformed input is kept as given.
     */
    private String clientName;
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String businessName;
    private String description;

    /**
     * The task name is fixed for the class and does not depend on any field.
     */
    public String getTask() {
        return "corporation";
    }

    public CorporationRequest() {
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
