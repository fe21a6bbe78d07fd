/*
 * Lists sub-categories by name and opens the coupon list of the tapped one. Each cell's name view,
 * not the whole row, gets a click listener that passes the bound item to itemClicked, which starts
 * PreviewCouponByCategoryActivity with that item's id and name.
 */
package com.nortavex.yazdTakhfif.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.activities.PreviewCouponByCategoryActivity;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.beans.Response.parts.SubCategoryItem;
import com.nortavex.yazdTakhfif.classes.Constants;
import com.nortavex.yazdTakhfif.fragments.MainFragment;

import java.util.ArrayList;

public class SubCategoriesAdapter extends RecyclerView.Adapter<SubCategoriesAdapter.CustomViewHolder> {
    private ArrayList<SubCategoryItem> subCategoryItems = new ArrayList<>();
    private Context context;

    /**
     * Keeps the given list itself; getItemCount and onBindViewHolder read it directly with no
     * copy.
     */
    public SubCategoriesAdapter(Context context, ArrayList<SubCategoryItem> subCategoryItems) {
        this.context = context;
        this.subCategoryItems = subCategoryItems;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cell_subcategories, parent, false);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        final SubCategoryItem item = subCategoryItems.get(position);
        holder.txtName.setText(Assist.persianNumbers(item.getName()));
        Assist.overrideFonts(context, holder.txtName, Constants.FONT_IRAN_SANS);
        // Only the name view is clickable; its listener is replaced on each bind so a recycled
        // cell opens the item it now shows.
        holder.txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClicked(item);
            }
        });

    }

    /**
     * Sends the sub-category's id and name, plus a fixed category id of 0, as extras under the
     * keys of PreviewCouponByCategoryActivity and MainFragment.
     */
    private void itemClicked(SubCategoryItem item) {
        Class<?> cl = PreviewCouponByCategoryActivity.class;

        if (cl != null) {
            Intent i = new Intent(context, cl);
            i.putExtra(PreviewCouponByCategoryActivity.KEY_SUB_CATEGORY_ID, item.getId());
            i.putExtra(MainFragment.CATEGORY_ID, 0);
            i.putExtra(MainFragment.CATEGORY_TITLE, item.getName());
            context.startActivity(i);
        }
    }

    @Override
    public int getItemCount() {

        return subCategoryItems.size();
    }

    /**
     * Holds only the name view of a sub-category cell.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;

        public CustomViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.cellsubCategories_textName);
        }
    }
}
