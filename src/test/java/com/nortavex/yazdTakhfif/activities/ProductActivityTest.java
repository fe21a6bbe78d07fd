/*
 * Tests the coupon detail screen and holds static helpers that other activity tests import. open
 * starts the screen and waits for the server details. text, count and withText read views the way
 * a user would see them. The tests cover prices, dates, countdown, address, related items, image
 * slider and popups, then check that the countdown stops with the screen, then check buying into
 * the basket.
 */
package com.nortavex.yazdTakhfif.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.nortavex.yazdTakhfif.AppTestCase;
import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.beans.Request.parts.BasketItem;
import com.nortavex.yazdTakhfif.dbManager.BasketManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductActivityTest extends AppTestCase {

    /** Opens a coupon the way the lists do and waits for its details. */
    static ProductActivity open(int couponId, String title, String address) {
        // The title and address extras may be null. The detail values asserted in the tests then
        // come from the server response.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class)
                .putExtra(ProductActivity.KEY_PRODUCT_ID, couponId)
                .putExtra(ProductActivity.KEY_TITLE_PRODUCT, title)
                .putExtra(ProductActivity.KEY_ADDRESS, address);
        ProductActivity product = launch(ProductActivity.class, intent);
        // The end-date field is filled only once the details have loaded, so a non-empty value is
        // used as the sign that the screen is ready.
        waitUntil("details of " + couponId, () -> text(product.findViewById(R.id.productAct_textDateEnd)).length() > 0);
        return product;
    }

    static String text(View view) {
        // Casts without a check, so passing a view that is not a TextView throws
        // ClassCastException.
        return ((TextView) view).getText().toString();
    }

    static int count(RecyclerView list) {
        // A list with no adapter yet counts as 0, so a list that has not been filled reads as
        // empty rather than throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The view showing this text, as a user finds a button without an id. */
    static View withText(View root, String text) {
        // Depth-first, pre-order search: the root is tested before its children and the first
        // match wins. A null text argument throws when equals is called on it.
        if (root instanceof TextView && text.equals(text(root))) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        // Reached for leaf views that do not match and for groups where no child matched.
        return null;
    }

    @Test
    public void showsPricesSalesSolarDatesCountdownAddressRelatedAndPopups() {
        // Coupon 1 is opened with no title or address, so every value below must come from the
        // server.
        ProductActivity product = open(1, null, null);
        // The real value 179950 and the price 125965 agree with the 30 percent shown further down:
        // 179950 × 0.7 = 125965.
        assertEquals("۱۷۹۹۵۰", text(product.findViewById(R.id.productAct_textRealValue)));
        assertEquals("۱۲۵۹۶۵", text(product.findViewById(R.id.productAct_textPrice)));
        assertEquals("۱۲۵۹۶۵", text(product.findViewById(R.id.productAct_layDownPage_textPurchasePriceAfter)));
        // The percent sign is separated from the number by a tab, and the assertion depends on
        // that exact spacing.
        assertEquals("۳۰\t%", text(product.findViewById(R.id.productAct_textProgressbar)));
        assertEquals("۱۲۴", text(product.findViewById(R.id.productAct_textCountSold)));
        assertEquals("۱۴۰۴/۱۰/۱۲", text(product.findViewById(R.id.productAct_textDateStart)));
        assertEquals("۱۴۰۸/۱۰/۰۹", text(product.findViewById(R.id.productAct_textDateEnd)));
        // Days left are found by subtracting the current time in seconds from the end timestamp
        // and dividing by 86400 seconds per day, with integer truncation. The test computes this
        // the same way the screen is expected to.
        long days = (1893196800L - System.currentTimeMillis() / 1000) / 86400;
        assertEquals(Assist.persianNumbers(days), text(product.findViewById(R.id.productAct_textDay)));
        assertEquals("رستوران ملک التجار", text(product.findViewById(R.id.productAct_TextTitleAddressName)));
        assertEquals("یزد، بازار خان، کوچه ملک التجار", text(product.findViewById(R.id.productAct_textCompleteAddress)));
        assertEquals("۰۳۵-۳۶۲۲۴۰۱۰", text(product.findViewById(R.id.productAct_textTellphone)));
        assertEquals(5, count(product.findViewById(R.id.productAct_recyclerRelatedDiscount)));
        SliderLayout slider = product.findViewById(R.id.productActivity_sliderImg);
        // Slider positions are set by hand so the check does not depend on auto-scrolling.
        // Position 2 is expected to show a different image from position 0.
        slider.setCurrentPosition(0);
        assertTrue(slider.getCurrentSlider().getUrl().endsWith("/images/c1.png"));
        slider.setCurrentPosition(2);
        assertTrue(slider.getCurrentSlider().getUrl().endsWith("/images/c1b.png"));

        click(product, R.id.productAct_BtnMoreFeatures);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup's WebView is loaded with loadDataWithBaseURL, so the shadow's last loaded data
        // holds the rendered HTML.
        String html = shadowOf((WebView) popup.getContentView().findViewById(R.id.popupWebView_webView))
                .getLastLoadDataWithBaseURL().data;
        // The HTML is also passed as the failure message, so a mismatch prints the whole page.
        assertTrue(html, html.contains("ارائه کد تخفیف هنگام مراجعه الزامی است"));
        popup.getContentView().findViewById(R.id.popupWebView_btnClose).performClick();
        assertEquals(false, popup.isShowing());
        click(product, R.id.productAct_btnMoreDate);
        // Only the latest popup is checked here, which confirms that the dates button opens a
        // popup of its own after the first one was closed.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void theCountdownStopsWithTheScreen() {
        // The screen is built through a controller instead of launch so the test can drive pause,
        // stop and destroy itself. setup() runs create, start and resume.
        ActivityController<ProductActivity> shown = Robolectric.buildActivity(ProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra(ProductActivity.KEY_PRODUCT_ID, 2)).setup();
        TextView seconds = shown.get().findViewById(R.id.productAct_textSecond);
        // Waiting for the seconds field proves the countdown ran at least once before the screen
        // is torn down.
        waitUntil("the countdown", () -> text(seconds).length() > 0);
        shown.pause().stop().destroy();
        // The field is cleared after destroy, and the main looper is advanced by 2 seconds. A
        // countdown still ticking would write into the field again and fail the empty check.
        seconds.setText("");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", text(seconds));
    }

    @Test
    public void buyAddsTheCouponToTheBasketAndBuyingAgainRaisesItsCount() {
        // Coupon 2 is expected to show the plain buy label, unlike coupon 1, which leads to
        // sub-coupon selection.
        ProductActivity product = open(2, null, null);
        assertEquals(product.getString(R.string.buy), text(product.findViewById(R.id.productAct_textBuyTitleLayoutBuy)));
        click(product, R.id.productAct_layoutBuyGreen);
        assertEquals(BasketShopActivity.class.getName(), nextIntent(product).getComponent().getClassName());
        // Both buy buttons open the basket, and each adds the coupon once, so two clicks leave a
        // quantity of 2 under coupon id 2.
        click(product, R.id.productAct_layoutBuyDownOfPage);
        assertEquals(BasketShopActivity.class.getName(), nextIntent(product).getComponent().getClassName());
        BasketItem item = BasketManager.with(product).getBasketShopItems().get(2);
        assertEquals(2, item.getQuantity());
        // A delta of 0 asks for an exact double match of the price.
        assertEquals(45000, item.getPrice(), 0);
        assertEquals("کافه گلستان", item.getName());
    }
}
