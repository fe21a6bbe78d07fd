/*
 * Lists seven fixed categories in a vertical RecyclerView. onCreate binds the layout and sets a
 * vertical layout manager, then addToAdapterRecycler builds one CategoryListBean per category from
 * parallel arrays of ids, titles and icon resources and hands the list to CategoryRecyclerAdapter.
 * The toolbar back handler closes the screen.
 */
package com.nortavex.yazdTakhfif.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.adapter.CategoryRecyclerAdapter;
import com.nortavex.yazdTakhfif.assist.MyFragmentActivity;
import com.nortavex.yazdTakhfif.classes.beanClasses.CategoryListBean;

import java.util.ArrayList;

public class CategoryActivity extends MyFragmentActivity {


    private CategoryRecyclerAdapter adapter;

    @BindView(R.id.fragmentCategoryRecyclerCategory)
    RecyclerView categoryRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_category);
       ButterKnife.bind(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        categoryRecycler.setLayoutManager(linearLayoutManager);


        this.addToAdapterRecycler();
    }


    private void addToAdapterRecycler(){
        ArrayList<CategoryListBean> categoryListArray =new ArrayList<>();

        // The three arrays are parallel: index i pairs id, title and icon. The loop runs to
        // titleList.length, so ids and categoryIcon each need at least as many entries as there
        // are titles.
        int[] ids ={1,2,3,4,5,6,7};
        String[] titleList ={"رستوران و کافی شاپ","تفریحی و ورزشی","آرایشی و بهداشتی"," پزشکی و سلامت"

        ,"فرهنگی و هنری","کالا و خدمات","جشنواره ها"};
        int[] categoryIcon ={R.mipmap.restaurant_icon,R.mipmap.icon_camera,R.mipmap.scissors_icon,R.mipmap.like,
                R.mipmap.move_icon,R.mipmap.label,R.mipmap.ic_festival};

        for (int i=0;i<titleList.length;i++){
            int id =ids[i];
            String titleCategory =titleList[i];
            int resIcon =categoryIcon[i];
            CategoryListBean categoryClass =new CategoryListBean(id,resIcon,titleCategory);
            // Because the list's size equals i at each step, add(i, ...) appends, and the category
            // order follows the arrays.
            categoryListArray.add(i,categoryClass);
        }

        adapter = new CategoryRecyclerAdapter(this,categoryListArray);
        categoryRecycler.setAdapter(adapter);

    }




    public void toolbarCategoryBtnBack(View view) {
        finish();
    }
}
