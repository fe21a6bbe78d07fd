/*
 * Shows one purchased coupon: onCreate reads a purchase string from the launching intent, has
 * Mapper decompress and parse it into a Purchase, and writes its name, code, address and date
 * range into the bound views with digits passed through persianNumbers. The coupon code is also
 * drawn as a QR image by qurCodeGeneric, which delegates the pixel work to TextToImageEncode. The
 * see-more button opens ProductActivity for the same coupon, passing its id, shop name and shop
 * address. The back control simply finishes the activity.
 */
package com.nortavex.yazdTakhfif.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.assist.MyFragmentActivity;
import com.nortavex.yazdTakhfif.beans.Response.parts.Purchase;
import com.nortavex.yazdTakhfif.restful.webutiles.Mapper;

public class YourCouponActivity extends MyFragmentActivity
{
    /**
     * Intent extra key for the purchase; the value must be a string
     * Mapper.createDecompressedJsonBean can turn into a Purchase.
     */
    public static final String KEY_PURCHASE_DATA = "purchase_data";
    @BindView(R.id.yourCouponAct_textToolbar)
    TextView textToolbar;

    @BindView(R.id.yourCouponAct_layQurCode_textTitleCoupon)
    TextView textTitleCoupon;

    @BindView(R.id.yourCouponAct_layQurCode_imgQurCode)
    ImageView imgQurCode;

    @BindView(R.id.yourCouponAct_layQurCode_textYourCode)
    TextView textYourCode;

    @BindView(R.id.yourCouponAct_layQurCode_textViewYourCode)
    TextView textViewYourCode;

    @BindView(R.id.yourCouponAct_layMapView_textViewValidityDuration)
    TextView textViewValidityDuration;

    @BindView(R.id.yourCouponAct_layMapView_textNumbericValidityDuration)
    TextView textNumbericValidityDuration;

    @BindView(R.id.yourCouponAct_layMapView_textAddress)
    TextView textAddress;

    @BindView(R.id.yourCouponAct_btnSeeMor)
    Button btnLoadDetailsCoupon;

    TextView txtTomanDiscountedPrices;

    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_coupon);

        // Must run after setContentView, so the ids exist in the layout, and before any bound
        // field is read, or those fields are still null.
        ButterKnife.bind(this);

        final String purchaseData = getIntent().getStringExtra(KEY_PURCHASE_DATA);
        // Kept final so the click listener below can read it when the button is tapped later.
        final Purchase purchase = Mapper.createDecompressedJsonBean(purchaseData, Purchase.class);

        textTitleCoupon.setText(Assist.persianNumbers(purchase.getCouponName()));
        textYourCode.setText(purchase.getCouponCode());
        textAddress.setText(Assist.persianNumbers(purchase.getShopAddress()));
        // The purchase date goes on the first line, and the fixed word plus the expiry date on the
        // second; the whole string passes through persianNumbers, so both dates get converted
        // digits.
        textNumbericValidityDuration.setText(Assist.persianNumbers(purchase.getPurchaseDate() + "\n" + "لغایت" + purchase.getExpireDate()));

        // The QR encodes the raw coupon code, the same text shown in textYourCode without digit
        // conversion.
        qurCodeGeneric(purchase.getCouponCode());

        btnLoadDetailsCoupon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(YourCouponActivity.this, ProductActivity.class);
                intent.putExtra(ProductActivity.KEY_PRODUCT_ID, purchase.getCouponId());
                intent.putExtra(ProductActivity.KEY_TITLE_PRODUCT, purchase.getShopName());
                intent.putExtra(ProductActivity.KEY_ADDRESS, purchase.getShopAddress());
                YourCouponActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Takes a View so it has the shape of a click handler; it only closes the screen.
     */
    public void imgButtonBackToolbar(View view)
    {
        finish();
    }

    /**
     * Renders the coupon code as a QR image into the coupon view.
     */
    private void qurCodeGeneric(String text)
    {
        // A WriterException only prints its stack trace and leaves the image as it was; a null
        // result from the encoder is passed to setImageBitmap, which leaves the view with no
        // image.
        try
        {
            bitmap = TextToImageEncode(text);
            imgQurCode.setImageBitmap(bitmap);
        }
        catch (WriterException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Encodes the value as a 150x150 QR code bitmap; returns null if the value cannot be encoded.
     */
    private Bitmap TextToImageEncode(String Value) throws WriterException
    {
        Bitmap bitmap = null;

        BitMatrix bitMatrix;
        try
        {
            // Requests a 150 by 150 QR matrix; the null hints argument leaves error correction and
            // margin at ZXing defaults.
            bitMatrix = new MultiFormatWriter().encode(
                    Value,
                    BarcodeFormat.QR_CODE,
                    150, 150, null
            );

        }
        catch (IllegalArgumentException Illegalargumentexception)
        {
            // An IllegalArgumentException from the writer is turned into a null return instead of
            // propagating.
            return bitmap;
        }
        int bitMatrixWidth = bitMatrix.getWidth();

        int bitMatrixHeight = bitMatrix.getHeight();

        // Row-major pixel buffer: index is y times width plus x, so for 150x150 it holds 22500
        // ints and pixel (3, 2) sits at 2*150+3 = 303.
        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

        for (int y = 0; y < bitMatrixHeight; y++)
        {
            int offset = y * bitMatrixWidth;

            for (int x = 0; x < bitMatrixWidth; x++)
            {

                // Set modules take the black colour resource and unset ones the white resource.
                pixels[offset + x] = bitMatrix.get(x, y) ?
                        getResources().getColor(R.color.black):getResources().getColor(R.color.white);
            }
        }
        // ARGB_4444 keeps 2 bytes per pixel, so a 150x150 code needs 45000 bytes, with colours
        // stored at reduced precision.
        bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444);

        // The stride equals the width because the rows were packed with no padding.
        bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);
        return bitmap;
    }

}
