package com.nortavex.yazdTakhfif.activities;

import android.content.Intent;
import android.net.Uri;

import com.nortavex.yazdTakhfif.AppTestCase;
import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.classes.UserProfile;
import com.nortavex.yazdTakhfif.dbManager.BasketManager;

import org.junit.Test;

import static com.nortavex.yazdTakhfif.activities.BasketShopActivityTest.addToBasket;
import static com.nortavex.yazdTakhfif.activities.BasketShopActivityTest.app;
import static com.nortavex.yazdTakhfif.activities.BasketShopActivityTest.logIn;
import static com.nortavex.yazdTakhfif.activities.BasketShopActivityTest.pay;
import static com.nortavex.yazdTakhfif.activities.BasketShopActivityTest.text;
import static com.nortavex.yazdTakhfif.assist.Assist.persianNumbers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CheckPaymentStatusActivityTest extends AppTestCase {

    @Test
    public void mainScreenWithAPaidPaymentShowsTheResultClearsTheBasketAndOpensMyCoupons() {
        logIn();
        addToBasket(2, 60000, 25, 45000, 1);
        server.markPaid(pay());
        // With a paid payment pending, MainActivity opened as from the launcher goes on to
        // CheckPaymentStatusActivity, and follow returns that next screen.
        CheckPaymentStatusActivity check = follow(launch(MainActivity.class, launcherIntent), CheckPaymentStatusActivity.class);
        String paid = "پرداخت با موفقیت انجام شد، کدهای تخفیف شما صادر گردید";
        waitForToast(paid);
        // The text on screen is the server message passed through persianNumbers, while the toast
        // carries it unchanged.
        assertEquals(persianNumbers(paid), text(check, R.id.checkPayStatusAct_textMessageServer));
        assertEquals(0, new UserProfile(app()).getPaymentId());
        assertTrue(BasketManager.with(app()).getBasketShopItems().isEmpty());
        follow(check, FetchUserCouponListActivity.class);
    }

    @Test
    public void returnLinkOfAnUnpaidPaymentShowsTheRefusal() {
        logIn();
        addToBasket(2, 60000, 25, 45000, 1);
        pay();
        // The return link carries, after payment?, the query held in the scheme_query string
        // resource.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("yazdtakhfif://payment?" + app().getString(R.string.scheme_query)));
        CheckPaymentStatusActivity check = launch(CheckPaymentStatusActivity.class, link);
        String unpaid = "پرداخت انجام نشد و مبلغی از حساب شما کسر نگردید";
        waitForToast(unpaid);
        assertEquals(unpaid, text(check, R.id.checkPayStatusAct_textMessageServer));
        // the id is not checked again, and the unpaid basket stays for another try
        assertEquals(0, new UserProfile(app()).getPaymentId());
        assertEquals(1, BasketManager.with(app()).getBasketShopItems().size());

        // a link without the query still opens the screen
        launch(CheckPaymentStatusActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("yazdtakhfif://payment")));
    }
}
