/*
 * Base activity for the app's screens. It applies the IRAN Sans font to each layout it sets and
 * adds Assist's transition animations when an activity is started or closed.
 */
package com.nortavex.yazdTakhfif.assist;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import com.nortavex.yazdTakhfif.classes.Constants;

public class MyFragmentActivity extends AppCompatActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The font is applied after super.setContentView, because the content view must exist
        // before its children can be restyled.
        Assist.overrideFonts(this, findViewById(android.R.id.content), Constants.FONT_IRAN_SANS);

    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        Assist.startTransactionAnim(this);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        Assist.startTransactionAnim(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation is applied again here, and finish is then called explicitly.
        Assist.exitTransactionAnim(this);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        Assist.exitTransactionAnim(this);
    }

    /**
     * Takes a View so a layout can bind it as a click handler. It closes the screen through
     * finish, which plays the exit animation.
     */
    public void doBack(View v) {
        finish();
    }

}
