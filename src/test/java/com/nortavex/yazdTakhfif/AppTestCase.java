package com.nortavex.yazdTakhfif;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.nortavex.yazdTakhfif.activities.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stub server for each test and points the app at it the way the app does: the
 * launcher activity reads the host setting and configures RestProvider.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StubServer server;
    /** The intent with which the launcher opened MainActivity. */
    protected Intent launcherIntent;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        System.setProperty("yazdTakhfif.host", server.getBaseUrl());
        launcherIntent = nextIntent(Robolectric.buildActivity(SplashActivity.class).create().get());
    }

    /**
     * First lets the requests that the test left running come back, so that their callbacks reach
     * this test's screens and not the next test's.
     */
    @After
    public void stopServer() {
        waitForQuietServer();
        server.stop();
        System.clearProperty("yazdTakhfif.host");
    }

    /** Runs the main looper until the stub server has served no request for 250 ms. */
    protected void waitForQuietServer() {
        long end = System.currentTimeMillis() + 250;
        waitUntil("the requests the test left running", () -> System.currentTimeMillis() >= end
                && server.quietSince(System.currentTimeMillis() - 250));
    }

    /**
     * Runs the main looper, advancing its clock, until the condition holds or 10 seconds pass.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("Timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    protected static <T extends Activity> T launch(Class<T> activityClass) {
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /**
     * Waits for the activity to start the given screen, asserts it, and launches it with that
     * intent.
     */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = nextIntent(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return launch(expected, intent);
    }

    protected static Intent nextIntent(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil("a started activity from " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    protected static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Scrolls the row into view and returns it. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Answers the permission dialog that the activity opened with "Allow", as the user would. */
    protected static void allow(Activity activity, String permission) {
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("a permission request", request);
        assertEquals(permission, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        assertNotNull("view " + activity.getResources().getResourceEntryName(viewId), view);
        view.performClick();
    }
}
