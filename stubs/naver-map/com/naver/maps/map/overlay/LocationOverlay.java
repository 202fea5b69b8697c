// Stand-in for the Naver Map SDK: the device-location overlay of a NaverMap (only its visibility is kept).
package com.naver.maps.map.overlay;

public final class LocationOverlay extends Overlay {}
