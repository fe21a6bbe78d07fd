/*
 * Describes a coupon list query under the task "getCouponList": a page, an optional keyword,
 * category and subcategory ids, and two int switches.
 */
package com.nortavex.yazdTakhfif.beans.Request;

import com.nortavex.yazdTakhfif.restful.templates.RequestTemplateInterface;

public class CouponListRequest implements RequestTemplateInterface {

    /**
     * hotOffers and justFestival are ints, not booleans; both stay 0 until set.
     */
    private int hotOffers;
    private int page;
    /**
     * Null until set, so a query without a keyword holds null, not an empty string.
     */
    private String keyword;
    /**
     * Both ids stay 0 until set, so an unset filter and an id of 0 look the same.
     */
    private int categoryId;
    private int subCategoryId;
    private int justFestival;

    public String getTask() {
        return "getCouponList";
    }

    public CouponListRequest() {
    }

    public int getHotOffers() {
        return hotOffers;
    }

    public void setHotOffers(int hotOffers) {
        this.hotOffers = hotOffers;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public int getJustFestival() {
        return justFestival;
    }

    public void setJustFestival(int justFestival) {
        this.justFestival = justFestival;
    }
}
