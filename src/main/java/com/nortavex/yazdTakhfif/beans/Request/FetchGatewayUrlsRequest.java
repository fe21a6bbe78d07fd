/*
 * Asks under the task "fetchGatewayUrls" about one named gateway for the basket lines of a user
 * known by id and salt, plus a client string. FetchGatewayUrlsResponse holds a paymentId and a
 * payUrl.
 */
package com.nortavex.yazdTakhfif.beans.Request;

import com.nortavex.yazdTakhfif.beans.Request.parts.BasketItem;
import com.nortavex.yazdTakhfif.restful.templates.RequestTemplateInterface;

import java.util.ArrayList;

public class FetchGatewayUrlsRequest implements RequestTemplateInterface {

    private String gatewayName;
    /**
     * This is the same BasketItem type that CheckOutRequest and CheckOutResponse use, so the list
     * from a checkout result can be set here directly.
     */
    private ArrayList<BasketItem> items;
    private String salt;
    private int userId;
    private String client;

    public String getTask() {
        return "fetchGatewayUrls";
    }

    public FetchGatewayUrlsRequest() {
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public ArrayList<BasketItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<BasketItem> items) {
        this.items = items;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }
}
