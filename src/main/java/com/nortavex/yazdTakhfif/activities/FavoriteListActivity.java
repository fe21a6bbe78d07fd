package com.nortavex.yazdTakhfif.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.adapter.FavoriteAdapter;
import com.nortavex.yazdTakhfif.assist.MyFragmentActivity;

/**
 * Lists the coupons saved as favourites; a row opens ProductActivity. The layout's back button
 * calls doBack.
 */
public class FavoriteListActivity extends MyFragmentActivity {

    private FavoriteAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_list);

        RecyclerView recyclerView = findViewById(R.id.favoriteListAct_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter loads the favourites from FavoriteManager itself, and again on each return
        // here, since an opened coupon may have left them.
        adapter = new FavoriteAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.updateData();
    }
}
