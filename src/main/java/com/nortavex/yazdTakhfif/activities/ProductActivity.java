/*
 * Shows one coupon's details. onCreate reads the coupon id, shop title and shop address from the
 * launching intent, then starts a REST request for the details. When the response arrives, its
 * listener fills the prices, sold count, dates, countdown, image slider, shop info and map
 * preview. The listener's callbacks switch isLoading, which blocks the buy and favorite handlers
 * until the response fields are stored. The map and the REST response can arrive in either order;
 * both call updateMapOverlays, which draws only once googleMap is set and uses whatever lat and
 * lng hold then. A Handler reposts the countdown every second until onDestroy.
 */
package com.nortavex.yazdTakhfif.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.adapter.RelatedRecyclerProductActAdapter;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.assist.MyFragmentActivity;
import com.nortavex.yazdTakhfif.beans.Request.CouponDetailsRequest;
import com.nortavex.yazdTakhfif.beans.Response.CouponDetailsResponse;
import com.nortavex.yazdTakhfif.beans.Response.parts.SubCoupon;
import com.nortavex.yazdTakhfif.classes.Constants;
import com.nortavex.yazdTakhfif.classes.SolarCalendar;
import com.nortavex.yazdTakhfif.classes.beanClasses.RelatedCellListBean;
import com.nortavex.yazdTakhfif.dbManager.BasketManager;
import com.nortavex.yazdTakhfif.dbManager.FavoriteManager;
import com.nortavex.yazdTakhfif.restful.RestListener;
import com.nortavex.yazdTakhfif.restful.RestProvider;
import com.nortavex.yazdTakhfif.restful.templates.ResponseTemplate;
import com.nortavex.yazdTakhfif.restful.webutiles.Mapper;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Works as the map's OnMapReadyCallback. The public methods that take a View are click handlers,
 * and nothing in this class calls them.
 */
public class ProductActivity extends MyFragmentActivity implements OnMapReadyCallback {

    /**
     * Intent extra keys read in onCreate. Title and address are used only as the map marker text
     * and as extras for MapViewActivity.
     */
    public static final String KEY_TITLE_PRODUCT = "title_product";
    public static final String KEY_ADDRESS = "address";

    /**
     * Read with a default of -1. fetchCoupon treats -1 as missing and closes the screen.
     */
    public static final String KEY_PRODUCT_ID = "product_id";
    /**
     * Starts as the id from the intent and is replaced by the id in the response, which later
     * feeds the basket, sub-coupons and comments.
     */
    private int couponId;
    private String dataCouponList;

    /**
     * Nothing in this class assigns it, so it stays 0 and a new basket row gets quantity + 1 = 1.
     */
    private int quantity;
    private int realValue;
    /**
     * Filled from the response. Whether it is empty decides the buy button label and which screen
     * addCouponToBasketShop opens.
     */
    private ArrayList<SubCoupon> subCoupons = new ArrayList<>();
    /**
     * The offer percentage from the response. It feeds calculateDiscount and the progress bar,
     * whose maximum onCreate sets to 100.
     */
    private int offPercent;
    private String image;
    private String titleProduct;
    private String addressProduct;

    public static final String PARAM_POSITION = "param_position";
    public static final String PARAM_ITEM = "param_item";
    public static final String KEY_COUPON_OBJECT = "key_coupon_object";
    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult only reacts when this
     * code comes back.
     */
    private static final int REQUEST_LOCATION = 1;

    @BindView(R.id.productAct_recyclerRelatedDiscount)
    RecyclerView recyclerView;
    private RelatedRecyclerProductActAdapter relatedAdapter;
    /**
     * updateTimer replaces this with a new Handler, and onDestroy clears callbacks on whichever
     * Handler is current.
     */
    private Handler handler = new Handler();
    @BindView(R.id.productActivity_sliderImg)
    SliderLayout sliderLayout;
    /**
     * HTML shown by the popup of popupWebViewBtnMoreFeatures. Both HTML fields stay null until a
     * response arrives.
     */
    private String webViewFinePrints;
    /**
     * Holds the response's highlights HTML, shown by popupWebViewBtnMoreCondition.
     */
    private String webViewTermsAndCondition;
    /**
     * The whole response result, stored so favoriteCouponAddToDb can save it with the favorite.
     */
    private CouponDetailsResponse couponDetails;
    private String couponName;

