/*
 * Request bean for a sub-category list; getTask returns the operation name, and categoryId, 0
 * until set, picks which category to query.
 */
package com.nortavex.yazdTakhfif.beans.Request;

import com.nortavex.yazdTakhfif.restful.templates.RequestTemplateInterface;

public class FetchSubCategoryListRequest implements RequestTemplateInterface {

    private int categoryId;

    public String getTask() {
        return "getSubCategoryList";
    }

    public FetchSubCategoryListRequest() {
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

}
