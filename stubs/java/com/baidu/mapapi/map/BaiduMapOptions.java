// Stand-in for Baidu Map SDK's BaiduMapOptions (com.baidu.mapapi.map): settings of a MapView made
// in code. Gestures off here are off in the map's UiSettings.
package com.baidu.mapapi.map;

public final class BaiduMapOptions {
    boolean compass = true;
    boolean rotateGestures = true;
    boolean overlookingGestures = true;
    boolean scaleControl = true;
    boolean zoomControls = true;

    public BaiduMapOptions compassEnabled(boolean enabled) {
        compass = enabled;
        return this;
    }

    public BaiduMapOptions rotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
        return this;
    }

    public BaiduMapOptions overlookingGesturesEnabled(boolean enabled) {
        overlookingGestures = enabled;
        return this;
    }

    public BaiduMapOptions scaleControlEnabled(boolean enabled) {
        scaleControl = enabled;
        return this;
    }

    public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
        return this;
    }
}
