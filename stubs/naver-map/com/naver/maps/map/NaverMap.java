// Stand-in for the Naver Map SDK: the map model. Keeps the camera (target, zoom), derives the visible bounds from it
// and the view size, holds the markers, and follows the location source's last fix in Follow/Face mode.
package com.naver.maps.map;

import android.location.Location;
import android.os.Handler;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.overlay.LocationOverlay;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.util.FusedLocationSource;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class NaverMap {
    public static final String LAYER_GROUP_BUILDING = "building";

    public enum MapType { Basic, Satellite, Hybrid, Terrain }

    public interface OnCameraIdleListener { void onCameraIdle(); }

    private final MapView view;
    private final Handler handler;
    private final List<OnCameraIdleListener> idleListeners = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private final Set<String> layerGroups = new HashSet<>();
    private final LocationOverlay locationOverlay = new LocationOverlay();
    private final UiSettings uiSettings = new UiSettings();
    private LatLng target = new LatLng(37.5666102, 126.9783881);
    private double zoom = 14, minZoom = 0, maxZoom = 21;
    private MapType mapType = MapType.Basic;
    private FusedLocationSource locationSource;
    private LocationTrackingMode trackingMode = LocationTrackingMode.None;
    private boolean idlePending;

    NaverMap(MapView view, Handler handler) {
        this.view = view;
        this.handler = handler;
    }

    public void moveCamera(CameraUpdate update) { setCamera(update.target, zoom); }

    public void setCameraPosition(CameraPosition position) { setCamera(position.target, position.zoom); }

    /** The camera as it is now (target and zoom). */
    public CameraPosition getCameraPosition() { return new CameraPosition(target, zoom); }

    public void setMinZoom(double z) { minZoom = z; setCamera(target, zoom); }

    public void setMaxZoom(double z) { maxZoom = z; setCamera(target, zoom); }

    private void setCamera(LatLng t, double z) {
        target = t;
        zoom = Math.max(minZoom, Math.min(maxZoom, z));
        if (idlePending) return;
        idlePending = true;
        handler.post(() -> {
            idlePending = false;
            for (OnCameraIdleListener l : new ArrayList<>(idleListeners)) l.onCameraIdle();
        });
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) { idleListeners.add(listener); }

    private double degreesPerPixel() { return 360 / (256 * Math.pow(2, zoom)); }

    private int width() { return view.getWidth() > 0 ? view.getWidth() : 1080; }

    private int height() { return view.getHeight() > 0 ? view.getHeight() : 1920; }

    /** The area the view shows: the view size in pixels times 360/(256*2^zoom) degrees per pixel, around the target. */
    public LatLngBounds getContentBounds() {
        double dx = width() / 2.0 * degreesPerPixel(), dy = height() / 2.0 * degreesPerPixel();
        return new LatLngBounds(new LatLng(Math.max(-90, target.latitude - dy), target.longitude - dx),
                new LatLng(Math.min(90, target.latitude + dy), target.longitude + dx));
    }

    /** Markers currently on this map, kept up to date by Marker.setMap. */
    public List<Marker> getMarkers() { return markers; }

    /** Clicks the visible marker nearest to the view point (x, y), if within radius pixels. */
    void tap(float x, float y, float radius) {
        Marker best = null;
        double bestDist = radius;
        for (Marker m : markers) {
            if (!m.isVisible() || m.getPosition() == null) continue;
            double mx = width() / 2.0 + (m.getPosition().longitude - target.longitude) / degreesPerPixel();
            double my = height() / 2.0 - (m.getPosition().latitude - target.latitude) / degreesPerPixel();
            double d = Math.hypot(mx - x, my - y);
            if (d <= bestDist) { best = m; bestDist = d; }
        }
        if (best != null) best.performClick();
    }

    public LocationOverlay getLocationOverlay() { return locationOverlay; }

    public UiSettings getUiSettings() { return uiSettings; }

    public void setMapType(MapType type) { mapType = type; }

    public void setLayerGroupEnabled(String group, boolean enabled) {
        if (enabled) layerGroups.add(group); else layerGroups.remove(group);
    }

    public void setLocationSource(FusedLocationSource source) {
        locationSource = source;
        setLocationTrackingMode(trackingMode);
    }

    /** Any mode but None activates the source (asking for permission if needed); Follow/Face then move the camera to its fix. */
    public void setLocationTrackingMode(LocationTrackingMode mode) {
        trackingMode = mode;
        if (mode == LocationTrackingMode.None || locationSource == null) return;
        locationSource.activate(() -> handler.post(() -> {
            if (trackingMode != LocationTrackingMode.Follow && trackingMode != LocationTrackingMode.Face) return;
            Location fix = locationSource.getLastLocation();
            if (fix != null) setCamera(new LatLng(fix.getLatitude(), fix.getLongitude()), zoom);
        }));
    }
}
