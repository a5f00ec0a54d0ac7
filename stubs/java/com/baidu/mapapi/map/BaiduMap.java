// Stand-in for Baidu Map SDK's BaiduMap (com.baidu.mapapi.map), the map of a MapView, which needs
// Baidu's native engine and tile server. This one keeps the overlays and the status (centre, zoom)
// itself, tells the status listener of each change on the main thread as the SDK does, and hands
// taps from its MapView to the marker and map click listeners.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import com.baidu.mapapi.model.LatLng;
import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    /** The reason given for a change made by the app's code. */
    static final int REASON_DEVELOPER_ANIMATION = 3;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus status = new MapStatus(new LatLng(22.1987, 113.5439), 12f, new WinRound());
    private float minZoom = 4f;
    private float maxZoom = 21f;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMapTouchListener touchListener;
    private OnMapLoadedCallback loadedCallback;
    private MyLocationData myLocationData;
    private boolean myLocationEnabled;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public final Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create(this);
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public final List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) added.add(addOverlay(option));
        return added;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        view.invalidate();
    }

    List<Overlay> overlays() {
        return overlays;
    }

    /** Takes every overlay off the map. */
    public final void clear() {
        for (Overlay overlay : new ArrayList<>(overlays)) overlay.map = null;
        overlays.clear();
        view.invalidate();
    }

    public final MapStatus getMapStatus() {
        WinRound round = new WinRound();
        round.right = view.getWidth();
        round.bottom = view.getHeight();
        return new MapStatus(status.target, status.zoom, round);
    }

    public final void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    /** The change is applied at once; the listener hears of it as of an animation that ended. */
    public final void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    private void changeStatus(MapStatusUpdate update) {
        if (update == null) return;
        MapStatus next = update.apply(getMapStatus(), view.getWidth(), view.getHeight());
        float zoom = Math.max(minZoom, Math.min(maxZoom, next.zoom));
        status = new MapStatus(next.target, zoom, next.winRound);
        view.invalidate();
        OnMapStatusChangeListener listener = statusChangeListener;
        if (listener == null) return;
        MapStatus changed = getMapStatus();
        handler.post(() -> {
            listener.onMapStatusChangeStart(changed, REASON_DEVELOPER_ANIMATION);
            listener.onMapStatusChange(changed);
            listener.onMapStatusChangeFinish(changed);
        });
    }

    public final void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
    }

    /** The padding moves the SDK's logo and controls, which this map does not draw. */
    public final void setViewPadding(int left, int top, int right, int bottom) {}

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final Projection getProjection() {
        return new Projection(status, view.getWidth(), view.getHeight());
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public final void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public final void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    /** The callback runs once the map is shown (at once when it already is). */
    public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (view.isAttachedToWindow()) mapLoaded();
    }

    void mapLoaded() {
        OnMapLoadedCallback callback = loadedCallback;
        loadedCallback = null;
        if (callback != null) handler.post(callback::onMapLoaded);
    }

    public final void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }

    MyLocationData myLocation() {
        return myLocationEnabled ? myLocationData : null;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    void touched(MotionEvent event) {
        if (touchListener != null) touchListener.onTouch(event);
    }

    /** A tap at a screen point: the topmost marker there goes to the marker listener, else the point to the map listener. */
    void tapped(Point point) {
        Projection projection = getProjection();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            if (overlay instanceof Marker && ((Marker) overlay).bounds(projection, view).contains(point.x, point.y)) {
                if (markerClickListener != null) markerClickListener.onMarkerClick((Marker) overlay);
                return;
            }
        }
        if (mapClickListener != null) mapClickListener.onMapClick(projection.fromScreenLocation(point));
    }
}
