// Stand-in for the Naver Maps SDK (com.naver.maps:map-sdk, not served by the registry): keeps the client that
// the map views would authorise with; draws and fetches nothing.
package com.naver.maps.map;

import android.content.Context;

public class NaverMapSdk {
    private static NaverMapSdk instance;
    private Client client;

    public static synchronized NaverMapSdk getInstance(Context context) {
        if (instance == null) instance = new NaverMapSdk();
        return instance;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public interface Client {
    }

    public static class NaverCloudPlatformClient implements Client {
        public final String clientId;

        public NaverCloudPlatformClient(String clientId) {
            this.clientId = clientId;
        }
    }
}
