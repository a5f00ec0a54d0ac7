/*
 * Shows up to ten points of interest from a Baidu search result as custom-view markers and reports
 * which one the user tapped. setPoiResult stores the result and registers this object as the map's
 * marker click listener. The markers appear only once the inherited redraw calls
 * createOverlayOptions. Each marker carries the POI's name and address in its extra info bundle,
 * which onMarkerClick reads back and hands to clickCallback.
 */
package app.navigation

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.search.poi.PoiResult
import com.cyrotor.centalinemacau.R

/**
 * The marker layout is inflated with a null parent and only rendered into a bitmap, never attached
 * to a view tree.
 */
@SuppressLint("InflateParams")
class PoiMarkerOverlay(
    val context: Context,
    baiduMap: BaiduMap?,
    @DrawableRes val iconResId: Int,
    val clickCallback: ((name: String, address: String) -> Unit)
) : OverlayManager(baiduMap) {

    companion object

    private var currentResult: PoiResult? = null

    override fun createOverlayOptions(): List<OverlayOptions>? {
        // Returns null when there is no result or its POI list is null, which redraw treats as
        // nothing to draw.
        currentResult?.let { result ->
            if (result.allPoi == null) return@let

            val overlayOptionList = ArrayList<OverlayOptions>()
            // 最多显示10个带坐标的POI
            var number = 0
            // Entries without a location are skipped and do not count; with 15 POIs where indexes
            // 2 and 5 lack a location, indexes 0 to 11 are scanned and 10 markers are made.
            for (i in result.allPoi.indices) {
                if (number >= 10) break
                if (currentResult!!.allPoi[i].location == null) continue
                number++

                val extraInfo = Bundle()
                val name = currentResult?.let {
                    if (it.allPoi == null)
                        null
                    else it.allPoi[i].name
                }
                val address = currentResult?.let {
                    if (it.allPoi == null)
                        null
                    else it.allPoi[i].address
                }
                // Missing names or addresses are stored as empty strings, so the click callback
                // gets non-null text.
                extraInfo.putString("name", name ?: "")
                extraInfo.putString("address", address ?: "")

                LayoutInflater.from(context).inflate(R.layout.layout_map_poi_marker, null).let {
                    it.findViewById<AppCompatTextView>(R.id.title).text = name
                    it.findViewById<AppCompatImageView>(R.id.img).setImageResource(iconResId)
                    // fromView snapshots the inflated layout, holding the POI name and the given
                    // icon, into the marker's bitmap.
                    BitmapDescriptorFactory.fromView(it)
                }.let { bitmapDescriptor ->
                    MarkerOptions()
                        .icon(bitmapDescriptor)
                        .extraInfo(extraInfo)
                        .title(name)
                        .position(currentResult!!.allPoi[i].location)
                }.let { markerOption ->
                    overlayOptionList.add(markerOption)
                }
            }
            return overlayOptionList
        }
        return null
    }

    /**
     * 若想修改内容，需重新设置一次
     */
    fun setPoiResult(poiResult: PoiResult?) {
        this.currentResult = poiResult
        // Only the result and the listener are set here; call redraw afterwards to rebuild the
        // markers from the new result.
        getBaiduMap()?.setOnMarkerClickListener(this)
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Markers owned by other overlays are ignored and false is returned, so the click is not
        // consumed here.
        if (getOverlays()!!.contains(marker)) {
            // 将标记的名称和地址回调出去
            if (marker.extraInfo != null) {
                clickCallback(
                    marker.extraInfo.getString("name") ?: "",
                    marker.extraInfo.getString("address") ?: ""
                )
                // Returning true marks the click as handled.
                return true
            }
            return false
        }
        return false
    }

    override fun onPolylineClick(polyline: Polyline): Boolean {
        return false
    }
}
