// Stand-in for Baidu Map SDK's Overlay (com.baidu.mapapi.map): something drawn on the map.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public abstract class Overlay {
    BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    /** Takes the overlay off its map. */
    public void remove() {
        if (map != null) map.removeOverlay(this);
        map = null;
    }

    abstract void draw(Canvas canvas, Projection projection, MapView view);
}
