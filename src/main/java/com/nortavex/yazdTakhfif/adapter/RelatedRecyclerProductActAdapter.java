/*
 * Shows a list of related discounts as cells, each with an upper and a lower pair of discount
 * amount and title. The adapter reads the list it was given on every count and bind and never
 * changes it. Every cell's cover image is set to the app logo resource, and the fonts and the
 * selected state of the titles are set again on each bind.
 */
package com.nortavex.yazdTakhfif.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.classes.Constants;
import com.nortavex.yazdTakhfif.classes.beanClasses.RelatedCellListBean;

import java.util.ArrayList;

public class RelatedRecyclerProductActAdapter extends RecyclerView.Adapter<RelatedRecyclerProductActAdapter.CustomViewHolder> {
    private ArrayList<RelatedCellListBean> relatedArray = new ArrayList<>();
    private Context context;

    /**
     * Stores the given list itself, so a caller that later changes it must notify the adapter for
     * the rows to follow.
     */
    public RelatedRecyclerProductActAdapter(Context context, ArrayList<RelatedCellListBean> relatedArray) {
        this.context = context;
        this.relatedArray = relatedArray;

    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cell_relation_product_recycler, parent, false);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {
        // position indexes relatedArray directly, as this adapter has no header row.
        final RelatedCellListBean relatedListBean = relatedArray.get(position);

        // The cover is reset to the logo resource on every bind, so no image from the bean is ever
        // loaded into it.
        holder.imgCover.setImageResource(R.mipmap.splash_logo);

        // Each value is turned into a String through the empty-string prefix before going to
        // Assist.persianNumbers, so non-text getters work here too.
        holder.txtPriceReductionUp.setText(Assist.persianNumbers("" + relatedListBean.getDiscountAmountUpper()));
        holder.txtTitleReductionUp.setText(Assist.persianNumbers("" + relatedListBean.getTitleDiscountUpper()));
        holder.txtPriceReductionBottom.setText(Assist.persianNumbers("" + relatedListBean.getDiscountAmountBottom()));
        holder.txtTitleReductionBottom.setText(Assist.persianNumbers("" + relatedListBean.getTitleDiscountBottom()));

        // A TextView with marquee ellipsizing only scrolls while selected or focused, so both
        // titles are marked selected on each bind.
        holder.txtTitleReductionBottom.setSelected(true);
        holder.txtTitleReductionUp.setSelected(true);

        // Fonts are applied on every bind rather than once when the holder is created.
        Assist.overrideFonts(context, holder.txtPriceReductionUp, Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(context, holder.txtTitleReductionUp, Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(context, holder.txtPriceReductionBottom, Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(context, holder.txtTitleReductionBottom, Constants.FONT_IRAN_SANS);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return relatedArray.size();
    }

    /**
     * Caches the cover image and the four text views of a cell, found once when the cell is
     * inflated.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imgCover;
        TextView txtPriceReductionUp;
        TextView txtTitleReductionUp;
        TextView txtPriceReductionBottom;
        TextView txtTitleReductionBottom;

        public CustomViewHolder(View itemView) {
            super(itemView);
            imgCover = itemView.findViewById(R.id.cellRelatedProductAct_imgCoverDiscount);
            txtPriceReductionUp = itemView.findViewById(R.id.cellRelatedProductAct_textDiscountPriceUpper);
            txtTitleReductionUp = itemView.findViewById(R.id.cellProductAct_textTitleUpper);
            txtPriceReductionBottom = itemView.findViewById(R.id.cellRelatedProductAct_textDiscountPriceBottom);
            txtTitleReductionBottom = itemView.findViewById(R.id.cellProductAct_textTitleBottom);

        }
    }
}
