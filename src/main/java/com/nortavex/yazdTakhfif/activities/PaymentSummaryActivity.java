/*
 * Shows the amount due and a vertical list of payment gateways for a basket. The launching intent
 * carries the total as a double and carries the basket items and the gateway list as JSON strings.
 * Mapper turns each string into a typed list, and both lists go to GatewayRecyclerAdapter, so each
 * gateway row can reach the basket contents. The bound views are used only after ButterKnife.bind,
 * which runs right after setContentView.
 */
package com.nortavex.yazdTakhfif.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fasterxml.jackson.core.type.TypeReference;
import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.adapter.GatewayRecyclerAdapter;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.assist.MyFragmentActivity;
import com.nortavex.yazdTakhfif.beans.Request.parts.BasketItem;
import com.nortavex.yazdTakhfif.beans.Response.parts.GatewaysItem;
import com.nortavex.yazdTakhfif.classes.Constants;
import com.nortavex.yazdTakhfif.restful.webutiles.Mapper;

import java.util.ArrayList;

public class PaymentSummaryActivity extends MyFragmentActivity {


    @BindView(R.id.summaryPaymentAct_listGatewaysRecycler)
    RecyclerView gatewaysRecycler;
    @BindView(R.id.paymentSummeryAct_txtTotalPrice)
    TextView txtTotalPrice;
    private GatewayRecyclerAdapter adapter;

    /**
     * Read once in onCreate; it falls back to 0 when the caller omits the extra.
     */
    private double totalPrice;

    private ArrayList<BasketItem> basketItems = new ArrayList<>();
    private ArrayList<GatewaysItem> gatewaysItems = new ArrayList<>();

    /**
     * Extra keys a caller must use: a double under KEY_TOTAL_PRICE and JSON array strings under
     * the other two.
     */
    public static final String KEY_TOTAL_PRICE = "psAct_totalPrice";
    public static final String KEY_BASKET_ITEMS = "psAct_basketItems";
    public static final String KEY_GATEWAYS_LIST = "psAct_gatewayList";

    @BindView(R.id.paymentAct_textTitlePay)
    TextView txtTitlePay;
    @BindView(R.id.paymentAct_textToman)
    TextView textToman;
    @BindView(R.id.summaryPaymentAct_textToolbar)
    TextView textToolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_sumery);

        ButterKnife.bind(this);

        // A vertical, non-reversed layout, so gateways appear top to bottom in list order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        gatewaysRecycler.setLayoutManager(linearLayoutManager);


        totalPrice = getIntent().getDoubleExtra(KEY_TOTAL_PRICE,0);
        String dataBasketItems = getIntent().getStringExtra(KEY_BASKET_ITEMS);
        String dataGateways = getIntent().getStringExtra(KEY_GATEWAYS_LIST);

        // The number is passed through Assist.persianNumbers before display rather than shown as a
        // raw double.
        txtTotalPrice.setText(Assist.persianNumbers(totalPrice));
        Assist.overrideFonts(this,textToman, Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(this,txtTitlePay, Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(this,txtTotalPrice, Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(this,textToolbar, Constants.FONT_IRAN_SANS);

        // The anonymous TypeReference subclasses keep the generic element type, so the mapper
        // builds lists of BasketItem and GatewaysItem instead of untyped maps.
        basketItems = Mapper.createJsonBeanObject(dataBasketItems, new TypeReference<ArrayList<BasketItem>>() {});
        gatewaysItems = Mapper.createJsonBeanObject(dataGateways, new TypeReference<ArrayList<GatewaysItem>>() {});


        // The adapter is created only after both lists are parsed, so it receives both lists in
        // one step.
        adapter = new GatewayRecyclerAdapter(this,gatewaysItems,basketItems);
        gatewaysRecycler.setAdapter(adapter);

    }
    /**
     * Click handler that receives the clicked View and closes this screen, returning to the one
     * below it.
     */
    public void btnToolbarBackSummAct(View view){
        this.finish();
    }
}
