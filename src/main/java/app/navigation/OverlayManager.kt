/*
 * Keeps a set of Baidu map overlays in step with a list of options that a subclass supplies.
 * redraw removes what is on the map, asks createOverlayOptions for a fresh list, adds each option
 * to the map and records the returned overlay. clearOverlays and zoomToFitOverlays later walk that
 * recorded list. A null map turns every operation into a no-op.
 */
package app.navigation

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener
import com.baidu.mapapi.map.BaiduMap.OnPolylineClickListener
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.model.LatLngBounds

/**
 *  控制覆盖物
 */
abstract class OverlayManager : OnMarkerClickListener, OnPolylineClickListener {

    /**
     * 覆盖物选项列表
     */
    private var overlayOptions: MutableList<OverlayOptions>? = null

    /**
     * 百度地图
     */
    private var map: BaiduMap? = null

    /**
     * 已添加到地图的覆盖物列表
     */
    private var overlays: MutableList<Overlay>? = null

    /**
     * Both lists are created here and not reassigned anywhere else, which the non-null assertions
     * in the other methods rely on.
     */
    constructor(baiduMap: BaiduMap?) {
        map = baiduMap
        if (overlayOptions == null) {
            overlayOptions = ArrayList()
        }
        if (overlays == null) {
            overlays = ArrayList()
        }
    }

    /**
     * 覆写此方法以设置覆盖物。
     */
    abstract fun createOverlayOptions(): List<OverlayOptions>?

    fun getBaiduMap(): BaiduMap? {
        return map
    }

    fun getOverlays(): List<Overlay>? {
        return overlays
    }

    /**
     * 清除所有覆盖物
     */
    fun clearOverlays() {
        if (map == null) return
        // Overlays are removed from the map before the lists are emptied, keeping the map and the
        // lists in step.
        for (overlay in overlays!!) {
            overlay.remove()
        }
        overlayOptions!!.clear()
        overlays!!.clear()
    }

    /**
     * 重新设置覆盖物
     */
    fun redraw() {
        if (map == null) return
        clearOverlays()
        val overlayOptionList = createOverlayOptions()
        if (overlayOptionList != null) {
            // A null list from the subclass leaves nothing to add, so after the clear above the
            // map ends up empty.
            overlayOptions!!.addAll(overlayOptionList)
        }
        for (option in overlayOptions!!) {
            overlays!!.add(map!!.addOverlay(option))
        }
    }

    /**
     * 缩放以适应overlay
     */
    fun zoomToFitOverlays() {
        if (map == null) return
        if (overlays!!.size > 0) {
            val builder = LatLngBounds.Builder()
            for (overlay in overlays!!) {
                // Only markers count toward the bounds; polylines and other overlay types are
                // ignored.
                if (overlay is Marker) {
                    builder.include(overlay.getPosition())
                }
            }
            map!!.getMapStatus()?.let { status ->
                val width = status.winRound.right - map!!.mapStatus.winRound.left
                val height = status.winRound.bottom - map!!.mapStatus.winRound.top
                map?.animateMapStatus(
                    MapStatusUpdateFactory.newLatLngBounds(
                        builder.build(), width, height
                    )
                )
            }
        }
    }
}
