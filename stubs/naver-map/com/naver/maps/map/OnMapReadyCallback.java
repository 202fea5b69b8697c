// Stand-in for the Naver Map SDK: receives the NaverMap from MapView.getMapAsync.
package com.naver.maps.map;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {
    void onMapReady(@NonNull NaverMap naverMap);
}
