/*
 * Response bean for a coupon listing, carrying coupon items and slider items side by side; both
 * lists start empty.
 */
package com.nortavex.yazdTakhfif.beans.Response;

import com.nortavex.yazdTakhfif.beans.Response.parts.CouponListItem;
import com.nortavex.yazdTakhfif.beans.Response.parts.SliderItem;

import java.util.ArrayList;

public class CouponListResponse {

    /**
     * Getters return the stored lists themselves, and setters replace them outright, so a null
     * passed in is kept.
     */
    private ArrayList<CouponListItem> coupons = new ArrayList<CouponListItem>();
    private ArrayList<SliderItem> sliders = new ArrayList<SliderItem>();

    public CouponListResponse() {
    }

    public ArrayList<CouponListItem> getCoupons() {
        return coupons;
    }

    public void setCoupons(ArrayList<CouponListItem> coupons) {
        this.coupons = coupons;
    }

    public ArrayList<SliderItem> getSliders() {
        return sliders;
    }

    public void setSliders(ArrayList<SliderItem> sliders) {
        this.sliders = sliders;
    }


}
