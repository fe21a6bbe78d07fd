/*
 * Shows a fixed info layout and closes the screen when touchScreenFinishAct is called from a view.
 */
package com.nortavex.yazdTakhfif.activities;

import android.os.Bundle;
import android.view.View;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.assist.MyFragmentActivity;

public class InfoNortaVexActivity extends MyFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_xed_team);
    }
    /**
     * Its public void (View) signature fits a layout click handler, and it simply finishes the
     * activity.
     */
    public void touchScreenFinishAct(View view) {
        finish();
    }

}
