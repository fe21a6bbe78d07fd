/*
 * Drives the home list of MainActivity end to end on top of AppTestCase: it launches the activity,
 * waits on the RecyclerView's adapter count, binds the last row to ask for the next page, and
 * pulls the SwipeRefreshLayout by hand. The helpers share the main and recycler fields that
 * startMain sets, so every test calls it first. Counts given to waitRows are coupons; the adapter
 * holds one more row at position 0 for the banner slider, so coupon n sits at position n.
 */
package com.nortavex.yazdTakhfif.fragments;

import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.nortavex.yazdTakhfif.AppTestCase;
import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.activities.MainActivity;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainFragmentTest extends AppTestCase {

    private MainActivity main;
    private RecyclerView recycler;

    private void startMain() {
        main = launch(MainActivity.class);
        recycler = (RecyclerView) main.findViewById(R.id.fragmentMainRecycler);
    }

    /** Waits for the list to hold this many coupons (the banner row comes on top). */
    private void waitRows(int coupons) {
        // The loading layout must also be hidden, so the wait does not end while a load is still
        // on screen.
        waitUntil(coupons + " coupons", () -> recycler.getAdapter() != null
                && recycler.getAdapter().getItemCount() == coupons + 1 && !loading());
    }

    private boolean loading() {
        return main.findViewById(R.id.loadingRelativeLayMainFragment).getVisibility() == View.VISIBLE;
    }

    private View row(int position) {
        // Scrolling first gives the position a chance to be laid out; the loop then polls until
        // its view holder is bound.
        recycler.scrollToPosition(position);
        // A one-element array carries the view out of the lambda, which can only capture
        // effectively final locals.
        View[] row = new View[1];
        waitUntil("row " + position, () -> {
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
            return (row[0] = holder == null ? null : holder.itemView) != null;
        });
        return row[0];
    }

    private String title(int position) {
        return ((TextView) row(position).findViewById(R.id.cellProductTextTitle)).getText().toString();
    }

    private void scrollToEnd() {
        // Binding the last row is how these tests reach the end of the list; each call is followed
        // by waitRows for the next page.
        row(recycler.getAdapter().getItemCount() - 1);
    }

    private void swipeDown() {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swipeRefreshLayoutMainFragment);
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        // A press near the top, three moves down to y 600 and a release, 20 ms apart, pull far
        // enough for the layout to start refreshing, which the assert below checks.
        float[] ys = {20, 60, 200, 600, 600};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], x, ys[i], 0));
        }
        assertTrue(swipe.isRefreshing());
        // the spinner calls its listener when its animation ends in a draw, which Robolectric skips
        try {
            // The private listener field is reached by reflection; any reflection failure becomes
            // an AssertionError, so the test fails rather than skipping the refresh.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void homeListPagesToAnEmptyPageAndRestartsOnRefreshReloadAndRadios() {
        startMain();
        waitRows(10);
        // Position 1 is the first coupon, because row 0 is the slider checked on the next line.
        assertEquals("رستوران سنتی ملک التجار", title(1));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.mainActivityCell_slider).getVisibility());
        scrollToEnd();
        waitRows(20);
        scrollToEnd();
        // Pages of 10, 10 and then 6 bring the list to 26 coupons.
        waitRows(26);
        assertEquals("پینت بال صحرا", title(26));
        scrollToEnd();
        // A fourth page comes back empty, so the count stays at 26.
        waitRows(26);

        row(0);
        // Pulling down from the top restarts paging from a single first page of 10.
        swipeDown();
        waitRows(10);
        scrollToEnd();
        waitRows(20);

        // The reload button likewise drops back to the first page.
        click(main, R.id.fragmentMain_btnReloadPage);
        waitRows(10);

        // switched while the next page is on its way: the list takes the new mode's page alone
        ((MainFragment) main.getFragmentManager().findFragmentById(R.id.frame_container)).onReachEndRecyclerAdapter();
        click(main, R.id.daySuggestionsRadio);
        // Letting the server go quiet gives the older page's reply time to arrive, so the count of
        // 8 shows that reply was not appended.
        waitForQuietServer();
        waitRows(8);
        // In the day-suggestions mode the list holds 8 coupons, with the cafe first.
        assertEquals("کافه گلستان", title(1));
    }

    @Test
    public void searchBarSearchesByKeywordPagedAndABlankOrUnfoundKeywordShowsAToast() {
        startMain();
        waitRows(10);
        main.showLaySearch(null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.mainAct_laySearch).getVisibility());
        EditText keyword = (EditText) main.findViewById(R.id.mainAct_laySearch_editTextSearch);

        // A keyword of only spaces counts as blank and gets the fill-all toast.
        keyword.setText("  ");
        click(main, R.id.mainAct_laySearch_imgBtnSearch);
        waitForToast(main.getString(R.string.please_fill_all));
        // A keyword with no match gets the not-found toast instead.
        keyword.setText("هتل");
        click(main, R.id.mainAct_laySearch_imgBtnSearch);
        waitForToast("موردی یافت نشد...!");

        keyword.setText("رستوران ");
        click(main, R.id.mainAct_laySearch_imgBtnSearch);
        // This keyword finds exactly three coupons, checked at positions 2 and 3.
        waitRows(3);
        assertEquals("رستوران باغ دولت آباد", title(2));
        assertEquals("رستوران دریایی خلیج", title(3));
        // While search results are shown, the suggestions radio group is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.FragmentMainSuggestionsRadioGroup).getVisibility());

        keyword.setText("ان");
        // The keyboard's search action works like the button; this keyword fills a full first page
        // of 10.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitRows(10);
        // the end is reached twice while the next page is on its way: it is asked for once
        MainFragment fragment = (MainFragment) main.getFragmentManager().findFragmentById(R.id.frame_container);
        fragment.onReachEndRecyclerAdapter();
        fragment.onReachEndRecyclerAdapter();
        waitForQuietServer();
        // The second page holds a single coupon, so 11 rather than 12 shows that it was added
        // once.
        waitRows(11);
        assertEquals("خشکشویی پاکان", title(11));
    }
}
