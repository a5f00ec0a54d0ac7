/*
 * Shows a building's location on a Baidu map with its name and address, and lets the user browse
 * nearby places by category. Each category chip in a horizontal list, when selected, runs a nearby
 * keyword search around the building. The result listener redraws the map with the building marker
 * plus result markers and fits the camera around them. Marker taps and the navigation button share
 * navigationLatLng and navigationTitle, so the dialog opens for whatever marker was tapped last,
 * or for the building by default. The map view's lifecycle calls are forwarded from the activity's
 * own callbacks.
 */
package com.cyrotor.centalinemacau.ui.look.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.MapPageBinding2
import app.location.LocationPoiCell
import app.location.LocationPoiType
import app.navigation.PoiMarkerOverlay
import app.util.setOnDebouncedClickListener
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.base.BindingActivity
import com.cyrotor.centalinemacau.widgets.CenterLayoutManager

class LookLocationActivity : BindingActivity<MapPageBinding2>(), BaiduMap.OnMarkerClickListener {

    private val pageName: String by lazy { resources.getString(R.string.look_map_page_name) }
    /**
     * Read once from the launching intent; when it is null, onCreate calls finish().
     */
    private val latLng: LatLng? by lazy { intent.getParcelableExtra("LAT_LNG") as LatLng? }

    private val buildingName: String by lazy { intent.getStringExtra("LOOK_LOCATION_BUILDING_NAME").orEmpty() }
    private val buildingAddress: String by lazy { intent.getStringExtra("LOOK_LOCATION_BUILDING_LOCATION").orEmpty() }

    /**
     * Inflated once; markerOptions writes buildingName into it before turning it into the marker
     * icon.
     */
    private val markerView: View by lazy { LayoutInflater.from(this).inflate(R.layout.marker_look_location, null) }
    /**
     * Built lazily on first use. The icon comes from markerView as it stands then, so later
     * changes to the view do not reach the marker. Its position is set in onCreate, and searchPois
     * and the result listener read it back as the search centre.
     */
    private val markerOptions: MarkerOptions by lazy {
        markerView.run {
            findViewById<AppCompatTextView>(R.id.title).text = buildingName
            findViewById<AppCompatImageView>(R.id.icon).setImageResource(R.drawable.look_location_my_position)

            //使用view作为Marker
            MarkerOptions().icon(BitmapDescriptorFactory.fromView(markerView))
        }
    }
    /**
     * Set to buildingName in onCreate, then changed by onMarkerClick; read when the navigation
     * dialog opens.
     */
    private lateinit var navigationTitle: String
    private lateinit var navigationLatLng: LatLng;
    private lateinit var genericAdapter: CellListAdapter
    /**
     * Index in currentList of the highlighted chip. It starts at 0 to match the first cell, which
     * replaceCells marks selected.
     */
    private var selectedIndex = 0
    private lateinit var poiSearch: PoiSearch;
    private fun onBackClick(view: View) = onBackPressedDispatcher.onBackPressed()

