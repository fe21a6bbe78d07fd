/*
 * Holds one coupon for a list: id, name, real value, offer percent, address, purchases text,
 * image, distance and a view type. It can be built empty and filled through its setters, for
 * example by Jackson, or built whole by one of the two constructors, and toString prints every
 * field.
 */
package com.nortavex.yazdTakhfif.beans.Response.parts;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CouponListItem {
    private int id;
    private String name;
    private int realValue;
    /**
     * Jackson reads and writes this field under the JSON key "offerValue"; the getter and setter
     * keep the Java name offPercent.
     */
    @JsonProperty("offerValue")
    private int offPercent;
    private String address;
    private String purchases;
    private String image;
    private int distance;

    /**
     * Returns 0 unless the nine-argument constructor or setViewType has set it.
     */
    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    private int viewType;

    /**
     * Leaves every int at 0 and every string null, so a library such as Jackson can create the
     * object and then fill it through the setters.
     */
    public CouponListItem() {

    }

    /**
     * Distance and viewType are not taken here and stay 0.
     */
    public CouponListItem(int _id, String _name, int _real_value, int off_percent, String _address, String _purchases, String _image) {
        id = _id;
        name = _name;
        realValue = _real_value;
        offPercent = off_percent;
        address = _address;
        purchases = _purchases;
        image = _image;
    }

    public CouponListItem(int _id, String _name, int _real_value, int off_percent, String _address, String _purchases, String _image, int _distance, int _view_type) {
        id = _id;
        name = _name;
        realValue = _real_value;
        offPercent = off_percent;
        address = _address;
        purchases = _purchases;
        image = _image;
        distance = _distance;
        viewType = _view_type;
    }

    @Override
    public String toString() {
        // A null string prints as 'null' inside the quotes, so it reads the same as the text null.
        return "CouponListItem{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", realValue=" + realValue +
                ", offPercent=" + offPercent +
                ", address='" + address + '\'' +
                ", purchases='" + purchases + '\'' +
                ", image='" + image + '\'' +
                ", distance=" + distance +
                ", viewType=" + viewType +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRealValue() {
        return realValue;
    }

    public void setRealValue(int realValue) {
        this.realValue = realValue;
    }

    public int getOffPercent() {
        return offPercent;
    }

    public void setOffPercent(int offPercent) {
        this.offPercent = offPercent;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPurchases() {
        return purchases;
    }

    public void setPurchases(String purchases) {
        this.purchases = purchases;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