    @BindView(R.id.productAct_txtDateOfUse)
    TextView txtDateOfUse;

    @BindView(R.id.productAct_scrollView)
    ScrollView scrollView;
    @BindView(R.id.productAct_textRealValue)
    TextView txtRealValue;
    @BindView(R.id.productAct_txtYourPayment)
    TextView txtYourPrice;
    @BindView(R.id.productAct_textPrice)
    TextView txtInputYourPrice;
    @BindView(R.id.productAct_txtCorditTitleSeparator)
    TextView txtCorditTitleSeparator;
    @BindView(R.id.productAct_txtFrom)
    TextView txtFrom;
    @BindView(R.id.productAct_textDateStart)
    TextView txtDateStart;
    @BindView(R.id.productAct_txtUntil)
    TextView txtUntil;
    @BindView(R.id.productAct_textDateEnd)
    TextView txtDateEnd;
    @BindView(R.id.productAct_textDay)
    TextView txtDay;
    @BindView(R.id.productAct_textHour)
    TextView txtHour;
    @BindView(R.id.productAct_textMinouts)
    TextView txtMinouts;
    @BindView(R.id.productAct_textSecond)
    TextView txtSecond;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar;
    @BindView(R.id.productAct_textProgressbar)
    TextView textProgressbar;
    @BindView(R.id.productAct_txtSold)
    TextView txtSold;
    @BindView(R.id.productAct_textCountSold)
    TextView textCuntSold;
    @BindView(R.id.productAct_BtnMoreFeatures)
    Button btnMoreFeatures;
    @BindView(R.id.productAct_btnGuestionAndAnswer)
    Button btnGuestionAndAnswer;
    @BindView(R.id.productAct_txtSeparatorFeatures)
    TextView txtSeparatorFeatures;
    @BindView(R.id.productAct_textFeaturesTitle)
    TextView textFeaturesTitle;
    @BindView(R.id.productAct_txtDayPersian)
    TextView txtDayPersian;
    @BindView(R.id.productAct_txtHourPersian)
    TextView txtHourPersian;
    @BindView(R.id.productAct_txtMinPersian)
    TextView txtMinPersian;
    @BindView(R.id.productAct_txtSecondPersian)
    TextView txtSecondPersian;
    @BindView(R.id.productAct_imgBtnAddToFavorite)
    ImageButton imgBtnAddToFavorite;
    @BindView(R.id.productAct_textHighlightsIntro)
    TextView textHighlightsIntro;
    @BindView(R.id.productAct_textPurchasePriceBefore)
    TextView textPurchasePriceBefore;
    @BindView(R.id.productAct_textPurchasePriceAfter)
    TextView textPurchasePriceAfter;
    @BindView(R.id.productAct_textTitle)
    TextView textTitleProduct;
    @BindView(R.id.productAct_btnMoreDate)
    Button btnMoreDate;
    @BindView(R.id.productAct_layoutToolbarTransparent)
    ConstraintLayout toolBarLayout;

    @BindView(R.id.productAct_layoutBuyGreen)
    ConstraintLayout layBuyInScroller;
    @BindView(R.id.productAct_layoutBuyDownOfPage)
    ConstraintLayout layBuyDownPage;
    @BindView(R.id.productAct_textTilteAct)
    TextView textTitleViewAct;

    @BindView(R.id.productAct_layDownPage_textBuyTitleLayoutBuy)
    TextView textBuyTitleLayoutBuyLayDown;
    @BindView(R.id.productAct_textBuyTitleLayoutBuy)
    TextView textBuyTitleLayoutBuy;

    @BindView(R.id.productAct_txtTitleRelated)
    TextView txtTitleRelated;

