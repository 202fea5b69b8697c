// Stand-in for the Naver Map SDK: map UI options; the setters store the values (nothing is drawn).
package com.naver.maps.map;

public final class UiSettings {
    boolean compassEnabled = true, zoomControlEnabled = true, locationButtonEnabled, scaleBarEnabled = true;
    boolean tiltGesturesEnabled = true, rotateGesturesEnabled = true;
    int logoGravity;
    final int[] logoMargin = new int[4];

    UiSettings() {}

    public void setCompassEnabled(boolean v) { compassEnabled = v; }
    public void setZoomControlEnabled(boolean v) { zoomControlEnabled = v; }
    public void setLocationButtonEnabled(boolean v) { locationButtonEnabled = v; }
    public void setScaleBarEnabled(boolean v) { scaleBarEnabled = v; }
    public void setTiltGesturesEnabled(boolean v) { tiltGesturesEnabled = v; }
    public void setRotateGesturesEnabled(boolean v) { rotateGesturesEnabled = v; }
    public void setLogoGravity(int gravity) { logoGravity = gravity; }

    public void setLogoMargin(int left, int top, int right, int bottom) {
        logoMargin[0] = left; logoMargin[1] = top; logoMargin[2] = right; logoMargin[3] = bottom;
    }
}
