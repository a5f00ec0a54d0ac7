/*
 * Shows property data on a Baidu map and, for a tapped point marker, lists its buildings in a
 * bottom sheet. loadMapData fetches a four-level tree of map points: a root, its children, their
 * children, and leaf points. The tree is flattened into a name lookup and a leaf list, and markers
 * are rebuilt from it each time the zoom level changes. addMarker only stages marker options in
 * overlayOptions; they reach the map when addMarkerAnimations or addOverlays flushes them. The
 * header starts a freehand circle on OneStrokeView with map gestures turned off, and the footer
 * cancels it and restores the saved markers.
 */
package com.cyrotor.centalinemacau.ui.map

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import com.baidu.mapapi.animation.AlphaAnimation
import com.baidu.mapapi.animation.Animation
import com.baidu.mapapi.animation.AnimationSet
import com.baidu.mapapi.animation.ScaleAnimation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BaiduMapOptions
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.SpatialRelationUtil
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.request.MapHouseResourceRequest
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse
import com.cyrotor.centalinemacau.data.response.MapMarkPointResponse
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.cyrotor.centalinemacau.ui.comparison.ComparisonActivity
import com.cyrotor.centalinemacau.ui.login.LoginActivity
import com.cyrotor.centalinemacau.ui.saleOrfindhouse.SaleOrFindHouseActivity
import com.cyrotor.centalinemacau.vm.WxShareHistoryViewModel
import com.cyrotor.centalinemacau.widgets.OneStrokeView
import com.cyrotor.centalinemacau.widgets.WhetherToConfirmDialog
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageBuildingDialog
import com.cyrotor.centalinemacau.widgets.share.WxShareCallback
import com.yinglan.scrolllayout.ScrollLayout
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityMapToFindRoomBinding
import app.util.KvStore
import app.util.dpToPx
import app.util.formatNumber
import app.util.loadBitmap
import app.util.observeResult
import app.util.SaveToGalleryHelper
import app.util.setGone
import app.util.setInvisible
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import app.util.setupToolbar
import app.util.shareWebPage
import app.util.showToastMessage
import image.ImageLoader
import javax.inject.Inject
import kotlin.concurrent.thread
import app.permission.ActivityForResultFactory
import app.permission.LaunchScope
import app.permission.PermissionForFragmentFactory
import app.building2.BuildingItem
import app.navigation.IdListStore
import app.navigation.MapHelper
import ui.decor.SolidDividerDecoration
import ui.decor.showConfirmDialog

/**
 * 找房地图
 */