    /**
     * Runs from the map-loaded callback, so the camera move and the building marker are applied
     * only after the map is ready.
     */
    private fun moveToLocation(map: BaiduMap) {
        map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, MAP_ZOOM_DEFAULT))
        map.addOverlay(markerOptions)
    }

    override fun inflate(): MapPageBinding2 = MapPageBinding2.inflate(layoutInflater)

    /**
     * Empty keyword: clears result markers and shows only the building. Otherwise starts an async
     * nearby search, and onGetPoiResult draws the answer.
     */
    fun searchPois(keyword: String) {
        if (keyword.isEmpty()) {
            binding.mapView.map.run {
                clear()
                animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(markerOptions.position, MAP_ZOOM_DEFAULT))
                addOverlay(markerOptions)
            }
        } else {
            // Always asks for the first page, so at most 10 results within 2000 m are shown.
            val nextPageNum = 0
            poiSearch.searchNearby(
                PoiNearbySearchOption()
                    .location(markerOptions.position) //搜索区域围绕位置为当前选择位置
                    .keyword(keyword) //搜索关键字
                    .radius(2000) //搜索区域限制区域半径
                    .pageCapacity(10) //每页数量
                    .pageNum(nextPageNum)
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() does not return from onCreate, so the setup below still runs.
        if (latLng == null) finish()
        binding.toolbar.run {
            this.setNavigationOnClickListener(this@LookLocationActivity::onBackClick)
            val toolbarTitle = intent.getStringExtra("LOOK_LOCATION_TITLE")
            if (toolbarTitle != null) this.title = toolbarTitle
        }
        // phoneText holds the building name and nameText its address. The overlay callback later
        // overwrites both with a tapped result.
        binding.phoneText.text = buildingName
        binding.nameText.text = buildingAddress


        binding.mapView.onCreate(this, savedInstanceState)
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(object : OnGetPoiSearchResultListener {
            override fun onGetPoiDetailResult(result: PoiDetailResult?) {
            }

            override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {
            }


            override fun onGetPoiResult(poiResult: PoiResult?) {
                // Icon resource for the result markers, taken from the selected chip's title. It
                // becomes 0 when the cell is not a LocationPoiCell or placeIcons has no entry for
                // that title.
                val poiType = (genericAdapter.currentList[selectedIndex] as? LocationPoiCell)?.let {
                    placeIcons[it.poiType.title]
                } ?: 0
                binding.mapView.map.run {
                    // clear() also removes the building marker, so it is added back before the
                    // result overlay.
                    clear()
                    addOverlay(markerOptions)
                    val overlay: PoiMarkerOverlay =
                        PoiMarkerOverlay(
                            this@LookLocationActivity,
                            this,
                            poiType
                        ) { name, adress ->
                            binding.phoneText.text = name
                            binding.nameText.text = adress
                        }
                    //获取搜索结果
                    overlay.setPoiResult(poiResult)
                    overlay.redraw()

                    // The bounds cover the building and every returned POI, so all of them fit on
                    // screen. With a null result, only the building point is included.
                    val builder = LatLngBounds.Builder()
                    val pois: MutableList<LatLng> = ArrayList()
                    pois.add(markerOptions.position)
                    poiResult?.allPoi?.forEach {
                        pois.add(it.location)
                    }
                    builder.include(pois)
                    animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()))

                }
            }

            override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {
            }
        }
        );
        // Must run before searchPois or moveToLocation, because both read markerOptions.position.
        markerOptions.position(latLng)
        binding.mapView.map.run {
            setMaxAndMinZoomLevel(MAP_ZOOM_MAXIMUM, MAP_ZOOM_MINIMUM)
            // The activity itself handles marker clicks, which updates the navigation target.
            setOnMapLoadedCallback { moveToLocation(this) }
            setOnMarkerClickListener(this@LookLocationActivity)
        }

        binding.listView.run {
            genericAdapter = CellListAdapter(CellCallbacks(null).apply { onPositionSelected {
                // Re-tapping the selected chip does nothing, so the same search is not repeated.
                if (selectedIndex == it) return@onPositionSelected
                // The old cell is read from selectedIndex before that index is updated below.
                val selectedCell = genericAdapter.currentList[selectedIndex]

                if (selectedCell is LocationPoiCell) {
                    selectedCell.isSelected = false
                    // The "UPDATE" payload asks for a partial rebind of just the selection state.
                    genericAdapter.notifyItemChanged(selectedIndex, "UPDATE")
                }

                val nextSelectedCell = genericAdapter.currentList[it]

                if (nextSelectedCell is LocationPoiCell) {
                    nextSelectedCell.isSelected = true
                    genericAdapter.notifyItemChanged(it, "UPDATE")
                    // selectedIndex changes only when the new cell is a LocationPoiCell, keeping
                    // it on the highlighted chip.
                    selectedIndex = it
                    val keywords = nextSelectedCell.poiType.keywords
                    searchPois(keywords)
                    binding.listView.smoothScrollToPosition(selectedIndex)
                }
            } })
            adapter = genericAdapter
            // The list scrolls sideways, and smoothScrollToPosition above goes through this layout
            // manager.
            layoutManager = CenterLayoutManager(this@LookLocationActivity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                DividerItemDecoration(this@LookLocationActivity, DividerItemDecoration.HORIZONTAL).apply {
                    ContextCompat.getDrawable(this@LookLocationActivity, R.drawable.vertical_divider)
                        ?.let { setDrawable(it) }
                }
            )
        }

        val cells = mutableListOf<LocationPoiCell>()

        // One chip per placeNames entry, in the map's iteration order.
        placeNames.toList().forEach { cells.add(LocationPoiCell(LocationPoiType(it.first, it.second))) }

        // After the list is set, the first chip is marked selected. No search runs until the user
        // picks another chip.
        genericAdapter.replaceCells(cells) {
            (genericAdapter.currentList.firstOrNull() as? LocationPoiCell)?.let {
                it.isSelected = true
                genericAdapter.notifyItemChanged(selectedIndex, "UPDATE")
            }
        }
        run {
            // navigationLatLng stays uninitialised when latLng is null. Otherwise it starts at the
            // building's position.
            latLng?.let { navigationLatLng = it }
            navigationTitle = buildingName
            binding.navigation.setOnDebouncedClickListener {
                // Reads the navigation fields when clicked, so it uses the last marker tapped.
                MapNavigationBottomDialog(navigationLatLng, navigationTitle){

                }.show(supportFragmentManager,"")

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the search object created in onCreate, together with the map view.
        poiSearch.destroy()
        binding.mapView.onDestroy()
    }

    /**
     * Returning true marks the click as handled by this listener.
     */
    override fun onMarkerClick(to: Marker?): Boolean {
        latLng?.let {
            if (to != null) {
                // The building's own marker keeps the building name as navigation title
                navigationTitle =
                    if (it.latitude == to.position.latitude && it.longitude == to.position.longitude) buildingName else to.title
                navigationLatLng = to.position;
            }
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
        // Ends the analytics page started in onResume, using the same page name.
        StatService.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        StatService.onPageStart(this, pageName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the map view store its own state next to the activity's.
        binding.mapView.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * Passed as the maximum and minimum to setMaxAndMinZoomLevel. The default of 17 is used
         * for the initial move and the empty-keyword reset.
         */
        const val MAP_ZOOM_MAXIMUM = 24F
        const val MAP_ZOOM_MINIMUM = 10F
        const val MAP_ZOOM_DEFAULT = 17F

        /**
         * Each entry's key and value become the two LocationPoiType arguments of one chip.
         */
        private val placeNames: Map<String, String> by lazy {
            mapOf("" to "", "" to "", "" to "", "" to "", "" to "", "" to "", "" to "")
        }


        /**
         * Looked up by a chip's poiType.title to pick the result marker icon.
         */
        private val placeIcons: Map<String, Int> by lazy {
            mapOf(
                "" to R.drawable.look_location_subway,
                "" to R.drawable.look_location_compose,
                "" to R.drawable.look_location_bank,
                "" to R.drawable.look_location_bus,
                "" to R.drawable.look_location_school,
                "" to R.drawable.look_location_subway,
                "" to R.drawable.look_location_other,
            )
        }
    }
}
