/*
 * Tests checkout from the basket. It logs in, fills the basket, opens the payment summary, checks
 * the total and the list of gateways, and expects that picking a gateway opens a browser on the
 * local test server's gateway page for the stored payment id.
 */
package com.nortavex.yazdTakhfif.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.nortavex.yazdTakhfif.AppTestCase;
import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.classes.UserProfile;

import org.junit.Test;

import static com.nortavex.yazdTakhfif.activities.BasketShopActivityTest.addToBasket;
import static com.nortavex.yazdTakhfif.activities.BasketShopActivityTest.logIn;
import static com.nortavex.yazdTakhfif.activities.BasketShopActivityTest.text;
import static com.nortavex.yazdTakhfif.assist.Assist.persianNumbers;
import static org.junit.Assert.assertEquals;

public class PaymentSummaryActivityTest extends AppTestCase {

    @Test
    public void checkoutShowsTotalAndGatewaysAndAGatewayOpensThePaymentPage() {
        logIn();
        addToBasket(2, 60000, 25, 45000, 2);
        BasketShopActivity basket = launch(BasketShopActivity.class);
        click(basket, R.id.basketShopping_BtnPayment);
        PaymentSummaryActivity summary = follow(basket, PaymentSummaryActivity.class);
        // The expected 90000 is twice 45000, two of the values given to addToBasket, and it is
        // rendered through persianNumbers just as the screen renders it.
        assertEquals(persianNumbers(90000), text(summary, R.id.paymentSummeryAct_txtTotalPrice));
        RecyclerView gateways = summary.findViewById(R.id.summaryPaymentAct_listGatewaysRecycler);
        // Gateway rows are checked by position, so this test depends on the order in which the
        // server lists the gateways.
        assertEquals("درگاه بانک ملت", text(row(gateways, 0), R.id.cellGateway_textTitleGateway));
        assertEquals("درگاه بانک سامان", text(row(gateways, 1), R.id.cellGateway_textTitleGateway));

        row(gateways, 1).findViewById(R.id.cellGateway_textTitleGateway).performClick();
        Intent browser = nextIntent(summary);
        // The payment id is read from the stored profile after the click, so it must have been
        // saved before the browser intent was built, or the URL comparison below fails.
        int paymentId = new UserProfile(summary).getPaymentId();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The URL is built from the running test server's port, so the test passes whichever port
        // the server was given.
        assertEquals("http://127.0.0.1:" + server.getPort() + "/gateway?paymentId=" + paymentId, browser.getDataString());
    }
}
