/*
 * Lists the sub-coupons of one coupon with their original price, discount percent and derived
 * price, and lets the user add an active one to the basket. Each bind fills the texts, then picks
 * the buy button's look and the row's click listener from getActive(): 1 gives a green button and
 * a listener that writes to the basket through BasketManager and opens BasketShopActivity, any
 * other value a red button and a toast. The coupon id and image given to the constructor are
 * shared by all rows.
 */
package com.nortavex.yazdTakhfif.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.activities.BasketShopActivity;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.beans.Response.parts.SubCoupon;
import com.nortavex.yazdTakhfif.classes.Constants;
import com.nortavex.yazdTakhfif.dbManager.BasketManager;

import java.util.ArrayList;

public class SubCouponsRecyclerAdapter extends RecyclerView.Adapter<SubCouponsRecyclerAdapter.CustomViewHolder> {
    private ArrayList<SubCoupon> subCoupons = new ArrayList<>();
    private Context context;
    private int couponId;
    /**
     * Image of the parent coupon, stored with each basket entry this adapter creates.
     */
    private String imageCoupon;

    public SubCouponsRecyclerAdapter(ArrayList<SubCoupon> subCoupons, Context context, String imageCoupon, int couponId) {
        this.subCoupons = subCoupons;
        this.context = context;
        this.couponId = couponId;
        this.imageCoupon = imageCoupon;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cell_subcoupon_item, parent, false);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        final SubCoupon subCoupon = subCoupons.get(position);
        holder.txtSubCouponName.setText(Assist.persianNumbers(subCoupon.getName()));
        // The real value is shown struck through, beside the derived price set a few lines below.
        holder.txtSubCouponRealValue.setText(Assist.persianNumbers(subCoupon.getRealValue()) + "تومان");
        holder.txtSubCouponRealValue.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.txtSubCouponOfferValue.setText("%" + Assist.persianNumbers(subCoupon.getOffPercent()) + "تخفیف");
        // getRealValue is cast to int before calculateDiscount; 50000 at 10% shows 45000.
        holder.txtSubCouponPrice.setText(Assist.persianNumbers(calculateDiscount(subCoupon.getOffPercent(), (int) subCoupon.getRealValue())) + "تومان");

        Assist.overrideFonts(context, holder.txtSubCouponName, Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(context, holder.txtSubCouponRealValue, Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(context, holder.txtSubCouponOfferValue, Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(context, holder.txtSubCouponPrice, Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(context, holder.cellSubCouponItem_textBuy, Constants.FONT_IRAN_SANS);

        // Built on every bind; it only shows a short toast and is attached to rows that are not
        // active.
        View.OnClickListener couponNotActiveLis = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Assist.showToastShort(context, "این تخفیف فعال نمیباشد..!");
            }
        };

        // Only exactly 1 counts as active; 0 or any other value takes the else branch. Both
        // branches set the text, background and listener, so a recycled row keeps none of its
        // previous state.
        if (subCoupon.getActive() == 1) {
            holder.cellSubCouponItem_cardViewBuy.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_button_green));
            holder.cellSubCouponItem_textBuy.setText(context.getString(R.string.can_be_purchased));
            holder.itemView.setOnClickListener(createOnItemClick(subCoupon));
        } else {
            holder.cellSubCouponItem_textBuy.setText(context.getString(R.string.canNot_be_purchased));
            holder.cellSubCouponItem_cardViewBuy.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_bg_button_red));
            holder.itemView.setOnClickListener(couponNotActiveLis);
        }


    }

    /**
     * Captures the bound sub-coupon, so each row's listener adds its own item; the basket write
     * finishes before BasketShopActivity is started.
     */
    private View.OnClickListener createOnItemClick(final SubCoupon subCoupon) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponAddToDbBasketShop(couponId, subCoupon.getId(), subCoupon.getName(), (int) subCoupon.getRealValue(),
                        subCoupon.getOffPercent(), 0, imageCoupon);
                Intent intent = new Intent(context, BasketShopActivity.class);
                context.startActivity(intent);
            }
        };
    }

    /**
     * Lookups and writes use subCouponId as the key. A new entry is stored with quantity + 1, so
     * the 0 passed from the click gives 1, together with the price from calculateDiscount; an
     * existing entry has its stored quantity read and raised by one, so 2 becomes 3.
     */
    private void couponAddToDbBasketShop(int couponId, int subCouponId, String couponName, int realValue,
                                         int offPercent, int quantity, String image) {
        if (!BasketManager.with(context).isCouponToBasketShopExistWithCouponId(subCouponId)) {
            BasketManager.with(context).addToBasketShopListWithCouponId(subCouponId, couponName, realValue,
                    offPercent, calculateDiscount(offPercent, realValue), quantity + 1, image, 1, "");
        } else {
            // update countShop
            int quantityCouponFromBasket = BasketManager.with(context).fetchQuantityByDbWithCouponId(subCouponId);
            BasketManager.with(context).addCountToTblBasketShopWithCouponId(subCouponId, quantityCouponFromBasket + 1);
        }
    }

    @Override
    public int getItemCount() {
        return subCoupons.size();
    }

    /**
     * Multiplies before dividing. For example, 9950 at 30% gives 298500 / 100 = 2985 off, so the
     * result is 6965.
     */
    private int calculateDiscount(int offerValue, int realValue) {
        // Widening to long keeps the product from overflowing int: 30000000 at 80 is 2400000000,
        // above Integer.MAX_VALUE, before the division by 100.
        return (int) (realValue - ((long) realValue * offerValue / 100));
    }

    /**
     * Views of one sub-coupon cell, found once at inflation; the buy button's background and text
     * are set per row in onBindViewHolder.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        protected TextView txtSubCouponName;
        protected TextView txtSubCouponRealValue;
        protected TextView txtSubCouponOfferValue;
        protected TextView txtSubCouponPrice;
        protected ConstraintLayout layItemBackGround;
        protected CardView cardViewBackgroundItem;
        protected ConstraintLayout cellSubCouponItem_cardViewBuy;
        protected TextView cellSubCouponItem_textBuy;

        public CustomViewHolder(View itemView) {
            super(itemView);
            txtSubCouponName = itemView.findViewById(R.id.cellSubCouponItem_textName);
            txtSubCouponRealValue = itemView.findViewById(R.id.cellSubCouponItem_textRealValue);
            txtSubCouponOfferValue = itemView.findViewById(R.id.cellSubCouponItem_textOfferValue);
            txtSubCouponPrice = itemView.findViewById(R.id.cellSubCouponItem_textPrice);
            layItemBackGround = itemView.findViewById(R.id.cellSubCouponItem_layItemBackGround);
            cardViewBackgroundItem = itemView.findViewById(R.id.cellSubCouponItem_cardViewBackGround);
            cellSubCouponItem_cardViewBuy = itemView.findViewById(R.id.cellSubCouponItem_cardViewBuy);
            cellSubCouponItem_textBuy = itemView.findViewById(R.id.cellSubCouponItem_cardViewBuy_textBuy);
        }
    }
}
