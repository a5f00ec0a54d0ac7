/*
 * Map tap listener that opens LookLocationActivity for the shop, passing fixed coordinates and
 * titles as extras in a Bundle.
 */
package com.cyrotor.centalinemacau.ui.shops.detail

import android.content.Intent
import androidx.core.os.bundleOf
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.model.LatLng
import com.cyrotor.centalinemacau.ui.look.location.LookLocationActivity

class MapClickToLookLocation(
    private val activity: ShopsDetailActivity,
    private val latitude: Double,
    private val longitude: Double,
) : BaiduMap.OnMapClickListener {

    //處理事件
    override fun onMapClick(p0: LatLng?) {
        // The tapped point p0 is ignored; the latitude and longitude given at construction are
        // sent every time.
        with(activity) {
            val bundle = bundleOf(
                "LAT_LNG" to LatLng(latitude, longitude),
                "LOOK_LOCATION_TITLE" to "位置與周圍",
                "LOOK_LOCATION_BUILDING_NAME" to shopDetailResponse.roomTitle,
                "LOOK_LOCATION_BUILDING_LOCATION" to shopDetailResponse.roomTitle,
            )
            val intent = Intent(this, LookLocationActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Taps on map points of interest do nothing.
     */
    override fun onMapPoiClick(p0: MapPoi?) {}
}
