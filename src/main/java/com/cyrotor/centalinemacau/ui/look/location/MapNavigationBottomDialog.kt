/*
 * Shows a bottom sheet with one MapNavigationCell for each entry from MapNavigation.getMapApps,
 * followed by a final cancel cell, and turns a row tap into a navigation request toward `to`. The
 * adapter is built in onCreateView, and its click handler reads the tapped cell back from the
 * adapter's currentList, so a row position indexes straight into the submitted list. A type label
 * that matches none of the four handled map names falls through to dismissing the sheet.
 */
package com.cyrotor.centalinemacau.ui.look.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.model.LatLng
import com.cyrotor.centalinemacau.R
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import com.cyrotor.centalinemacau.app.location.MapNavigation
import app.location.MapNavigationCell
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing the installed map apps plus a cancel row; tapping an app opens it with a
 * route to `to`, labelled with `toTitle`. `block` is never called in this class. Re-created by the
 * framework (rotation, process restore) it has no destination and closes.
 */
class MapNavigationBottomDialog(
    val to: LatLng = LatLng(0.0, 0.0),
    private val toTitle: String? = null,
    val block: (index: Int) -> Unit = {}
) : BottomSheetDialogFragment() {

    private lateinit var genericAdapter: CellListAdapter
    // Resolved on first access, which happens inside onCreateView, so requireContext() already has
    // an attached context by then.
    private val mapApps by lazy { MapNavigation.getMapApps(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (savedInstanceState != null) dismiss()
        val view = inflater.inflate(R.layout.view_map_navigation, container, false)
        genericAdapter = CellListAdapter(
            CellCallbacks(null).apply {
                onPositionSelected {
                    // The row-click handler;
                    // `it` is the tapped row's position in currentList.
                    when (val cell = genericAdapter.currentList[it]) {
                        is MapNavigationCell -> {
                            // Matching is on the cell's type text. Any label outside these four
                            // branches goes to the else branch.
                            when(cell.type) {
                                "高德地图" -> {
                                    MapNavigation.openGaodeMap(requireContext(), toLat = to.latitude, toLng = to.longitude, toName = toTitle)
                                }
                                "百度地图" -> {
                                    MapNavigation.openBaiduMap(requireContext(), toLat = to.latitude, toLng = to.longitude, toName = toTitle)
                                }
                                "谷歌地图" -> {
                                    MapNavigation.openGoogleMap(requireContext(), to.latitude, to.longitude, toTitle)
                                }
                                "腾讯地图" -> {
                                    MapNavigation.openTencentMap(requireContext(), toLat = to.latitude, toLng = to.longitude, toName = toTitle)
                                }
                                else -> {
                                    dismiss()
                                }
                            }
                        }
                    }
                }
            }
        )
        view.findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = genericAdapter
        }
        // initial data
        mutableListOf<app.adapter.Cell>().apply {
            // Order matters: the app rows come first and the cancel row last. The click handler
            // looks up the same positions in currentList.
            this += mapApps.map { MapNavigationCell(it) }
            this += MapNavigationCell("取消")
            // The same list instance is handed to the adapter. The apply block adds nothing more
            // after this call.
            genericAdapter.submit(this)
        }

        return view
    }
}