    @BindView(R.id.productAct_layDownPage_textPurchasePriceAfter)
    TextView textPurchasePriceAfterLayDown;
    @BindView(R.id.productAct_layDownPage_textPurchasePriceBefore)
    TextView textPurchasePriceBeforeLAyDown;
    @BindView(R.id.loadingRelativeLayProductAct)
    ConstraintLayout loadingView;

    @BindView(R.id.productAct_smoothProgressBar)
    SmoothProgressBar smoothProgressBar;

    @BindView(R.id.productAct_TextTitleAddressName)
    TextView TextTitleAddressName;
    @BindView(R.id.productAct_textCompleteAddress)
    TextView textCompleteAddress;
    @BindView(R.id.productAct_textTellphone)
    TextView txtTellPhone;
    @BindView(R.id.productAct_textUtilExplanation)
    TextView textUtilExplanation;


    /**
     * Null until onMapReady runs. updateMapOverlays does nothing while it is null.
     */
    private GoogleMap googleMap;

    /**
     * Both stay 0.0 until a successful response sets them.
     */
    private double lat;
    private double lng;
    /**
     * Kept as a field so the close button's listener can dismiss it. Each opened popup replaces
     * it.
     */
    private PopupWindow popupWebView_popupView;


    /**
     * Receives the details request started by fetchCoupon. Begin shows the loading overlay;
     * success fills the screen; a bad status or a failure shows a toast and closes the activity.
     */
    private RestListener<CouponDetailsResponse> restCouponDetailListener = new RestListener<CouponDetailsResponse>() {
        @Override
        public void onRestBegin(RestProvider provider) {
            // Stays true until completion, so buy and favorite taps made meanwhile are ignored.
            isLoading = true;
            loadingView.setVisibility(View.VISIBLE);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onRestCompleted(RestProvider provider, ResponseTemplate<CouponDetailsResponse> responseBean) {
            isLoading = false;
            loadingView.setVisibility(View.INVISIBLE);
            // Status 1 counts as success. Any other status shows the same error as a network
            // failure and finishes.
            if (responseBean.getStatus() == 1) {
                // Appends without clearing first. That is enough here because fetchCoupon runs
                // once, from onCreate.
                subCoupons.addAll(responseBean.getResult().getSubCoupons());
                couponDetails = responseBean.getResult();
                if (subCoupons.isEmpty()) {
                    textBuyTitleLayoutBuyLayDown.setText(getResources().getString(R.string.buy));
                    textBuyTitleLayoutBuy.setText(getResources().getString(R.string.buy));
                } else {
                    textBuyTitleLayoutBuyLayDown.setText(getResources().getString(R.string.buyAndSelection));
                    textBuyTitleLayoutBuy.setText(getResources().getString(R.string.buyAndSelection));
                }
                // These fields are what the basket, sub-coupon and comment screens later receive.
                couponId = responseBean.getResult().getId();
                couponName = responseBean.getResult().getName();
                realValue = responseBean.getResult().getRealValue();
                offPercent = responseBean.getResult().getOfferValue();
                image = responseBean.getResult().getImage();
                // The title view shows the terms-and-condition field of the response.
                textTitleProduct.setText(Assist.persianNumbers(responseBean.getResult().getTermsAndCondition()));
                textCuntSold.setText(Assist.persianNumbers(responseBean.getResult().getPurchases()));
                txtRealValue.setText(Assist.persianNumbers(responseBean.getResult().getRealValue()));
                // setPaintFlags replaces every paint flag with strike-through only, so the old
                // price is drawn crossed out.
                txtRealValue.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // For example, a realValue of 50000 with an offer of 20 shows 40000 here and in
                // both "after" price views.
                txtInputYourPrice.setText(Assist.persianNumbers(calculateDiscount(responseBean.getResult().getOfferValue(), responseBean.getResult().getRealValue())));
                textFeaturesTitle.setText(Assist.persianNumbers(responseBean.getResult().getFinePrintsIntro()));
                TextTitleAddressName.setText(Assist.persianNumbers(responseBean.getResult().getShopName()));
                textCompleteAddress.setText(Assist.persianNumbers(responseBean.getResult().getShopAddress()));
                txtTellPhone.setText(Assist.persianNumbers(responseBean.getResult().getPhone()));
                textHighlightsIntro.setText(Assist.persianNumbers((responseBean.getResult().getHighlightsIntro())));
                textPurchasePriceBefore.setText(Assist.persianNumbers(responseBean.getResult().getRealValue()));
                textPurchasePriceBefore.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                textPurchasePriceAfter.setText(Assist.persianNumbers(calculateDiscount(responseBean.getResult().getOfferValue(), responseBean.getResult().getRealValue())));
                textPurchasePriceBeforeLAyDown.setText(Assist.persianNumbers(responseBean.getResult().getRealValue()));
                textPurchasePriceBeforeLAyDown.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                textPurchasePriceAfterLayDown.setText(Assist.persianNumbers(calculateDiscount(responseBean.getResult().getOfferValue(), responseBean.getResult().getRealValue())));
                lat = responseBean.getResult().getLat();
                lng = responseBean.getResult().getLng();
                // The map may not be ready yet. In that case this call draws nothing, and
                // onMapReady later draws using these lat and lng.
                updateMapOverlays(googleMap);
                long startTime = responseBean.getResult().getStartTime();
                long endTime = responseBean.getResult().getEndTime();
                // Times are seconds since the epoch: the countdown compares them with
                // currentTimeMillis / 1000, and getPersianDate multiplies them by 1000.
                updateTimer(endTime, startTime);
                txtDateStart.setText(Assist.persianNumbers(getPersianDate(responseBean.getResult().getStartTime())));
                txtDateEnd.setText(Assist.persianNumbers(getPersianDate(responseBean.getResult().getEndTime())));
                webViewFinePrints = responseBean.getResult().getFinePrints();
                webViewTermsAndCondition = responseBean.getResult().getHighlights();
                // The slider is rebuilt only when the sliders list is non-empty, with the cover
                // image put first.
                updateImageSliderItems(sliderLayout, responseBean.getResult().getSliders(), responseBean.getResult().getImage());
                // With a maximum of 100, an offer of 20 fills a fifth of the bar. The label adds a
                // tab before the percent sign.
                progressBar.setProgress(responseBean.getResult().getOfferValue());
                textProgressbar.setText(Assist.persianNumbers(responseBean.getResult().getOfferValue()) + "\t%");
            } else {
                Assist.showToastShort(ProductActivity.this, getResources().getString(R.string.error_fetch_data));
                finish();
            }
        }

        @Override
        public void onRestFailed(RestProvider provider, Exception exp) {
            // Hides the overlay, then toasts and finishes. isLoading stays true, but the activity
            // is closing anyway.
            Assist.logInfo("fetch coupon Faild =>>>" + exp.getMessage());
            if (loadingView.getVisibility() == View.VISIBLE) {
                loadingView.setVisibility(View.INVISIBLE);
            }
            Assist.showToastShort(ProductActivity.this, getResources().getString(R.string.error_fetch_data));
            finish();
        }
    };

    /**
     * Starts true so clicks made before onRestBegin runs are ignored too.
     */
    private Boolean isLoading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        // Binding must come before fetchCoupon, because the listener touches bound views such as
        // loadingView.
        ButterKnife.bind(this);

        Assist.overrideFonts(this, textTitleViewAct, Constants.FONT_IRAN_SANS);
        smoothProgressBar.setSmoothProgressDrawableColor(Color.RED);

        // A missing extra yields -1, which fetchCoupon rejects. finish() does not stop onCreate,
        // so the rest of this method still runs.
        couponId = getIntent().getIntExtra(KEY_PRODUCT_ID, -1);
        titleProduct = getIntent().getStringExtra(KEY_TITLE_PRODUCT);
        addressProduct = getIntent().getStringExtra(KEY_ADDRESS);
        dataCouponList = getIntent().getStringExtra(ProductActivity.KEY_COUPON_OBJECT);
        fetchCoupon(couponId);
        // The icon is set from the intent's id before any response, from the local favorites
        // store.
        imgBtnAddToFavorite.setImageResource(FavoriteManager.with(this).isCouponFromTblFavoriteExist(couponId) ? R.mipmap.favorite_after_add : R.mipmap.favorite_before_add);
        // Disabled so the horizontal list does not take part in the ScrollView's nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        if (loadingView.getVisibility() == View.INVISIBLE) {
            loadingView.setVisibility(View.VISIBLE);
        }
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The related list is built from fixed local arrays, not from the response.
        addToAdapterRecycler();


