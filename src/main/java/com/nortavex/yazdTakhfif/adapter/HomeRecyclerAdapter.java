/*
 * Feeds a RecyclerView with one banner row followed by one row per coupon, so every adapter
 * position is one ahead of its index in the coupons list. getItemViewType gives the banner type
 * only to position 0, onCreateViewHolder inflates the matching layout, and onBindViewHolder either
 * fills a coupon cell or rebuilds the slider from the sliders list. Binding the last coupon row
 * calls the reach-end delegate, which lets the host fetch more coupons and hand them back through
 * setCoupons. Tapping a coupon row or a slide opens ProductActivity with that item's id.
 */
package com.nortavex.yazdTakhfif.adapter;

import android.annotation.SuppressLint;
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
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.activities.ProductActivity;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.beans.Response.parts.CouponListItem;
import com.nortavex.yazdTakhfif.beans.Response.parts.SliderItem;
import com.nortavex.yazdTakhfif.classes.Constants;
import com.nortavex.yazdTakhfif.classes.OnReachEndRecyclerDelegate;
import com.nortavex.yazdTakhfif.restful.webutiles.Mapper;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class HomeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-private and holding whatever list the constructor or setCoupons received;
     * getItemCount and onBindViewHolder both read it, so changes to it need a notify call to reach
     * the screen.
     */
    ArrayList<CouponListItem> coupons = new ArrayList<>();
    private ArrayList<SliderItem> sliders = new ArrayList<>();
    private Context context;
    /**
     * View type ids returned by getItemViewType; only BANNER and NORMAL_ITEM are ever produced
     * there.
     */
    public static int ITEM_TYPE_BANNER = 10;
    public static int ITEM_TYPE_CATEGORY = 12;
    public static int ITEM_TYPE_NORMAL_ITEM = 14;
    /**
     * Called from onBindViewHolder when the last coupon row binds; it starts null and is only set
     * through setOnReachEndRecyclerDelegate.
     */
    private OnReachEndRecyclerDelegate onReachEndRecyclerDelegate;

    public void setOnReachEndRecyclerDelegate(OnReachEndRecyclerDelegate onReachEndRecyclerDelegate) {
        this.onReachEndRecyclerDelegate = onReachEndRecyclerDelegate;
    }


    /**
     * Keeps the given lists themselves rather than copies, so clearData later empties the caller's
     * lists as well.
     */
    public HomeRecyclerAdapter(Context context, ArrayList<CouponListItem> coupons, ArrayList<SliderItem> sliders) {
        this.context = context;
        this.coupons = coupons;
        this.sliders = sliders;
    }

    public ArrayList<CouponListItem> getCoupons() {
        return coupons;
    }

    /**
     * Replaces the list reference and redraws every row, the banner included; the reach-end check
     * then compares against the new size.
     */
    public void setCoupons(ArrayList<CouponListItem> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    public void setBanners(ArrayList<SliderItem> banners) {
        this.sliders = banners;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two handled below; getItemViewType never
        // returns another one.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TYPE_NORMAL_ITEM) {
            View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.cell_product, parent, false);
            holder = new CustomViewHolder(view);
        } else if (viewType == ITEM_TYPE_BANNER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_main_activity_slider, parent, false);
            // Banner fonts are applied once here at inflation, while coupon cells get theirs on
            // every bind.
            Assist.overrideFonts(parent.getContext(), v, Constants.FONT_IRAN_SANS);
            holder = new BannerViewHolder(v);
        }
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CustomViewHolder) {
            CustomViewHolder customViewHolder = (CustomViewHolder) holder;
            // Position 0 is the banner, so coupon rows start at 1: position 1 shows coupons.get(0)
            // and position coupons.size() shows the last coupon.
            final CouponListItem productListBean = coupons.get(position - 1);
            customViewHolder.txt_discountPrice.setText(Assist.persianNumbers("" + productListBean.getOffPercent()));
            // The current price is derived, not read: offPercent 25 and realValue 80000 give 80000
            // - 20000 = 60000.
            customViewHolder.txt_currentPrice.setText(Assist.persianNumbers("" + calculateDiscount(productListBean.getOffPercent(), productListBean.getRealValue())));
            customViewHolder.txt_previewsPrice.setText(Assist.persianNumbers("" + productListBean.getRealValue()));
            customViewHolder.txt_address.setText(productListBean.getAddress());
            customViewHolder.txt_countBuy.setText(Assist.persianNumbers("" + productListBean.getPurchases()));
            customViewHolder.txt_title_product.setText(productListBean.getName());
            // Set on every bind; setPaintFlags replaces the whole flag set of the view rather than
            // adding to it.
            customViewHolder.txt_previewsPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // Corner radius 10 and margin 5 in pixels, applied by Picasso after fit() has sized
            // the image to the view.
            Transformation transformation = new RoundedCornersTransformation(10,5);
            // When the image URL is empty, Picasso is not called and a recycled row's image view
            // is reset to the placeholder.
            if(!TextUtils.isEmpty(productListBean.getImage())) {
                // Picasso ties the request to this ImageView, so a newer load into the same
                // recycled view replaces the earlier one; the logo shows while loading and if the
                // load fails.
                Picasso.with(context)
                        .load(productListBean.getImage())
                        .error(R.mipmap.splash_logo)
                        .placeholder(R.mipmap.splash_logo)
                        .transform(transformation)
                        .fit()
                        .into(customViewHolder.imgCoverProduct);
            } else {
                // Cancelling first keeps a still-running load from an earlier binding of this view
                // from overwriting the logo set on the next line.
                Picasso.with(context).cancelRequest(customViewHolder.imgCoverProduct);
                customViewHolder.imgCoverProduct.setImageResource(R.mipmap.splash_logo);
            }

            // Fonts are applied on every bind to each text view of the cell, the three fixed
            // labels included.
            Assist.overrideFonts(context, customViewHolder.txt_address, Constants.FONT_IRAN_SANS);
            Assist.overrideFonts(context, customViewHolder.txt_discountPrice, Constants.FONT_IRAN_SANS);
            Assist.overrideFonts(context, customViewHolder.txt_currentPrice, Constants.FONT_IRAN_SANS);
            Assist.overrideFonts(context, customViewHolder.txt_previewsPrice, Constants.FONT_IRAN_SANS);
            Assist.overrideFonts(context, customViewHolder.txt_countBuy, Constants.FONT_IRAN_SANS);
            Assist.overrideFonts(context, customViewHolder.txt_title_product, Constants.FONT_IRAN_SANS);
            Assist.overrideFonts(context, customViewHolder.textTakhfif, Constants.FONT_IRAN_SANS);
            Assist.overrideFonts(context, customViewHolder.textKharid, Constants.FONT_IRAN_SANS);
            Assist.overrideFonts(context, customViewHolder.textToman, Constants.FONT_IRAN_SANS);

            // A new listener is set on every bind so a recycled row opens the coupon it now shows,
            // captured through the final productListBean.
            customViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ProductActivity.class);
                    intent.putExtra(ProductActivity.KEY_TITLE_PRODUCT, productListBean.getName());
                    intent.putExtra(ProductActivity.KEY_ADDRESS, productListBean.getAddress());
                    intent.putExtra(ProductActivity.KEY_PRODUCT_ID, productListBean.getId());
                    // Besides the separate name, address and id extras, the whole coupon is passed
                    // as a JSON string built by Mapper.createJsonBeanString.
                    intent.putExtra(ProductActivity.KEY_COUPON_OBJECT, Mapper.createJsonBeanString(productListBean, false));
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            // An empty sliders list hides the slider but still runs updateImageSliderItems, which
            // then removes the old slides and adds none.
            if (sliders.isEmpty()) {
                bannerViewHolder.sliderLayout.setVisibility(View.GONE);
            } else {
                bannerViewHolder.sliderLayout.setVisibility(View.VISIBLE);
            }
            updateImageSliderItems(bannerViewHolder.sliderLayout);
        }

        // The raw adapter position counts the banner row, so the last coupon row is at
        // coupons.size(). With 10 coupons it fires at position 10, the row for coupons.get(9).
        // The delegate is called without a null check, so it has to be set before that row binds.
        if (position == coupons.size()) {
            // With an empty coupons list the count is 1, and position 0, the banner row itself,
            // matches, so the delegate fires when the banner binds.
            onReachEndRecyclerDelegate.onReachEndRecyclerAdapter();
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets the banner type; every later position is a coupon row.
        return position == 0 ? ITEM_TYPE_BANNER : ITEM_TYPE_NORMAL_ITEM;
    }

    @Override
    public int getItemCount() {
        // one extra row for the banner slider at position 0
        return coupons.size() + 1;
    }

    /**
     * Empties the current lists in place, which are the same objects passed to the constructor or
     * setters, then redraws; afterwards only the banner row remains, hidden because sliders is
     * empty.
     */
    public void clearData() {
        coupons.clear();
        sliders.clear();
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one coupon cell, looked up once when the cell is inflated.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        protected TextView txt_title_product;
        protected TextView txt_countBuy;
        protected TextView txt_address;
        protected TextView txt_previewsPrice;
        protected TextView txt_currentPrice;
        protected TextView txt_discountPrice;
        protected SliderLayout slider;
        protected ImageView imgCoverProduct;
        protected ConstraintLayout cell_product;
        protected TextView textTakhfif;
        protected TextView textKharid;
        protected TextView textToman;

        public CustomViewHolder(View itemView) {
            super(itemView);

            this.txt_title_product = itemView.findViewById(R.id.cellProductTextTitle);
            this.txt_countBuy = itemView.findViewById(R.id.cellProductTxtCountBuy);
            this.txt_address = itemView.findViewById(R.id.cellProductTxtAddress);
            this.txt_previewsPrice = itemView.findViewById(R.id.cellProductTxtPreviousPrice);
            this.txt_currentPrice = itemView.findViewById(R.id.cellProductTxtCurrentPrice);
            this.txt_discountPrice = itemView.findViewById(R.id.cellProductTxtDiscountPercent);
            this.imgCoverProduct = itemView.findViewById(R.id.cellProductImgCoverTitle);
            this.cell_product = itemView.findViewById(R.id.cell_product_relativeLayout);
            this.textTakhfif = itemView.findViewById(R.id.cellProductTextTakhfif);
            this.textKharid = itemView.findViewById(R.id.cellProductTxtKharid);
            this.textToman = itemView.findViewById(R.id.cell_product_txt_toman);
        }
    }

    /**
     * Multiplies before dividing, so only the fraction of the discount is dropped. For example,
     * 12345 at 20% gives 246900 / 100 = 2469 off, so the result is 9876. With offerValue 0 the
     * full price is returned.
     */
    private int calculateDiscount(int offerValue, int realValue) {
        // The long cast lets realValue * offerValue pass Integer.MAX_VALUE, as 50000000 * 50 =
        // 2500000000 does, before the division; the outer cast narrows the difference back to int.
        return (int) (realValue - ((long) realValue * offerValue / 100));
    }

    /**
     * Holds the slider of the banner row; the slides themselves are rebuilt on each bind by
     * updateImageSliderItems.
     */
    private class BannerViewHolder extends RecyclerView.ViewHolder {
        SliderLayout sliderLayout;

        public BannerViewHolder(View itemView) {
            super(itemView);
            sliderLayout = itemView.findViewById(R.id.mainActivityCell_slider);
        }
    }

    /**
     * Auto-cycling is stopped and all old slides removed before adding, so rebinding the banner
     * row does not append duplicates or cycle while slides change; cycling restarts once every
     * slide is added.
     */
    private void updateImageSliderItems(final SliderLayout sliderView) {
        sliderView.stopAutoCycle();
        sliderView.removeAllSliders();
        for (SliderItem sliderItem : sliders) {
            TextSliderView tsv = new TextSliderView(context);
            tsv.description(sliderItem.getName()).image(sliderItem.getImage());
            Assist.overrideFonts(context, tsv.getView(), Constants.FONT_IRAN_SANS);
            tsv.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView slider) {
                    Intent intent = new Intent(context, ProductActivity.class);
                    // The id is looked up by the slider's current position rather than taken from
                    // the loop's sliderItem, so slides must stay in the same order as the sliders
                    // list.
                    intent.putExtra(ProductActivity.KEY_PRODUCT_ID, sliders.get(sliderView.getCurrentPosition()).getId());
                    context.startActivity(intent);
                }
            });
            sliderView.addSlider(tsv);
        }
        sliderView.startAutoCycle();
        Assist.overrideFonts(context, sliderView, Constants.FONT_IRAN_SANS);
    }


}
