// Stand-in for the Naver Map SDK: a location source that asks for the location permission with its request code
// and hands on the device's last known fix from Android's LocationManager (GPS, then network).
package com.naver.maps.map.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class FusedLocationSource {
    private static final String[] PERMISSIONS =
            {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private final Activity activity;
    private final Fragment fragment;
    private final int requestCode;
    private boolean grantedByResult;
    private Runnable onActivated;

    public FusedLocationSource(Activity activity, int requestCode) { this(activity, null, requestCode); }

    public FusedLocationSource(Fragment fragment, int requestCode) { this(null, fragment, requestCode); }

    private FusedLocationSource(Activity activity, Fragment fragment, int requestCode) {
        this.activity = activity;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    private Context context() { return activity != null ? activity : fragment.getContext(); }

    /** True once a location permission is granted. */
    public boolean isActivated() {
        Context c = context();
        if (c == null) return grantedByResult;
        for (String p : PERMISSIONS)
            if (ContextCompat.checkSelfPermission(c, p) == PackageManager.PERMISSION_GRANTED) return true;
        return grantedByResult;
    }

    /** Runs onActivated now if permitted, else asks for the permission and runs it when granted (used by NaverMap). */
    public void activate(Runnable onActivated) {
        this.onActivated = onActivated;
        if (isActivated()) onActivated.run();
        else if (activity != null) ActivityCompat.requestPermissions(activity, PERMISSIONS, requestCode);
        else if (fragment.isAdded()) fragment.requestPermissions(PERMISSIONS, requestCode);
    }

    /** Consumes the result of this source's permission request; false for other request codes. */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode) return false;
        grantedByResult = false;
        for (int r : grantResults) if (r == PackageManager.PERMISSION_GRANTED) grantedByResult = true;
        if (isActivated() && onActivated != null) onActivated.run();
        return true;
    }

    /** The device's last known fix (GPS, then network), or null when there is none or no permission. */
    public Location getLastLocation() {
        Context c = context();
        if (c == null) return null;
        LocationManager lm = (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return null;
        try {
            Location fix = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return fix != null ? fix : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
