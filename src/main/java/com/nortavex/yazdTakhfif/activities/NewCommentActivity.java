/*
 * Lets the user write a comment on one coupon and send it to the server. onCreate binds the views,
 * reads the coupon ID from the intent, and reads the user ID and salt from UserProfile. The send
 * button reads the text, rejects empty text, and builds a NewCommentRequest that a RestProvider
 * sends; newCommentListener then drives the loading overlay and handles the result.
 */
package com.nortavex.yazdTakhfif.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.assist.MyFragmentActivity;
import com.nortavex.yazdTakhfif.beans.Request.NewCommentRequest;
import com.nortavex.yazdTakhfif.classes.UserProfile;
import com.nortavex.yazdTakhfif.restful.RestListener;
import com.nortavex.yazdTakhfif.restful.RestProvider;
import com.nortavex.yazdTakhfif.restful.templates.ResponseTemplate;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class NewCommentActivity extends MyFragmentActivity {

    /**
     * Intent extra keys; only the coupon ID is read here.
     */
    public static final String KEY_COUPON_ID = "newComment_coupon_id";
    public static final String KEY_COUPON_NAME = "newComment_coupon_name";


    @BindView(R.id.newCommentAct_smoothProgressBar)
    SmoothProgressBar smoothProgressBar;


    @BindView(R.id.loadingLayNewCommentAct)
    ConstraintLayout layLoading;
    @BindView(R.id.newCommentAct_editTextComment)
    EditText editTextComment;

    private int couponId;
    private int userId;
    private String salt;
    /**
     * Nothing here assigns parentId, so each request carries its default of 0.
     */
    private int parentId;
    private String textComment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_comment);

        ButterKnife.bind(this);
        smoothProgressBar.setSmoothProgressDrawableColor(Color.RED);

        // A missing coupon ID extra gives -1, which is sent as it is.
        couponId = getIntent().getIntExtra(KEY_COUPON_ID, -1);

        UserProfile userProfile = new UserProfile(this);
        userId = userProfile.getUserID();
        salt = userProfile.getSalt();

    }

    /**
     * Only zero-length text is rejected, with a toast asking for text; anything else is sent with
     * the stored user ID, coupon ID and salt.
     */
    public void sendTextNewComment(View view) {

        textComment = editTextComment.getText().toString();

        if (textComment.isEmpty()) {

            Assist.showToastShort(this, "لطفا متن مورد نظر خود را وارد نمایید...");
        } else {

            newComment(userId, couponId, salt, parentId, textComment);

        }
    }

    /**
     * Fills the request from the parameters and starts it. The response body is typed as Object
     * because only its status and message are read. newCommentListener is a field initialized when
     * the activity object is built, so it is set before any click can reach here.
     */
    private void newComment(int userId, int couponId, String salt, int parentId, String textComment) {

        final NewCommentRequest newCommentRequest = new NewCommentRequest();

        RestProvider<NewCommentRequest, Object> provider = new RestProvider<>(newCommentListener, Object.class);

        newCommentRequest.setSalt(salt);
        newCommentRequest.setUserId(userId);
        newCommentRequest.setCouponId(couponId);
        newCommentRequest.setParentId(parentId);
        newCommentRequest.setText(textComment);

        provider.start(newCommentRequest);
    }

    /**
     * The loading overlay shows at begin and hides on both completion and failure. A status of 0
     * shows the server's message and the screen stays open; any other status shows the success
     * text and closes it. On failure it only logs and stays open, so the text can be sent again.
     */
    private RestListener<Object> newCommentListener = new RestListener<Object>() {

        @Override
        public void onRestBegin(RestProvider provider) {

            layLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRestCompleted(RestProvider provider, ResponseTemplate<Object> responseBean) {

            layLoading.setVisibility(View.GONE);
            if (responseBean.getStatus() == 0) {

                Assist.showToastShort(NewCommentActivity.this, responseBean.getMessage());
            } else {

                Assist.showToastShort(NewCommentActivity.this, "نظر شما ثبت گردید و پس از تایید مدیر سایت منتشر خواهد شد");

                finish();
            }

        }

        @Override
        public void onRestFailed(RestProvider provider, Exception exp) {

            Assist.logInfo("newComment Failed");

            layLoading.setVisibility(View.GONE);
        }
    };

    /**
     * Toolbar back button; closes without sending.
     */
    public void toolbarBackNewCommentAct(View view) {

        finish();
    }
}
