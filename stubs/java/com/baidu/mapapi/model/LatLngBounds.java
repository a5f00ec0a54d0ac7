// Stand-in for Baidu Map SDK's LatLngBounds (com.baidu.mapapi.model): the box around some points.
package com.baidu.mapapi.model;

import java.util.List;

/**
 * The SDK's LatLngBounds also offers contains(), while this one gives only its corners and centre.
 */
public final class LatLngBounds {
    public final LatLng northeast;
    public final LatLng southwest;

    LatLngBounds(LatLng northeast, LatLng southwest) {
        this.northeast = northeast;
        this.southwest = southwest;
    }

    public LatLng getCenter() {
        return new LatLng((northeast.latitude + southwest.latitude) / 2,
                (northeast.longitude + southwest.longitude) / 2);
    }

    public static final class Builder {
        private double north = -90, south = 90, east = -180, west = 180;
        private boolean empty = true;

        public Builder include(LatLng point) {
            if (point == null) return this;
            empty = false;
            north = Math.max(north, point.latitude);
            south = Math.min(south, point.latitude);
            east = Math.max(east, point.longitude);
            west = Math.min(west, point.longitude);
            return this;
        }

        public Builder include(List<LatLng> points) {
            if (points != null) for (LatLng point : points) include(point);
            return this;
        }

        /** An empty builder gives null. */
        public LatLngBounds build() {
            return empty ? null : new LatLngBounds(new LatLng(north, east), new LatLng(south, west));
        }
    }
}
