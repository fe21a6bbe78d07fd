/*
 * Tests the basket screen against the stub server. Static helpers seed the basket database the way
 * the product screen does, log a user in through LoginActivityTest, read texts, and pay through
 * the summary screen's first gateway. One test walks the rows, the count buttons, deletion and the
 * login detour to payment. The other checks that a refused checkout marks the row and opens no
 * screen.
 */
package com.nortavex.yazdTakhfif.activities;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import com.nortavex.yazdTakhfif.AppTestCase;
import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.classes.UserProfile;
import com.nortavex.yazdTakhfif.dbManager.BasketManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.nortavex.yazdTakhfif.assist.Assist.persianNumbers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BasketShopActivityTest extends AppTestCase {

    static final String STALE_SALT = "نشست شما منقضی شده است، لطفا دوباره وارد شوید";

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Puts a coupon in the basket the way ProductActivity does (coupon 2 costs 45000, coupon 3 120000). */
    static void addToBasket(int couponId, int realValue, int offPercent, long price, int quantity) {
        // The title is "coupon " plus the id, which the row assertions rely on. The last three
        // arguments are always an empty string, 1 and an empty string.
        BasketManager.with(app()).addToBasketShopListWithCouponId(couponId, "coupon " + couponId, realValue,
                offPercent, price, quantity, "", 1, "");
    }

    /** Logs reza in through LoginActivity, opened as the basket opens it; returns its result. */
    static Intent logIn(Intent intent) {
        // Returns the result intent that LoginActivity set, for the caller to hand back to the
        // basket as its activity result.
        return shadowOf(LoginActivityTest.logIn(intent, "reza", "123456")).getResultIntent();
    }

    static void logIn() {
        LoginActivityTest.logIn("reza", "123456");
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Pays the basket through the app: pay, first gateway; returns the stored payment id. */
    static int pay() {
        BasketShopActivity basket = launch(BasketShopActivity.class);
        click(basket, R.id.basketShopping_BtnPayment);
        PaymentSummaryActivity summary = follow(basket, PaymentSummaryActivity.class);
        row(summary.findViewById(R.id.summaryPaymentAct_listGatewaysRecycler), 0)
                .findViewById(R.id.cellGateway_textTitleGateway).performClick();
        // Blocks until the summary starts another screen after the gateway tap, and only then
        // reads the payment id from the user profile.
        nextIntent(summary);
        return new UserProfile(app()).getPaymentId();
    }

    @Test
    public void showsRowsChangesCountsDeletesAndLogsInToPay() {
        // One of each coupon gives 45000 + 120000 = 165000 payable, the figure asserted below.
        addToBasket(2, 60000, 25, 45000, 1);
        addToBasket(3, 150000, 20, 120000, 1);
        MainActivity main = launch(MainActivity.class, launcherIntent);
        main.showBasketShopping(null);
        BasketShopActivity basket = follow(main, BasketShopActivity.class);
        RecyclerView list = basket.findViewById(R.id.basketShoppingRecyclerBasketList);
        View first = row(list, 0);
        assertEquals("coupon 2", text(first, R.id.cellBasketTextTitle));
        assertEquals("coupon 3", text(row(list, 1), R.id.cellBasketTextTitle));
        TextView payable = basket.findViewById(R.id.basketShopping_TextAmountPayable);
        assertEquals(persianNumbers(165000), payable.getText().toString());
        // Checks that the amount isn't cut off: the view's width minus its paddings must be at
        // least the width the paint needs for the whole text.
        assertTrue("the whole amount shows", payable.getWidth() - payable.getTotalPaddingLeft()
                - payable.getTotalPaddingRight() >= Layout.getDesiredWidth(payable.getText(), payable.getPaint()));

        // One more of coupon 2 makes the total 2 × 45000 + 120000 = 210000.
        first.findViewById(R.id.cellBasketShop_btnAddCount).performClick();
        assertEquals(2, BasketManager.with(basket).fetchQuantityByDbWithCouponId(2));
        assertEquals(persianNumbers(210000), text(basket, R.id.basketShopping_TextAmountPayable));
        // Two decrements from 2 leave 1, so a decrement at 1 keeps the row at 1 instead of
        // dropping to 0 or removing it.
        for (int i = 0; i < 2; i++) row(list, 0).findViewById(R.id.cellBasketShop_btnDeleteCount).performClick();
        assertEquals(1, BasketManager.with(basket).fetchQuantityByDbWithCouponId(2));
        assertEquals(persianNumbers(1), text(row(list, 0), R.id.cellBasketShop_textCount));

        // Cancelling coupon 3 and confirming the dialog leaves only coupon 2 at quantity 1, so the
        // payable amount becomes 45000.
        row(list, 1).findViewById(R.id.cellBasketImgBtnCancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("one row", () -> list.getAdapter().getItemCount() == 1);
        assertFalse(BasketManager.with(basket).isCouponToBasketShopExistWithCouponId(3));
        assertEquals(persianNumbers(45000), text(basket, R.id.basketShopping_TextAmountPayable));

        // No user is logged in here, so payment first opens LoginActivity. The login result is
        // handed back by hand with receiveResult.
        click(basket, R.id.basketShopping_BtnPayment);
        Intent toLogin = nextIntent(basket);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        shadowOf(basket).receiveResult(toLogin, Activity.RESULT_OK, logIn(toLogin));
        // After the login, the basket first starts MainActivity and then the payment summary, and
        // they are asserted in that order.
        assertEquals(MainActivity.class.getName(), nextIntent(basket).getComponent().getClassName());
        follow(basket, PaymentSummaryActivity.class);
    }

    @Test
    public void checkoutStoresTheServerRefusalOnTheRow() {
        // Logs in first, so payment goes on to checkout instead of the login screen. Coupon 103
        // draws the refusal that the toast and row message below assert.
        logIn();
        addToBasket(103, 600000, 25, 450000, 1);
        BasketShopActivity basket = launch(BasketShopActivity.class);
        click(basket, R.id.basketShopping_BtnPayment);
        waitForToast("برخی از تخفیف های سبد خرید قابل خرید نیستند");
        RecyclerView list = basket.findViewById(R.id.basketShoppingRecyclerBasketList);
        // row() runs again inside the wait, so each check sees the view currently bound to row 0.
        waitUntil("alert strip", () -> row(list, 0).findViewById(R.id.celllListBasket_layAlertMsgServer).getVisibility() == View.VISIBLE);
        assertEquals("این تخفیف فعال نمیباشد", text(row(list, 0), R.id.cellBasket_layAlert_txtMessage));
        // The refusal must leave the basket open, with no screen started.
        assertEquals(null, shadowOf(basket).getNextStartedActivity());
    }
}
