// Stand-in for the Naver Maps SDK (com.naver.maps:map-sdk, not served by the registry): the map's camera (centre and
// zoom); draws no tiles.
package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;

public class NaverMap {
    private LatLng cameraTarget;
    private double cameraZoom;

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) cameraTarget = update.target;
        if (update.zoom != null) cameraZoom = update.zoom;
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public double getCameraZoom() {
        return cameraZoom;
    }
}
