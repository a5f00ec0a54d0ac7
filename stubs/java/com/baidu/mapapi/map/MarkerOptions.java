// Stand-in for Baidu Map SDK's MarkerOptions (com.baidu.mapapi.map): what a marker will be.
package com.baidu.mapapi.map;

import android.os.Bundle;
import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private Bundle extraInfo;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    /** A marker needs a position and an image, as the SDK requires. */
    @Override
    Overlay create(BaiduMap map) {
        if (position == null) throw new IllegalStateException("BDMapSDKException: when you add marker, you must set the position");
        if (icon == null) throw new IllegalStateException("BDMapSDKException: when you add marker, you must set the icon");
        return new Marker(map, position, icon, title, extraInfo);
    }
}
