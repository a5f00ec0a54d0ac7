// Stand-in for Baidu Map SDK's MapView (com.baidu.mapapi.map), which draws with Baidu's native
// engine from its tile server. This view draws a plain ground with the map's overlays and the
// my-location dot on it, turns a tap (a touch that does not move) into a marker or map click, and
// pans the map with a drag. It fills the space it is given.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFE8EEDF);
    }

    public MapView(Context context, BaiduMapOptions options) {
        this(context);
        if (options != null) {
            map.getUiSettings().rotateGestures = options.rotateGestures;
            map.getUiSettings().overlookingGestures = options.overlookingGestures;
        }
    }

    public final BaiduMap getMap() {
        return map;
    }

    /**
     * Empty in this stub, which draws no zoom buttons; the SDK's view shows or hides its own.
     */
    public void showZoomControls(boolean show) {}

    public void onCreate(Context context, Bundle savedInstanceState) {}

    public void onResume() {}

    public void onPause() {}

    public void onSaveInstanceState(Bundle outState) {}

    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        map.mapLoaded();
    }

    /** The space it is given (wrap_content too), whatever it holds. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = map.getProjection();
        for (Overlay overlay : map.overlays()) overlay.draw(canvas, projection, this);
        MyLocationData location = map.myLocation();
        if (location != null) {
            Point p = projection.toScreenLocation(new LatLng(location.latitude, location.longitude));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFF2F7BF5);
            canvas.drawCircle(p.x, p.y, 12, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.touched(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    map.tapped(new Point((int) event.getX(), (int) event.getY()));
                } else if (map.getUiSettings().isScrollGesturesEnabled()) {
                    // a drag pans the map: the point under the finger follows it
                    map.setMapStatus(MapStatusUpdateFactory.newLatLng(map.getProjection().fromScreenLocation(new Point(
                            Math.round(getWidth() / 2f - (event.getX() - downX)), Math.round(getHeight() / 2f - (event.getY() - downY))))));
                }
                return true;
            default:
                return true;
        }
    }
}
