// Stand-in for Baidu Map SDK's PolygonOptions (com.baidu.mapapi.map): a filled, outlined area.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import com.baidu.mapapi.model.LatLng;
import java.util.ArrayList;
import java.util.List;

/**
 * Fewer than three points are accepted here and the shape is just not drawn, where the Baidu SDK's
 * points() rejects such a list.
 */
public final class PolygonOptions extends OverlayOptions {
    private final List<LatLng> points = new ArrayList<>();
    private int fillColor = 0xFF000000;
    private Stroke stroke = new Stroke(5, 0xFF000000);

    public PolygonOptions points(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
        return this;
    }

    public PolygonOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    @Override
    Overlay create(BaiduMap map) {
        List<LatLng> shape = new ArrayList<>(points);
        int fill = fillColor;
        Stroke outline = stroke;
        return new Overlay(map) {
            @Override
            void draw(Canvas canvas, Projection projection, MapView view) {
                if (shape.size() < 3) return;
                Path path = new Path();
                for (int i = 0; i < shape.size(); i++) {
                    Point p = projection.toScreenLocation(shape.get(i));
                    if (i == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
                }
                path.close();
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(fill);
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(outline.color);
                paint.setStrokeWidth(outline.strokeWidth);
                canvas.drawPath(path, paint);
            }
        };
    }
}
