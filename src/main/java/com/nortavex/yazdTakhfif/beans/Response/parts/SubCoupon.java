/*
 * A sub-coupon: an id, a name, a real value as a long, and an off percent and an active value as
 * ints. Each is a plain accessor with no range checks.
 */
package com.nortavex.yazdTakhfif.beans.Response.parts;

public class SubCoupon {

    private int id;
    private String name;
    private long realValue;
    /**
     * Nothing here bounds offPercent to 0–100 or computes a price from it and realValue.
     */
    private int offPercent;
    private int active;

    public SubCoupon() {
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

    public long getRealValue() {
        return realValue;
    }

    public void setRealValue(long realValue) {
        this.realValue = realValue;
    }

    public int getOffPercent() {
        return offPercent;
    }

    public void setOffPercent(int offPercent) {
        this.offPercent = offPercent;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }
}
