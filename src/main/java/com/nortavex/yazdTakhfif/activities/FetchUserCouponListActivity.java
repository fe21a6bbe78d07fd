/*
 * Shows the signed-in user's purchased coupons as a paged list that keeps loading as the user
 * scrolls. onCreate reads the user id and salt, requests page zero, and wraps the recycler so that
 * reaching its end requests the next page. The response listener flattens each purchase and its
 * sub-items into one shared list. It builds the adapter on the first page, hands the grown list to
 * it on later pages, and then advances the page counter. The isLoading and needToLoadMore flags,
 * changed only by the listener, stop scroll events from starting overlapping requests or asking
 * past the last page.
 */
package com.nortavex.yazdTakhfif.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.adapter.FetchUserCouponRecyclerAdapter;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.assist.MyFragmentActivity;
import com.nortavex.yazdTakhfif.beans.Request.GetUserCouponListRequest;
import com.nortavex.yazdTakhfif.beans.Response.GetUserCouponListResponse;
import com.nortavex.yazdTakhfif.beans.Response.parts.Purchase;
import com.nortavex.yazdTakhfif.classes.Constants;
import com.nortavex.yazdTakhfif.classes.EndlessRecyclerWrapper;
import com.nortavex.yazdTakhfif.classes.UserProfile;
import com.nortavex.yazdTakhfif.restful.RestListener;
import com.nortavex.yazdTakhfif.restful.RestProvider;
import com.nortavex.yazdTakhfif.restful.templates.ResponseTemplate;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;

public class FetchUserCouponListActivity extends MyFragmentActivity {

    @BindView(R.id.myDiscountAct_textToolbar) TextView textToolbar;
    @BindView(R.id.userCouponAct_textNotFound) TextView notFoundText;
    @BindView(R.id.loadingRelativeLayUserCouponAct) ConstraintLayout layLoading;
    @BindView(R.id.userCouponAct_smoothProgressBar) SmoothProgressBar smoothProgressBar;
    private RecyclerView recyclerUserCouponList;
    private String salt;
    private int userId;
    private FetchUserCouponRecyclerAdapter adapter;
    private ArrayList<Purchase> purchases = new ArrayList<>();
    /**
     * Grows across pages and is never cleared; the adapter is given this same list each time.
     */
    private ArrayList<Purchase> listUserCoupon = new ArrayList<>();
    /**
     * Next page to request; starts at zero and moves forward only after a page with at least one
     * purchase, so a failed or rejected request repeats the same page.
     */
    private int fetchNumber = 0;
    /**
     * True from the start of a request until it completes or fails.
     */
    private boolean isLoading;
    /**
     * Set false once a page comes back with no purchases, which stops further scroll-triggered
     * requests.
     */
    private boolean needToLoadMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_coupon_list);
        ButterKnife.bind(this);
        smoothProgressBar.setSmoothProgressDrawableColor(Color.RED);
        recyclerUserCouponList = findViewById(R.id.userCouponListAct_recycler);
        recyclerUserCouponList.setNestedScrollingEnabled(false);
        Assist.overrideFonts(this, textToolbar, Constants.FONT_IRAN_SANS);
        textToolbar.setText(getResources().getString(R.string.my_discount));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerUserCouponList.setLayoutManager(linearLayoutManager);

        UserProfile userProfile = new UserProfile(this);
        userId = userProfile.getUserID();
        salt = userProfile.getSalt();
        needToLoadMore = true;
        // The first page is requested directly; later pages come only from the end-of-list
        // callback below.
        fetchUserCouponList(userId, salt, fetchNumber);
        EndlessRecyclerWrapper.wrapForEndless(recyclerUserCouponList, new EndlessRecyclerWrapper.EndlessRecyclerListener() {
            @Override
            public void onReachEnd(RecyclerView recycler) {
                // Skips the call while a request is in flight or after an empty page has shown
                // there is nothing more to load.
                if (!isLoading && needToLoadMore) {
                    fetchUserCouponList(userId, salt, fetchNumber);

                }
            }
        });


    }

    /**
     * The fetchNumber parameter shadows the field; callers pass the field's current value as the
     * page number.
     */
    private void fetchUserCouponList(int userId, String salt, int fetchNumber) {
        GetUserCouponListRequest userCouponListRequest = new GetUserCouponListRequest();
        RestProvider<GetUserCouponListRequest, GetUserCouponListResponse> userCouponRestProvider = new RestProvider<>(userCouponListListener, GetUserCouponListResponse.class);
        userCouponListRequest.setSalt(salt);
        userCouponListRequest.setUserId(userId);
        userCouponListRequest.setPage(fetchNumber);
        userCouponRestProvider.start(userCouponListRequest);

    }

    private RestListener<GetUserCouponListResponse> userCouponListListener = new RestListener<GetUserCouponListResponse>() {
        @Override
        public void onRestBegin(RestProvider restProvider) {
            isLoading = true;
            layLoading.setVisibility(View.VISIBLE);

        }

        @Override
        public void onRestCompleted(RestProvider restProvider, ResponseTemplate<GetUserCouponListResponse> responseBean) {
            isLoading = false;
            layLoading.setVisibility(View.GONE);
            // A zero status means the server rejected the request; its message is shown, and the
            // page counter and needToLoadMore stay as they were.
            if (responseBean.getStatus() == 0) {
                Assist.showToastShort(FetchUserCouponListActivity.this, responseBean.getMessage());
                Assist.logInfo("fetchUserCouponList Completed > Status = 0 , msg: " + responseBean.getMessage());
            } else {
                if (responseBean.getResult().getPurchases().isEmpty()) {
                    needToLoadMore = false;
                } else {
                    if (responseBean.getResult().getPurchases().isEmpty()) {
                        notFoundText.setVisibility(View.VISIBLE);
                    } else {
                        notFoundText.setVisibility(View.GONE);
                    }

                    // Each purchase is added as a root row, followed directly by its items as
                    // child rows. For example, purchase A with items a1 and a2, then purchase B
                    // with none, give A, a1, a2, B, with only A and B marked as roots.
                    for (Purchase purchase : responseBean.getResult().getPurchases()) {
                        purchase.setRoot(true);
                        listUserCoupon.add(purchase);
                        for (Purchase subPurchase : purchase.getItems()) {
                            subPurchase.setRoot(false);
                            listUserCoupon.add(subPurchase);
                        }
                    }

                    // Here fetchNumber is the activity's field, so the adapter is created once, on
                    // the first page that has purchases.
                    if (fetchNumber == 0) {
                        adapter = new FetchUserCouponRecyclerAdapter(FetchUserCouponListActivity.this, listUserCoupon);
                        recyclerUserCouponList.setAdapter(adapter);
                    } else {
                        adapter.setListUserCouponAndSubList(listUserCoupon);
                    }
                    fetchNumber++;

                }


            }
        }

        @Override
        public void onRestFailed(RestProvider restProvider, Exception exception) {
            isLoading = false;
            Assist.logInfo("fetchUserCouponList Failed");
            layLoading.setVisibility(View.GONE);

        }
    };


    public void fetchUserCouponListActImgClose(View view) {
        this.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
