// Stand-in for the Naver Map SDK: a latitude/longitude rectangle given by its south-west and north-east corners.
package com.naver.maps.geometry;

public final class LatLngBounds {
    private final LatLng southWest, northEast;

    public LatLngBounds(LatLng southWest, LatLng northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    public LatLng getSouthWest() { return southWest; }
    public LatLng getNorthEast() { return northEast; }

    public boolean contains(LatLng p) {
        return p != null && p.latitude >= southWest.latitude && p.latitude <= northEast.latitude
                && p.longitude >= southWest.longitude && p.longitude <= northEast.longitude;
    }

    @Override public String toString() { return "LatLngBounds{southWest=" + southWest + ", northEast=" + northEast + "}"; }
}
