// Stand-in for the Naver Map SDK: the per-process SDK object that holds the API client.
package com.naver.maps.map;

import android.content.Context;

public final class NaverMapSdk {
    private static NaverMapSdk instance;
    private NaverCloudPlatformClient client;

    private NaverMapSdk() {}

    public static synchronized NaverMapSdk getInstance(Context context) {
        if (instance == null) instance = new NaverMapSdk();
        return instance;
    }

    public void setClient(NaverCloudPlatformClient client) { this.client = client; }

    /** A Naver Cloud Platform client id. */
    public static class NaverCloudPlatformClient {
        public final String clientId;

        public NaverCloudPlatformClient(String clientId) { this.clientId = clientId; }
    }
}
