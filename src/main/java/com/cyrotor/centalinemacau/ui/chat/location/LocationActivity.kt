/*
 * Lets the user pick a place on a Baidu map and hands it back to the calling activity as a
 * LocationData result. If GPS is on, onCreate shows a loading row and sets up the location client
 * and the map, and the map-loaded callback starts locating. Once two fixes in a row match, the map
 * centres on that fix, the status listener is attached and a reverse geocode runs within 500 m.
 * Each geocode result fills the list and preselects its first place into locationResult. Dragging
 * the map searches again around the new centre, tapping a cell selects it and recentres the map,
 * and the OK menu item returns locationResult.
 */
package com.cyrotor.centalinemacau.ui.chat.location

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.buildinglist.EmptyCell
import image.ImageLoader
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.base.BindingActivity
import app.binding.MapPageBinding
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.util.applyButtonColors
import app.util.setToolbarTitleResId
import app.util.showActivityToastMessage

class LocationActivity : BindingActivity<MapPageBinding>() {

    override fun inflate() = MapPageBinding.inflate(layoutInflater)

    /**
     * Set from the first cell of a geocode result or from a tapped cell; until either happens the
     * OK item only shows a toast.
     */
    lateinit var locationResult: LocationData
    /**
     * Used as the page name for the StatService start and end calls in onResume and onPause.
     */
    val locationTitle by lazy { resources.getString(R.string.BMap_location_title) }

    /**
     * 定位client
     */
    lateinit var locationClient: LocationClient

    /**
     * 周边Poi adapter
     */
    lateinit var poiAdapter: CellListAdapter

