/*
 * Startup screen that sets the REST host, reports this device's details to the server, and moves
 * on to MainActivity only when the server answers with status 1. onCreate configures RestProvider
 * before the first request, and fetchConfigDevice builds the Device record and starts the call.
 * logDeviceListener decides the outcome: a delay and then MainActivity on success, a toast and
 * closing on any other status, or the retry layout on failure. The same retry layout is shown when
 * there is no network, and reloadingPage runs the request again.
 */
package com.nortavex.yazdTakhfif.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.beans.Request.LogDeviceRequest;
import com.nortavex.yazdTakhfif.beans.Request.parts.Device;
import com.nortavex.yazdTakhfif.classes.Constants;
import com.nortavex.yazdTakhfif.classes.UserProfile;
import com.nortavex.yazdTakhfif.restful.RestListener;
import com.nortavex.yazdTakhfif.restful.RestProvider;
import com.nortavex.yazdTakhfif.restful.templates.ResponseTemplate;

public class SplashActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds between a successful device log and opening MainActivity.
     */
    private final int SPLASH_DISPLAY_LENGTH = 800;
    private TextView textReloadingPage;
    private ConstraintLayout layReloading;
    private RestListener<Object> logDeviceListener = new RestListener<Object>() {
        @Override
        public void onRestBegin(RestProvider provider) {
            // Hidden while a request is in flight. It is shown again only by a failed call or by a
            // missing network.
            layReloading.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onRestCompleted(RestProvider provider, ResponseTemplate<Object> responseBean) {
            // Only status 1 counts as success. Every other value, 0 included, ends the app's start
            // here.
            if (responseBean.getStatus() == 1) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //Intent to start Main-Activity
                        Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
                        SplashActivity.this.startActivity(mainIntent);
                        // Finishing removes the splash from the back stack, so Back from
                        // MainActivity does not return to it.
                        finish();
                    }
                }, SPLASH_DISPLAY_LENGTH);
            } else {
                Assist.logInfo("status 0---msg>>>" + responseBean.getMessage());
                Assist.showToastShort(SplashActivity.this, responseBean.getMessage());
                // The activity closes without opening MainActivity, so the server's message in the
                // toast is the only feedback.
                finish();
            }
        }

        @Override
        public void onRestFailed(RestProvider provider, Exception exp) {
            Assist.logInfo(" onRestFailed---msg>" + exp.getMessage());
            // The retry layout's button tries again, as it does without a network.
            layReloading.setVisibility(View.VISIBLE);
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        textReloadingPage = findViewById(R.id.splashAct_textReloadPage);
        layReloading = findViewById(R.id.spalashAct_layReloading);
        Assist.overrideFonts(this, textReloadingPage, Constants.FONT_IRAN_SANS);
        // Order matters here: the provider config must be in place before fetchConfigDevice starts
        // the first request.
        configProvider();
        fetchConfigDevice();
    }

    public void reloadingPage(View view) {
        fetchConfigDevice();
    }

    private void configProvider() {
        RestProvider.ProviderConfig cfg = RestProvider.ProviderConfig.defaultConfig();
        // A yazdTakhfif.host system property, when set, overrides the built-in default host.
        cfg.setDefaultHost(System.getProperty("yazdTakhfif.host", "https://coupons.example/webservice/"));
        RestProvider.config(cfg);
    }

    private void fetchConfigDevice() {
        if (!Assist.isNetworkConnected(this)) {
            Assist.showToastShort(this, getString(R.string.msg_please_connect_to_internet));
            layReloading.setVisibility(View.VISIBLE);
        } else {
            // A userId of 0 is taken to mean no one is signed in, so the field is left unset
            // rather than sent as 0.
            UserProfile userProfile = new UserProfile(this);
            int userId = userProfile.getUserID();

            Device device = new Device();
            if (userId != 0) {
                device.setUserId(userId);
            }

            device.setModel(Assist.getDeviceName());
            device.setAlias(Assist.getLocalBluetoothName(this));
            device.setNetProvider(Assist.getNetworkType(this));
            device.setClient("ANDROID");
            device.setBuild(Assist.getApplicationVersionCode(this));
            device.setAppVersion(Assist.getApplicationVersionName(this));
            // The imei field is filled from the device's MAC address as Assist returns it.
            device.setImei(Assist.getDeviceMacAddress(this));

            // The display size is sent as separate height and width values.
            Assist.Dimension scrSize = Assist.getDisplaySize(this, true);
            device.setDispHeight(scrSize.getHeight());
            device.setDispWidth(scrSize.getWidth());

            LogDeviceRequest request = new LogDeviceRequest();
            RestProvider<LogDeviceRequest, Object> provider = new RestProvider<>(logDeviceListener, Object.class);
            request.setDevice(device);
            provider.start(request);

        }
    }
}
