/*
 * Holds a checkout result: the basket lines, the available gateways and a double total.
 */
package com.nortavex.yazdTakhfif.beans.Response;

import com.nortavex.yazdTakhfif.beans.Request.parts.BasketItem;
import com.nortavex.yazdTakhfif.beans.Response.parts.GatewaysItem;

import java.util.ArrayList;

public class CheckOutResponse {

    /**
     * Both lists start empty, so a result whose lists were never set gives empty lists, not null;
     * a setter can still put null in.
     */
    private ArrayList<BasketItem> items = new ArrayList<BasketItem>();
    private ArrayList<GatewaysItem> gateways = new ArrayList<GatewaysItem>();
    private double totalPrice;

    public CheckOutResponse() {
    }

    public ArrayList<BasketItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<BasketItem> items) {
        this.items = items;
    }

    public ArrayList<GatewaysItem> getGateways() {
        return gateways;
    }

    public void setGateways(ArrayList<GatewaysItem> gateways) {
        this.gateways = gateways;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
