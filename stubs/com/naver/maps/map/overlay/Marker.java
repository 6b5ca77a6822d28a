// Stand-in for the Naver Maps SDK (com.naver.maps:map-sdk, not served by the registry): a marker's position and the
// map it is on.
package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.NaverMap;

public class Marker {
    private LatLng position;
    private NaverMap map;

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public NaverMap getMap() {
        return map;
    }

    public void setMap(NaverMap map) {
        this.map = map;
    }
}
