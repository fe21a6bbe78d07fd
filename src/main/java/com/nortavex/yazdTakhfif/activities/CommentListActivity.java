/*
 * Shows the comments of one coupon page by page and loads more as the list is scrolled to its end.
 * onCreate reads the coupon id and name and requests page 0. It also wraps the RecyclerView with
 * EndlessRecyclerWrapper, whose end-reached callback asks for the next page. commentListListener
 * keeps isLoading, needToLoadMore and fetchNumber in step with each response, and appends every
 * non-empty page to items. sendNewComment opens NewCommentActivity for the same coupon.
 */
package com.nortavex.yazdTakhfif.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.adapter.CommentListAdapter;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.assist.MyFragmentActivity;
import com.nortavex.yazdTakhfif.beans.Request.CommentListRequest;
import com.nortavex.yazdTakhfif.beans.Response.CommentListResponse;
import com.nortavex.yazdTakhfif.beans.Response.parts.CommentListItem;
import com.nortavex.yazdTakhfif.classes.Constants;
import com.nortavex.yazdTakhfif.classes.EndlessRecyclerWrapper;
import com.nortavex.yazdTakhfif.restful.RestListener;
import com.nortavex.yazdTakhfif.restful.RestProvider;
import com.nortavex.yazdTakhfif.restful.templates.ResponseTemplate;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;

public class CommentListActivity extends MyFragmentActivity {

    @BindView(R.id.commentList_recycelerView)
    RecyclerView recyclerCommentList;
    @BindView(R.id.loadingRelativeLayCommentListAct)
    ConstraintLayout layLoading;
    @BindView(R.id.questionAndAnswerAct_imgBackToolbar)
    ImageButton imgBackToolbar;
    @BindView(R.id.questionAndAnswerAct_layTitle_textTitle)
    TextView textTitlePage;
    @BindView(R.id.questionAndAnswerAct_txtToolbat)
    TextView txtToolbar;
    @BindView(R.id.commentListAct_txtNoTextFound)
    TextView txtViewNoTextFound;
    @BindView(R.id.commentListAct_smoothProgressBar)
    SmoothProgressBar smoothProgressBar;


    /**
     * Set to -1 when the extra is missing, and sent to the server as it is.
     */
    private int coupon_id;
    private CommentListAdapter adapter;
    private String couponName;
    /**
     * The list all pages accumulate into. The same list object is given to the adapter on creation
     * and on every later update.
     */
    private ArrayList<CommentListItem> items = new ArrayList<>();
    /**
     * Set to false by the first empty page, which stops further end-of-list requests.
     */
    private boolean needToLoadMore = true;
    /**
     * The next page to request, starting at 0. It also tells the listener whether the adapter must
     * be created or only updated.
     */
    private int fetchNumber = 0;

    /**
     * Set while a request runs, so that reaching the end again does not start a second request for
     * the same page.
     */
    private boolean isLoading;

    public static final String KEY_COUPON_ID = "coupon_id";
    public static final String KEY_COUPON_NAME = "coupon_name";

