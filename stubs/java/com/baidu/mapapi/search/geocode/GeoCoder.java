// Stand-in for Baidu Map SDK's GeoCoder (com.baidu.mapapi.search.geocode), which asks Baidu's
// geocoding server. This one hands a reverse geocode on to Android's own android.location.Geocoder:
// the addresses it knows around the point become the places of the result; where it knows none, the
// point itself is the one place, named by its coordinates. Answered on the main thread.
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {}

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) return false;
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
        // The radius is ignored in this stub, unlike Baidu's reverse geocode, which uses it to
        // find places; the platform geocoder is asked here for up to 10 addresses, on the calling
        // thread.
        result.poiList = places(option.location);
        if (result.poiList.isEmpty()) {
            PoiInfo point = new PoiInfo();
            point.name = String.format(java.util.Locale.ROOT, "%.5f, %.5f", option.location.latitude, option.location.longitude);
            point.address = "";
            point.location = option.location;
            result.poiList.add(point);
        }
        handler.post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    /** The platform geocoder's addresses around the point, as places (a geocoder needs the app's context). */
    private static List<PoiInfo> places(LatLng point) {
        List<PoiInfo> places = new ArrayList<>();
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app == null || !Geocoder.isPresent()) return places;
            List<Address> found = new Geocoder(app).getFromLocation(point.latitude, point.longitude, 10);
            for (Address address : found == null ? new ArrayList<Address>() : found) {
                PoiInfo poi = new PoiInfo();
                poi.name = address.getFeatureName();
                poi.address = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
                poi.location = address.hasLatitude() && address.hasLongitude()
                        ? new LatLng(address.getLatitude(), address.getLongitude()) : point;
                places.add(poi);
            }
        } catch (Exception e) {
            // no geocoder or no service: no places
        }
        return places;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
