// Stand-in for Baidu Map SDK's UiSettings (com.baidu.mapapi.map): which gestures the map takes.
package com.baidu.mapapi.map;

/**
 * Only scrolling has its own getter and setter here, unlike the SDK.
 */
public final class UiSettings {
    boolean scrollGestures = true;
    boolean zoomGestures = true;
    boolean rotateGestures = true;
    boolean overlookingGestures = true;

    public void setAllGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
        zoomGestures = enabled;
        rotateGestures = enabled;
        overlookingGestures = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGestures;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }
}
