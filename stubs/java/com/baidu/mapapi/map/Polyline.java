// Stand-in for Baidu Map SDK's Polyline (com.baidu.mapapi.map). The code only listens for taps on
// polylines and never draws one, so none is made.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public final class Polyline extends Overlay {
    private Polyline() {
        super(null);
    }

    @Override
    void draw(Canvas canvas, Projection projection, MapView view) {}
}
