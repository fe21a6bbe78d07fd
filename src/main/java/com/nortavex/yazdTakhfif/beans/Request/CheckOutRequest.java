/*
 * Holds a checkout call, the user's id and salt plus the basket lines to check, under the task
 * "checkOut".
 */
package com.nortavex.yazdTakhfif.beans.Request;

import com.nortavex.yazdTakhfif.beans.Request.parts.BasketItem;
import com.nortavex.yazdTakhfif.restful.templates.RequestTemplateInterface;

import java.util.ArrayList;

public class CheckOutRequest implements RequestTemplateInterface {

    private int userId;
    private String salt;
    /**
     * Null until setItems; the list is stored as passed, so later changes the caller makes to it
     * show here too.
     */
    private ArrayList<BasketItem> items;

    public String getTask() {
        return "checkOut";
    }

    public CheckOutRequest() {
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

    public ArrayList<BasketItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<BasketItem> items) {
        this.items = items;
    }
}
