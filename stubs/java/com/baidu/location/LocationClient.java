// Stand-in for Baidu Location SDK's LocationClient (com.baidu.location), which needs the device's
// positioning and Baidu's server. This one asks Android's LocationManager: as the SDK's client does,
// start() hands the listeners a reading at once and then one every scan span (a single reading when
// the span is under 1000 ms): the newest fix that the providers know. A fix that a provider reports
// in between is handed on as it comes. The last reading is kept.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private BDLocation lastLocation;
    private boolean started;
    private final LocationListener providerListener = this::deliver;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public BDLocation getLastKnownLocation() {
        return lastLocation;
    }

    public void start() {
        if (started) return;
        started = true;
        LocationManager manager = manager();
        if (manager == null) return;
        for (String provider : providers()) {
            try {
                if (!manager.isProviderEnabled(provider)) continue;
                manager.requestLocationUpdates(provider, Math.max(option.getScanSpan(), 0), 0f,
                        providerListener, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException ignored) {
                // no permission or no such provider: no fixes from it
            }
        }
        handler.post(this::scan);
    }

    /** One reading: the newest fix that the enabled providers know; the next one a scan span later. */
    private void scan() {
        LocationManager manager = manager();
        Location newest = null;
        for (String provider : providers()) {
            try {
                if (!manager.isProviderEnabled(provider)) continue;
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (newest == null || known.getTime() > newest.getTime())) newest = known;
            } catch (SecurityException | IllegalArgumentException ignored) {
                // no permission or no such provider: no fixes from it
            }
        }
        if (newest != null) deliver(newest);
        if (started && option.getScanSpan() >= 1000) handler.postDelayed(this::scan, option.getScanSpan());
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private String[] providers() {
        return option.isOpenGps()
                ? new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[] {LocationManager.NETWORK_PROVIDER};
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        LocationManager manager = manager();
        if (manager != null) manager.removeUpdates(providerListener);
    }

    private void deliver(Location location) {
        if (!started) return;
        lastLocation = new BDLocation(location.getLatitude(), location.getLongitude());
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(lastLocation);
        }
    }
}
