/*
 * Shows the basket stored in the local database as a vertical list, keeps the payable total on
 * screen and runs checkout. onCreate loads the rows from BasketManager into a map keyed by coupon
 * id and hands that map to BasketRecyclerAdapter, whose price callback rewrites the total. The
 * payment button sends a user with id 0 to LoginActivity, and an OK result from there re-enters
 * checkout; otherwise it calls checkoutPayment directly. checkoutPayment reloads the rows and
 * posts them with the user's id and salt. checkOutListener writes the returned items back to the
 * database, refreshes the list, and on status 1 opens PaymentSummaryActivity.
 */
package com.nortavex.yazdTakhfif.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.adapter.BasketRecyclerAdapter;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.assist.MyFragmentActivity;
import com.nortavex.yazdTakhfif.beans.Request.CheckOutRequest;
import com.nortavex.yazdTakhfif.beans.Request.parts.BasketItem;
import com.nortavex.yazdTakhfif.beans.Response.CheckOutResponse;
import com.nortavex.yazdTakhfif.classes.UserProfile;
import com.nortavex.yazdTakhfif.dbManager.BasketManager;
import com.nortavex.yazdTakhfif.restful.RestListener;
import com.nortavex.yazdTakhfif.restful.RestProvider;
import com.nortavex.yazdTakhfif.restful.templates.ResponseTemplate;
import com.nortavex.yazdTakhfif.restful.webutiles.Mapper;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasketShopActivity extends MyFragmentActivity {

    /**
     * in this activity we show user items added to basket.
     * in this activity user have ability to checkout for payment.
     * -----------------------------------------------------------
     * -  after a successful checkout user goes to payment summary.
     * -  we use component BasketRecyclerAdapter for show basket
     * -  items in recycler view (see "BasketRecyclerAdapter.java")
     * -----------------------------------------------------------
     */
    public static final String KEY_CODE_LOGIN = "LoginCode" ;
    /**
     * Request code passed to startActivityForResult when the login screen is opened; it has no
     * initializer, so it is 0 until something assigns it.
     */
    public int REQUEST_CODE_CHECK;

    // basket items keyed by coupon id
    // HashMap<coupon_id,basketItem>
    private HashMap<Integer, BasketItem> basketItems = new HashMap<>();
    /**
     * Created in addBasketsToRecycler; checkOutListener calls updateData on it after each checkout
     * reply, so the list shows the statuses just written to the database.
     */
    private BasketRecyclerAdapter basketAdapter ;

    // =================== V A L U E S ===================
    private String massege;
    private int status;

    @BindView(R.id.basketShoppingRecyclerBasketList)
    RecyclerView basketListRecycler;
    @BindView(R.id.basketShopping_TextAmountPayable)
    TextView textAmountPayable;
    @BindView(R.id.basketShopping_BtnPayment)
    Button btnPayment;
    @BindView(R.id.basketShopAct_layLoading)
    ConstraintLayout layLoading;
    @BindView(R.id.basketAct_smoothProgressBar)
    SmoothProgressBar smoothProgressBar;

    private UserProfile userProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basket_shop);
        ButterKnife.bind(this);
        smoothProgressBar.setSmoothProgressDrawableColor(Color.RED);

        // vertical orientation of recycler view
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        basketListRecycler.setLayoutManager(linearLayoutManager);

        // here we get basket items from DB to show into recyclerView
        basketItems.putAll(BasketManager.with(this).getBasketShopItems());
        // addBasketsToRecycler reads the database again into the same map; because keys are coupon
        // ids, the second putAll only replaces the entries already there and adds no duplicates.
        addBasketsToRecycler(this, basketItems);

        //create instance of user profile
        userProfile = new UserProfile(this);
    }

    private void addBasketsToRecycler(Context context, HashMap<Integer, BasketItem> basketItems) {
        basketItems.putAll(BasketManager.with(this).getBasketShopItems());
        basketAdapter =new BasketRecyclerAdapter(context, basketItems);
        basketListRecycler.setAdapter(basketAdapter);
        // The adapter reports a new final price whenever it recalculates, and the total label
        // follows it; this is the only place the label is kept in step with quantity changes made
        // in the list.
        basketAdapter.setOnDataFinalPriceChangeListener(new BasketRecyclerAdapter.OnDataFinalPriceChangeListener() {
            @Override
            public void onDataFinalPriceChanged(long finalPrice) {
                textAmountPayable.setText(Assist.persianNumbers(finalPrice));
            }
        });
    }

    /**
     * Recomputes the total from the quantity stored in the database for each coupon times the
     * bean's price, truncating each line to a whole number: quantity 3 at price 12.5 adds 37, not
     * 37.5.
     */
    public void getFinalPrice(HashMap<Integer,BasketItem> baskets) {
        long finalPrice=0;
        for (Map.Entry<Integer,BasketItem> basketItem:baskets.entrySet()) {
            int quantity = BasketManager.with(this).fetchQuantityByDbWithCouponId(basketItem.getKey());
            double currentPrice=basketItem.getValue().getPrice();
            finalPrice += (long) (quantity * currentPrice);
        }
        textAmountPayable.setText(Assist.persianNumbers(finalPrice));
    }

    /**
     * Multiplies before dividing, so only the fraction of the discount is dropped. Example:
     * realValue 250 with offer 10 gives 2500/100=25 off and returns 225.
     */
    private int calculateDiscount(int offerValue, int realValue){
        // The long cast keeps the product from overflowing int before the division: 30,000,000 ×
        // 100 is 3,000,000,000, above the int maximum, yet still divides correctly to 30,000,000.
        int per = (int) ((long) realValue * offerValue / 100);
        return realValue - per;
    }

    public void btnPaymentClicked(View view) {
        // A user id of 0 is treated as not logged in: the user sees a toast and the login screen
        // opens with the basket flag set, and checkout resumes in onActivityResult.
        if(userProfile.getUserID()==0){
            Assist.showToastShort(this,"\u062c\u0647\u062a \u062e\u0631\u06cc\u062f \u0634\u0645\u0627 \u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u06cc\u062f \u062f\u0631 \u0633\u06cc\u0633\u062a\u0645 \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f");

            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra(LoginActivity.KEY_LOGIN_BASKETACT, true);
            startActivityForResult(intent, REQUEST_CODE_CHECK);

        }else {
            checkoutPayment();
        }


    }

    public void basketShopActImgToolbarBack(View view) {
        finish();
    }

    // method of onBackPressed
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    // request checkout payment
    private void checkoutPayment() {
        // Offline, the method returns before building a request, so the loading layer never
        // appears.
        if (!Assist.isNetworkConnected(this)) {
            Assist.showToastShort(this, getString(R.string.msg_please_connect_to_internet));
            return;
        }

        final CheckOutRequest request = new CheckOutRequest();
        RestProvider<CheckOutRequest, CheckOutResponse> restProvider = new RestProvider<>(checkOutListener, CheckOutResponse.class);

        //get data from DB
        basketItems.clear();
        // The map is cleared just above so that coupons deleted from the database since the last
        // load drop out; putAll alone would only add or replace entries.
        basketItems.putAll(BasketManager.with(this).getBasketShopItems());
        ArrayList<BasketItem> beans = new ArrayList<>(basketItems.values());

     // The request carries the user id, the stored salt and a snapshot list of the basket rows;
     // the reply arrives through checkOutListener.
     request.setUserId(userProfile.getUserID());
     request.setSalt(userProfile.getSalt());
     request.setItems(beans);

     restProvider.start(request);
    }


    // listener of checkoutPayment
    private RestListener<CheckOutResponse> checkOutListener = new RestListener<CheckOutResponse>() {


        @Override
        public void onRestBegin(RestProvider provider) {
            layLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRestCompleted(RestProvider provider, ResponseTemplate<CheckOutResponse> responseBean) {
            layLoading.setVisibility(View.GONE);

            ArrayList<BasketItem> items = new ArrayList<>();

            // The server's items, when the reply carries them, are stored before the status
            // check, so a status-0 reply still marks each row's status and message in the DB.
            if (responseBean.getResult() != null) {
                items.addAll(responseBean.getResult().getItems());

                BasketManager.with(BasketShopActivity.this).updateBasketsShopList(items);
            }

            if (responseBean.getStatus() == 0) {
                massege = responseBean.getMessage();
                status = 0;

                Assist.showToastShort(BasketShopActivity.this, responseBean.getMessage());
            }

            // Runs for every reply, whatever its status, after any returned items have been saved.
            basketAdapter.updateData();

        // On status 1 the basket sent to the summary screen is the map read from the database
        // before the request, not the server's item list; it and the gateways travel as JSON
        // strings, and the total comes from the reply.
        if(responseBean.getStatus() == 1){
        List<BasketItem> basketArray = new ArrayList<>(basketItems.values());

            String jsonDataBasketItems = Mapper.createJsonBeanString(basketArray,false);
            String jsonDataGateways = Mapper.createJsonBeanString(responseBean.getResult().getGateways(),false);
            Intent intent = new Intent(BasketShopActivity.this, PaymentSummaryActivity.class);
            intent.putExtra(PaymentSummaryActivity.KEY_BASKET_ITEMS, jsonDataBasketItems);
            intent.putExtra(PaymentSummaryActivity.KEY_GATEWAYS_LIST, jsonDataGateways);
            intent.putExtra(PaymentSummaryActivity.KEY_TOTAL_PRICE, responseBean.getResult().getTotalPrice());
            startActivity(intent);
        }
        }

        @Override
        public void onRestFailed(RestProvider provider, Exception exp) {
            // A failed request only logs and hides the loading layer; the user gets no toast.
            Assist.logInfo("checkoutPayment Failed");
            layLoading.setVisibility(View.GONE);
        }
    };

    // when user returned from login
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is checked: any RESULT_OK restarts checkout and then shows a
        // welcome toast built from the profile's first and last names.
        if (resultCode == RESULT_OK) {
            Assist.logInfo("onActivityResult BasketShop");
            checkoutPayment();
            Assist.showToastShort(BasketShopActivity.this,userProfile.getFirstName()+"\t"+userProfile.getLastName()+"\t"+"عزیز خوش آمدید");
            MainActivity.refreshActivity();
        }
    }
}
