/*
 * Holds a payment id and a payment URL as they were set; the id is 0 and the URL null until their
 * setters run.
 */
package com.nortavex.yazdTakhfif.beans.Response;

public class FetchGatewayUrlsResponse {

    private int paymentId;
    private String payUrl;

    public FetchGatewayUrlsResponse() {
    }

    public int getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(int paymentId) {
        this.paymentId = paymentId;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}
