/*
 * Shows a paged list of coupons with sliders, either as suggestions (hot offers or not, chosen by
 * a radio group) or as search results for a keyword. Pull-to-refresh, the reload button, a radio
 * change and a new search restart paging at page 0; reaching the list end asks for page
 * fetchNumber in whichever mode searchTarget selects. The two listeners share the coupons list,
 * fetchNumber, isLoading and needToLoadMore. Each request is stored in lastProvider before it
 * starts, and answers from any other provider are dropped, so only the newest request can change
 * the list.
 */
package com.nortavex.yazdTakhfif.fragments;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.adapter.HomeRecyclerAdapter;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.beans.Request.CouponListRequest;
import com.nortavex.yazdTakhfif.beans.Response.CouponListResponse;
import com.nortavex.yazdTakhfif.beans.Response.parts.CouponListItem;
import com.nortavex.yazdTakhfif.beans.Response.parts.SliderItem;
import com.nortavex.yazdTakhfif.classes.Constants;
import com.nortavex.yazdTakhfif.classes.OnReachEndRecyclerDelegate;
import com.nortavex.yazdTakhfif.restful.RestListener;
import com.nortavex.yazdTakhfif.restful.RestProvider;
import com.nortavex.yazdTakhfif.restful.templates.ResponseTemplate;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;

public class MainFragment extends Fragment implements OnReachEndRecyclerDelegate {

    public static final String CATEGORY_TITLE = "category_title";
    public static final String CATEGORY_ID = "category_id";

    /**
     * Pages received since the last restart, which is also the next page to ask for; 0 means the
     * next successful answer builds a new adapter.
     */
    private int fetchNumber = 0;
    /**
     * True from onRestBegin until the current request finishes; refresh, reload and scroll-end
     * loads are ignored meanwhile.
     */
    private boolean isLoading;
    /**
     * Cleared when a page comes back with no coupons, which stops scroll-end loads until a restart
     * sets it again.
     */
    private boolean needToLoadMore = true;
    /**
     * Chooses whether a scroll-end load continues the search or the suggestions.
     */
    private boolean searchTarget = false;
    /**
     * The last page request sent. The list takes only its answer: an answer to an earlier request,
     * sent before a restart, is dropped.
     */
    private RestProvider lastProvider;
    private String keywordSearch;

    private ArrayList<CouponListItem> coupons = new ArrayList<CouponListItem>();
    /**
     * Filled only from the first suggestions page after a restart.
     */
    ArrayList<SliderItem> sliderItems = new ArrayList<SliderItem>();

    @BindView(R.id.fragmentMainRecycler) RecyclerView recyclerView;
    @BindView(R.id.loadingRelativeLayMainFragment) ConstraintLayout loadingFooterView;
    @BindView(R.id.swipeRefreshLayoutMainFragment) SwipeRefreshLayout swipeRefreshLayoutMainFragment;
    @BindView(R.id.FragmentMainSuggestionsRadioGroup) RadioGroup radioGroupSuggestion;
    @BindView(R.id.fragmentMain_btnReloadPage) ImageButton btnReloadPage;
    @BindView(R.id.mainFragment_smoothProgressBar) SmoothProgressBar progressBar;

    /**
     * Null until the first successful page, which is why clearData calls are guarded by coupons
     * being non-empty.
     */
    private HomeRecyclerAdapter homeAdapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        progressBar.setSmoothProgressDrawableColor(Color.RED);
        // The footer shows before the first request, so the wait is visible at once.
        loadingFooterView.setVisibility(View.VISIBLE);

        //Necessary to stop inner scrolling in nested scrolling parent
        recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // First load is page 0, from an empty list: the fragment may be shown again after About
        // us. A checked daySuggestionsRadio sends the hot-offers flag as 1.
        coupons.clear();
        sliderItems.clear();
        // Reset here since the fragment instance can be shown again with the fields still holding
        // an earlier list.
        fetchNumber = 0;
        needToLoadMore = true;
        loadCouponList(0, (radioGroupSuggestion.getCheckedRadioButtonId() == R.id.daySuggestionsRadio));

