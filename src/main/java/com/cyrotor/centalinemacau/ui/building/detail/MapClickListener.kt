/*
 * Opens the location screen when the map is tapped, passing the building's coordinates parsed from
 * text along with its estate name and area. The tapped point's own coordinates are ignored, and
 * taps on points of interest do nothing.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.model.LatLng
import com.cyrotor.centalinemacau.data.response.BuildingDetailResponse
import com.cyrotor.centalinemacau.ui.look.location.LookLocationActivity

internal class MapClickListener(
    private val latText: String,
    private val lngText: String,
    private val activity: BuildingDetailActivity,
    private val response: BuildingDetailResponse,
) : BaiduMap.OnMapClickListener {
    override fun onMapPoiClick(poi: MapPoi?) {
    }

    override fun onMapClick(latLng: LatLng?) {
        // If either text is not a valid number, the tap is ignored and nothing is opened.
        val lat = latText.toDoubleOrNull()
        if (lat == null) return
        val lng = lngText.toDoubleOrNull()
        if (lng == null) return
        // estateName and area are null when building is null, and the bundle then holds those keys
        // with null values.
        val bundle: Bundle? = bundleOf(
            "LAT_LNG" to LatLng(lat, lng),
            "LOOK_LOCATION_TITLE" to "位置與周圍",
            "LOOK_LOCATION_BUILDING_NAME" to response.building?.estateName,
            "LOOK_LOCATION_BUILDING_LOCATION" to response.building?.area
        )
        val intent = Intent(activity, LookLocationActivity::class.java)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        activity.startActivity(intent)
    }
}
