/*
 * Shows one place on a Naver map, centred on coordinates passed in the launching intent, with a
 * marker whose look depends on the company extras. onCreate reads the extras, registers the SDK
 * client and requests the map asynchronously; onMapReady then sets the camera, the map options and
 * the marker. The marker icon is rendered from the marker_layout view after its background, icon
 * and label are set. Each lifecycle callback is forwarded to the MapView, which needs them to
 * manage the map.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.LocationTrackingMode;
import com.naver.maps.map.MapView;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.NaverMapSdk;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.UiSettings;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.OverlayImage;
import com.naver.maps.map.util.FusedLocationSource;

public class LocationActivity extends AppCompatActivity implements OnMapReadyCallback {
    private AppBarLayout appbar;
    private Button back_button;

    private MapView mapView;
    private FusedLocationSource locationSource;
    private NaverMap naverMap;

    private LinearLayout marker_layout;
    private TextView text;
    private ImageView image;

    /**
     * Parsed from the "lat" and "lon" extras in onCreate and read in onMapReady, which runs later.
     */
    double latitude = 0;
    double longitude = 0;

    /**
     * These defaults stay when a caller leaves the extra out.
     */
    private String comp_account_idx = "0";
    private String comp_all_chchun = "N";
    private String location_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);

        onCreateResource();

        String str_lat = getIntent().getStringExtra("lat");
        String str_lng = getIntent().getStringExtra("lon");

        // getString with a default keeps the field's initial value when the key is missing,
        // whereas location_name, read with getStringExtra, becomes null instead.
        comp_account_idx = getIntent().getExtras().getString("comp_account_idx", comp_account_idx);
        comp_all_chchun = getIntent().getExtras().getString("comp_all_chchun", comp_all_chchun);
        location_name = getIntent().getStringExtra("location_name");

        // Both coordinates must be present as decimal strings; parseDouble throws on null or
        // malformed text.
        latitude = Double.parseDouble(str_lat);
        longitude = Double.parseDouble(str_lng);

        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Registered before mapView.onCreate so the SDK has a client when the map loads.
        NaverMapSdk.getInstance(this).setClient(new NaverMapSdk.NaverCloudPlatformClient("YOUR_NCP_CLIENT_ID"));
        // Passing savedInstanceState lets the MapView restore its own state.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        locationSource = new FusedLocationSource(this, 100);
    }

    @Override
    public void onMapReady(@NonNull NaverMap naverMap) {
        this.naverMap = naverMap;

        naverMap.getLocationOverlay().setVisible(true);
        naverMap.setLocationSource(locationSource);
        naverMap.setLocationTrackingMode(LocationTrackingMode.Follow);

        // Camera centred on the passed coordinates at zoom level 14.
        CameraPosition cameraPosition = new CameraPosition(new LatLng(latitude, longitude), 14);
        naverMap.setCameraPosition(cameraPosition);

        naverMap.setMapType(NaverMap.MapType.Basic);
        naverMap.setLayerGroupEnabled(NaverMap.LAYER_GROUP_BUILDING, true);
        UiSettings uiSettings = naverMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setZoomControlEnabled(false);
        uiSettings.setLocationButtonEnabled(false);
        uiSettings.setScaleBarEnabled(false);
        uiSettings.setLogoGravity(Gravity.BOTTOM | Gravity.RIGHT);
        uiSettings.setLogoMargin(0, 0, 30, 30);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);

        // Icon choice: "Y" in comp_all_chchun gives the highlighted style; otherwise an account
        // index of "site" gives the site icon, "0" the gray company style and any other index the
        // regular company style. The sub-caption is set to "comp2", "site" or "comp" to match.
        Marker marker = new Marker();
        marker.setPosition(new LatLng(latitude, longitude));
        text.setText(location_name);
        // "Y" takes precedence over the "site" check.
        if(comp_all_chchun.equals("Y")){
            marker_layout.setBackgroundResource(R.drawable.chucheon_comp_layout);
            image.setImageResource(R.drawable.chucheon_icon);
            marker.setSubCaptionText("comp2");
        }
        else if(comp_account_idx.equals("site")){
            // Only the icon changes here, so the background stays whatever the layout defines.
            image.setImageResource(R.drawable.site_icon);
            marker.setSubCaptionText("site");
        }
        else{
            if(comp_account_idx.equals("0")){
                marker_layout.setBackgroundResource(R.drawable.etc_comp_layout);
                image.setImageResource(R.drawable.comp_gray_icon);
                marker.setSubCaptionText("comp");
            }
            else{
                marker_layout.setBackgroundResource(R.drawable.comp_layout);
                image.setImageResource(R.drawable.comp_icon);
                marker.setSubCaptionText("comp");
            }
        }

        // fromView takes an image of the view as it is now; later changes to marker_layout don't
        // update this marker.
        marker.setIcon(OverlayImage.fromView(marker_layout));
        marker.setMap(naverMap);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    private void onCreateResource() {
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        back_button = (Button) findViewById(R.id.back_button);

        mapView = (MapView) findViewById(R.id.navermap);
        marker_layout = (LinearLayout) findViewById(R.id.marker_layout);
        text = (TextView) findViewById(R.id.text);
        image = (ImageView) findViewById(R.id.image);
    }
}
