// Stand-in for the Naver Map SDK: a camera move, applied by NaverMap.moveCamera.
package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;

public final class CameraUpdate {
    final LatLng target;

    private CameraUpdate(LatLng target) { this.target = target; }

    /** Moves the camera target to the given point, keeping the zoom. */
    public static CameraUpdate scrollTo(LatLng target) { return new CameraUpdate(target); }
}
