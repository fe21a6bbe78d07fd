/*
 * Request bean that asks for one coupon's details; getTask names the operation and id, 0 until
 * set, selects the coupon.
 */
package com.nortavex.yazdTakhfif.beans.Request;

import com.nortavex.yazdTakhfif.restful.templates.RequestTemplateInterface;

public class CouponDetailsRequest implements RequestTemplateInterface {
    private int id;

    public String getTask() {
        return "getCouponDetails";
    }

    public CouponDetailsRequest() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
