// Stand-in for the Naver Maps SDK (com.naver.maps:map-sdk, not served by the registry): an info window whose adapter
// gives its text, opened on a marker.
package com.naver.maps.map.overlay;

import android.content.Context;

public class InfoWindow {
    private Adapter adapter;
    private Marker marker;

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void open(Marker marker) {
        this.marker = marker;
    }

    public Marker getMarker() {
        return marker;
    }

    public abstract static class Adapter {
    }

    public abstract static class DefaultTextAdapter extends Adapter {
        protected final Context context;

        protected DefaultTextAdapter(Context context) {
            this.context = context;
        }

        public abstract CharSequence getText(InfoWindow infoWindow);
    }
}
