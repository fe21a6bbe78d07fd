/*
 * Checks a pending payment with the server and shows the server's answer. onCreate decides from
 * the launching intent whether to run the check. A launch flagged as coming from inside the app
 * qualifies, and so does a VIEW link whose query equals a string resource. checkPayment fills a
 * request from the stored user profile and hands it to RestProvider. checkPaymentListener then
 * shows the result, updates the profile and basket, and moves on to the coupon list. btnRunApp
 * offers a way back to MainActivity.
 */
package com.nortavex.yazdTakhfif.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.beans.Request.CheckPaymentStatusRequest;
import com.nortavex.yazdTakhfif.classes.Constants;
import com.nortavex.yazdTakhfif.classes.UserProfile;
import com.nortavex.yazdTakhfif.dbManager.DbManager;
import com.nortavex.yazdTakhfif.dbManager.DbStructure;
import com.nortavex.yazdTakhfif.restful.RestListener;
import com.nortavex.yazdTakhfif.restful.RestProvider;
import com.nortavex.yazdTakhfif.restful.templates.ResponseTemplate;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class CheckPaymentStatusActivity extends Activity {
    @BindView(R.id.checkPayStatusAct_layLoading)
    ConstraintLayout layLoading;
    @BindView(R.id.checkPayStatusAct_textMessageServer)
    TextView textShowMessage;
    @BindView(R.id.checkPaymStatusAct_smoothProgressBar)
    SmoothProgressBar smoothProgressBar;
    /**
     * Supplies the payment id, salt and user id for the request. The result handler writes the
     * payment id back to it.
     */
    private UserProfile userProfile;
    private boolean startFromMain;
    /**
     * Intent extra read in onCreate. When it is absent it counts as true, so only launches that
     * set it to false depend on the link query.
     */
    public static final String KEY_START_FROM_MAIN="startFromMainBoolean";

    private RestListener<Object> checkPaymentListener = new RestListener<Object>() {
        @Override
        public void onRestBegin(RestProvider provider) {
            // The loading overlay stays visible while the request runs. Both the completed and the
            // failed callbacks hide it again.
            layLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRestCompleted(RestProvider provider, ResponseTemplate<Object> responseBean) {
            Assist.showToastShort(CheckPaymentStatusActivity.this,responseBean.getMessage());
            // Any completed response resets the payment id, so the check is not repeated. The
            // basket table is emptied only when the server reports the payment as done (status
            // not 0); an unpaid basket stays for another try.
            userProfile.setPaymentId(0);
            if (responseBean.getStatus() != 0) {
                SQLiteDatabase mDb = openOrCreateDatabase(Constants.DB_NAME,
                        MODE_PRIVATE, null);
                DbManager.clearTable(mDb, DbStructure.TBL_BASKET_SHOP, true);
            }
            layLoading.setVisibility(View.GONE);
            Assist.logInfo("checkPayStatus message>>>" + responseBean.getMessage());
            // The server message is shown with its digits passed through Assist.persianNumbers.
            // The same message was already shown once as a toast.
            textShowMessage.setText(Assist.persianNumbers(responseBean.getMessage()));
            // The 800 ms delay keeps the message on screen before the coupon list opens. CLEAR_TOP
            // together with finish() removes this screen, so Back does not return to it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent couponListIntent = new Intent(CheckPaymentStatusActivity.this, FetchUserCouponListActivity.class);
                    couponListIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(couponListIntent);
                    finish();
                }
            }, 800);
        }

        @Override
        public void onRestFailed(RestProvider provider, Exception exp) {
            Assist.logInfo("checkPayment Failed");
            // A failure only hides the overlay. The payment id and basket stay unchanged, and no
            // navigation happens.
            layLoading.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_payment_status);
        ButterKnife.bind(this);
        smoothProgressBar.setSmoothProgressDrawableColor(Color.RED);
        userProfile = new UserProfile(this);
        // A missing extra defaults to true, so the payment is checked.
        startFromMain=getIntent().getBooleanExtra(KEY_START_FROM_MAIN,true);
        // This default is kept unless the intent is a VIEW with data. In that case only
        // startFromMain can start the check.
        String valueQuery="value";
        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action) && intent.getData() != null) {
            Uri uri = intent.getData();
            // getQuery returns the whole raw query part, or null if the link has none. The test
            // below needs it to equal the resource string exactly, and a null query never matches.
            valueQuery = uri.getQuery();
        }
        // Otherwise (a link without that query among them) MainActivity is started, but this
        // screen is not finished and stays on the back stack.
        if(getResources().getString(R.string.scheme_query).equals(valueQuery) || startFromMain){
            checkPayment();
        }else{
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
        }
    }

    //call webService
    private void checkPayment() {
        // With no network connection only a toast is shown. There is no retry, the overlay is
        // never shown, and the screen stays open.
        if (!Assist.isNetworkConnected(this))
            Assist.showToastShort(this, getString(R.string.msg_please_connect_to_internet));
        else {
            CheckPaymentStatusRequest checkPaymentStatusRequest = new CheckPaymentStatusRequest();
            checkPaymentStatusRequest.setPaymentId(userProfile.getPaymentId());
            checkPaymentStatusRequest.setSalt(userProfile.getSalt());
            checkPaymentStatusRequest.setUserId(userProfile.getUserID());
            RestProvider<CheckPaymentStatusRequest, Object> provider = new RestProvider<>(checkPaymentListener, Object.class);
            provider.start(checkPaymentStatusRequest);
        }

    }
    /**
     * Takes a View, which is the shape a layout onClick handler needs. It returns to MainActivity
     * with CLEAR_TOP and finishes this screen.
     */
    public void btnRunApp(View view) {
        Intent intent=new Intent(this,MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
