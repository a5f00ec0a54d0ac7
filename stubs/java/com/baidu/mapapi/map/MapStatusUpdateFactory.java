// Stand-in for Baidu Map SDK's MapStatusUpdateFactory (com.baidu.mapapi.map).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/**
 * Bounds are fitted here on a plain degrees-to-pixels scale with no Mercator stretch, and the zoom
 * it gives is not held within the zoom levels the Baidu SDK keeps to.
 */
public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {}

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return to(status.target, status.zoom);
    }

    public static MapStatusUpdate newLatLng(LatLng target) {
        return to(target, Float.NaN);
    }

    public static MapStatusUpdate newLatLngZoom(LatLng target, float zoom) {
        return to(target, zoom);
    }

    /** Centres the bounds and zooms so that they fit the map. */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return newLatLngBounds(bounds, 0, 0);
    }

    /** Centres the bounds and zooms so that they fit width x height pixels (the map's size when 0). */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds, int width, int height) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current, int mapWidth, int mapHeight) {
                if (bounds == null) return current;
                int w = width > 0 ? width : mapWidth;
                int h = height > 0 ? height : mapHeight;
                double spanLng = bounds.northeast.longitude - bounds.southwest.longitude;
                double spanLat = bounds.northeast.latitude - bounds.southwest.latitude;
                float zoom = current.zoom;
                if (w > 0 && h > 0 && (spanLng > 0 || spanLat > 0)) {
                    double fit = Math.min(Projection.zoomToFit(spanLng, w), Projection.zoomToFit(spanLat, h));
                    zoom = (float) fit;
                }
                return new MapStatus(bounds.getCenter(), zoom, current.winRound);
            }
        };
    }

    private static MapStatusUpdate to(LatLng target, float zoom) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current, int width, int height) {
                return new MapStatus(target != null ? target : current.target,
                        Float.isNaN(zoom) ? current.zoom : zoom, current.winRound);
            }
        };
    }
}
