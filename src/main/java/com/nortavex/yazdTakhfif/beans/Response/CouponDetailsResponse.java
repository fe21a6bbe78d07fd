/*
 * Response bean holding what is known about one coupon: shop details, prices, purchase count, time
 * window, per-user limits, location, images, text sections with intro variants, and sub-coupons.
 * The no-argument constructor and the setters fill a full record. The six-argument constructor
 * builds a partial record with only id, name, both values, image and purchases. Both lists start
 * empty, so callers can iterate them before anything is set.
 */
package com.nortavex.yazdTakhfif.beans.Response;

import com.nortavex.yazdTakhfif.beans.Response.parts.SubCoupon;

import java.util.ArrayList;

public class CouponDetailsResponse {

    private int id;
    /**
     * Stored as an int; nothing in this class limits it to particular values.
     */
    private int active;
    private String name;
    private String shopName;
    private String shopAddress;
    private String phone;
    private int category;
    /**
     * Both prices are held as ints, and the class computes nothing from them, such as a difference
     * or a percentage.
     */
    private int realValue;
    private int offerValue;
    private int purchases;
    /**
     * startTime and endTime are longs whose unit and epoch are decided by whatever fills them, not
     * by this class.
     */
    private long startTime;
    private long endTime;
    /**
     * Stored exactly as set; this class relates neither limit to the other or to purchases.
     */
    private int minUserLimit;
    private int maxUserLimit;
    /**
     * Location as plain doubles, 0.0 each until set.
     */
    private double lat;
    private double lng;
    private String image;
    /**
     * Starts empty, so getSliders returns an empty list rather than null unless setSliders is
     * passed null.
     */
    private ArrayList<String> sliders = new ArrayList<String>();

    /**
     * Full text sections. toString prints highlights and termsAndCondition but not description or
     * finePrints.
     */
    private String description;
    private String finePrints;
    private String highlights;
    private String termsAndCondition;

    /**
     * Intro variants of the text sections, set independently of the full texts; nothing here
     * derives one from the other.
     */
    private String descriptionIntro;
    private String finePrintsIntro;
    private String highlightsIntro;

    /**
     * Starts empty, like sliders, so a record without sub-coupons still yields an iterable list.
     */
    private ArrayList<SubCoupon> subCoupons = new ArrayList<SubCoupon>();


    /**
     * Leaves every number at 0 and every String null; only the two lists are non-null, so fields
     * are filled through the setters.
     */
    public CouponDetailsResponse() {
    }

    /**
     * Sets only six fields. Active, shop details, times, limits, location and all text stay at 0
     * or null, and both lists remain empty.
     */
    public CouponDetailsResponse(int id, String name, int realValue, int offerValue, String image, int purchases) {
        this.id = id;
        this.name = name;
        this.realValue = realValue;
        this.offerValue = offerValue;
        this.image = image;
        this.purchases = purchases;
    }

    /**
     * Prints sliders and subCoupons through their own toString, so each SubCoupon's output appears
     * nested inside the brackets.
     */
    @Override
    public String toString() {
        return "CouponDetailsResponse{" +
                "id=" + id +
                ", active=" + active +
                ", name='" + name + '\'' +
                ", shopName='" + shopName + '\'' +
                ", shopAddress='" + shopAddress + '\'' +
                ", phone='" + phone + '\'' +
                ", category=" + category +
                ", realValue=" + realValue +
                ", offerValue=" + offerValue +
                ", purchases=" + purchases +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", minUserLimit=" + minUserLimit +
                ", maxUserLimit=" + maxUserLimit +
                ", lat=" + lat +
                ", lng=" + lng +
                ", image='" + image + '\'' +
                ", sliders=" + sliders +
                ", descriptionIntro='" + descriptionIntro + '\'' +
                ", finePrintsIntro='" + finePrintsIntro + '\'' +
                ", highlights='" + highlights + '\'' +
                ", highlightsIntro='" + highlightsIntro + '\'' +
                ", termsAndCondition='" + termsAndCondition + '\'' +
                ", subCoupons=" + subCoupons +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getRealValue() {
        return realValue;
    }

    public void setRealValue(int realValue) {
        this.realValue = realValue;
    }

    public int getOfferValue() {
        return offerValue;
    }

    public void setOfferValue(int offerValue) {
        this.offerValue = offerValue;
    }

    public int getPurchases() {
        return purchases;
    }

    public void setPurchases(int purchases) {
        this.purchases = purchases;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getMinUserLimit() {
        return minUserLimit;
    }

    public void setMinUserLimit(int minUserLimit) {
        this.minUserLimit = minUserLimit;
    }

    public int getMaxUserLimit() {
        return maxUserLimit;
    }

    public void setMaxUserLimit(int maxUserLimit) {
        this.maxUserLimit = maxUserLimit;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public ArrayList<String> getSliders() {
        return sliders;
    }

    /**
     * Replaces the list reference outright; passing null makes getSliders return null afterwards.
     */
    public void setSliders(ArrayList<String> sliders) {
        this.sliders = sliders;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFinePrints() {
        return finePrints;
    }

    public void setFinePrints(String finePrints) {
        this.finePrints = finePrints;
    }

    public String getHighlights() {
        return highlights;
    }

    public void setHighlights(String highlights) {
        this.highlights = highlights;
    }

    public String getTermsAndCondition() {
        return termsAndCondition;
    }

    public void setTermsAndCondition(String termsAndCondition) {
        this.termsAndCondition = termsAndCondition;
    }

    /**
     * Returns the live list, as getSliders does, with no copy taken.
     */
    public ArrayList<SubCoupon> getSubCoupons() {
        return subCoupons;
    }

    /**
     * Replaces the reference; passing null makes getSubCoupons return null instead of the initial
     * empty list.
     */
    public void setSubCoupons(ArrayList<SubCoupon> subCoupons) {
        this.subCoupons = subCoupons;
    }

    public String getDescriptionIntro() {
        return descriptionIntro;
    }

    public void setDescriptionIntro(String descriptionIntro) {
        this.descriptionIntro = descriptionIntro;
    }

    public String getFinePrintsIntro() {
        return finePrintsIntro;
    }

    public void setFinePrintsIntro(String finePrintsIntro) {
        this.finePrintsIntro = finePrintsIntro;
    }

    public String getHighlightsIntro() {
        return highlightsIntro;
    }

    public void setHighlightsIntro(String highlightsIntro) {
        this.highlightsIntro = highlightsIntro;
    }
}
