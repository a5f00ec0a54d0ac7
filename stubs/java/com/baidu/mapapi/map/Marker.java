// Stand-in for Baidu Map SDK's Marker (com.baidu.mapapi.map): an image pinned at a coordinate,
// its bottom centre on the point; a tap on it goes to the map's marker click listener.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final LatLng position;
    private final BitmapDescriptor icon;
    private final String title;
    private final Bundle extraInfo;
    private Animation animation;

    Marker(BaiduMap map, LatLng position, BitmapDescriptor icon, String title, Bundle extraInfo) {
        super(map);
        this.position = position;
        this.icon = icon;
        this.title = title;
        this.extraInfo = extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void startAnimation() {
        if (animation != null) animation.start();
    }

    /** Where the marker's image lies on the screen. */
    Rect bounds(Projection projection, MapView view) {
        Bitmap bitmap = icon.getBitmap(view.getContext());
        int w = bitmap != null ? bitmap.getWidth() : 48;
        int h = bitmap != null ? bitmap.getHeight() : 48;
        Point p = projection.toScreenLocation(position);
        return new Rect(p.x - w / 2, p.y - h, p.x - w / 2 + w, p.y);
    }

    @Override
    void draw(Canvas canvas, Projection projection, MapView view) {
        Bitmap bitmap = icon.getBitmap(view.getContext());
        if (bitmap == null) return;
        Rect r = bounds(projection, view);
        canvas.drawBitmap(bitmap, r.left, r.top, null);
    }
}
