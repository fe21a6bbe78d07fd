/*
 * Lists categories as an image and title, and routes a tap by category id. Id 6 opens
 * SubCategoriesActivity with that id; every other id opens PreviewCouponByCategoryActivity with
 * the id and title. Id 7 is sent as id 0 together with the KEY_JUST_FESTIVAL extra set to 1. The
 * list given to the constructor is stored and read directly, so changes to it show up on the next
 * bind.
 */
package com.nortavex.yazdTakhfif.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.activities.PreviewCouponByCategoryActivity;
import com.nortavex.yazdTakhfif.activities.SubCategoriesActivity;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.classes.Constants;
import com.nortavex.yazdTakhfif.classes.beanClasses.CategoryListBean;
import com.nortavex.yazdTakhfif.fragments.MainFragment;

import java.util.ArrayList;

public class CategoryRecyclerAdapter extends RecyclerView.Adapter<CategoryRecyclerAdapter.CustomViewHolder> {

    private MainFragment mainFragment;
    private ArrayList<CategoryListBean> categoryListArray = new ArrayList<>();
    private Context context;

    public CategoryRecyclerAdapter(Context context, ArrayList<CategoryListBean> categoryListArray) {
        this.context = context;
        this.categoryListArray = categoryListArray;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_category_list, parent, false);
        CustomViewHolder viewHolder = new CustomViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, int i) {

        // Final so the click listener reads this row's category when tapped.
        final CategoryListBean categoryListBean = categoryListArray.get(i);
        customViewHolder.txtTitleCategory.setText(categoryListBean.getTitleCategory());
        // The cover is a drawable resource id carried by the bean, not a loaded URL.
        customViewHolder.imgCoverCategory.setImageResource(categoryListBean.getResourceImgCover());
        Assist.overrideFonts(context, customViewHolder.txtTitleCategory, Constants.FONT_IRAN_SANS);

        customViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Id 6 goes to its subcategory screen instead of a coupon preview.
                if (categoryListBean.getId() == 6)
                {
                    Intent intent = new Intent(context, SubCategoriesActivity.class);
                    intent.putExtra(SubCategoriesActivity.KEY_CATEGORY_ID, categoryListBean.getId());
                    context.startActivity(intent);
                }
                else {
                    Class cl = PreviewCouponByCategoryActivity.class;
                    if (cl != null) {
                        Intent i = new Intent(context, cl);

                        int categoryId = categoryListBean.getId();
                        // Example: tapping id 7 sends category id 0 plus the flag 1, while tapping
                        // id 3 sends 3 and no flag.
                        if (categoryId == 7) {
                            categoryId = 0;
                            i.putExtra(PreviewCouponByCategoryActivity.KEY_JUST_FESTIVAL, 1);
                        }

                        // The extras use MainFragment's key constants, so the preview screen must
                        // read them under those keys.
                        i.putExtra(MainFragment.CATEGORY_ID, categoryId);
                        i.putExtra(MainFragment.CATEGORY_TITLE, categoryListBean.getTitleCategory());
                        context.startActivity(i);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return categoryListArray.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        protected ImageView imgCoverCategory;
        protected TextView txtTitleCategory;

        public CustomViewHolder(View itemView) {
            super(itemView);

            // Both views are looked up once per holder and reused for every row it later shows.
            imgCoverCategory = itemView.findViewById(R.id.cellCategoryImgCoverCategory);
            txtTitleCategory = itemView.findViewById(R.id.cellCategory_textTitleCategory);
        }
    }
}
