/*
 * Lists coupons for one category, optionally narrowed by a subcategory and a festival-only flag,
 * and loads them page by page. onCreate reads the filters from the intent and asks for page 0.
 * Each response that carries coupons appends them to the shared coupons list and advances
 * fetchNumber; the first such response creates the HomeRecyclerAdapter, and later ones refresh it.
 * When the adapter reports that the end of the list has been reached, the next page is requested
 * unless a request is still running or an empty page has already arrived.
 */
package com.nortavex.yazdTakhfif.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.adapter.HomeRecyclerAdapter;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.assist.MyFragmentActivity;
import com.nortavex.yazdTakhfif.beans.Request.CouponListRequest;
import com.nortavex.yazdTakhfif.beans.Response.CouponListResponse;
import com.nortavex.yazdTakhfif.beans.Response.parts.CouponListItem;
import com.nortavex.yazdTakhfif.beans.Response.parts.SliderItem;
import com.nortavex.yazdTakhfif.classes.OnReachEndRecyclerDelegate;
import com.nortavex.yazdTakhfif.fragments.MainFragment;
import com.nortavex.yazdTakhfif.restful.RestListener;
import com.nortavex.yazdTakhfif.restful.RestProvider;
import com.nortavex.yazdTakhfif.restful.templates.ResponseTemplate;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;

public class PreviewCouponByCategoryActivity extends MyFragmentActivity implements OnReachEndRecyclerDelegate {

    @BindView(R.id.previewCouponByCategory_layToolBar_imgBack)
    ImageButton imgBackToolBar;
    @BindView(R.id.previewCouponByCategory_recycler)
    RecyclerView recyclerCouponList;
    @BindView(R.id.loadingRelativeLayPreviewCouponAct)
    ConstraintLayout loadingFooterView;
    @BindView(R.id.previewCouponByCategory_categoryTitleText)
    TextView txtCategoryTitle;
    @BindView(R.id.prevCouponByCategoryAct_smoothProgressBar)
    SmoothProgressBar smoothProgressBar;

    private HomeRecyclerAdapter homeAdapter;
    private int categoryId;
    private int subCategoryId;
    private boolean isLoading;
    /**
     * Index of the next page to request; it grows only after a page with coupons arrives, so a
     * failed request leaves it on the same page.
     */
    private int fetchNumber = 0;
    /**
     * Once an empty page sets this to false, nothing in this class sets it back, so paging stops
     * for the life of the screen.
     */
    private boolean needToLoadMore = true;
    private int justFestival;
    /**
     * Holds every coupon received so far across pages; this same list instance is given to the
     * adapter.
     */
    private ArrayList<CouponListItem> coupons = new ArrayList<>();

    public static final String KEY_SUB_CATEGORY_ID = "subCategoryId";
    public static final String KEY_JUST_FESTIVAL = "justFestival";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preview_coupon_by_category);

        ButterKnife.bind(this);
        smoothProgressBar.setSmoothProgressDrawableColor(Color.RED);



        // -1 when the extra is missing; loadCouponList treats -1 as "send nothing".
        categoryId = getIntent().getIntExtra(MainFragment.CATEGORY_ID, -1);
        // The subcategory and the festival flag both default to 0 when absent.
        subCategoryId = getIntent().getIntExtra(KEY_SUB_CATEGORY_ID, 0);
        String categoryTitle = getIntent().getStringExtra(MainFragment.CATEGORY_TITLE);
        justFestival = getIntent().getIntExtra(KEY_JUST_FESTIVAL,0);

        txtCategoryTitle.setText(Assist.persianNumbers(categoryTitle));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerCouponList.setLayoutManager(linearLayoutManager);

        if (!coupons.isEmpty()) {
            fetchNumber = 0;
            coupons.clear();
            homeAdapter.clearData();
        }
        loadCouponList(fetchNumber, categoryId,justFestival,subCategoryId);

    }

    /**
     * Starts a request only when the device is online and categoryId is not -1. Offline, it shows
     * a toast. With -1 it does nothing, so no loading footer appears. The parameters shadow the
     * fields of the same names, and callers pass those fields in.
     */
    private void loadCouponList(int fetchNumber, int categoryId,int justFestival,int subCategoryId) {
        if (Assist.isNetworkConnected(this)) {
            if (categoryId != -1) {
                CouponListRequest couponListRequest = new CouponListRequest();
                RestProvider<CouponListRequest, CouponListResponse> provider = new RestProvider<CouponListRequest, CouponListResponse>(allCouponListListener, CouponListResponse.class);
                couponListRequest.setCategoryId(categoryId);
                couponListRequest.setSubCategoryId(subCategoryId);
                couponListRequest.setPage(fetchNumber);
                couponListRequest.setJustFestival(justFestival);
                provider.start(couponListRequest);
            }

        } else {
            Assist.showToastShort(PreviewCouponByCategoryActivity.this, getString(R.string.msg_please_connect_to_internet));
        }
    }

    private RestListener<CouponListResponse> allCouponListListener = new RestListener<CouponListResponse>() {
        @Override
        public void onRestBegin(RestProvider provider) {
            // While this is true, onReachEndRecyclerAdapter skips new requests, so the same page
            // is not fetched twice at once.
            isLoading = true;
            loadingFooterView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRestCompleted(RestProvider provider, ResponseTemplate<CouponListResponse> responseBean) {
            // A fresh list is built for each response, but only the first successful response's
            // sliders reach the adapter, because later pages update only the coupons.
            ArrayList<SliderItem> sliderItems = new ArrayList<>();
            loadingFooterView.setVisibility(View.INVISIBLE);
            isLoading = false;
            // The empty check runs before the status check, so a response with no coupons ends
            // paging whatever its status.
            if (responseBean.getResult().getCoupons().isEmpty()) {
                needToLoadMore = false;
            } else if (responseBean.getStatus() == 0) {
                Assist.showToastShort(PreviewCouponByCategoryActivity.this, responseBean.getMessage());
            }else {

                coupons.addAll(responseBean.getResult().getCoupons());
                sliderItems.addAll(responseBean.getResult().getSliders());
                // For example, page 0 with 10 coupons creates the adapter, registers this activity
                // as its reach-end delegate, and moves fetchNumber to 1. Reaching the end then
                // asks for page 1, and its 10 coupons grow the shared list to 20 before
                // notifyDataSetChanged.
                if (recyclerCouponList.getAdapter()==null) {
                    homeAdapter = new HomeRecyclerAdapter(PreviewCouponByCategoryActivity.this, coupons, sliderItems);
                    homeAdapter.setOnReachEndRecyclerDelegate(PreviewCouponByCategoryActivity.this);
                    recyclerCouponList.setAdapter(homeAdapter);
                }else {
                    homeAdapter.setCoupons(coupons);
                    homeAdapter.notifyDataSetChanged();
                }

                fetchNumber++;

            }
        }

        @Override
        public void onRestFailed(RestProvider provider, Exception exp) {
            // Clearing the flag lets the next reach-end event retry the same fetchNumber.
            isLoading = false;
            loadingFooterView.setVisibility(View.INVISIBLE);
            Assist.showToastShort(PreviewCouponByCategoryActivity.this, "خطا در دریافت اطلاعات... لطفا دوباره امتحان کنید");
        }
    };


    /**
     * Click handler for the toolbar back button; it closes the screen.
     */
    public void btnBackToolBar(View view) {
        this.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onReachEndRecyclerAdapter() {
        // Both guards must pass: no request in flight, and no empty page seen yet.
        if (!isLoading && needToLoadMore) {
            loadCouponList(fetchNumber, categoryId,justFestival,subCategoryId);
        }
    }
}
