/*
 * Lists the coupons saved as favourites in the local database and opens the product screen for the
 * one tapped. The adapter keeps its own list, filled by copying from FavoriteManager in the
 * constructor and again in updateData, which then redraws all rows. The list is not re-read
 * otherwise, so callers must call updateData after the database changes. Each bind fills in
 * prices, address, purchase count and title, loads the cover image with Picasso, and attaches a
 * click listener that packs the coupon into an Intent.
 */
package com.nortavex.yazdTakhfif.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.squareup.picasso.Picasso;
import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.activities.ProductActivity;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.beans.Response.CouponDetailsResponse;
import com.nortavex.yazdTakhfif.classes.Constants;
import com.nortavex.yazdTakhfif.dbManager.FavoriteManager;
import com.nortavex.yazdTakhfif.restful.webutiles.Mapper;

import java.util.ArrayList;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.CustomViewHolder> {


    /**
     * Owned by the adapter: it is cleared and refilled rather than replaced, so the same list
     * object lives as long as the adapter.
     */
    ArrayList<CouponDetailsResponse> coupons = new ArrayList<>();
    private Context context;

    public FavoriteAdapter(Context context){
        this.context = context;
        coupons.clear();
        coupons.addAll(FavoriteManager.with(context).getCouponListFromDb());
    }

    /**
     * The list must be refilled before notifyDataSetChanged, or rows would rebind against an empty
     * list.
     */
    public void updateData(){
        Assist.logInfo("fav adapter update data");
        coupons.clear();
        coupons.addAll(FavoriteManager.with(context).getCouponListFromDb());
        notifyDataSetChanged();
    }


    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_favorite, parent, false);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        final CouponDetailsResponse productListBean = coupons.get(position);

        // The row shows three figures: the offer value in the discount field, the price after
        // discount from calculateDiscount, and the real value struck through. For real value
        // 200,000 and offer 25, these read 25, 150,000 and 200,000.
        holder.txt_discountPrice.setText(Assist.persianNumbers(productListBean.getOfferValue()));
        holder.txt_currentPrice.setText(Assist.persianNumbers(calculateDiscount(productListBean.getOfferValue(), productListBean.getRealValue())));
        holder.txt_previewsPrice.setText(Assist.persianNumbers(productListBean.getRealValue()));
        holder.txt_address.setText(productListBean.getShopAddress());
        holder.txt_countBuy.setText(Assist.persianNumbers(productListBean.getPurchases()));
        holder.txt_title_product.setText(productListBean.getName());
        // Set on every bind so a recycled holder always keeps the strike-through on the previous
        // price.
        holder.txt_previewsPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Picasso shows the logo while loading and again if the load fails; fit() scales the image
        // to the view's measured size, so the load waits until the view is laid out.
        if (!TextUtils.isEmpty(productListBean.getImage())) {
            Picasso.with(context)
                    .load(productListBean.getImage())
                    .error(R.mipmap.splash_logo)
                    .placeholder(R.mipmap.splash_logo)
                    .fit()
                    .into(holder.imgCoverProduct);
        } else {
            // A recycled row drops the picture of the coupon it showed before.
            Picasso.with(context).cancelRequest(holder.imgCoverProduct);
            holder.imgCoverProduct.setImageResource(R.mipmap.splash_logo);
        }

        Assist.overrideFonts(context,holder.txt_address,Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(context,holder.txt_discountPrice,Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(context,holder.txt_currentPrice,Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(context,holder.txt_previewsPrice,Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(context,holder.txt_countBuy,Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(context,holder.txt_title_product,Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(context,holder.textTakhfif,Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(context,holder.textKharid,Constants.FONT_IRAN_SANS);


        // A new listener is set on each bind, replacing the one from the row's previous item. It
        // captures this position's coupon, so a tap opens the coupon currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, ProductActivity.class );
                intent.putExtra(ProductActivity.KEY_TITLE_PRODUCT, productListBean.getName());
                intent.putExtra(ProductActivity.KEY_ADDRESS, productListBean.getShopAddress());
                intent.putExtra(ProductActivity.KEY_PRODUCT_ID, productListBean.getId());
                // Besides the separate name, address and id extras, the whole coupon is also
                // passed, turned into a JSON string by Mapper.
                intent.putExtra(ProductActivity.KEY_COUPON_OBJECT, Mapper.createJsonBeanString(productListBean,false));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    private int calculateDiscount(int offerValue,int realValue){
        // The long cast keeps realValue * offerValue from overflowing int: 50,000,000 * 50 is
        // 2.5e9, which is past int's 2,147,483,647. Integer division drops the fractional part of
        // the discount, so the price rounds up: 999 at 10% gives 999 - 99 = 900, and 200,000 at
        // 25% gives 150,000.
        return (int) (realValue - ((long) realValue * offerValue / 100));
    }

    /**
     * Caches the favourite cell's child views, found by id in the constructor.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView txt_title_product ;
        TextView txt_countBuy;
        TextView txt_address;
        TextView txt_previewsPrice;
        TextView txt_currentPrice;
        TextView txt_discountPrice;
        ImageView imgCoverProduct;
        ConstraintLayout cell_product;
        TextView textTakhfif;
        TextView textKharid;

        protected SliderLayout slider;


        public CustomViewHolder(View itemView) {
            super(itemView);
            txt_title_product = itemView.findViewById(R.id.cellFavoriteTextTitle);
            txt_countBuy = itemView.findViewById(R.id.cellFavoriteTxtCountBuy);
            txt_address = itemView.findViewById(R.id.cellFavoriteTxtAddress);
            txt_previewsPrice = itemView.findViewById(R.id.cellFavoriteTxtPreviousPrice);
            txt_currentPrice = itemView.findViewById(R.id.cellFavoriteTxtCurrentPrice);
            txt_discountPrice = itemView.findViewById(R.id.cellFavoriteTxtDiscountPercent);
            imgCoverProduct = itemView.findViewById(R.id.cellFavoriteImgCoverTitle);
            cell_product = itemView.findViewById(R.id.cell_favorite_relativeLayout);
            textTakhfif = itemView.findViewById(R.id.cellFavoriteTextTakhfif);
            textKharid = itemView.findViewById(R.id.cellFavoriteTxtKharid);

        }
    }
}
