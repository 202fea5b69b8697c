// Stand-in for the Naver Map SDK: a marker at a position; setMap adds it to / removes it from a NaverMap.
package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.NaverMap;

public final class Marker extends Overlay {
    private NaverMap map;
    private LatLng position;
    private int zIndex;
    private String subCaptionText = "";
    private OverlayImage icon;

    /**
     * This stub adds a marker that has no position set to the map, while the Naver SDK throws in
     * that case.
     */
    public void setMap(NaverMap map) {
        if (this.map != null) this.map.getMarkers().remove(this);
        this.map = map;
        if (map != null) map.getMarkers().add(this);
    }

    public NaverMap getMap() { return map; }
    public void setPosition(LatLng position) { this.position = position; }
    public LatLng getPosition() { return position; }
    public void setZIndex(int zIndex) { this.zIndex = zIndex; }
    public int getZIndex() { return zIndex; }
    public void setSubCaptionText(String text) { subCaptionText = text; }
    public String getSubCaptionText() { return subCaptionText; }
    public void setIcon(OverlayImage icon) { this.icon = icon; }
    public OverlayImage getIcon() { return icon; }
}
