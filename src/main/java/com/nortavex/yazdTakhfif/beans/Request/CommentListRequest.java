/*
 * Requests one page of comments on a coupon under the task "getCommentList"; both numbers are 0
 * until set.
 */
package com.nortavex.yazdTakhfif.beans.Request;

import com.nortavex.yazdTakhfif.restful.templates.RequestTemplateInterface;

public class CommentListRequest implements RequestTemplateInterface {

    private int couponId;
    /**
     * No range is enforced; a negative page is stored as given.
     */
    private int page;

    public String getTask() {
        return "getCommentList";
    }

    public CommentListRequest() {
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
