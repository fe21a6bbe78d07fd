/*
 * Tests the map screens: the small map on a coupon page and the full map screen it opens. The map
 * helper waits for a GoogleMap from a support map fragment, and assertMarker checks that the map
 * holds exactly one marker with the expected position, title and snippet. The first test goes from
 * the coupon page to the map screen and needs location permission. The second starts the map
 * screen directly from an intent.
 */
package com.nortavex.yazdTakhfif.activities;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nortavex.yazdTakhfif.AppTestCase;
import com.nortavex.yazdTakhfif.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.nortavex.yazdTakhfif.activities.ProductActivityTest.open;
import static com.nortavex.yazdTakhfif.activities.ProductActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MapViewActivityTest extends AppTestCase {

    /**
     * The map arrives through an asynchronous callback, so the one-element array is a holder the
     * lambda may write into, since a captured local must be effectively final. waitUntil then
     * blocks until the callback has filled it.
     */
    private static GoogleMap map(FragmentActivity activity, int fragmentId) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(fragmentId)).getMapAsync(m -> map[0] = m);
        waitUntil("the map", () -> map[0] != null);
        return map[0];
    }

    private static void assertMarker(GoogleMap map, double lat, double lng, String title, String address) {
        // Checking the count first means that a duplicate or leftover marker fails here, before
        // index 0 is read.
        assertEquals(1, map.getMarkers().size());
        MarkerOptions marker = map.getMarkers().get(0);
        // The tolerance of 1e-9 degrees allows for floating-point round-trips but still rejects
        // any visibly different position.
        assertEquals(lat, marker.getPosition().latitude, 1e-9);
        assertEquals(lng, marker.getPosition().longitude, 1e-9);
        assertEquals(title, marker.getTitle());
        assertEquals(address, marker.getSnippet());
    }

    @Test
    public void onceLocationIsAllowedATapOnTheCouponsMapOpensTheMapWithTitleAddressAndTheShopsMarker() {
        String title = "رستوران سنتی ملک التجار", address = "یزد، بازار خان، کوچه ملک التجار";
        ProductActivity product = open(1, title, address);
        GoogleMap preview = map(product, R.id.productAct_mapView_address);
        // The preview must stay empty until location is allowed, so the marker asserted after
        // allow comes from the grant.
        assertTrue(preview.getMarkers().isEmpty());
        allow(product, Manifest.permission.ACCESS_FINE_LOCATION);
        assertMarker(preview, 31.8984, 54.3697, title, address);

        // Any point on the preview serves as the tap, because the marker is expected at the shop's
        // coordinates, not at the tapped point.
        preview.click(new LatLng(31.9, 54.37));
        MapViewActivity mapView = follow(product, MapViewActivity.class);
        assertEquals(title, text(mapView.findViewById(R.id.mapViewAct_txtTitle)));
        assertEquals(address, text(mapView.findViewById(R.id.mapViewAct_txtAddress)));
        // The full map screen must show the same marker the preview had, which shows that the
        // coordinates, title and address carry over to it.
        assertMarker(map(mapView, R.id.mapViewAct_fragmentMapView), 31.8984, 54.3697, title, address);
    }

    @Test
    public void withoutLocationPermissionTheMapStillShowsThePlace() {
        // Only coordinates are passed here, with no title or address extras, so the marker is
        // expected with a null title and snippet.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapViewActivity.class)
                .putExtra(MapViewActivity.KEY_LATITUDE, 31.9).putExtra(MapViewActivity.KEY_LONGITUDE, 54.37);
        MapViewActivity mapView = launch(MapViewActivity.class, intent);
        assertMarker(map(mapView, R.id.mapViewAct_fragmentMapView), 31.9, 54.37, null, null);
    }
}
