/*
 * Holds a user's list of purchases. The list starts empty, so a bean whose setter is never called
 * yields no purchases rather than null.
 */
package com.nortavex.yazdTakhfif.beans.Response;

import com.nortavex.yazdTakhfif.beans.Response.parts.Purchase;

import java.util.ArrayList;

public class GetUserCouponListResponse {

    private ArrayList<Purchase> purchases = new ArrayList<Purchase>();

    public GetUserCouponListResponse() {
    }

    public ArrayList<Purchase> getPurchases() {
        return purchases;
    }

    public void setPurchases(ArrayList<Purchase> purchases) {
        this.purchases = purchases;
    }
}
