// Stand-in for the Naver Map SDK: how the map follows the device location (Follow/Face move the camera to the fix).
package com.naver.maps.map;

public enum LocationTrackingMode { None, NoFollow, Follow, Face }
