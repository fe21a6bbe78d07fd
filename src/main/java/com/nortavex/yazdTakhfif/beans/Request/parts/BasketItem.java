/*
 * Describes one basket line: an item id and quantity with a price, a status code and message, a
 * display name and image, a long real value, and an active flag as an int. CheckOutRequest,
 * FetchGatewayUrlsRequest and CheckOutResponse all carry lists of it.
 */
package com.nortavex.yazdTakhfif.beans.Request.parts;

public class BasketItem {

    private int id;
    private int quantity;
    /**
     * A double, so amounts with fractions fit; Assist.persianNumbers(double) prints a whole price
     * such as 5000.0 without ".0".
     */
    private double price;
    private int status;
    private String message;
    private String image;
    private String name;
    private long realValue;
    private int active;

    /**
     * Leaves numbers at 0 and strings null, for code that fills in the fields one by one.
     */
    public BasketItem() {
    }

    /**
     * Takes all nine values in field order; price is a double while realValue is a long.
     */
    public BasketItem(int id, int quantity, double price, int status, String message, String image, String name, long realValue, int active) {
        this.id = id;
        this.quantity = quantity;
        this.price = price;
        this.status = status;
        this.message = message;
        this.image = image;
        this.name = name;
        this.realValue = realValue;
        this.active = active;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getRealValue() {
        return realValue;
    }

    public void setRealValue(long realValue) {
        this.realValue = realValue;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }
}
