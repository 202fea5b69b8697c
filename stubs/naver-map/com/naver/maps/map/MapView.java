// Stand-in for the Naver Map SDK: a plain view hosting one NaverMap (no tiles are drawn); a tap selects the nearest marker.
package com.naver.maps.map;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NaverMap map;
    private boolean destroyed;

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Hands the map to the callback on the main looper. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) map = new NaverMap(this, handler);
        handler.post(() -> { if (!destroyed) callback.onMapReady(map); });
    }

    public void onCreate(Bundle savedInstanceState) { destroyed = false; }
    public void onStart() {}
    public void onResume() {}
    public void onPause() {}
    public void onSaveInstanceState(Bundle outState) {}
    public void onStop() {}
    public void onLowMemory() {}

    public void onDestroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    /** A tap (ACTION_UP) clicks the nearest visible marker within 24dp. */
    @Override public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_UP && map != null)
            map.tap(e.getX(), e.getY(), 24 * getResources().getDisplayMetrics().density);
        return true;
    }
}
