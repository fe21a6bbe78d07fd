package com.nortavex.yazdTakhfif.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The toolbar's basket count; MainActivity sets its text and visibility.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
