/*
 * Tests the category screen against the stub server. A category row opens its coupon list, which
 * loads another page when its last row scrolls into view. Row 6 opens a different list, and row 5
 * opens sub-categories whose rows open their own lists. Row counts include a banner at index 0, so
 * coupon titles start at index 1. count and text come from ProductActivityTest.
 */
package com.nortavex.yazdTakhfif.activities;

import android.support.v7.widget.RecyclerView;

import com.nortavex.yazdTakhfif.AppTestCase;
import com.nortavex.yazdTakhfif.R;

import org.junit.Test;

import static com.nortavex.yazdTakhfif.activities.ProductActivityTest.count;
import static com.nortavex.yazdTakhfif.activities.ProductActivityTest.text;
import static org.junit.Assert.assertEquals;

public class CategoryActivityTest extends AppTestCase {

    /** Taps the category row and waits for the opened coupon list to hold this many rows (banner included). */
    private static PreviewCouponByCategoryActivity openList(android.app.Activity from, android.view.View row, int rows) {
        row.performClick();
        PreviewCouponByCategoryActivity list = follow(from, PreviewCouponByCategoryActivity.class);
        RecyclerView coupons = list.findViewById(R.id.previewCouponByCategory_recycler);
        // Waiting for an exact count, rather than a non-empty list, fails on both a short page and
        // an extra one.
        waitUntil(rows + " rows", () -> count(coupons) == rows);
        return list;
    }

    @Test
    public void aCategoryOpensItsCouponsPagedAndFestivalsOpenTheFestivalCoupons() {
        CategoryActivity categories = launch(CategoryActivity.class);
        RecyclerView list = categories.findViewById(R.id.fragmentCategoryRecyclerCategory);
        assertEquals(7, count(list));

        // Row 0 yields 11 rows: the banner plus 10 coupons on the first page.
        PreviewCouponByCategoryActivity restaurants = openList(categories, row(list, 0), 11);
        assertEquals("رستوران و کافی شاپ", text(restaurants.findViewById(R.id.previewCouponByCategory_categoryTitleText)));
        RecyclerView coupons = restaurants.findViewById(R.id.previewCouponByCategory_recycler);
        // Bringing row 10, the last, into view fires the end-of-list load, which takes the count
        // from 11 to 13.
        row(coupons, 10);
        waitUntil("second page", () -> count(coupons) == 13);

        PreviewCouponByCategoryActivity festivals = openList(categories, row(list, 6), 5);
        RecyclerView festivalCoupons = festivals.findViewById(R.id.previewCouponByCategory_recycler);
        // Index 1 is the first coupon, since index 0 is the banner.
        assertEquals("کافی شاپ کوچه باغ", text(row(festivalCoupons, 1).findViewById(R.id.cellProductTextTitle)));
    }

    @Test
    public void goodsAndServicesOpensSubCategoriesWhichOpenTheirCoupons() {
        CategoryActivity categories = launch(CategoryActivity.class);
        // Row 5 opens a sub-category screen instead of a coupon list.
        row(categories.findViewById(R.id.fragmentCategoryRecyclerCategory), 5).performClick();
        SubCategoriesActivity subCategories = follow(categories, SubCategoriesActivity.class);
        RecyclerView list = subCategories.findViewById(R.id.subCategoriesAct_recycler);
        waitUntil("sub-categories", () -> count(list) == 3);
        assertEquals("کارواش", text(row(list, 1).findViewById(R.id.cellsubCategories_textName)));

        // Row 0 is tapped on its name text rather than the whole row.
        PreviewCouponByCategoryActivity coupons = openList(subCategories,
                row(list, 0).findViewById(R.id.cellsubCategories_textName), 3);
        assertEquals("خشکشویی", text(coupons.findViewById(R.id.previewCouponByCategory_categoryTitleText)));
        RecyclerView couponList = coupons.findViewById(R.id.previewCouponByCategory_recycler);
        // Three rows are the banner and two coupons, so index 2 is the second coupon.
        assertEquals("خشکشویی پاکان", text(row(couponList, 2).findViewById(R.id.cellProductTextTitle)));
    }
}
