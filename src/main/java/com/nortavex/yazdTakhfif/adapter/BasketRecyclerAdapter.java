/*
 * Shows shopping-basket rows from a map of coupon id to BasketItem, with buttons to raise or lower
 * a quantity and to delete a row after confirmation. Quantities are read and written through
 * BasketManager rather than kept in BasketItem; after each change updateData reloads the whole map
 * from BasketManager and redraws the list, and the price listener then receives a total computed
 * as stored quantity times item price over every row. Row positions come from copying the map's
 * key set into a list on each bind, so row order follows the map's iteration order. Binding casts
 * the context to BasketShopActivity, so the adapter needs that activity as its host.
 */
package com.nortavex.yazdTakhfif.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.activities.BasketShopActivity;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.beans.Request.parts.BasketItem;
import com.nortavex.yazdTakhfif.classes.Constants;
import com.nortavex.yazdTakhfif.dbManager.BasketManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BasketRecyclerAdapter extends RecyclerView.Adapter<BasketRecyclerAdapter.CustomViewHolder> {

    private Context context;
    /**
     * Coupon id to item. The constructor stores the caller's map object itself, so updateData's
     * clear and putAll also change the caller's map.
     */
    private HashMap<Integer, BasketItem> basketItems = new HashMap<>();
    /**
     * Receives the recomputed basket total after each quantity change or removal.
     */
    public interface OnDataFinalPriceChangeListener{
        public void onDataFinalPriceChanged(long finalPrice);
    }
    private OnDataFinalPriceChangeListener onDataFinalPriceChangeListener;

    public BasketRecyclerAdapter (Context context, HashMap<Integer, BasketItem> basketItems){
        this.context = context;
        this.basketItems = basketItems;
    }
    public void setOnDataFinalPriceChangeListener(OnDataFinalPriceChangeListener onDataFinalPriceChangeListener) {
        this.onDataFinalPriceChangeListener = onDataFinalPriceChangeListener;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_list_basket_shpping, parent, false);
        CustomViewHolder viewHolder = new CustomViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, int position) {

        // Maps a position to a key by copying the key set each time; the same position gives the
        // same item only while the map is unchanged.
        int id = new ArrayList<>(basketItems.keySet()).get(position);
        final BasketItem basketItem = basketItems.get(id);

        holder.txtTitleBasket.setText(basketItem.getName());
        holder.txtRealValue.setText(Assist.persianNumbers(basketItem.getRealValue()));
        holder.txtCurrentPrice.setText(Assist.persianNumbers(basketItem.getPrice()));
        holder.textCount.setText(Assist.persianNumbers(basketItem.getQuantity()));

        // With an empty image value nothing is loaded, so a recycled row keeps whatever drawable
        // it already showed.
        if (!TextUtils.isEmpty(basketItem.getImage())){
            Picasso.with(context)
                    .load(basketItem.getImage())
                    .error(R.mipmap.splash_logo)
                    .placeholder(R.mipmap.splash_logo)
                    .fit()
                    .into(holder.imgCoverBasket);
        }

        // Visibility is set in both branches so a recycled row never keeps the alert state of a
        // previous item.
        showAlertMassageCellBasket(basketItem, holder, position);

        // setPaintFlags replaces every paint flag with strike-through alone, marking the original
        // value as crossed out.
        holder.txtRealValue.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        Assist.overrideFonts(context, holder.txtTitleBasket, Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(context, holder.txtRealValue, Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(context, holder.txtCurrentPrice, Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(context, holder.txtToman, Constants.FONT_IRAN_SANS);

        Animation aniRtoL = new TranslateAnimation(400.0f, -400.0f, 0.0f, 0.0f);
        aniRtoL.setDuration(12000);
        aniRtoL.setRepeatMode(Animation.RESTART);
        aniRtoL.setRepeatCount(Animation.INFINITE);

        Animation aniLtoR = new TranslateAnimation(-300.0f, 300.0f, 0.0f, 0.0f);
        aniLtoR.setDuration(12000);
        aniLtoR.setRepeatMode(Animation.RESTART);
        aniLtoR.setRepeatCount(Animation.INFINITE);

        ((BasketShopActivity) context).getFinalPrice(basketItems);

        // Listeners are rebuilt on every bind so each captures the current row's item and holder.
        holder.btnAddCount.setOnClickListener(addCountToQuantity(basketItem, holder, position));
        holder.btnReduceTheCount.setOnClickListener(reduceTheCount(basketItem, holder, position));
        holder.btnImgCancel.setOnClickListener(cancelAndDeleteFromBasket(basketItem, position));
    }

    private void showAlertMassageCellBasket(BasketItem basketItem, CustomViewHolder holder, int position) {

        // The alert appears only when BasketManager finds this coupon id stored with status value
        // 0.
        boolean result = BasketManager.with(context).isCouponToBasketExistWithStatusAndCouponId(0, basketItem.getId());
        if (result){
            holder.layAlertMsgServer.setVisibility(View.VISIBLE);
            holder.txtMessageAlert.setText(Assist.persianNumbers(basketItem.getMessage()));
        }
        else holder.layAlertMsgServer.setVisibility(View.GONE);
    }

    private View.OnClickListener cancelAndDeleteFromBasket(final BasketItem basketItem, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal happens only on the positive button; the null negative listener just
                // dismisses the dialog.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context)
                                                    .setMessage(R.string.request_delete_basket);
                alertDialog.setPositiveButton(R.string.basket_yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // Deletes from the database first, because updateData reloads the map from
                        // there; reversing the order would redraw the old row.
                        BasketManager.with(context).removeBasketItemFromTblBasketShop(basketItem.getId());
                        updateData();
                        if (onDataFinalPriceChangeListener != null)
                            onDataFinalPriceChangeListener.onDataFinalPriceChanged(getFinalPrice(basketItems, basketItem.getId()));
                    }
                }).setNegativeButton(R.string.basket_no, null)
                        .show();
            }
        };
    }
    private View.OnClickListener addCountToQuantity(final BasketItem basketItem, final CustomViewHolder holder, final int position){
        return new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Increments from the stored value, not the displayed one: a stored 2
                        // becomes 3, and the label is then re-read from the database.
                        int quantityCouponFromBasket = BasketManager.with(context).fetchQuantityByDbWithCouponId(basketItem.getId());
                        BasketManager.with(context).addCountToTblBasketShopWithCouponId(basketItem.getId(), ++quantityCouponFromBasket);
                        holder.textCount.setText(Assist.persianNumbers(BasketManager.with(context).fetchQuantityByDbWithCouponId(basketItem.getId())));
                        updateData();
                        if (onDataFinalPriceChangeListener != null) onDataFinalPriceChangeListener.onDataFinalPriceChanged(getFinalPrice(basketItems, basketItem.getId()));
                    }
                };
    }

    private View.OnClickListener reduceTheCount(final BasketItem basketItem, final CustomViewHolder holder, final int position) {
        return new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        int quantity = 1;
                        int quantityCouponFromBasket = BasketManager.with(context).fetchQuantityByDbWithCouponId(basketItem.getId());
                        // Decrement floors at 1: a stored 3 becomes 2, while a stored 1 (or 0) is
                        // written back as 1, so the row is never emptied this way.
                        if (quantityCouponFromBasket > 1) quantity = --quantityCouponFromBasket;

                        BasketManager.with(context).addCountToTblBasketShopWithCouponId(basketItem.getId(), quantity);
                        holder.textCount.setText(Assist.persianNumbers(BasketManager.with(context).fetchQuantityByDbWithCouponId(basketItem.getId())));
                        updateData();
                        if (onDataFinalPriceChangeListener != null)
                            onDataFinalPriceChangeListener.onDataFinalPriceChanged(getFinalPrice(basketItems, basketItem.getId()));
                    }
                };
    }

    /**
     * Clears and refills the same map instance instead of replacing it, then redraws every row.
     */
    public void updateData(){
        basketItems.clear();
        basketItems.putAll(BasketManager.with(context).getBasketShopItems());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return basketItems.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView imgCoverBasket;
        ConstraintLayout layAlertMsgServer;
        TextView txtTitleBasket;
        TextView txtRealValue;
        TextView txtCurrentPrice;
        TextView txtMessageAlert;
        TextView txtToman;
        TextView textCount;
        ImageButton btnImgCancel;
        Button btnAddCount;
        Button btnReduceTheCount;
        ConstraintLayout parentLay;

        public CustomViewHolder(View itemView) {
            super(itemView);

            imgCoverBasket = itemView.findViewById(R.id.cellBasketImgCover);
            txtTitleBasket = itemView.findViewById(R.id.cellBasketTextTitle);
            txtRealValue = itemView.findViewById(R.id.cellBasketTextRealValue);
            txtCurrentPrice = itemView.findViewById(R.id.cellBasketTextCurrentPrice);
            txtToman = itemView.findViewById(R.id.cellBasketTxtToman);
            btnImgCancel = itemView.findViewById(R.id.cellBasketImgBtnCancel);
            btnAddCount = itemView.findViewById(R.id.cellBasketShop_btnAddCount);
            btnReduceTheCount = itemView.findViewById(R.id.cellBasketShop_btnDeleteCount);
            textCount = itemView.findViewById(R.id.cellBasketShop_textCount);
            layAlertMsgServer = itemView.findViewById(R.id.celllListBasket_layAlertMsgServer);
            txtMessageAlert = itemView.findViewById(R.id.cellBasket_layAlert_txtMessage);
            parentLay = itemView.findViewById(R.id.cellBasket_parentLayout);

            // Selecting the text view is what lets a marquee ellipsize scroll, when the layout
            // sets one.
            txtMessageAlert.setSelected(true);
        }
    }

    //-----------------------------------------Private methods -------------------------------------//

    private int calculateDiscount(int offerValue, int realValue) {

        // Applies a percentage discount with integer division: real 200000 and offer 15 give
        // 200000 - 30000 = 170000; the long cast keeps the product from overflowing int.
        return (int) (realValue - ((long) realValue * offerValue / 100));
    }
    private long getFinalPrice(HashMap<Integer, BasketItem> basketItems, int id) {

        // Sums stored quantity times item price over every entry, truncating each line to long:
        // quantity 2 at price 12500.0 adds 25000.
        long finalPrice = 0;
        for (Map.Entry<Integer, BasketItem> basketItem : basketItems.entrySet()) {
            int quantity = BasketManager.with(context).fetchQuantityByDbWithCouponId(basketItem.getKey());
            double currentPrice = basketItem.getValue().getPrice();
            finalPrice +=  (long)(quantity * currentPrice);
        }
        return finalPrice;
    }
}
