/*
 * Checks the user's list of bought coupons after a paid basket. Each purchase is a title row
 * followed by one row per issued code. Codes start with YT and open YourCouponActivity, and more
 * purchases load as the end of the list is reached. Purchases are made by filling the basket with
 * BasketShopActivityTest helpers, marking the payment paid and opening CheckPaymentStatusActivity,
 * whose success toast shows the codes were issued. A last test shows that a salt replaced by a
 * later login is refused both here and when paying for the basket.
 */
package com.nortavex.yazdTakhfif.activities;

import android.support.v7.widget.RecyclerView;

import com.nortavex.yazdTakhfif.AppTestCase;
import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.classes.UserProfile;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.nortavex.yazdTakhfif.activities.BasketShopActivityTest.STALE_SALT;
import static com.nortavex.yazdTakhfif.activities.BasketShopActivityTest.addToBasket;
import static com.nortavex.yazdTakhfif.activities.BasketShopActivityTest.app;
import static com.nortavex.yazdTakhfif.activities.BasketShopActivityTest.logIn;
import static com.nortavex.yazdTakhfif.activities.BasketShopActivityTest.pay;
import static com.nortavex.yazdTakhfif.activities.BasketShopActivityTest.text;
import static com.nortavex.yazdTakhfif.assist.Assist.persianNumbers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FetchUserCouponListActivityTest extends AppTestCase {

    @Test
    public void listsEachPurchaseFollowedByItsCodesAndACodeOpensIt() {
        logIn();
        // Two of coupon 2 and one of coupon 3 give five rows in this order: title, code, code,
        // title, code.
        addToBasket(2, 60000, 25, 45000, 2);
        addToBasket(3, 150000, 20, 120000, 1);
        server.markPaid(pay());
        launch(CheckPaymentStatusActivity.class);
        waitForToast("پرداخت با موفقیت انجام شد، کدهای تخفیف شما صادر گردید");

        FetchUserCouponListActivity coupons = launch(FetchUserCouponListActivity.class);
        RecyclerView list = coupons.findViewById(R.id.userCouponListAct_recycler);
        assertEquals(persianNumbers("کافه گلستان"), text(row(list, 0), R.id.cellMyDiscountTextTitle));
        String code = text(row(list, 1), R.id.cellMyDiscount_textCode);
        assertTrue(code, code.startsWith("YT"));
        assertTrue(text(row(list, 2), R.id.cellMyDiscount_textCode).startsWith("YT"));
        assertEquals(persianNumbers("پیتزا ایتالیایی آفتاب"), text(row(list, 3), R.id.cellMyDiscountTextTitle));
        assertTrue(text(row(list, 4), R.id.cellMyDiscount_textCode).startsWith("YT"));
        assertEquals(5, list.getAdapter().getItemCount());

        row(list, 1).findViewById(R.id.cellMyDiscount_layTextDiscountCode).performClick();
        YourCouponActivity one = follow(coupons, YourCouponActivity.class);
        assertEquals(code, text(one, R.id.yourCouponAct_layQurCode_textYourCode));
    }

    @Test
    public void reachingTheEndLoadsTheNextPageOfPurchases() {
        logIn();
        // Eleven coupons are bought, ids 2 to 12, one of each. The first page holds ten purchases
        // as 20 rows, and reaching row 19 loads the eleventh purchase as two more rows, 22 in all.
        for (int id = 2; id <= 12; id++) addToBasket(id, 60000, 25, 45000, 1);
        server.markPaid(pay());
        launch(CheckPaymentStatusActivity.class);
        waitForToast("پرداخت با موفقیت انجام شد، کدهای تخفیف شما صادر گردید");

        RecyclerView list = launch(FetchUserCouponListActivity.class).findViewById(R.id.userCouponListAct_recycler);
        waitUntil("page 0: ten purchases with a code each", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        row(list, 19);
        waitUntil("page 1", () -> list.getAdapter().getItemCount() == 22);
    }

    @Test
    public void aStaleSaltIsRefused() {
        logIn();
        UserProfile profile = new UserProfile(app());
        // Keeps the salt from the first login. Logging in again issues a new salt, and writing the
        // old one back leaves the stored profile with a salt the server refuses.
        String stale = profile.getSalt();
        logIn();
        profile.setSalt(stale);
        launch(FetchUserCouponListActivity.class);
        waitForToast(STALE_SALT);

        addToBasket(2, 60000, 25, 45000, 1);
        BasketShopActivity basket = launch(BasketShopActivity.class);
        // Clearing the toasts first means the stale-salt toast awaited next comes from the payment
        // click, not from the list.
        ShadowToast.reset();
        click(basket, R.id.basketShopping_BtnPayment);
        waitForToast(STALE_SALT);
        assertNull(shadowOf(basket).getNextStartedActivity());
    }
}
