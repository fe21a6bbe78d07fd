package com.nortavex.yazdTakhfif;

import com.daimajia.slider.library.SliderLayout;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * A SliderLayout cycles on a java.util.Timer that outlives its test and keeps posting to the main
 * looper, where a tick can land while Robolectric sets up the next test and break it. In tests the
 * sliders keep still.
 */
@Implements(SliderLayout.class)
public class ShadowSliderLayout extends ShadowViewGroup {

    @Implementation
    protected void startAutoCycle(long delay, long duration, boolean autoRecover) {
    }
}