    /**
     * 初始化gps client
     */
    fun initLocationClient() {
        locationClient = LocationClient(this)
        val option = LocationClientOption()
        option.coorType = "bd09ll"// 设置坐标类型
        option.setOpenGps(true)
        option.isNeedPoiRegion = true
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
        option.mIsNeedDeviceDirect = false
        // Fixes are requested every 1000 ms until stop() is called after a fix repeats.
        option.setScanSpan(1000)
        locationClient.setLocOption(option)
        // 上一次定位结果，连续两次坐标相同才视为定位完成
        var firstLocation: BDLocation? = null
        locationClient.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                // Null fixes are ignored and leave firstLocation unchanged.
                location ?: return
                val update = MapStatusUpdateFactory.newLatLngZoom(
                    LatLng(location.latitude, location.longitude), 18f
                )
                // For example, a first fix at 22.19, 113.54 is stored and the map animates to it.
                // If the next fix is exactly the same, this branch runs; if it differs, it
                // replaces the stored fix and the comparison starts again with the following one.
                if (firstLocation != null &&
                    firstLocation?.latitude == location.latitude &&
                    firstLocation?.longitude == location.longitude) {
                    // 地图移动到当前坐标
                    binding.mapView.map.setMyLocationData(
                        MyLocationData.Builder()
                            .latitude(location.latitude)
                            .longitude(location.longitude)
                            .build()
                    )
                    currentCenter = LatLng(location.latitude, location.longitude)
                    binding.imageHeader.visibility = View.VISIBLE
                    // The status listener is attached only here; it searches again only where the
                    // map moves on from currentCenter, so the places around the fix are searched here.
                    binding.mapView.map.setOnMapStatusChangeListener(mapStatusListener)

                    binding.mapView.map.animateMapStatus(update)
                    geoCoder.reverseGeoCode(ReverseGeoCodeOption().location(currentCenter).radius(500))
                    // Stopping ends the periodic fixes, so after this only the user or a cell
                    // selection moves the map.
                    locationClient.stop()
                } else {
                    firstLocation = location
                    binding.mapView.map.animateMapStatus(update)

                }
            }
        })
    }

    /**
     * 初始化MAP
     */
    fun initMap(): BaiduMap {
        val baiduMap = binding.mapView.map
        // Panning works only with one finger; with two or more pointers scrolling is turned off,
        // so a pinch zooms without dragging the centre.
        baiduMap.setOnMapTouchListener { event ->
            // 设置手势滑动
            baiduMap.uiSettings.isScrollGesturesEnabled = event.pointerCount == 1
        }
        baiduMap.isMyLocationEnabled = true
        // Locating starts only after the map has rendered, which needs locationClient to be
        // assigned already, as onCreate does by calling initLocationClient first.
        baiduMap.setOnMapLoadedCallback { // map渲染完毕回调
            locationClient.start()
        }
        return baiduMap
    }

    /**
     * 反地理编码
     */
    val geoCoder by lazy {
        // Created on first access; one listener serves both the first search after the fix and
        // every search after the map moves.
        GeoCoder.newInstance().apply {
            setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {

                /**
                 * 正地理编码回调
                 */
                override fun onGetGeoCodeResult(result: GeoCodeResult?) = Unit


                /**
                 * 反地理编码回调
                 */
                override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {
                    val address = result?.addressDetail// 地址
                    val poiList = result?.poiList

                    // A null result or an empty POI list shows one EmptyCell, and locationResult
                    // keeps whatever value it had before.
                    if (poiList.isNullOrEmpty()) {
                        poiAdapter.submit(
                            listOf(EmptyCell())
                        ) {
                            binding.recyclerList.scrollToPosition(0)
                        }

                    } else {
                        poiAdapter.submit(
                            poiList.mapIndexed { index, poi -> PoiCell(poi, address, index == 0) }
                        ) {
                            // 回调 默认选中位。选地理反编码结果第一个
                            poiAdapter.currentList.firstOrNull()?.let {
                                if (it is PoiCell) {
                                    locationResult = it.location
                                }
                            }

                            binding.recyclerList.scrollToPosition(0)
                        }
                    }
                }
            })
        }
    }

    /**
     * 地图状态变化监听
     */
    val mapStatusListener = object : BaiduMap.OnMapStatusChangeListener {
        override fun onMapStatusChangeStart(mapStatus: MapStatus?) = Unit

        override fun onMapStatusChangeStart(mapStatus: MapStatus?, reason: Int) = Unit

        override fun onMapStatusChange(mapStatus: MapStatus?) = Unit

        override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {
            mapStatus ?: return
            // 定位完成前不处理，经纬度都变化时才重新搜索周边
            if (!this@LocationActivity::currentCenter.isInitialized) return
            // With the centre at 22.19, 113.54, a move to 22.20, 113.54 returns here because the
            // longitude is unchanged, while a move to 22.20, 113.55 starts a new search.
            if (currentCenter.latitude == mapStatus.target.latitude
                || currentCenter.longitude == mapStatus.target.longitude) return
            currentCenter = mapStatus.target

            // The loading row stays until the geocode listener replaces the list.
            poiAdapter.submit(listOf(LoadingCell()))

            geoCoder.reverseGeoCode(ReverseGeoCodeOption().location(mapStatus.target).radius(500))
        }
    }

    /**
     * Set by the confirmed fix and by each accepted map move; onMapStatusChangeFinish checks
     * whether it is initialized before acting.
     */
    lateinit var currentCenter: LatLng

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitleResId(R.string.location_title)
        // When GPS is off, the dialog finishes the activity, and poiAdapter, locationClient and
        // currentCenter stay uninitialized.
        if (!checkGpsEnabled()) return

        poiAdapter = CellListAdapter(CellCallbacks(ImageLoader(this)).apply {
            onPositionSelected { position ->
                // cell选中回调
                poiAdapter.currentList.forEachIndexed { index, locationCell ->
                    if (locationCell is PoiCell) {
                        locationCell.selected = position == index
                    }
                }
                // Rebinds every row with the "SELECT" payload so each one refreshes its selection
                // state.
                poiAdapter.notifyItemRangeChanged(0, poiAdapter.currentList.size, "SELECT")

                poiAdapter.currentList[position].run {
                    if (this !is PoiCell) return@run
                    locationResult = location
                    // 选中后Map居中
                    binding.mapView.map.run {
                        // The status listener is detached while the map recentres on the chosen
                        // place and then attached again. A recentre that changes both coordinates
                        // would otherwise pass onMapStatusChangeFinish's checks and reload the
                        // list.
                        setOnMapStatusChangeListener(null)
                        setMapStatus(MapStatusUpdateFactory.newLatLng(location.latLng))
                        setOnMapStatusChangeListener(mapStatusListener)
                    }
                }
            }
        })

        // 默认展示loading
        poiAdapter.submit(listOf(LoadingCell()))
        binding.recyclerList.run {
            layoutManager = LinearLayoutManager(this@LocationActivity)
            adapter = poiAdapter
        }

        // initLocationClient must run before initMap, because the map-loaded callback calls
        // start() on locationClient.
        initLocationClient()

        initMap()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_message_search, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.run {
            // Guarded because the early return in onCreate leaves locationClient unassigned.
            if (::locationClient.isInitialized) {
                locationClient.stop()
            }
            map.isMyLocationEnabled = false
            onDestroy()
        }
        geoCoder.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The chosen place is put under the "BD_LOCATION" extra with RESULT_OK only once
            // locationResult has been set.
            R.id.menu_ok -> if (::locationResult.isInitialized) {
                val intent = Intent()
                intent.putExtra("BD_LOCATION", locationResult)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                showActivityToastMessage("定位失败！")
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // The MapView's own lifecycle methods are called from the matching activity callbacks
        // here, in onResume, onDestroy and onSaveInstanceState.
        binding.mapView.run {
            onPause()
            StatService.onPageEnd(this@LocationActivity, locationTitle)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.run {
            onResume()
            StatService.onPageStart(this@LocationActivity, locationTitle)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    /**
     * Returns whether the GPS provider is enabled. If it is not, it shows a dialog that cannot be
     * cancelled and whose only button finishes the activity, so onCreate stops its setup on false.
     */
    fun checkGpsEnabled(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!enabled) {
            AlertDialog.Builder(this)
                .setTitle("您未开启位置开关，可能导致定位失败或者定位不准！")
                .setCancelable(false)
                .setPositiveButton("确定") { _, _ -> finish() }
                .create()
                .applyButtonColors(positiveColor = android.R.color.holo_red_dark)
                .show()
        }
        return enabled
    }
}
