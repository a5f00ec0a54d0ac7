// Stand-in for Baidu Map SDK's ReverseGeoCodeResult (com.baidu.mapapi.search.geocode): the address
// of a point and the places around it.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    /** The parts of an address (none are known here). */
    public static class AddressComponent {}

    LatLng location;
    AddressComponent addressDetail;
    List<PoiInfo> poiList;

    /**
     * Always an empty component in this stub; Baidu's carries the province, city, district and
     * street.
     */
    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