@AndroidEntryPoint
class MapToFindRoomActivity : Hilt_MapToFindRoomActivity<ActivityMapToFindRoomBinding>(),
    BaiduMap.OnMarkerClickListener, ScrollLayout.OnScrollChangedListener {
    /**
     * Launches detail and comparison screens and passes their results to the DetailLauncher or
     * ComparisonLauncher handlers.
     */
    @Inject
    lateinit var activityForResultFactory: ActivityForResultFactory

    /**
     * Handed to SaveToGalleryHelper when a share saves an image to the gallery.
     */
    @Inject
    lateinit var permissionForFragmentResultFactory: PermissionForFragmentFactory


    /**
     * Page name reported to StatService in onResume and onPause.
     */
    private val pageName by lazy { resources.getString(R.string.find_room) }
    private val mapViewModel: MapToFindRoomViewModel by viewModels()
    private val shareHistoryViewModel: WxShareHistoryViewModel by viewModels()

    /**
     * Key under which comparison ids are stored in IdListStore and looked up for list rows. It
     * stays at the sale key until openComparison picks the rent key for a rental row.
     */
    private var comparisonType = "COMPARISON_TYPE_SALE"

    /**
     * Maps each point's itemName to its keyId, so onMarkerClick can turn a marker title into a
     * property id. If two points share a name, the one visited later in depth-first order wins.
     */
    private val keyIdMap = mutableMapOf<String, String>()
    /**
     * Marker options staged by addMarker and not yet added to the map. Every flush site adds them
     * as one batch.
     */
    private val overlayOptions = mutableListOf<OverlayOptions>()
    /**
     * Snapshot of the markers shown before the first draw step, put back when the footer cancels
     * drawing.
     */
    private val savedOverlays = mutableListOf<OverlayOptions>()

    private var markerLevel = 2// 1国 2市 3区 4 点位
    /**
     * Root of the tree from loadMapData. The zoom listener rebuilds every marker level from it, so
     * it must be assigned before a map status change finishes.
     */
    private lateinit var mapMarkPoint: MapMarkPointResponse
    /**
     * Listing type sent with every request and launch, "S" when the intent carries no extra. The
     * values "R", "租" and "放租" switch prices to rent.
     */
    private val rentalType by lazy { intent.getStringExtra("RENTAL_TYPE") ?: "S" }
    /**
     * Zoom of the last marker rebuild, kept as a string. It stays empty until the first status
     * change finishes.
     */
    private var lastZoom = ""

    override fun inflate() = ActivityMapToFindRoomBinding.inflate(layoutInflater)

    /**
     * Must run before loadMapData, because the first access to mapView and adapter here creates
     * them and attaches them to the layout.
     */
    private fun initViews() {
        setupToolbar(themeOverLay = false)
        binding.coordinatorLayout.addView(mapView)
        MapHelper.hideZoomControl(mapView)
        binding.contentList.run {
            layoutManager = LinearLayoutManager(this@MapToFindRoomActivity)
            addItemDecoration(SolidDividerDecoration())
            adapter = this@MapToFindRoomActivity.adapter
        }
        binding.scrollLayout.setOnScrollChangedListener(this)
        binding.strokeView.setOnDrawFinishListener(drawFinishListener)
        binding.actionLayout.setOnDebouncedClickListener {
            startActivity(Intent(this, SaleOrFindHouseActivity::class.java))
        }
        // Header click starts a drawing pass: it clears the map and shows the stroke view and
        // footer.
        binding.headerLayout.setOnDebouncedClickListener {
            // Height is passed before width, in that order, to match the stroke view to the map.
            binding.strokeView.setViewSize(mapView.measuredHeight, mapView.measuredWidth)
            // Markers are saved only on the first pass. A redraw after a finished circle would
            // otherwise save the drawn result instead of the original markers.
            if (drawStep == 0) {
                savedOverlays.clear()
                savedOverlays.addAll(overlayOptions)
            }
            drawStep++
            binding.strokeView.clearPoints()
            baiduMap.clear()
            binding.strokeView.setVisible()
            binding.footerLayout.setVisible()
            it.setInvisible()
            // With gestures off, finger strokes go to the stroke view and do not pan or zoom the
            // map.
            baiduMap.uiSettings.setAllGesturesEnabled(false)
        }
        // Footer click cancels drawing: it resets drawStep, shows the saved markers again and
        // turns gestures back on.
        binding.footerLayout.setOnDebouncedClickListener {
            drawStep = 0
            baiduMap.clear()
            overlayOptions.clear()
            overlayOptions.addAll(savedOverlays)
            baiduMap.addOverlays(overlayOptions)
            binding.headerLayout.setVisible()
            binding.footerLayout.setGone()
            binding.strokeView.setGone()
            binding.strokeView.clearPoints()
            baiduMap.uiSettings.setAllGesturesEnabled(true)
        }
    }

    private fun loadMapData(rentType: String) {
        // Only the first element of the response is used, as the root of the marker tree.
        mapViewModel.getMapBuildingList(rentType).observeResult(this) {
            onSuccess {
                if (!it.data.isNullOrEmpty()) {
                    it.data?.get(0)?.run {
                        mapMarkPoint = this
                        // Order matters: names and leaves are indexed from the whole tree before
                        // any marker is drawn.
                        addMarkPoint(this)
                        collectDrawnPoints(this)
                        // Centers at zoom 14 on the root's first child, and only that child's
                        // children get markers at first. Example: a root with two children shows
                        // only the first child's districts.
                        MapHelper.moveTo(mapMarkPoint.itemList?.get(0)?.posY ?: 0.0, mapMarkPoint.itemList?.get(0)?.posX ?: 0.0, 14f, baiduMap)
                        // Set before the markers are added, so marker taps at this point are
                        // treated as district taps.
                        markerLevel = 3
                        mapMarkPoint.itemList?.get(0)?.itemList?.forEach { addMarker(it, markerLevel) }
                        addMarkerAnimations()
                    }
                }
            }
            onError { showToastMessage("该地区暂无数据") }
        }
    }

    /**
     * Compass, rotation, overlook, scale bar and zoom buttons are all turned off when the MapView
     * is built.
     */
    private val mapOptions by lazy {
        BaiduMapOptions().apply {
            compassEnabled(false)
            rotateGesturesEnabled(false)
            overlookingGesturesEnabled(false)
            scaleControlEnabled(false)
            zoomControlsEnabled(false)
        }
    }
    private val mapView by lazy {
        MapView(this, mapOptions)
    }
    /**
     * The first access sets zoom bounds (max 20, min 15.5) and installs the click and status
     * listeners. Any code that uses baiduMap relies on these being in place.
     */
    private val baiduMap by lazy {
        mapView.map.apply {
            this.setMaxAndMinZoomLevel(20f, 15.5f)
            setOnMapClickListener(mapClickListener)
            setOnMapStatusChangeListener(mapStatusChangeListener)
        }
    }
    /**
     * Stays above zero while a circle is being drawn. The zoom listener skips rebuilding markers
     * in that state.
     */
    private var drawStep = 0 // 0 未画圈, 每次开始画圈加一
    /**
     * The drawn outline in map coordinates, refilled each time a stroke finishes.
     */
    private val polygonPoints = mutableListOf<LatLng>()
    /**
     * Leaf points (level 4) that the drawn polygon is tested against.
     */
    private val drawnPoints = mutableListOf<MapMarkPointResponse>()

    /**
     * Every node of the tree in depth-first order, searched by name in moveToMarker.
     */
    private val markPoints = mutableListOf<MapMarkPointResponse>()

    private inner class MapClickListener : BaiduMap.OnMapClickListener {
        override fun onMapClick(lng: LatLng) {
            // A tap on the map sends the bottom sheet out of view.
            binding.scrollLayout.scrollToExit()
        }

        override fun onMapPoiClick(poi: MapPoi) {}

    }

    private inner class MapStatusListener : BaiduMap.OnMapStatusChangeListener {

        override fun onMapStatusChangeStart(mapStatus: MapStatus?) {}

        override fun onMapStatusChangeStart(mapStatus: MapStatus?, reason: Int) {}

        /**
         * Header taps are blocked while the map moves, so a draw pass cannot start mid-gesture.
         */
        override fun onMapStatusChange(mapStatus: MapStatus?) {
            binding.headerLayout.isClickable = false
        }

        override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {
            binding.headerLayout.isClickable = true
            mapStatus ?: return
            if (drawStep != 0) return
            // Pans that keep the same zoom return here, so markers are not rebuilt. Example: at
            // zoom 16.0, "16.0" equals lastZoom and the method stops.
            if (lastZoom.isNotEmpty()) {
                if (lastZoom == mapStatus.zoom.toString()) return
                lastZoom = mapStatus.zoom.toString()
            } else lastZoom = mapStatus.zoom.toString()
            baiduMap.clear()
            overlayOptions.clear()
            // The ranges share their end values, and the first match wins. Zoom 14.0 gives level
            // 2, 16.0 gives level 3, and 16.5 gives level 4.
            when (mapStatus.zoom) {
                in 4f..12f -> {
                    markerLevel = 1
                    addMarker(mapMarkPoint, markerLevel)
                    addMarkerAnimations()
                }
                in 12f..14f -> {
                    markerLevel = 2  //市级
                    mapMarkPoint.itemList?.forEach { addMarker(it, markerLevel) }
                    addMarkerAnimations()
                }
                in 14f..16f -> {
                    markerLevel = 3  //区级
                    // The draw header is shown only at point level and hidden at district level.
                    binding.headerLayout.setInvisible()
                    mapMarkPoint.itemList?.forEach { item -> item.itemList?.forEach { mapPoint -> addMarker(mapPoint, markerLevel) } }
                    addMarkerAnimations()
                }
                in 16f..21f -> {
                    markerLevel = 4 //点位
                    binding.headerLayout.setVisible()
                    mapMarkPoint.itemList?.forEach { item -> item.itemList?.forEach { mapPoint -> mapPoint.itemList?.forEach { addMarker(it, 4) } } }
                    // Point-level markers are added with no pulse animation.
                    baiduMap.addOverlays(overlayOptions)
                }
            }
        }
    }

    private val mapStatusChangeListener by lazy { MapStatusListener() }
    private val mapClickListener by lazy { MapClickListener() }

    /**
     * On success, marks the row as favorite and redraws that row at the position captured when the
     * call was made. A failed result leaves the row unchanged.
     */
    private inner class AddFavoriteCallBack(private val data: BuildingItem, private val position: Int) : (ResponseResult<AddFavoriteResponse>) -> Unit {
        override fun invoke(result: ResponseResult<AddFavoriteResponse>) {
            if (result.success) {
                data.inner.isFavorite = true
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * The view model result is watched with this activity as owner, and only onSuccess is handled.
     */
    private fun addFavorite(keyId: String, data: BuildingItem, position: Int) {
        mapViewModel.addFavorite(keyId).observeResult(this) { onSuccess(AddFavoriteCallBack(data, position)) }
    }

    /**
     * On success, clears the favorite flag and redraws the row at the captured position.
     */
    private inner class RemoveFavoriteCallBack(private val data: BuildingItem, private val position: Int) : (ResponseResult<RemoveFavoriteResponse>) -> Unit {
        override fun invoke(result: ResponseResult<RemoveFavoriteResponse>) {
            if (result.success) {
                data.inner.isFavorite = false
                adapter.notifyItemChanged(position)
            }
        }
    }

    private fun removeFavorite(keyId: String, data: BuildingItem, position: Int) {
        mapViewModel.cancelFavorite(keyId, "2").observeResult(this) { onSuccess(RemoveFavoriteCallBack(data, position)) }
    }

    /**
     * Centers on the first node whose itemName equals the marker title. Nothing happens when there
     * is no match or either coordinate is null, because the return leaves moveToMarker.
     */
    private fun moveToMarker(title: String, level: Float) {
        markPoints.firstOrNull { mapPoint -> title == mapPoint.itemName }?.run {
            MapHelper.animateTo(this.posY ?: return, this.posX ?: return, level, baiduMap)
        }
    }

    /**
     * Registers the handler for the building detail screen's result.
     */
    private inner class DetailLauncher(private val data: BuildingItem, private val position: Int) : (LaunchScope) -> Unit {
        override fun invoke(launcher: LaunchScope) {
            launcher.onResult(DetailResultHandler(data, position))
        }
    }

    /**
     * Registers the handler for the comparison screen's result.
     */
    private inner class ComparisonLauncher(private val data: BuildingItem, private val position: Int) : (LaunchScope) -> Unit {
        override fun invoke(launcher: LaunchScope) {
            launcher.onResult(ComparisonResultHandler(data, position))
        }
    }

    private inner class DetailResultHandler(private val data: BuildingItem, private val position: Int) : (Intent?) -> Unit {
        override fun invoke(intent: Intent?) {
            // The row takes the returned VS_STATE, or false when no intent comes back.
            data.isVs = intent?.getBooleanExtra("VS_STATE", false) ?: false
            adapter.notifyItemChanged(position)
        }
    }

    private inner class ComparisonResultHandler(private val data: BuildingItem, private val position: Int) : (Intent?) -> Unit {
        override fun invoke(intent: Intent?) {
            // The row takes the inverse of the returned VS_STATE. A missing intent reads as false,
            // so the row becomes compared.
            data.isVs = !(intent?.getBooleanExtra("VS_STATE", false) ?: false)
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Rows not yet compared are marked and their id is stored first. Rows already compared skip
     * that step. Either way the comparison screen opens.
     */
    private fun openComparison(vm: BuildingItem, position: Int) {
        val isVs = !vm.isVs
        val id = vm.inner.id.toString()
        if (isVs) {
            vm.isVs = isVs
            adapter.notifyItemChanged(position)
            // The rent or sale key follows the row's own saleType, not rentalType. Example:
            // saleType "租" stores the id under COMPARISON_TYPE_RENT.
            comparisonType =
                if (vm.saleType in listOf("R", "租", "放租")) "COMPARISON_TYPE_RENT" else "COMPARISON_TYPE_SALE"
            IdListStore.addId(this, comparisonType, id)
        }
        // The comparison screen gets the page's rentalType, not the key chosen above.
        val bundle = bundleOf(
            "COMPARISON_TYPE" to rentalType,
            "COMPARISON_ID" to id
        )
        activityForResultFactory.launch(
            Intent(this, ComparisonActivity::class.java).putExtras(bundle),
            ComparisonLauncher(vm, position)
        )
    }

    private inner class FavoriteListener : (BuildingItem, Int) -> Unit {
        override fun invoke(data: BuildingItem, position: Int) {
            // Only USER_TYPE 0 can change favorites. Any other value, including the -1 default,
            // opens the login screen.
            if (KvStore.getInt("USER_TYPE", -1) == 0) {
                val propertyId = data.inner.id
                // A missing, zero or negative id is ignored with no feedback.
                if (propertyId == null || propertyId <= 0) return
                // A null favorite flag counts as not favorite. Adding needs no confirmation, while
                // removing asks first.
                if (data.inner.isFavorite == null || data.inner.isFavorite == false) {
                    addFavorite(propertyId.toString(), data, position)
                } else {
                    showConfirmDialog(confirm = RemoveConfirmListener(propertyId, data, position))
                }
            } else {
                startActivity(Intent(this@MapToFindRoomActivity, LoginActivity::class.java))
            }
        }

        /**
         * Removes the favorite once the user confirms in the dialog.
         */
        inner class RemoveConfirmListener(
            private val propertyId: Int,
            private val data: BuildingItem,
            private val position: Int
        ) : (WhetherToConfirmDialog) -> Unit {
            override fun invoke(view: WhetherToConfirmDialog) {
                removeFavorite(propertyId.toString(), data, position)
            }

        }
    }

    /**
     * Called back by the share dialog with the share type, an image index and the share response.
     */
    private inner class ShareListener(private val dataVm: BuildingItem, private val shareUrl: String) : Function3<Int, Int, ShareResponse?, Unit> {
        override fun invoke(type: Int, index: Int, result: ShareResponse?) {
            val buildName = dataVm.inner.building ?: ""
            // Uses the first share URL entry whose platform is 1, or null if none matches.
            val shareUrlList = result?.shareUrlList?.firstOrNull { it.sharePlatform == 1 }

            // Image loading and sharing run on a new thread, while the history record is written
            // right away on the calling thread.
            thread(block = ShareImageTask(dataVm, this@MapToFindRoomActivity, shareUrlList, type, result, shareUrl, buildName, index))
            shareHistoryViewModel.insertWxShareHistory(this@MapToFindRoomActivity, this@MapToFindRoomActivity.javaClass.simpleName, buildName, shareUrl, 1, type)
        }

    }
    /**
     * Field it holds the share type chosen in the dialog.
     */
    private class ShareImageTask(private val dataVm: BuildingItem, private val context: MapToFindRoomActivity, private val shareUrlList: ShareUrlListData?, private val it: Int, private val result: ShareResponse?, private val shareUrl: String, private val buildName: String, private val index: Int) : () -> Unit {
        override fun invoke() {
            val img = dataVm.inner.imgs?.getOrNull(index)?.path ?: ""
            // The bitmap is picked in order. First comes the listing image at index. Next, when a
            // platform entry exists and the type is WX_SHARE_SESSION, comes the share logo from
            // shareName or a bundled image scaled to 400x350. Otherwise a bundled example scaled
            // to 300x600 is used.
            val bitmap = when {
                img.isNotEmpty() -> loadBitmap(context, img)
                shareUrlList != null && it == WxShareCallback.WX_SHARE_SESSION -> if (!result?.shareName.isNullOrEmpty()) loadBitmap(context, result?.shareName, isShareLogo = true) else Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.resources, R.mipmap.share_bitmap), 400, 350, true)
                else -> Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.resources, R.mipmap.share_example), 300, 600, true)
            }
            // Type 2 copies the URL to the clipboard, and type 3 saves the image to the gallery.
            // Any other type shares a web page with the bitmap. The bitmap is built for every
            // type.
            when (it) {
                2 -> (context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager)
                    .setPrimaryClip(android.content.ClipData.newPlainText("url", shareUrl))
                3 -> SaveToGalleryHelper.saveToGallery(context, context, img, buildName, shareUrl, context.permissionForFragmentResultFactory)
                else -> context.shareWebPage(bitmap, buildName, "", shareUrl, it, shareUrlList)
            }
        }

    }

    private inner class AdapterAction : Function2<Int, Int, Unit> {
        override fun invoke(position: Int, action: Int) {
            // Rows that are not a BuildingItem, and action codes other than 10, 13 and 14, are
            // ignored.
            when (val dataVm = adapter.currentList[position]) {
                is BuildingItem -> when (action) {
                    10 -> {
                        // A row with no shareUrl gets no share dialog.
                        val shareUrl = dataVm.inner.shareUrl ?: return
                        val propertyId = dataVm.inner.id.toString()
                        WxShareShowImageBuildingDialog("", propertyId, rentalType, false, "", shareType = 0, block = ShareListener(dataVm, shareUrl)).run {
                            show(supportFragmentManager, "")
                        }
                    }
                    13 -> favoriteListener.invoke(dataVm, position)
                    14 -> openComparison(dataVm, position)
                    else -> {}
                }
            }
        }
    }

    private val favoriteListener by lazy { FavoriteListener() }

    /**
     * Opens the building detail screen for a tapped row. The comparison flag returned later
     * updates the same row.
     */
    private val ItemClick: (Int) -> Unit = { position ->
        val data = adapter.currentList[position]
        if (data is BuildingItem) {
            val bundle = bundleOf(
                "PROPERTY_ID" to data.inner.id.toString(),
                "RENTAL_TYPE" to rentalType
            )
            activityForResultFactory.launch(
                Intent(this@MapToFindRoomActivity, BuildingDetailActivity::class.java).putExtras(bundle),
                DetailLauncher(data, position)
            )
        }
    }
    private val adapterAction = AdapterAction()
    /**
     * Built lazily, on first use in initViews. Row taps go to ItemClick, and row actions arrive
     * through onRangeChanged into adapterAction.
     */
    private val adapter by lazy {
        val cellCallbacks = CellCallbacks(ImageLoader(this@MapToFindRoomActivity))
        cellCallbacks.onPositionSelected(ItemClick)
        cellCallbacks.onRangeChanged(adapterAction)
        CellListAdapter(cellCallbacks)
    }
    /**
     * Passed as the replaceCells commit callback, so the bottom sheet opens after the new list
     * is applied.
     */
    private val ListRefresh = { binding.scrollLayout.scrollToOpen() }

    @SuppressLint("InflateParams")
    private fun addMarker(markPoint: MapMarkPointResponse, type: Int) {
        // Leaf markers (type 4) are wide labels. All other levels are round badges with a name and
        // a count.
        val bitmap: Bitmap?
        if (type == 4) {
            val view = layoutInflater.inflate(R.layout.item_mark_point_rectangle, null)
            (view.findViewById(R.id.marker_tv) as AppCompatTextView).text = String.format(
                "%s %d套 %s@呎",
                markPoint.itemName,
                markPoint.count,
                (if (rentalType in listOf("R", "租", "放租")) markPoint.avgRent?.toInt().toString()
                    .formatNumber() else markPoint.avgPrice?.toInt().toString().formatNumber()))
            // Sizes are converted from dp to pixels, because getBitmapForView lays the view out in
            // pixels.
            val width = 150f.dpToPx();val height = 30f.dpToPx()
            bitmap = getBitmapForView(view, width, height)
        } else {
            val view = layoutInflater.inflate(R.layout.item_mark_point_oval, null)
            view.findViewById<AppCompatTextView>(R.id.marker).text = markPoint.itemName
            view.findViewById<AppCompatTextView>(R.id.marker_nums).text = String.format("%d套", markPoint.count)
            bitmap = getBitmapForView(view, 70f.dpToPx(), 70f.dpToPx())

        }
        val posY = markPoint.posY
        val posX = markPoint.posX
        val options = MarkerOptions().apply {
            // A point with a missing coordinate gets a null position.
            position(if (posY != null && posX != null) LatLng(posY, posX) else null)
            icon(BitmapDescriptorFactory.fromBitmap(bitmap))
            title(markPoint.itemName)
        }
        // Set on every call, so the activity handles taps for every marker. The title set above is
        // the key those taps use.
        baiduMap.setOnMarkerClickListener(this)
        overlayOptions.add(options)
    }

    /**
     * Walks the tree depth-first, recording each name-to-keyId pair and every node, including the
     * root.
     */
    private fun addMarkPoint(mapMarkPoint: MapMarkPointResponse) {
        mapMarkPoint.keyId?.run { mapMarkPoint.itemName?.let { keyIdMap[it] = this } }
        markPoints.add(mapMarkPoint)
        mapMarkPoint.itemList?.forEach { addMarkPoint(it) }
    }

    private fun addMarkerAnimations() {
        // One AnimationSet is shared by all markers. Opacity pulses between 0.6 and 1.0 over 1000
        // ms and scale between 0.9 and 1.1 over 1500 ms, repeating forever with reverse.
        val aAnimation = AlphaAnimation(0.6f, 1.0f)
        aAnimation.setDuration(1000)
        aAnimation.setRepeatCount(-1)
        aAnimation.setRepeatMode(Animation.RepeatMode.REVERSE)

        val sAnimation = ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f)
        sAnimation.setDuration(1500)
        sAnimation.setRepeatCount(-1)
        sAnimation.setRepeatMode(Animation.RepeatMode.REVERSE)

        val aniSet = AnimationSet()
        aniSet.addAnimation(aAnimation)
        aniSet.addAnimation(sAnimation)
        @Suppress("UNCHECKED_CAST")
        val markerList = baiduMap.addOverlays(overlayOptions) as List<Marker>
        markerList.forEach { it.setAnimation(aniSet);it.startAnimation() }
    }

    /**
     * Renders an inflated view that was never attached. It measures unconstrained, lays out to the
     * given pixel size, and returns the drawing cache as the bitmap.
     */
    private fun getBitmapForView(view: View, width: Int, height: Int): Bitmap? {
        view.destroyDrawingCache()
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, width, height)
        view.isDrawingCacheEnabled = true
        return view.drawingCache
    }

    /**
     * Gathers only the fourth-level leaves, the same nodes shown at point zoom.
     */
    private fun collectDrawnPoints(mapMarkPoint: MapMarkPointResponse) {
        mapMarkPoint.itemList?.forEach { item -> item.itemList?.forEach { mapPoint -> mapPoint.itemList?.forEach { drawnPoints.add(it) } } }
    }

    private val drawFinishListener = object : OneStrokeView.OnDrawFinishListener {
        // Screen points become map coordinates through the current projection, so the map must not
        // move between drawing and this call.
        override fun onDrawFinished(allPoints: List<Point>) {
            binding.headerLayout.setVisible()
            polygonPoints.clear()
            for (point in allPoints) {
                val latLng = baiduMap.projection.fromScreenLocation(point)
                polygonPoints.add(latLng)
            }
            val fillColor = resources.getColor(R.color.transparent_background_color, null)
            MapHelper.apply { drawPolygon(polygonPoints, baiduMap, fillColor, Color.RED) }
            // Each leaf inside the polygon is added on its own after clearing overlayOptions, so
            // the list ends up holding only the last match. Gestures stay off until the footer is
            // pressed.
            for (dp in drawnPoints) {
                val posY = dp.posY
                val posX = dp.posX
                val dpLng = if (posY != null && posX != null) LatLng(posY, posX) else null
                if (SpatialRelationUtil.isPolygonContainsPoint(polygonPoints, dpLng)) {
                    binding.strokeView.setGone()
                    overlayOptions.clear()
                    addMarker(dp, 4)
                    baiduMap.addOverlays(overlayOptions)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        loadMapData(rentType = rentalType)
    }


    /**
     * mapView is forwarded every lifecycle event, as MapView requires.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
        StatService.onPageStart(this, pageName)
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
        StatService.onPageEnd(this, pageName)
    }

    override fun onScrollProgressChanged(p0: Float) {

    }

    override fun onScrollFinished(status: ScrollLayout.Status?) {
        // Once the sheet has finished opening, it is held open.
        if (status == ScrollLayout.Status.OPENED) binding.scrollLayout.setToOpen()
    }

    override fun onChildScroll(top: Int) {

    }

    /**
     * At levels 1 to 3, a tap zooms in on the marker (to 14, 16 or 17). At point level it loads
     * that point's buildings into the list. Returning false leaves default marker handling in
     * place.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val selectBuildName = marker.title
        val propertyId = keyIdMap[marker.title]
        when (markerLevel) {
            1 -> moveToMarker(selectBuildName, 14f)
            2 -> moveToMarker(selectBuildName, 16f)
            3 -> moveToMarker(selectBuildName, 17f)
            else -> {
                if (propertyId != null) {
                    val request = MapHouseResourceRequest(listOf(propertyId), rentalType)
                    mapViewModel.getMapRoomList(request).observeResult(this) {
                        onSuccess {
                            val list = mutableListOf<BuildingItem>()
                            it.data?.result?.forEach { response ->
                                val itemId = response.id.toString()
                                // The comparison flag is read under the current comparisonType,
                                // which is the sale key until openComparison changes it.
                                val isVs = IdListStore.containsId(comparisonType, itemId)
                                list.add(BuildingItem(response, rentalType, isVs))
                            }
                            // ListRefresh opens the bottom sheet once the new rows are in place.
                            adapter.replaceCells(list, ListRefresh)
                        }
                    }
                }
            }
        }
        return false
    }
}
