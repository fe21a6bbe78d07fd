/*
 * Asks under the task "checkPaymentStatus" about one payment for a user identified by id and salt.
 */
package com.nortavex.yazdTakhfif.beans.Request;

import com.nortavex.yazdTakhfif.restful.templates.RequestTemplateInterface;

public class CheckPaymentStatusRequest implements RequestTemplateInterface {

    /**
     * Same name and int type as the paymentId in FetchGatewayUrlsResponse; 0 until set.
     */
    private int paymentId;
    private String salt;
    private int userId;

    public String getTask() {
        return "checkPaymentStatus";
    }

    public CheckPaymentStatusRequest() {
    }

    public int getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(int paymentId) {
        this.paymentId = paymentId;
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
}