    private RestListener<CommentListResponse>commentListListener=new RestListener<CommentListResponse>() {
        @Override
        public void onRestBegin(RestProvider provider) {
            layLoading.setVisibility(View.VISIBLE);
            isLoading = true;
        }

        @Override
        public void onRestCompleted(RestProvider provider, ResponseTemplate<CommentListResponse> responseBean) {
            isLoading = false;
            layLoading.setVisibility(View.INVISIBLE);
            if (responseBean.getStatus() == 1) {
                // An empty page means there are no more comments, so paging stops.
                if (responseBean.getResult().getComments().isEmpty()) {
                    needToLoadMore = false;
                    // nothing was ever loaded: show the empty state
                    if (items.isEmpty()) {
                        txtViewNoTextFound.setVisibility(View.VISIBLE);
                        recyclerCommentList.setVisibility(View.INVISIBLE);
                    }
                    return;
                }
                items.addAll(responseBean.getResult().getComments());
                if (items.isEmpty()) {
                    txtViewNoTextFound.setVisibility(View.VISIBLE);
                    recyclerCommentList.setVisibility(View.INVISIBLE);
                } else {
                    // The first page creates the adapter, and later pages hand the grown list to
                    // it. For example, after page 0 brings 10 comments, fetchNumber is 1; reaching
                    // the end then requests page 1, and its 10 comments bring items to 20 before
                    // setCommentListItems is called.
                    if (fetchNumber == 0) {
                        adapter = new CommentListAdapter(CommentListActivity.this, items);
                        recyclerCommentList.setAdapter(adapter);
                    } else {
                        adapter.setCommentListItems(items);
                    }
                }
                // Advances only after a page of comments. A non-1 status or a failed request
                // leaves the page unchanged, so the same page is requested again.
                fetchNumber++;
            } else {
                // The overlay was already hidden above, so a non-1 status only adds the error
                // toast.
                layLoading.setVisibility(View.INVISIBLE);
                Assist.showToastShort(CommentListActivity.this,
                        getResources().getString(R.string.error_fetch_data));
            }
        }

        @Override
        public void onRestFailed(RestProvider provider, Exception exp) {
            isLoading = false;
            Assist.logInfo("fetch commentList Failed");
            // Hides the overlay only if it is shown. isLoading was reset first, so reaching the
            // end of the list will request the same page again.
            if (layLoading.getVisibility() == View.VISIBLE) {
                layLoading.setVisibility(View.INVISIBLE);
            }
            Assist.showToastShort(CommentListActivity.this,getResources().getString(R.string.error_fetch_data));
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        ButterKnife.bind(this);

        needToLoadMore=true;
        smoothProgressBar.setSmoothProgressDrawableColor(Color.RED);
        coupon_id = getIntent().getIntExtra(KEY_COUPON_ID, -1);
        couponName = getIntent().getStringExtra(KEY_COUPON_NAME);
        if(items.size()>0)
            items.clear();

        // Page 0 is requested before the layout manager and the endless wrapper are set up. The
        // answer arrives later through commentListListener.
        fetchCommentList(coupon_id,fetchNumber);
        recyclerCommentList.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);

        recyclerCommentList.setLayoutManager(linearLayoutManager);

        //change font
        Assist.overrideFonts(this, txtToolbar, Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(this, textTitlePage, Constants.FONT_IRAN_SANS);
        txtToolbar.setText(getResources().getString(R.string.question_and_answer));
        textTitlePage.setText(Assist.persianNumbers(couponName));

        // The callback fires when the list reaches its end. It asks for a page only when no
        // request is running and no empty page has been seen.
        EndlessRecyclerWrapper.wrapForEndless(recyclerCommentList,
                new EndlessRecyclerWrapper.EndlessRecyclerListener() {
            @Override
            public void onReachEnd(RecyclerView recyclerView) {
                if (!isLoading) {
                    if (needToLoadMore) {
                        fetchCommentList(coupon_id, fetchNumber);
                    }
                }
            }
        });

    }

    //get commentList
    private void fetchCommentList(int couponId, int fetchNumber) {
        CommentListRequest commentListRequest=new CommentListRequest();
        commentListRequest.setCouponId(couponId);
        // The page number comes from the parameter, which hides the field of the same name.
        // Callers pass the field's current value.
        commentListRequest.setPage(fetchNumber);
        RestProvider<CommentListRequest,CommentListResponse> provider=
                new RestProvider<>(commentListListener,CommentListResponse.class);
        provider.start(commentListRequest);
    }

    //send to onClick event
    public void sendNewComment(View view) {
        // Passes the coupon's name and id so that the new comment is attached to the same coupon.
        Intent intent = new Intent(CommentListActivity.this, NewCommentActivity.class);
        intent.putExtra(NewCommentActivity.KEY_COUPON_NAME, couponName);
        intent.putExtra(NewCommentActivity.KEY_COUPON_ID, coupon_id);
        startActivity(intent);
    }
    /**
     * Click handler for the toolbar back button. It only finishes this screen.
     */
    public void imgBackToolbarPress(View view) {
        finish();
    }
}