        swipeRefreshLayoutMainFragment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh is ignored while a request runs; the spinner is stopped only in the
                // listeners.
                if (!isLoading) {
                    if (!coupons.isEmpty()) {
                        coupons.clear();
                        homeAdapter.clearData();
                    }
                    needToLoadMore = true;
                    fetchNumber = 0;
                    loadCouponList(0, (radioGroupSuggestion.getCheckedRadioButtonId() == R.id.daySuggestionsRadio));
                }
            }
        });

        radioGroupSuggestion.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // No isLoading check here: a radio change always restarts, and lastProvider makes
                // the listeners drop the answer of the request still running.
                if (!coupons.isEmpty()) {
                    coupons.clear();
                    homeAdapter.clearData();
                }
                fetchNumber = 0;
                needToLoadMore = true;
                loadCouponList(0, (radioGroupSuggestion.getCheckedRadioButtonId() == R.id.daySuggestionsRadio));
            }
        });


        btnReloadPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLoading) {
                    if (!coupons.isEmpty()) {
                        coupons.clear();
                        homeAdapter.clearData();
                    }
                    needToLoadMore = true;
                    fetchNumber = 0;
                    loadCouponList(0, (radioGroupSuggestion.getCheckedRadioButtonId() == R.id.daySuggestionsRadio));
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root parameters are not applied from a
        // container.
        View view = inflater.inflate(R.layout.fragment_main, null);
        Assist.overrideFonts(getActivity(), view, Constants.FONT_IRAN_SANS);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * fetch( get ) list of coupons
     *
     * @param page      page of coupons to fetch
     * @param isTopSell sent to the server as the hot offers flag
     */
    private void loadCouponList(final int page, boolean isTopSell) {
        // Going back to suggestions also makes later scroll-end loads fetch suggestions.
        searchTarget = false;
        CouponListRequest request = new CouponListRequest();
        RestProvider<CouponListRequest, CouponListResponse> provider = new RestProvider<>(allCouponListListener, CouponListResponse.class);
        request.setHotOffers((isTopSell ? 1 : 0));
        request.setPage(page);
        // Set before start, so every callback of this provider passes the lastProvider check.
        lastProvider = provider;
        provider.start(request);
    }

    /**
     * coupon list listener
     * isLoading is true while a request is running, so that no further page is requested
     * from onReachEndRecyclerAdapter() at the same time.
     */
    private RestListener<CouponListResponse> allCouponListListener = new RestListener<CouponListResponse>() {
        @Override
        public void onRestBegin(RestProvider provider) {
            Assist.logInfo("fetchCouponList start");
            // onRestBegin has no lastProvider check; it only sets flags that the newest request
            // will also set.
            isLoading = true;
            loadingFooterView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRestCompleted(RestProvider provider, ResponseTemplate<CouponListResponse> responseBean) {
            // A stale answer leaves isLoading alone, since the newest request still runs. Example:
            // page 0 request A runs, a radio change sends B, A answers first and is ignored, then
            // B fills the list.
            if (provider != lastProvider) return;
            isLoading = false;
            loadingFooterView.setVisibility(View.GONE);

            // Status 0 is treated as a server refusal and its message is shown; the list is left
            // as it was.
            if (responseBean.getStatus() == 0) {
                Assist.showToastShort(getActivity(), responseBean.getMessage());
            } else {

                if (responseBean.getResult().getCoupons().isEmpty()) {
                    needToLoadMore = false;
                } else {
                    coupons.addAll(responseBean.getResult().getCoupons());
                    // After pages 0 and 1, fetchNumber is 2 and the next scroll end asks for page
                    // 2; only the first page builds the adapter with the sliders, later pages hand
                    // the grown list to it.
                    if (fetchNumber == 0) {
                        sliderItems.addAll(responseBean.getResult().getSliders());
                        homeAdapter = new HomeRecyclerAdapter(getActivity(), coupons, sliderItems);
                        homeAdapter.setOnReachEndRecyclerDelegate(MainFragment.this);
                        recyclerView.setAdapter(homeAdapter);
                    } else {
                        homeAdapter.setCoupons(coupons);
                    }
                    fetchNumber++;
                    // The refresh spinner is stopped only on a page with coupons here, and in
                    // onRestFailed.
                    swipeRefreshLayoutMainFragment.setRefreshing(false);
                }
            }
        }

        @Override
        public void onRestFailed(RestProvider provider, Exception exp) {
            Assist.logInfo("fetchCouponList Failed >>> " + exp.getMessage());
            // Logging comes before the check, so failures of stale requests are still logged.
            if (provider != lastProvider) return;
            isLoading = false;
            loadingFooterView.setVisibility(View.GONE);
            swipeRefreshLayoutMainFragment.setRefreshing(false);
            Assist.showToastShort(getActivity(), "خطا در دریافت اطلاعات... لطفا دوباره امتحان کنید");
        }
    };

    /**
     * for searching target in all coupons
     * param String keyword to send to server
     */
    public void searchTargetMainFragment(String keyword, boolean startSearch) {
        keywordSearch = keyword;
        // A new search resets paging to page 0 and switches scroll-end loads to search mode.
        if (startSearch) {
            searchTarget = true;
            fetchNumber = 0;
            needToLoadMore = true;
            if (coupons.size() > 0){
                homeAdapter.clearData();
            }
            // fetchNumber is 0 here, so the first search page is requested.
            searchTarget(keyword, fetchNumber);
        } else {
            // Without starting a search, search mode ends and the radio group's visibility is
            // toggled between shown and gone.
            searchTarget = false;
            if (radioGroupSuggestion.getVisibility() == View.GONE) {
                radioGroupSuggestion.setVisibility(View.VISIBLE);
            } else {
                radioGroupSuggestion.setVisibility(View.GONE);
            }
        }

    }

    /**
     * it fetches the search result page for the keyword
     */
    private void searchTarget(String keyword, int page) {
        CouponListRequest request = new CouponListRequest();
        RestProvider<CouponListRequest, CouponListResponse> provider = new RestProvider<>(searchTargetListener, CouponListResponse.class);
        request.setKeyword(keyword);
        request.setPage(page);
        lastProvider = provider;
        provider.start(request);
    }

    /**
     * it listen to the server response for search request
     */
    private RestListener<CouponListResponse> searchTargetListener = new RestListener<CouponListResponse>() {
        @Override
        public void onRestBegin(RestProvider provider) {
            // Set here and cleared in both onRestCompleted and onRestFailed, as for the suggestions.
            isLoading = true;
            loadingFooterView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRestCompleted(RestProvider provider, ResponseTemplate<CouponListResponse> responseBean) {
            if (provider != lastProvider) return;
            // A fresh local list shadows the field, so the search adapter gets only this
            // response's sliders.
            ArrayList<SliderItem> sliderItems = new ArrayList<SliderItem>();
            isLoading = false;
            // INVISIBLE keeps the footer's space in the layout, unlike GONE in the suggestions
            // listener.
            loadingFooterView.setVisibility(View.INVISIBLE);

            if (responseBean.getStatus() == 0) {

                Assist.showToastShort(getActivity(), "موردی یافت نشد...!");
            } else {

                if (responseBean.getResult().getCoupons().isEmpty()) {
                    needToLoadMore = false;
                } else {
                    //get all coupon and sliders
                    coupons.addAll(responseBean.getResult().getCoupons());

                    if (fetchNumber == 0) {
                        sliderItems.addAll(responseBean.getResult().getSliders());
                        homeAdapter = new HomeRecyclerAdapter(getActivity(), coupons, sliderItems);
                        homeAdapter.setOnReachEndRecyclerDelegate(MainFragment.this);
                        recyclerView.setAdapter(homeAdapter);
                    } else {
                        homeAdapter.setCoupons(coupons);
                    }

                    fetchNumber++;
                    // The suggestion radio group is hidden once search results are shown.
                    radioGroupSuggestion.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onRestFailed(RestProvider provider, Exception exp) {
            if (provider != lastProvider) return;
            isLoading = false;
            Assist.showToastShort(getActivity(), "خطا در دریافت اطلاعات!!!");
            loadingFooterView.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * when user scroll and reach end recyclerView we load more data
     */
    @Override
    public void onReachEndRecyclerAdapter() {

        // Both flags must allow it: no request running and the last page was not empty.
        if (!isLoading && needToLoadMore) {
            if (searchTarget){
                searchTarget(keywordSearch, fetchNumber);
            }else {
                loadCouponList(fetchNumber, (radioGroupSuggestion.getCheckedRadioButtonId() == R.id.daySuggestionsRadio));
            }
        }
    }
}
