/*
 * Tests that the heart button on ProductActivity adds a coupon to the favourites list and removes
 * it again, and that tapping a list row opens that coupon. The list is built through an
 * ActivityController and stopped while products are toggled. It is then restarted and resumed, and
 * must show the changes made elsewhere in the meantime.
 */
package com.nortavex.yazdTakhfif.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nortavex.yazdTakhfif.AppTestCase;
import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.dbManager.FavoriteManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.nortavex.yazdTakhfif.activities.ProductActivityTest.count;
import static com.nortavex.yazdTakhfif.activities.ProductActivityTest.open;
import static com.nortavex.yazdTakhfif.activities.ProductActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class FavoriteListActivityTest extends AppTestCase {

    @Test
    public void theHeartTogglesTheCouponInTheListWhichOpensIt() {
        // the list opened with no favourites shows those saved while it was away
        ActivityController<FavoriteListActivity> shown = Robolectric.buildActivity(FavoriteListActivity.class).setup();
        FavoriteListActivity favourites = shown.get();
        RecyclerView list = favourites.findViewById(R.id.favoriteListAct_recycler);
        // The list is built with no favourites and stopped here, so it must pick up both hearts
        // when it resumes.
        shown.pause().stop();
        click(open(1, null, null), R.id.productAct_imgBtnAddToFavorite);
        ProductActivity cafe = open(2, null, null);
        click(cafe, R.id.productAct_imgBtnAddToFavorite);
        shown.restart().resume();
        assertEquals(2, count(list));
        // Row 1 is coupon 2, the second one added, with its current and previous prices shown in
        // Persian digits.
        View row = row(list, 1);
        assertEquals("کافه گلستان", text(row.findViewById(R.id.cellFavoriteTextTitle)));
        assertEquals("۴۵۰۰۰", text(row.findViewById(R.id.cellFavoriteTxtCurrentPrice)));
        assertEquals("۶۰۰۰۰", text(row.findViewById(R.id.cellFavoriteTxtPreviousPrice)));
        row.performClick();
        Intent intent = nextIntent(favourites);
        assertEquals(ProductActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra(ProductActivity.KEY_PRODUCT_ID, -1));

        shown.pause().stop();
        // A second tap on the same heart removes coupon 2 from the favourite table, so one row is
        // left after the list resumes.
        click(cafe, R.id.productAct_imgBtnAddToFavorite);
        assertFalse(FavoriteManager.with(cafe).isCouponFromTblFavoriteExist(2));
        shown.restart().resume();
        assertEquals(1, count(list));
        click(favourites, R.id.favoriteListAct_imgBtnBack);
        assertEquals(true, favourites.isFinishing());
    }
}
