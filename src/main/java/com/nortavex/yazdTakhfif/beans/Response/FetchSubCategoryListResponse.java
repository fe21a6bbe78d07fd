/*
 * Response bean carrying the sub-category items returned by a sub-category fetch.
 */
package com.nortavex.yazdTakhfif.beans.Response;

import com.nortavex.yazdTakhfif.beans.Response.parts.SubCategoryItem;

import java.util.ArrayList;

public class FetchSubCategoryListResponse {

    /**
     * Stays an empty list until setSubCategories replaces it, so callers can iterate it by default
     * without a null check.
     */
    private ArrayList<SubCategoryItem> subCategories = new ArrayList<SubCategoryItem>();

    public ArrayList<SubCategoryItem> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(ArrayList<SubCategoryItem> subCategories) {
        this.subCategories = subCategories;
    }
}
