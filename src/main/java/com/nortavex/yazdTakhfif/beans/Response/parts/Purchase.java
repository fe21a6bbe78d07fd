/*
 * One purchase: its own id and the coupon's id, name, code and image, the shop's name and address,
 * and the purchase and expiry dates as strings. It also holds a list of further Purchase objects
 * and a root flag, so purchases can form a tree. Every member is a plain accessor; nothing here
 * builds or checks that tree.
 */
package com.nortavex.yazdTakhfif.beans.Response.parts;

import java.util.ArrayList;

public class Purchase {

    /**
     * Both ids default to 0 until set, so an unset id can't be told from an id of 0.
     */
    private int id;
    private int couponId;
    private String couponName;
    private String couponCode;
    private String couponImage;
    private String shopName;
    private String shopAddress;
    /**
     * Dates are kept as the strings given, with no parsing or format check.
     */
    private String purchaseDate;
    private String expireDate;
    /**
     * Starts as an empty list, so a purchase without children yields no items rather than null.
     * Each child holds the same fields as its parent.
     */
    private ArrayList<Purchase> items = new ArrayList<Purchase>();
    /**
     * False until set. This class never sets it or relates it to items.
     */
    private boolean root;

    public Purchase() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponImage() {
        return couponImage;
    }

    public void setCouponImage(String couponImage) {
        this.couponImage = couponImage;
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

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public ArrayList<Purchase> getItems() {
        return items;
    }

    public void setItems(ArrayList<Purchase> items) {
        this.items = items;
    }

    public boolean isRoot() {
        return root;
    }

    public void setRoot(boolean root) {
        this.root = root;
    }
}
