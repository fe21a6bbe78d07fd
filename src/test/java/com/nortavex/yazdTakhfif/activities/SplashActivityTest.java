/*
 * Tests the splash screen. A successful device log leads to MainActivity. When the host cannot be
 * reached, or when there is no network, the retry layout appears, and the third test checks that
 * its retry handler continues to MainActivity once the network comes back.
 */
package com.nortavex.yazdTakhfif.activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.nortavex.yazdTakhfif.AppTestCase;
import com.nortavex.yazdTakhfif.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestCase {

    @Test
    public void logsTheDeviceAndOpensMainActivity() {
        SplashActivity splash = launch(SplashActivity.class);
        follow(splash, MainActivity.class);
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void aFailedLogShowsTheRetryLayout() throws Exception {
        // Binding to port 0 takes a free port, and closing it at once leaves that port with
        // nothing listening, so any request to it is refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // The service host is read from this system property, so pointing it at the closed port
        // makes the device log fail.
        System.setProperty("yazdTakhfif.host", "http://127.0.0.1:" + closed.getLocalPort() + "/webservice/");
        SplashActivity splash = launch(SplashActivity.class);
        waitUntil("the retry layout", () -> splash.findViewById(R.id.spalashAct_layReloading).getVisibility() == View.VISIBLE);
    }

    @Test
    public void withoutNetworkShowsTheRetryLayoutWhoseButtonTriesAgain() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reports the device as offline, so the retry layout is expected at
        // once, with no wait.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity splash = launch(SplashActivity.class);
        View retry = splash.findViewById(R.id.spalashAct_layReloading);
        assertEquals(View.VISIBLE, retry.getVisibility());
        waitForToast(splash.getString(R.string.msg_please_connect_to_internet));

        shadowOf(manager).setDefaultNetworkActive(true);
        // A connected Wi-Fi network is installed before retrying. Without it, reloadingPage would
        // see no network again.
        shadowOf(manager).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        // The retry handler is called directly with the retry view, as the layout's click would
        // pass it.
        splash.reloadingPage(retry);
        follow(splash, MainActivity.class);
    }
}
