/*
 * Shows a user's bought coupons as one flat list, in which a root Purchase acts as a header for a
 * coupon and the non-root purchases become rows carrying coupon codes. getItemViewType picks the
 * row kind from isRoot(), onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills the fields of that kind. Tapping a code row serialises that Purchase and opens
 * YourCouponActivity with it. Rows appear in the order of the given list; the adapter does no
 * sorting or grouping.
 */
package com.nortavex.yazdTakhfif.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.activities.ProductActivity;
import com.nortavex.yazdTakhfif.activities.YourCouponActivity;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.beans.Response.parts.Purchase;
import com.nortavex.yazdTakhfif.classes.Constants;
import com.nortavex.yazdTakhfif.restful.webutiles.Mapper;

import java.util.ArrayList;

public class FetchUserCouponRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and matched in both onCreateViewHolder and
     * onBindViewHolder, so all three must change together if a type is added.
     */
    private static final int CONTENT_VIEW = 0;
    private static final  int HEADER_VIEW= 1;

    private ArrayList<Purchase> listUserCoupon = new ArrayList<>();
	private int couponId;
    private int id;
    private String address;
    private String shopName;
    private boolean isRoote = true;

    private Context context;

    public FetchUserCouponRecyclerAdapter(Context context,ArrayList<Purchase> listUserCoupon){
        this.context = context;
        this.listUserCoupon = listUserCoupon;
    }

    /**
     * Replaces the list by reference and rebinds every row, since row types may shift when root
     * entries move.
     */
    public void setListUserCouponAndSubList(ArrayList<Purchase> lisetUserCoupon){
        this.listUserCoupon = lisetUserCoupon;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        return listUserCoupon.get(position).isRoot() ? HEADER_VIEW : CONTENT_VIEW;
    }

    @Override
    public CustomViewHolderCellList onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;

        // getItemViewType returns only these two codes, so view is always set before the holder is
        // built.
        switch (viewType){
            case CONTENT_VIEW:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_sub_user_coupon_items, parent, false);
                break;
            case HEADER_VIEW:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_my_discount, parent, false);
                break;
        }


        // One holder class serves both layouts. findViewById returns null for ids the inflated
        // layout lacks, so each row kind must use only the fields its own layout contains.
        CustomViewHolderCellList viewHolder = new CustomViewHolderCellList(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final Purchase purchase = listUserCoupon.get(position);
        // The cast holds because onCreateViewHolder creates only CustomViewHolderCellList.
        CustomViewHolderCellList cellHolder = (CustomViewHolderCellList) holder;


        // Switches on the holder's type rather than re-reading isRoot(); the two match because the
        // holder was created for this position's type.
        switch (cellHolder.getItemViewType()){

            case CONTENT_VIEW:
                isRoote = false;

                cellHolder.textCode.setText(purchase.getCouponCode());
                // Builds two tab-separated lines, a start label with the purchase date and an end
                // label with the expiry date, then passes the whole string through
                // Assist.persianNumbers.
                cellHolder.txtStartDate.setText(Assist.persianNumbers("قابل استفاده از\t" + purchase.getPurchaseDate() + "\n" + "لغایت\t" + purchase.getExpireDate()));
                Assist.overrideFonts(context,cellHolder.txtStartDate,Constants.FONT_IRAN_SANS);
                Assist.overrideFonts(context,cellHolder.cellMyDiscount_textDiscountC,Constants.FONT_IRAN_SANS);
                // The listener captures this row's Purchase, so after recycling a tap still opens
                // the purchase currently bound.
                cellHolder.layTextDiscountCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        cellSubUserCouponClicked(position,purchase);
                    }
                });
                break;

            case HEADER_VIEW:
                isRoote = true;

                cellHolder.txtTitle.setText(Assist.persianNumbers(purchase.getCouponName()));
                cellHolder.textShopName.setText(Assist.persianNumbers(purchase.getShopName()));
                cellHolder.textShopAddress.setText(Assist.persianNumbers(purchase.getShopAddress()));
                if (!TextUtils.isEmpty(purchase.getCouponImage())){
                    // Picasso shows the logo while the cover loads and again if the load fails.
                    Picasso.with(context)
                            .load(purchase.getCouponImage())
                            .error(R.mipmap.splash_logo)
                            .placeholder(R.mipmap.splash_logo)
                            .fit()
                            .into(cellHolder.imgCover);
                }

                // These adapter fields are overwritten by each header bound, so they hold the last
                // header bound, not necessarily one on screen.
                id = purchase.getId();
            couponId = purchase.getCouponId();
            address = purchase.getShopAddress();
            shopName = purchase.getShopName();

            Assist.overrideFonts(context,cellHolder.txtTitle,Constants.FONT_IRAN_SANS);
            Assist.overrideFonts(context,cellHolder.textShopAddress,Constants.FONT_IRAN_SANS);
            Assist.overrideFonts(context,cellHolder.textShopName,Constants.FONT_IRAN_SANS);
                break;
        }

    }

    private void cellSubUserCouponClicked(int position , Purchase purchase) {


		// The Purchase goes to YourCouponActivity under KEY_PURCHASE_DATA, as the string produced
		// by Mapper.createCompressedJsonBean.
		String jsonDatePurchase = Mapper.createCompressedJsonBean(purchase);

        Intent intent = new Intent(context, YourCouponActivity.class);
        intent.putExtra(YourCouponActivity.KEY_PURCHASE_DATA, jsonDatePurchase);
        context.startActivity(intent);
    }

    private void cellListClicked(int id,int couponId,String address,String shopName){

        // Sends couponId as the product id, with the shop name as title and the shop address.
        Intent intent = new Intent(context, ProductActivity.class);
        intent.putExtra(ProductActivity.KEY_PRODUCT_ID, couponId);
        intent.putExtra(ProductActivity.KEY_TITLE_PRODUCT, shopName);
        intent.putExtra(ProductActivity.KEY_ADDRESS, address);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return listUserCoupon.size();
    }


    /**
     * Holds views for both the header layout and the code-row layout.
     */
    public class CustomViewHolderCellList extends RecyclerView.ViewHolder {

        protected RoundedImageView imgCover;
        protected TextView txtTitle;
        protected ConstraintLayout layInfoCoupon;
        protected TextView textShopName;
        protected TextView textShopAddress;

        protected TextView textCode;
        protected TextView txtStartDate;

        protected TextView cellMyDiscount_textDiscountC;
        protected ConstraintLayout layTextDiscountCode;


        public CustomViewHolderCellList(View itemView) {
            super(itemView);
            imgCover = itemView.findViewById(R.id.cellMyDiscountImageCover);
            txtTitle = itemView.findViewById(R.id.cellMyDiscountTextTitle);
            layInfoCoupon = itemView.findViewById(R.id.cellMyDiscount_layInfoCoupon);
            textShopName = itemView.findViewById(R.id.cellMyDiscount_textShopName);
            textShopAddress = itemView.findViewById(R.id.cellMyDiscount_textShopAddress);


            textCode = itemView.findViewById(R.id.cellMyDiscount_textCode);
            txtStartDate = itemView.findViewById(R.id.cellMyDiscount_txtStratDate);
            cellMyDiscount_textDiscountC = itemView.findViewById(R.id.cellMyDiscount_textDiscountC);
            layTextDiscountCode = itemView.findViewById(R.id.cellMyDiscount_layTextDiscountCode);
        }
    }
}
