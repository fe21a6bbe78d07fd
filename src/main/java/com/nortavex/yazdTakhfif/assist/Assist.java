/*
 * Static helpers with no shared state beyond two constants. They log under one tag, show short
 * toasts, turn ASCII digits into Persian ones, apply an asset font down a view tree, switch the
 * locale, set transitions and read device facts. The Bluetooth, network, MAC and version readers
 * turn a missing service or a failed lookup into an empty string, zero or false instead of
 * throwing.
 */
package com.nortavex.yazdTakhfif.assist;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.nortavex.yazdTakhfif.R;

import java.util.Locale;

/**
 * Shared helpers: logging, toasts, Persian digits, fonts, language, transitions and the device
 * facts that SplashActivity logs.
 */
public class Assist {

    /**
     * Every message from logInfo goes out under this one tag, so filtering on it shows them all.
     */
    private static final String TAG = "yazdTakhfif";
    /**
     * Indexed by digit value: PERSIAN_DIGITS[c - '0'] gives the Persian form of the ASCII digit c.
     */
    private static final char[] PERSIAN_DIGITS = {'۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹'};

    public static void logInfo(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void showToastShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the digits 0-9 as Persian digits; null gives null.
     */
    public static String persianNumbers(String text) {
        if (text == null) return null;
        StringBuilder builder = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // Only ASCII 0-9 are mapped; any other character, including digits already in another
            // script, is copied unchanged, so "12%" becomes "۱۲%".
            builder.append(c >= '0' && c <= '9' ? PERSIAN_DIGITS[c - '0'] : c);
        }
        return builder.toString();
    }

    public static String persianNumbers(int number) {
        return persianNumbers(String.valueOf(number));
    }

    public static String persianNumbers(long number) {
        return persianNumbers(String.valueOf(number));
    }

    /**
     * A whole amount is written without a fraction.
     */
    public static String persianNumbers(double number) {
        // Whole values go through the long overload so no ".0" appears: 12.0 gives "۱۲", while
        // 12.5 fails the test and keeps its point as "۱۲.۵"; NaN never equals itself and stays
        // "NaN".
        if (number == Math.rint(number)) return persianNumbers((long) number);
        return persianNumbers(String.valueOf(number));
    }

    /**
     * Prefixes the font name with the assets folder, so "x.ttf" gives "fonts/x.ttf".
     */
    public static String createAssetFontNameFromFamily(String fontName, int style) {
        return "fonts/" + fontName;
    }

    /**
     * Sets the asset font on the view, and on every TextView under it when it is a ViewGroup.
     */
    public static void overrideFonts(Context context, View view, String fontName) {
        // One Typeface is loaded and shared by every view in the tree, so the asset is read once
        // per call however many TextViews there are.
        overrideFonts(view, Typeface.createFromAsset(context.getAssets(), createAssetFontNameFromFamily(fontName, Typeface.NORMAL)));
    }

    private static void overrideFonts(View view, Typeface typeface) {
        // Containers are walked recursively, and only TextViews, including subclasses such as
        // Button and EditText, get the font; other leaf views are left alone.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                overrideFonts(group.getChildAt(i), typeface);
            }
        } else if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        }
    }

    public static void changeApplicationLanguage(Context context, String language) {
        // Setting the JVM default locale makes locale-aware formatting follow the chosen language,
        // and updating the configuration makes later resource lookups through this context use it.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void startTransactionAnim(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    public static void exitTransactionAnim(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getLocalBluetoothName(Context context) {
        // A device without Bluetooth has no default adapter and yields an empty name, and a
        // runtime failure while reading, such as a refused permission, yields an empty name too.
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter == null ? "" : adapter.getName();
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info == null ? "" : info.getTypeName();
    }

    public static int getApplicationVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getApplicationVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getDeviceMacAddress(Context context) {
        // Any runtime failure, including a missing Wi-Fi service, yields an empty string instead
        // of an exception.
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifiManager.getConnectionInfo().getMacAddress();
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * real: the whole display, decorations included; otherwise the part the app may use.
     */
    public static Dimension getDisplaySize(Context context, boolean real) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        // Both sizes are in pixels and follow the current rotation, so width and height swap when
        // the device turns.
        if (real) display.getRealSize(size);
        else display.getSize(size);
        return new Dimension(size.x, size.y);
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // No service, no active network, or a network that is still connecting all count as not
        // connected.
        return info != null && info.isConnected();
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static class Dimension {
        private final int width;
        private final int height;

        public Dimension(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
