/*
 * Lists the sub-coupons of one coupon, taking everything it shows from the intent with no network
 * call. The list arrives as a JSON string that Mapper turns into SubCoupon objects. The coupon's
 * image and id are passed unchanged to SubCouponsRecyclerAdapter along with that list.
 */
package com.nortavex.yazdTakhfif.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fasterxml.jackson.core.type.TypeReference;
import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.adapter.SubCouponsRecyclerAdapter;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.assist.MyFragmentActivity;
import com.nortavex.yazdTakhfif.beans.Response.parts.SubCoupon;
import com.nortavex.yazdTakhfif.classes.Constants;
import com.nortavex.yazdTakhfif.restful.webutiles.Mapper;

import java.util.ArrayList;
import java.util.List;

public class SubCouponsActivity extends MyFragmentActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; null before that call.
     */
    @BindView(R.id.subCouponAct_recycler) RecyclerView subCouponRecycler;
    @BindView(R.id.subCouponAct_textTitle) TextView textTitleToolbar;

    /**
     * Extra key for the sub-coupons, sent as a JSON array string.
     */
    public static final String KEY_SUB_COUPON_OBJECT = "sub_coupon_object";
    public static final String KEY_IMAGE_COUPON = "image_coupon";
    public static final String KEY_COUPON_ID = "couponId_sub";

    private ArrayList<SubCoupon> subCouponArrayList = new ArrayList<>();
    private String imageCoupon;
    private int couponId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_coupons);

        // Must follow setContentView, since binding looks the views up in the window's layout.
        ButterKnife.bind(this);
        Assist.overrideFonts(this,textTitleToolbar,Constants.FONT_IRAN_SANS);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        subCouponRecycler.setLayoutManager(linearLayoutManager);
        String subCouponObject = getIntent().getStringExtra(KEY_SUB_COUPON_OBJECT);
        imageCoupon = getIntent().getStringExtra(KEY_IMAGE_COUPON);
        // When no coupon id was passed, -1 is read and forwarded to the adapter as is.
        couponId = getIntent().getIntExtra(KEY_COUPON_ID,-1);
        // The TypeReference keeps the element type, so Jackson builds SubCoupon items rather than
        // plain maps. The result is cast to ArrayList to fit the field.
        subCouponArrayList = (ArrayList<SubCoupon>) Mapper.createJsonBeanObject(subCouponObject, new TypeReference<List<SubCoupon>>() {
        });

        setAdapterItems(subCouponArrayList);

    }

    private void setAdapterItems(ArrayList<SubCoupon> subCoupons){
        SubCouponsRecyclerAdapter subCouponsRecyclerAdapter = new SubCouponsRecyclerAdapter(subCoupons,SubCouponsActivity.this,imageCoupon,couponId);
        subCouponRecycler.setAdapter(subCouponsRecyclerAdapter);
    }

    public void btnBackToolbar(View view){
        finish();
    }
}
