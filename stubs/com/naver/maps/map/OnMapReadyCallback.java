// Stand-in for the Naver Maps SDK (com.naver.maps:map-sdk, not served by the registry): told when the map is ready.
package com.naver.maps.map;

public interface OnMapReadyCallback {
    void onMapReady(NaverMap naverMap);
}
