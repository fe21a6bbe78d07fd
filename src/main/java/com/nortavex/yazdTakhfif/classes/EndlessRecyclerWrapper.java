package com.nortavex.yazdTakhfif.classes;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Tells a listener when a recycler with a LinearLayoutManager shows its last row, so the next page
 * can be asked for.
 */
public class EndlessRecyclerWrapper {

    public interface EndlessRecyclerListener {
        void onReachEnd(RecyclerView recyclerView);
    }

    /**
     * The listener runs on every scroll, and after each layout, while the last row is visible, so
     * callers guard against a request already in flight.
     */
    public static void wrapForEndless(RecyclerView recyclerView, final EndlessRecyclerListener listener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int count = layoutManager.getItemCount();
                if (count > 0 && layoutManager.findLastVisibleItemPosition() == count - 1) {
                    listener.onReachEnd(recyclerView);
                }
            }
        });
    }
}
