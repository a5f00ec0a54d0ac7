/*
 * Opens LookLocationActivity on any tap of the Baidu map. It passes the building's stored
 * coordinates rather than the tapped point, along with a fixed title and the building's estate
 * name and area.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

import android.content.Intent
import androidx.core.os.bundleOf
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.model.LatLng
import com.cyrotor.centalinemacau.data.response.BuildingDetailResponse
import com.cyrotor.centalinemacau.ui.look.location.LookLocationActivity

internal class LocationMapClickListener(
    private val latitude: String,
    private val longitude: String,
    private val activity: PrivateBuildingDetailActivity,
    private val response: BuildingDetailResponse
) :
    BaiduMap.OnMapClickListener {
    override fun onMapClick(latLng: LatLng?) {

        // The coordinates arrive as strings; if either one fails to parse as a Double, the tap
        // does nothing.
        val latNum = latitude.toDoubleOrNull()
        val lngNum = longitude.toDoubleOrNull()

        if (latNum != null && lngNum != null) {
            // The name and area entries are null when the response carries no building.
            val bundle = bundleOf(
                "LAT_LNG" to LatLng(latNum, lngNum),
                "LOOK_LOCATION_TITLE" to "位置與周圍",
                "LOOK_LOCATION_BUILDING_NAME" to response.building?.estateName,
                "LOOK_LOCATION_BUILDING_LOCATION" to response.building?.area
            )
            val intent = Intent(activity, LookLocationActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    /**
     * Taps on map points of interest are ignored.
     */
    override fun onMapPoiClick(poi: MapPoi?) {

    }
}
