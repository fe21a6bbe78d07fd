/*
 * Exercises BasketManager on Robolectric's application context: two coupons are added, one
 * quantity is raised, every stored field is read back through getBasketShopItems, and one row is
 * removed. Along the way it pins the argument order of the status lookup and that removing a row
 * already gone returns false.
 */
package com.nortavex.yazdTakhfif.dbManager;

import com.nortavex.yazdTakhfif.beans.Request.parts.BasketItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BasketManagerTest {

    @Test
    public void addAddAgainStatusLookupAndRemove() {
        BasketManager basket = BasketManager.with(RuntimeEnvironment.getApplication());
        assertFalse(basket.isCouponToBasketShopExistWithCouponId(2));
        // The arguments are coupon id, name, real value, percent off, price, quantity, image,
        // status and message, as the asserts below read them back; 60000 less 25% gives the 45000
        // price, and 180000 less 30% the 126000 below.
        assertTrue(basket.addToBasketShopListWithCouponId(2, "کافه گلستان", 60000, 25, 45000, 1, "c2", 1, ""));
        assertTrue(basket.addToBasketShopListWithCouponId(101, "منوی ناهار", 180000, 30, 126000, 1, "c1", 0, "ناموجود"));
        assertTrue(basket.isCouponToBasketShopExistWithCouponId(2));
        assertEquals(1, basket.fetchQuantityByDbWithCouponId(2));

        // The new quantity is passed whole: the stored 1 plus one writes 2, while coupon 101 keeps
        // its 1.
        basket.addCountToTblBasketShopWithCouponId(2, basket.fetchQuantityByDbWithCouponId(2) + 1);
        assertEquals(2, basket.fetchQuantityByDbWithCouponId(2));
        assertEquals(1, basket.fetchQuantityByDbWithCouponId(101));
        // get(2) and get(101) both work with only two rows, so the items are keyed by coupon id,
        // not by position.
        BasketItem item = basket.getBasketShopItems().get(2);
        assertEquals(2, item.getQuantity());
        assertEquals(45000, item.getPrice(), 0);
        assertEquals(60000, item.getRealValue());
        assertEquals("کافه گلستان", item.getName());
        assertEquals("c2", item.getImage());
        assertEquals("ناموجود", basket.getBasketShopItems().get(101).getMessage());

        // status first, then coupon id
        assertTrue(basket.isCouponToBasketExistWithStatusAndCouponId(0, 101));
        // With the two numbers swapped no row matches.
        assertFalse(basket.isCouponToBasketExistWithStatusAndCouponId(101, 0));
        // Coupon 2 was stored with status 1, so asking with status 0 misses it.
        assertFalse(basket.isCouponToBasketExistWithStatusAndCouponId(0, 2));
        assertTrue(basket.isCouponToBasketExistWithStatusAndCouponId(1, 2));

        assertTrue(basket.removeBasketItemFromTblBasketShop(2));
        assertFalse(basket.isCouponToBasketShopExistWithCouponId(2));
        // Removing the same id again reports false, and coupon 101 remains the only row.
        assertFalse(basket.removeBasketItemFromTblBasketShop(2));
        assertEquals(1, basket.getBasketShopItems().size());
    }
}
