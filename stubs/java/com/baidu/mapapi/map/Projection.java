// Stand-in for Baidu Map SDK's Projection (com.baidu.mapapi.map): turns screen points into
// coordinates and back for the map's current centre and zoom (256 pixels span 360 degrees at zoom 0).
package com.baidu.mapapi.map;

import android.graphics.Point;
import com.baidu.mapapi.model.LatLng;

/**
 * Degrees map linearly to pixels about the centre, with none of the Mercator stretch of Baidu's
 * SDK; zoom 1 gives 512 / 360, about 1.42 pixels a degree.
 */
public final class Projection {
    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    static double pixelsPerDegree(float zoom) {
        return 256 * Math.pow(2, zoom) / 360.0;
    }

    static double zoomToFit(double spanDegrees, int pixels) {
        if (spanDegrees <= 0) return 21;
        return Math.log(pixels * 360.0 / (256 * spanDegrees)) / Math.log(2);
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = pixelsPerDegree(status.zoom);
        return new LatLng(status.target.latitude - (point.y - height / 2.0) / scale,
                status.target.longitude + (point.x - width / 2.0) / scale);
    }

    public Point toScreenLocation(LatLng latLng) {
        double scale = pixelsPerDegree(status.zoom);
        return new Point((int) Math.round(width / 2.0 + (latLng.longitude - status.target.longitude) * scale),
                (int) Math.round(height / 2.0 - (latLng.latitude - status.target.latitude) * scale));
    }
}
