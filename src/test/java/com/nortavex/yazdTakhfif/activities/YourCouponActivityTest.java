/*
 * Tests the screen for a purchased coupon. A Purchase is built, passed to the screen as compressed
 * JSON in an intent extra, and the screen is expected to show its title, code, address and
 * validity, along with a QR image. See more opens the coupon's detail screen.
 */
package com.nortavex.yazdTakhfif.activities;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.nortavex.yazdTakhfif.AppTestCase;
import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.beans.Response.parts.Purchase;
import com.nortavex.yazdTakhfif.restful.webutiles.Mapper;

import org.junit.Test;

import static com.nortavex.yazdTakhfif.activities.BasketShopActivityTest.app;
import static com.nortavex.yazdTakhfif.activities.BasketShopActivityTest.text;
import static com.nortavex.yazdTakhfif.assist.Assist.persianNumbers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class YourCouponActivityTest extends AppTestCase {

    @Test
    public void showsTheCodeAsTextAndQrAndSeeMoreOpensTheCoupon() {
        Purchase purchase = new Purchase();
        purchase.setCouponId(2);
        purchase.setCouponName("کافه گلستان 2");
        purchase.setCouponCode("YTABCD2345");
        purchase.setShopName("کافه گلستان");
        purchase.setShopAddress("یزد، خیابان قیام 12");
        purchase.setPurchaseDate("1405/01/15");
        purchase.setExpireDate("1409/12/29");
        Intent intent = new Intent(app(), YourCouponActivity.class)
                .putExtra(YourCouponActivity.KEY_PURCHASE_DATA, Mapper.createCompressedJsonBean(purchase));
        YourCouponActivity coupon = launch(YourCouponActivity.class, intent);

        assertEquals(persianNumbers("کافه گلستان 2"), text(coupon, R.id.yourCouponAct_layQurCode_textTitleCoupon));
        // The code is compared raw, while the other fields go through persianNumbers, so the
        // code's Latin digits are expected to stay as they are.
        assertEquals("YTABCD2345", text(coupon, R.id.yourCouponAct_layQurCode_textYourCode));
        assertEquals(persianNumbers("یزد، خیابان قیام 12"), text(coupon, R.id.yourCouponAct_layMapView_textAddress));
        // The two dates are joined with a newline and a word before the end date, and the whole
        // string is then passed through persianNumbers.
        assertEquals(persianNumbers("1405/01/15\nلغایت1409/12/29"), text(coupon, R.id.yourCouponAct_layMapView_textNumbericValidityDuration));
        ImageView qr = coupon.findViewById(R.id.yourCouponAct_layQurCode_imgQurCode);
        // The cast requires the QR to be set as a BitmapDrawable. A non-null bitmap shows that one
        // was produced.
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());

        click(coupon, R.id.yourCouponAct_btnSeeMor);
        Intent details = nextIntent(coupon);
        assertEquals(ProductActivity.class.getName(), details.getComponent().getClassName());
        // The detail screen must receive the purchase's coupon id, 2, under the extra key
        // "product_id".
        assertEquals(2, details.getIntExtra("product_id", 0));
    }
}
