/*
 * Stand-in for Google Maps (play-services-maps), which this build cannot use: it keeps what the
 * app hands it so that a run can read it, and draws no map.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
