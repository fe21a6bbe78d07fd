/*
 * Exercises FavoriteManager on Robolectric's application context: two coupons are added, looked up
 * by id, listed back with every field of the first one checked, and then one is removed.
 */
package com.nortavex.yazdTakhfif.dbManager;

import com.nortavex.yazdTakhfif.beans.Response.CouponDetailsResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FavoriteManagerTest {

    @Test
    public void addExistsListAndRemove() {
        FavoriteManager favourites = FavoriteManager.with(RuntimeEnvironment.getApplication());
        assertFalse(favourites.isCouponFromTblFavoriteExist(2));
        // The bean's constructor takes id, name, real value, offer value, image and purchases, as
        // the asserts below read them back; the id is also given as the first argument.
        assertTrue(favourites.addToFavoriteList(2, new CouponDetailsResponse(2, "کافه گلستان", 60000, 25, "c2.png", 87)));
        assertTrue(favourites.addToFavoriteList(5, new CouponDetailsResponse(5, "کافی شاپ کوچه باغ", 90000, 20, "c5.png", 12)));
        assertTrue(favourites.isCouponFromTblFavoriteExist(2));
        assertFalse(favourites.isCouponFromTblFavoriteExist(3));

        ArrayList<CouponDetailsResponse> list = favourites.getCouponListFromDb();
        assertEquals(2, list.size());
        // Index 0 holds coupon 2, the first one added; once it is removed, index 0 holds coupon 5.
        CouponDetailsResponse cafe = list.get(0);
        assertEquals(2, cafe.getId());
        assertEquals("کافه گلستان", cafe.getName());
        assertEquals(60000, cafe.getRealValue());
        assertEquals(25, cafe.getOfferValue());
        assertEquals("c2.png", cafe.getImage());
        assertEquals(87, cafe.getPurchases());

        assertTrue(favourites.removeCouponListFromTblCoupon(2));
        assertFalse(favourites.isCouponFromTblFavoriteExist(2));
        // Removing an id that is no longer stored returns false.
        assertFalse(favourites.removeCouponListFromTblCoupon(2));
        assertEquals(5, favourites.getCouponListFromDb().get(0).getId());
    }
}
