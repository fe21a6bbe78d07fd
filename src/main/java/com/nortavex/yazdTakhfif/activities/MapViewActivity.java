/*
 * Shows one place on a map. The coordinates, title and address come from the launching intent
 * under the KEY_ constants, the title and address appear in text views with Persian digits, and
 * the map fragment loads asynchronously. When the map is ready it is cleared, centred on the place
 * at zoom level 15, and given a single marker that carries the same title and address.
 */
package com.nortavex.yazdTakhfif.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.classes.Constants;

public class MapViewActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Intent extra keys that a caller uses to pass the place; coordinates are read as doubles, and
     * the title and address as strings.
     */
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_TITLE_NAME = "titleName";
    public static final String KEY_ADDRESS = "address_map";

    @BindView(R.id.mapViewAct_txtTitle)
    TextView txtTitle;
    @BindView(R.id.mapViewAct_txtAddress)
    TextView txtAddress;

    private double longitude;
    private double latitude;
    private String titleName;
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_view);

        ButterKnife.bind(this);
        // A missing coordinate extra reads as 0, so with neither passed the map centres on
        // latitude 0, longitude 0.
        longitude = getIntent().getDoubleExtra(KEY_LONGITUDE, 0);
        latitude = getIntent().getDoubleExtra(KEY_LATITUDE, 0);
        titleName = getIntent().getStringExtra(KEY_TITLE_NAME);
        address = getIntent().getStringExtra(KEY_ADDRESS);

        txtTitle.setText(Assist.persianNumbers(titleName));
        txtAddress.setText(Assist.persianNumbers(address));

        Assist.overrideFonts(this, txtTitle, Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(this, txtAddress, Constants.FONT_IRAN_SANS);

        // getMapAsync calls onMapReady on this activity once the map is loaded, so the overlays
        // cannot be drawn here.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapViewAct_fragmentMapView);
        mapFragment.getMapAsync(this);

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        updateMapOverlays(googleMap);

    }

    private void updateMapOverlays(GoogleMap googleMap) {


        if (googleMap != null) {
            // Clearing first removes any earlier markers, so the map shows only this place.
            googleMap.clear();

            LatLng locationToLoad = new LatLng(
                    latitude, longitude);

            // setMyLocationEnabled needs a location permission, which is why it is guarded. The
            // camera and the marker at the place need none.
            if (

                    ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

                    ) {

                googleMap.setMyLocationEnabled(false);
            }
            googleMap.getUiSettings().setAllGesturesEnabled(true);

            // Zoom 15 frames the place at street level.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    locationToLoad, 15));

            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

            // The marker's info window repeats the title and address from the text views and uses
            // the app's own marker icon.
            googleMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_marker))
                    .title(titleName)
                    .snippet(address)
                    .position(locationToLoad));

        }

    }

    public void btnBackToolBar(View view) {

        // Toolbar back button; closes the screen.
        finish();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }
}
