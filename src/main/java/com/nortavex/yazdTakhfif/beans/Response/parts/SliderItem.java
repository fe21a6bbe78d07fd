/*
 * Holds one slider entry: id, name, real value, offer percent and image. No constructor is
 * declared, so it is filled only through its setters.
 */
package com.nortavex.yazdTakhfif.beans.Response.parts;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SliderItem {
    private int id;
    private String name;
    /**
     * A long here, unlike the int real value in CouponListItem.
     */
    private long realValue;

    /**
     * Carried in JSON under the key "offerValue" for Jackson.
     */
    @JsonProperty("offerValue")
    private int offPercent;
    private String image;

    public int getId() {
        return id;
    }

    public void setId(int _id) {
        id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String _name) {
        name = _name;
    }

    public long getRealValue() {
        return realValue;
    }

    public void setRealValue(long _real_value) {
        realValue = _real_value;
    }

    public int getOffPercent() {
        return offPercent;
    }

    public void setOffPercent(int _off_percent) {
        offPercent = _off_percent;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String _image) {
        image = _image;
    }
}
