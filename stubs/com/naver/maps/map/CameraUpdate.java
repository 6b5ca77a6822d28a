// Stand-in for the Naver Maps SDK (com.naver.maps:map-sdk, not served by the registry): a camera move, either to a
// point or to a zoom level.
package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;

public class CameraUpdate {
    final LatLng target;
    final Double zoom;

    private CameraUpdate(LatLng target, Double zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static CameraUpdate scrollTo(LatLng target) {
        return new CameraUpdate(target, null);
    }

    public static CameraUpdate zoomTo(double zoom) {
        return new CameraUpdate(null, zoom);
    }
}
