/*
 * Static helpers for a BaiduMap map. They draw a filled polygon overlay, hide one built-in control
 * view, and move the camera to a point at a zoom level. Moving is either immediate or animated.
 */
package app.navigation

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.ZoomControls
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatusUpdate
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.Stroke
import com.baidu.mapapi.model.LatLng

class MapHelper {

    companion object {

        fun drawPolygon(
            list: List<LatLng>, baiduMapView: BaiduMap,
            fillColor: Int = Color.RED,
            strokeColor: Int = Color.RED,
            strokeWidth: Int = 5,
        ) {
            // A polygon needs at least three corners, so shorter lists add no overlay.
            if (list.size < 3) {
                return
            }
            val polygonOption = PolygonOptions().apply {
                points(list)
                fillColor(fillColor)
                // Fill and outline share the default red, with a 5-pixel-wide stroke unless given.
                stroke(Stroke(strokeWidth, strokeColor))
            }
            baiduMapView.addOverlay(polygonOption)
        }

        @SuppressLint("SuspiciousIndentation")
        public fun hideZoomControl(mapView: MapView) {
            // Only the view at child index 1 is checked, and it is hidden only if it is an
            // ImageView or ZoomControls.
            val child = mapView.getChildAt(1)
            if (child != null && (child is ImageView || child is ZoomControls))
                // INVISIBLE keeps the view's layout space instead of removing it.
                child.visibility = View.INVISIBLE
        }

        /**
         * 移动到某个点
         */
        public fun moveTo(lat: Double, lon: Double, zoom: Float, baiduMapView: BaiduMap) {
            // Jumps straight to the new centre and zoom.
            val status: MapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(LatLng(lat, lon), zoom)
            baiduMapView.setMapStatus(status)
        }

        /**
         * 移动动画到某个点
         */
        public fun animateTo(lat: Double, lon: Double, zoom: Float, baiduMapView: BaiduMap) {
            // Same target as moveTo, but animated instead of immediate.
            val status: MapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(LatLng(lat, lon), zoom)
            baiduMapView.animateMapStatus(status)
        }
    }
}
