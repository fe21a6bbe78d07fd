/*
 * Follows the app's real launch path. The intent the splash screen starts is handed to
 * MainActivity, and the main looper is pumped until the coupon list has rows. Then the window's
 * decor view is walked for texts and drawn to a bitmap. The wait gives up without failing, so a
 * slow or absent server still yields a printout and an image of whatever is shown.
 */
package com.nortavex.yazdTakhfif;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortavex.yazdTakhfif.activities.MainActivity;
import com.nortavex.yazdTakhfif.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The start command's launcher (start.sh), not a test: runs the launcher activity against the
 * server that -DyazdTakhfif.host names, waits for the first page of coupons on the main screen,
 * prints the screen's texts and writes target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity splash = AppTestCase.launch(SplashActivity.class);
        MainActivity main = AppTestCase.launch(MainActivity.class, AppTestCase.nextIntent(splash));
        RecyclerView list = main.findViewById(R.id.fragmentMainRecycler);
        // Runs at most 200 rounds of a 50 ms real sleep plus 100 ms of looper time, about 10 s of
        // wall clock. On timeout the loop just ends with no assertion.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View root = main.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's laid-out size. The NATIVE graphics mode on the class
        // gives the draw real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped with all its children, so only visible texts print, in
        // depth-first order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
