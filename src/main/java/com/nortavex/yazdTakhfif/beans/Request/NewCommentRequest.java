/*
 * Posts a comment text on a coupon under the task "newComment" from a user known by id and salt,
 * with a parent comment id.
 */
package com.nortavex.yazdTakhfif.beans.Request;

import com.nortavex.yazdTakhfif.restful.templates.RequestTemplateInterface;

public class NewCommentRequest implements RequestTemplateInterface {

    private String salt;
    private int userId;
    private int couponId;
    /**
     * An int that stays 0 until set; nothing here tells an unset parent from a parent with id 0.
     */
    private int parentId;
    /**
     * Null until set; empty text is not rejected here.
     */
    private String text;

    public String getTask() {
        return "newComment";
    }

    public NewCommentRequest() {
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

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
