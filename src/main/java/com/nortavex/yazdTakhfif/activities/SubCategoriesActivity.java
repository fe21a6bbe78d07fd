/*
 * Shows the subcategories of one category in a vertical list. onCreate reads the category id from
 * the intent under KEY_CATEGORY_ID, and fetchSubCategories sends it to the server. restListener
 * shows and hides the loading layout, and on success it fills subCategories and attaches a new
 * adapter to the recycler. A status 0 reply shows the server message and leaves the list empty,
 * and a failed call is only logged.
 */
package com.nortavex.yazdTakhfif.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.adapter.SubCategoriesAdapter;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.beans.Request.FetchSubCategoryListRequest;
import com.nortavex.yazdTakhfif.beans.Response.FetchSubCategoryListResponse;
import com.nortavex.yazdTakhfif.beans.Response.parts.SubCategoryItem;
import com.nortavex.yazdTakhfif.restful.RestListener;
import com.nortavex.yazdTakhfif.restful.RestProvider;
import com.nortavex.yazdTakhfif.restful.templates.ResponseTemplate;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;

public class SubCategoriesActivity extends AppCompatActivity {
    /**
     * Intent extra key for the parent category id; callers put an int under it.
     */
    public static final String KEY_CATEGORY_ID = "subAct_categoryId";

    private RecyclerView recyclerView;
    /**
     * Results are appended here, so a second successful reply would add to the items already shown
     * rather than replace them.
     */
    private ArrayList<SubCategoryItem> subCategories = new ArrayList<>();
    private SubCategoriesAdapter adapter;
    private int categoryId;
    private SmoothProgressBar smoothProgressBar;
    private TextView textToolbar;
    private ConstraintLayout layLoading;
    private RestListener<FetchSubCategoryListResponse> restListener = new RestListener<FetchSubCategoryListResponse>() {
        @Override
        public void onRestBegin(RestProvider provider) {
            // The loading layout covers the list from the start of the request until completion or
            // failure, and both end paths hide it.
            layLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRestCompleted(RestProvider provider, ResponseTemplate<FetchSubCategoryListResponse> responseBean) {
            layLoading.setVisibility(View.GONE);
            // Only 0 is treated as an error. Any other status is read as success, and its result
            // is used.
            if (responseBean.getStatus() == 0) {
                Assist.showToastShort(SubCategoriesActivity.this, responseBean.getMessage());
            } else {
                // The adapter is created here rather than in onCreate because the list has no
                // content until the reply arrives.
                subCategories.addAll(responseBean.getResult().getSubCategories());
                adapter = new SubCategoriesAdapter(SubCategoriesActivity.this, subCategories);
                recyclerView.setAdapter(adapter);
            }
        }

        @Override
        public void onRestFailed(RestProvider provider, Exception exp) {
            layLoading.setVisibility(View.GONE);
            Assist.logInfo("subCategory Failed!!!");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_categories);
        recyclerView = findViewById(R.id.subCategoriesAct_recycler);
        layLoading = findViewById(R.id.subCategoriesAct_layLoading);
        smoothProgressBar = findViewById(R.id.subCategoriesAct_smoothProgressBar);
        textToolbar = findViewById(R.id.subCategoriesAct_textToolbar);

        // -1 is used when the extra is missing, and that value is still sent to the server as the
        // category id.
        categoryId = getIntent().getIntExtra(KEY_CATEGORY_ID, -1);
        smoothProgressBar.setSmoothProgressDrawableColor(Color.RED);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        fetchSubCategories(categoryId);
    }

    private void fetchSubCategories(int categoryId) {
        FetchSubCategoryListRequest request = new FetchSubCategoryListRequest();
        request.setCategoryId(categoryId);
        RestProvider<FetchSubCategoryListRequest, FetchSubCategoryListResponse> provider = new RestProvider<>(restListener, FetchSubCategoryListResponse.class);
        provider.start(request);
    }

    public void imgToolbarBackSubCategories(View view) {
        finish();
    }
}