        // On each scroll, tints the transparent toolbar and shows the bottom buy bar only while
        // the buy layout inside the scroll is not fully in view.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int scrollY = scrollView.getScrollY();
                // Threshold is 150 px below the scroll view's top.
                int getTop = scrollView.getTop() + 150;
                // Only the last color set in each loop stays on screen. With top 0 and scrollY
                // 400, the loop stops at ind 255, which gives opaque red argb(255,255,0,0). With
                // scrollY 100, the else branch ends at ind 99, giving argb(30,99,99,99).
                if (getTop < scrollY) {
                    for (int ind = 0; ind < scrollView.getScrollY(); ind++) {
                        toolBarLayout.setBackgroundColor(Color.argb(ind, ind, 0, 0));
                        if (ind == 255) {
                            break;
                        }
                    }
                } else {
                    for (int ind = 0; ind < scrollView.getScrollY(); ind++) {
                        toolBarLayout.setBackgroundColor(Color.argb(30, ind, ind, ind));
                        if (ind == 255) {
                            break;
                        }
                    }
                }

                // Avoids showing two buy bars at once.
                if (isViewVisible(layBuyInScroller)) {
                    layBuyDownPage.setVisibility(View.INVISIBLE);
                } else {
                    layBuyDownPage.setVisibility(View.VISIBLE);
                }

            }
        });

        // Set here, before any response can set the progress; the offer value is read as a 0 to
        // 100 percent.
        progressBar.setMax(100);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.productAct_mapView_address);
        // Map setup is asynchronous and reports back through onMapReady.
        mapFragment.getMapAsync(this);

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Draws at once if the response already set lat and lng; otherwise it draws at 0.0 until
        // the response redraws.
        updateMapOverlays(googleMap);
    }

    /**
     * Called from onMapReady, from a successful response and after the location permission is
     * granted, so it must cope with either one arriving first.
     */
    private void updateMapOverlays(GoogleMap googleMap) {
        if (googleMap != null) {
            // Clearing first keeps repeated calls from stacking markers.
            googleMap.clear();
            LatLng locationToLoad = new LatLng(lat, lng);
            // Camera, gestures and marker are set only if a location permission is granted.
            // Without it the map stays cleared at its default view and the permission is asked
            // for; onRequestPermissionsResult draws again once it is allowed.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                googleMap.setMyLocationEnabled(false);
                // Gestures are off so the preview stays still. Any tap opens the full map screen
                // instead.
                googleMap.getUiSettings().setAllGesturesEnabled(false);
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(locationToLoad, 15));
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        Intent intent = new Intent(ProductActivity.this, MapViewActivity.class);
                        // The shop's coordinates, wherever the preview was tapped.
                        intent.putExtra(MapViewActivity.KEY_LATITUDE, lat);
                        intent.putExtra(MapViewActivity.KEY_LONGITUDE, lng);
                        // The marker text and these extras come from the intent, not from the
                        // response.
                        intent.putExtra(MapViewActivity.KEY_TITLE_NAME, titleProduct);
                        intent.putExtra(MapViewActivity.KEY_ADDRESS, addressProduct);
                        startActivity(intent);
                    }
                });
                googleMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_marker))
                        .title(titleProduct)
                        .snippet(addressProduct)
                        .position(locationToLoad));
            } else {
                // Asks only for fine location, although the check above also accepts coarse
                // location.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, matching the single permission that was
        // requested.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            updateMapOverlays(googleMap);
        }
    }

    /**
     * Click handler for buying. With no sub-coupons it adds this coupon to the basket and opens
     * the basket; otherwise it opens sub-coupon selection.
     */
    public void addCouponToBasketShop(View view) {
        // Ignored until the response has filled couponId, prices and image.
        if (!isLoading) {
            if (subCoupons.isEmpty()) {
                couponAddToDbBasketShop();
                Intent intent = new Intent(this, BasketShopActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, SubCouponsActivity.class);
                // The list goes through the intent as a JSON string, together with the image and
                // couponId.
                String subCouponObject = Mapper.createJsonBeanString(subCoupons, false);
                intent.putExtra(SubCouponsActivity.KEY_SUB_COUPON_OBJECT, subCouponObject);
                intent.putExtra(SubCouponsActivity.KEY_IMAGE_COUPON, image);
                intent.putExtra(SubCouponsActivity.KEY_COUPON_ID, couponId);
                startActivity(intent);
            }
        }

    }

    /**
     * Adds the coupon to the local basket: inserts a new row the first time, otherwise raises the
     * stored quantity by one.
     */
    private void couponAddToDbBasketShop() {
        if (!BasketManager.with(this).isCouponToBasketShopExistWithCouponId(couponId)) {
            // Price after discount is worked out here from offPercent and realValue, as it is on
            // screen.
            BasketManager.with(this).addToBasketShopListWithCouponId(
                    couponId,
                    couponName,
                    realValue,
                    offPercent,
                    calculateDiscount(offPercent, realValue),
                    quantity + 1,
                    image,
                    1,
                    ""
            );
        } else {
            int quantityCouponFromBasket = BasketManager.with(this).fetchQuantityByDbWithCouponId(couponId);
            // The new count is the stored quantity plus one, e.g. 2 becomes 3.
            BasketManager.with(this).addCountToTblBasketShopWithCouponId(couponId, quantityCouponFromBasket + 1);

        }

    }

    private void fetchCoupon(int id) {
        // -1 is the default onCreate uses when the intent has no product id.
        if (id == -1) {
            Assist.showToastShort(this, getResources().getString(R.string.error_fetch_data));
            finish();
            return;
        }

        CouponDetailsRequest request = new CouponDetailsRequest();
        request.setId(id);

        RestProvider<CouponDetailsRequest, CouponDetailsResponse> provider = new RestProvider<>(restCouponDetailListener, CouponDetailsResponse.class);
        // The result comes back through restCouponDetailListener.
        provider.start(request);
    }

    /**
     * Multiplies before dividing, so only the fraction of the discount is dropped. For example,
     * realValue 1999 and offer 20 give 1999 - 39980 / 100 = 1999 - 399 = 1600.
     */
    private int calculateDiscount(int offerValue, int realValue) {
        // Widening to long keeps the product from overflowing int. For example, 30000000 × 80 =
        // 2400000000 is above Integer.MAX_VALUE, yet the result, 6000000, fits.
        return (int) (realValue - ((long) realValue * offerValue / 100));
    }

    /**
     * True only when the view lies strictly inside the scroll view's drawing rect, which moves
     * with the scroll offset. A view touching an edge counts as not visible. The view's Y is taken
     * in its parent's coordinates.
     */
    private boolean isViewVisible(View view) {
        Rect scrollBounds = new Rect();
        scrollView.getDrawingRect(scrollBounds);

        float top = view.getY();
        float bottom = top + view.getHeight();

        return scrollBounds.top < top && scrollBounds.bottom > bottom;
    }

    public void favoriteCouponAddToDb(View view) {
        // Ignored while details are loading, as the buy buttons are: there is nothing to store yet.
        if (isLoading) {
            return;
        }
        // Toggles: saves the coupon and fills the icon if it is absent, or removes it and empties
        // the icon if present.
        if (!FavoriteManager.with(this).isCouponFromTblFavoriteExist(couponId)) {
            // Stores the full response object held in couponDetails.
            FavoriteManager.with(this).addToFavoriteList(couponId, couponDetails);
            imgBtnAddToFavorite.setImageResource(R.mipmap.favorite_after_add);
        } else {
            FavoriteManager.with(this).removeCouponListFromTblCoupon(couponId);
            imgBtnAddToFavorite.setImageResource(R.mipmap.favorite_before_add);
        }
    }

    public void popupWebViewBtnMoreFeatures(View v) {
        // Shows webViewFinePrints, which is null until the response arrives.
        initPopupWebViewBtnMore(webViewFinePrints);
    }

    public void popupWebViewBtnMoreCondition(View v) {
        initPopupWebViewBtnMore(webViewTermsAndCondition);
    }

    private void initPopupWebViewBtnMore(String htmlData) {
        // A new popup and view are built on every call; the field keeps only the latest one.
        popupWebView_popupView = new PopupWindow(this);
        // Inflated without a parent, because the popup window supplies the container.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_webview, null);

        Assist.overrideFonts(this, popupView, Constants.FONT_IRAN_SANS);

        popupWebView_popupView.setAnimationStyle(R.style.popupWebViewStyle);
        popupWebView_popupView.setContentView(popupView);
        popupWebView_popupView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWebView_popupView.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup takes touches and the back key. Outside touches do not dismiss it, so
        // the close button is the way out.
        popupWebView_popupView.setFocusable(true);
        popupWebView_popupView.setOutsideTouchable(false);
        // Anchored to this screen's window: the popup's own view has no window yet.
        popupWebView_popupView.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        WebView webView = popupView.findViewById(R.id.popupWebView_webView);
        ProgressBar popupWebView_progressBar = popupView.findViewById(R.id.popupWebView_ProgressBar);
        Button btnClose = popupView.findViewById(R.id.popupWebView_btnClose);


        popupView.setVisibility(View.VISIBLE);
        popupWebView_progressBar.setVisibility(View.INVISIBLE);
        // The HTML is loaded with an empty base URL, so relative links inside it have no base.
        webView.loadDataWithBaseURL("", htmlData, "text/html", "UTF-8", "");
        popupWebView_progressBar.setVisibility(View.INVISIBLE);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the popup held in the field, which is the one this listener was made
                // for unless another popup opened since.
                popupWebView_popupView.dismiss();
            }
        });

    }


    /**
     * Fills the related list with five items built from four parallel arrays indexed together. All
     * four must keep the same length, since the loop runs over the upper titles' length.
     */
    private void addToAdapterRecycler() {
        String[] titleListUpper = {"تخفیف ویژه محدود", "تخفیف آخر فصل", "تخفیف زمستانه", "تخفیف های سراسر کشور", "تخفیف جشنواره"};
        String[] titleListBottom = {"تخفیف ویژه نا محدود", "تخفیف برای مشترکین", "تخفیف پاییز", "تخفیف های استان یزد", "تخفیف داخلی"};
        int[] discountAmountUpper = {15, 20, 47, 12, 65};
        int[] discountAmountBottom = {18, 23, 50, 15, 68};
        ArrayList<RelatedCellListBean> relatedListArray = new ArrayList<>();

        for (int i = 0; i < titleListUpper.length; i++) {
            String titleUpper = titleListUpper[i];
            String titleBottom = titleListBottom[i];
            int discountUpper = discountAmountUpper[i];
            int discountBottom = discountAmountBottom[i];
            // The image goes in as the resource id turned into a string, and the position i serves
            // as the item id.
            RelatedCellListBean relatedBean = new RelatedCellListBean(i, "" + R.mipmap.image_product, discountUpper, titleUpper, discountBottom, titleBottom);
            relatedListArray.add(relatedBean);
        }
        relatedAdapter = new RelatedRecyclerProductActAdapter(this, relatedListArray);
        recyclerView.setAdapter(relatedAdapter);
    }

    /**
     * Rebuilds the slider from the cover image plus the banners. The banners list passed in is
     * changed, since the cover is inserted at index 0.
     */
    private void updateImageSliderItems(SliderLayout slider, ArrayList<String> banners, String imageCover) {
        // With no banners the slider keeps whatever it already shows.
        if (!banners.isEmpty()) {
            // Auto-cycling stops while slides are removed and added, and restarts afterwards.
            slider.stopAutoCycle();
            slider.removeAllSliders();
            banners.add(0, imageCover);

            for (String banner : banners) {
                DefaultSliderView defaultSliderView = new DefaultSliderView(this);
                defaultSliderView.image(banner);
                slider.addSlider(defaultSliderView);
            }
            slider.startAutoCycle();
        }
    }


    /**
     * Click handler that closes this screen.
     */
    public void backToMainFragment(View view) {
        finish();
    }

    public void btnAnswerAndQuestionClicked(View view) {
        // Uses the couponId and couponName from the response; before a response arrives they are
        // the intent's id and null.
        openCommentListActivity(couponId, couponName);
    }

    private void openCommentListActivity(int id, String couponName) {
        Intent intent = new Intent(this, CommentListActivity.class);
        intent.putExtra(CommentListActivity.KEY_COUPON_ID, id);
        intent.putExtra(CommentListActivity.KEY_COUPON_NAME, couponName);
        startActivity(intent);
    }

    /**
     * Refreshes the countdown now and then every 1000 ms. The runnable reposts itself, so it keeps
     * running until onDestroy removes it. startTime is not read.
     */
    private void updateTimer(final long endTime, final long startTime) {
        // A new Handler each call. onDestroy clears only the one the field holds last.
        handler = new Handler();
        final Runnable run = new Runnable() {
            @Override
            public void run() {
                // Passing this runnable to postDelayed keeps one tick per second going.
                getDayAndTimeFromTimeStamp(endTime);
                handler.postDelayed(this, 1000);
            }
        };
        // A delay of 0 gives the first tick on the next pass of the main looper, so the countdown
        // shows without waiting a second.
        handler.postDelayed(run, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, which stops the self-reposting
        // countdown.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * remainedTime is in seconds. For example, 90061 gives 1 day, 1 hour, 1 min and 1 sec, and
     * exactly 86400 gives 1 day. After endTime has passed, every field shows 0.
     */
    private void getDayAndTimeFromTimeStamp(long endTime) {
        // Clamped at 0, so a past endTime shows all zeros instead of negatives.
        long remainedTime = Math.max(0, endTime - getCurrentTimeStamp());
        int Days = 0;
        int Hours = 0;
        int Mins = 0;
        int Secs = 0;
        if (remainedTime >= 86400) {
            // The (int) cast applies to remainedTime before the division, and integer division
            // drops the remainder, e.g. 90061 / 86400 = 1.
            Days = (int) remainedTime / 86400;
            remainedTime -= Days * 24 * 3600;
        }
        if (remainedTime >= 3600) {
            Hours = (int) remainedTime / 3600;
            remainedTime -= Hours * 3600;
        }
        if (remainedTime >= 60) {
            Mins = (int) remainedTime / 60;
            remainedTime -= Mins * 60;
        }
        // Whatever is left after taking days, hours and minutes is below 60.
        Secs = (int) remainedTime;

        txtDay.setText(Assist.persianNumbers(Days));
        txtSecond.setText(Assist.persianNumbers(Secs));
        txtMinouts.setText(Assist.persianNumbers(Mins));
        txtHour.setText(Assist.persianNumbers(Hours));
    }

    private long getCurrentTimeStamp() {
        // Seconds, to match the server's startTime and endTime.
        return System.currentTimeMillis() / 1000;
    }

    private String getPersianDate(long timestamp) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);        // creates calendar
        // The timestamp is in seconds, so it is turned into milliseconds for Calendar.
        cal.setTimeInMillis(timestamp * 1000);
        SolarCalendar solarCalendar = new SolarCalendar();
        // Year, month and day are read from solarCalendar only after this conversion runs on cal.
        solarCalendar.GregorianToPersian(cal);
        // Locale.CANADA keeps ASCII digits in the zero-padded year/month/day text (widths 4, 2 and
        // 2). Callers then pass the result through Assist.persianNumbers.
        return String.format(Locale.CANADA, "%04d/%02d/%02d", solarCalendar.getYear(), solarCalendar.getMonth(), solarCalendar.getDay());
    }

}
