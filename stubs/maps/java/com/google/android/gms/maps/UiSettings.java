/*
 * Stand-in for Google Maps (play-services-maps), which this build cannot use: it keeps what the
 * app hands it so that a run can read it, and draws no map.
 */
package com.google.android.gms.maps;

public class UiSettings {

    private boolean allGesturesEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }

    public boolean isAllGesturesEnabled() {
        return allGesturesEnabled;
    }
}
