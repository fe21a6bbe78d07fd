/*
 * Tests picking a sub-coupon. subCouponsOfCoupon1 opens coupon 1, grants location and presses buy,
 * which leads to the sub-coupon list with three rows. One test sends the active row at index 1 to
 * the basket. The other checks that the inactive row at index 2 only shows a toast.
 */
package com.nortavex.yazdTakhfif.activities;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nortavex.yazdTakhfif.AppTestCase;
import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.beans.Request.parts.BasketItem;
import com.nortavex.yazdTakhfif.dbManager.BasketManager;

import org.junit.Test;

import static com.nortavex.yazdTakhfif.activities.ProductActivityTest.count;
import static com.nortavex.yazdTakhfif.activities.ProductActivityTest.open;
import static com.nortavex.yazdTakhfif.activities.ProductActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SubCouponsActivityTest extends AppTestCase {

    private RecyclerView subCouponsOfCoupon1() {
        ProductActivity product = open(1, null, null);
        // Location is granted before buying, in the same way the map test grants it on the same
        // coupon.
        allow(product, Manifest.permission.ACCESS_FINE_LOCATION);
        // Coupon 1 shows the buy-and-select label, which marks that buying goes through the
        // sub-coupon list instead of straight to the basket.
        assertEquals(product.getString(R.string.buyAndSelection), text(product.findViewById(R.id.productAct_textBuyTitleLayoutBuy)));
        click(product, R.id.productAct_layoutBuyGreen);
        RecyclerView list = follow(product, SubCouponsActivity.class).findViewById(R.id.subCouponAct_recycler);
        assertEquals(3, count(list));
        return list;
    }

    @Test
    public void anActiveSubCouponGoesToTheBasket() {
        RecyclerView list = subCouponsOfCoupon1();
        View row = row(list, 1);
        assertEquals("منوی شام چهار نفره", text(row.findViewById(R.id.cellSubCouponItem_textName)));
        // The price is joined to its currency word with no space between them.
        assertEquals("۲۳۷۹۶۵تومان", text(row.findViewById(R.id.cellSubCouponItem_textPrice)));
        row.performClick();
        // The list's context is the hosting activity, which gives access to the screen that
        // started the basket.
        SubCouponsActivity screen = (SubCouponsActivity) list.getContext();
        assertEquals(BasketShopActivity.class.getName(), nextIntent(screen).getComponent().getClassName());
        // The basket is keyed by sub-coupon id, so this entry is read under 102, not under coupon
        // id 1.
        BasketItem item = BasketManager.with(screen).getBasketShopItems().get(102);
        assertEquals(1, item.getQuantity());
        assertEquals(237965, item.getPrice(), 0);
    }

    @Test
    public void anInactiveSubCouponShowsAToast() {
        RecyclerView list = subCouponsOfCoupon1();
        // Row 2 is the inactive sub-coupon.
        row(list, 2).performClick();
        waitForToast("این تخفیف فعال نمیباشد..!");
        // No activity may be started and the basket must stay empty, so an inactive row neither
        // opens the basket nor adds to it.
        assertNull(shadowOf((SubCouponsActivity) list.getContext()).getNextStartedActivity());
        assertTrue(BasketManager.with(list.getContext()).getBasketShopItems().isEmpty());
    }
}
