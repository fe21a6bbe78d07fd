/*
 * Requests one page of a user's coupons under the task "getUserCouponList", identifying the user
 * by id and salt.
 */
package com.nortavex.yazdTakhfif.beans.Request;

import com.nortavex.yazdTakhfif.restful.templates.RequestTemplateInterface;

public class GetUserCouponListRequest implements RequestTemplateInterface {

    private String salt;
    private int userId;
    /**
     * An int page that stays 0 until set, like page in CommentListRequest and CouponListRequest.
     */
    private int page;

    public String getTask() {
        return "getUserCouponList";
    }

    public GetUserCouponListRequest() {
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

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
