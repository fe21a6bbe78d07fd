/*
 * Lists payment gateways and, when one is tapped, asks the server for a payment URL for the basket
 * items and opens it in the browser. A tap calls fetchGatewayUrls, which builds a
 * FetchGatewayUrlsRequest from the user's id and salt and starts a RestProvider; the answer
 * arrives in getGatewayUrlsListener. The listener reads userProfile, which fetchGatewayUrls sets
 * just before starting the request, so a completion always follows a fetch that has set it.
 */
package com.nortavex.yazdTakhfif.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.beans.Request.FetchGatewayUrlsRequest;
import com.nortavex.yazdTakhfif.beans.Request.parts.BasketItem;
import com.nortavex.yazdTakhfif.beans.Response.FetchGatewayUrlsResponse;
import com.nortavex.yazdTakhfif.beans.Response.parts.GatewaysItem;
import com.nortavex.yazdTakhfif.classes.Constants;
import com.nortavex.yazdTakhfif.classes.UserProfile;
import com.nortavex.yazdTakhfif.restful.RestListener;
import com.nortavex.yazdTakhfif.restful.RestProvider;
import com.nortavex.yazdTakhfif.restful.templates.ResponseTemplate;

import java.util.ArrayList;

public class GatewayRecyclerAdapter extends RecyclerView.Adapter<GatewayRecyclerAdapter.CustomViewHolder> {


    private ArrayList<GatewaysItem> gatewaysItems = new ArrayList<>();
    /**
     * Stays an empty list when the two-argument constructor is used, so requests then carry no
     * items.
     */
    private ArrayList<BasketItem> basketItems = new ArrayList<>();
    private Context context;
    private UserProfile userProfile;

    public GatewayRecyclerAdapter(Context context, ArrayList<GatewaysItem> gatewaysItems) {
        this.context = context;
        this.gatewaysItems = gatewaysItems;

    }

    public GatewayRecyclerAdapter(Context context, ArrayList<GatewaysItem> gatewaysItems, ArrayList<BasketItem> basketItems) {
        this.context = context;
        this.gatewaysItems = gatewaysItems;
        this.basketItems = basketItems;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_gateways_item, parent, false);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        final GatewaysItem gatewayItem = gatewaysItems.get(position);
        holder.textGatewayItem.setText(gatewayItem.getTitle());
        Assist.overrideFonts(context, holder.textGatewayItem, Constants.FONT_IRAN_SANS);
        // The tap target is the title text, not the whole row. Each tap starts a new request, so
        // repeated taps send repeated requests.
        holder.textGatewayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchGatewayUrls(basketItems, gatewayItem.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return gatewaysItems.size();
    }


    private void fetchGatewayUrls(ArrayList<BasketItem> items, String gatewayName) {
        // Without a network, only a short toast is shown and nothing is sent.
        if (!Assist.isNetworkConnected(context)) {
            Assist.showToastShort(context, context.getString(R.string.msg_please_connect_to_internet));
        } else {
            // Stored in the field so the listener can save the payment id on the same profile
            // object.
            userProfile = new UserProfile(context);
            int userId = userProfile.getUserID();
            String salt = userProfile.getSalt();

            FetchGatewayUrlsRequest request = new FetchGatewayUrlsRequest();
            request.setGatewayName(gatewayName);
            request.setItems(items);
            request.setSalt(salt);
            request.setUserId(userId);
            // The client is fixed to the literal android for every request from this adapter.
            request.setClient("android");

            RestProvider<FetchGatewayUrlsRequest, FetchGatewayUrlsResponse> provider
                    = new RestProvider<>(getGatewayUrlsListener, FetchGatewayUrlsResponse.class);
            provider.start(request);
        }
    }

    private RestListener<FetchGatewayUrlsResponse> getGatewayUrlsListener = new RestListener<FetchGatewayUrlsResponse>() {
        @Override
        public void onRestBegin(RestProvider provider) {

        }

        @Override
        public void onRestCompleted(RestProvider provider, ResponseTemplate<FetchGatewayUrlsResponse> responseBean) {

            // Status 0 is only logged; statuses other than 0 and 1 fall through both checks and do
            // nothing.
            if (responseBean.getStatus() == 0) {
                Assist.logInfo("getGatewayUrls status = 0 & message>>>" + responseBean.getMessage());
            }

            if (responseBean.getStatus() == 1) {
                // The payment id is saved before the browser is launched.
                userProfile.setPaymentId(responseBean.getResult().getPaymentId());
                String url = responseBean.getResult().getPayUrl();

                // ACTION_VIEW with the parsed URL lets the system pick an app that can open it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                context.startActivity(browserIntent);
            }
        }

        // Failures are not reported, so a failed request leaves the screen as it was.
        @Override
        public void onRestFailed(RestProvider provider, Exception exp) {

        }
    };

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView textGatewayItem;

        public CustomViewHolder(View itemView) {
            super(itemView);
            textGatewayItem = itemView.findViewById(R.id.cellGateway_textTitleGateway);
        }
    }
}
