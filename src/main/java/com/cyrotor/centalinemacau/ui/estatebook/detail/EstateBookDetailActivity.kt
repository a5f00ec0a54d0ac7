package com.cyrotor.centalinemacau.ui.estatebook.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.estate.cell.BookImageCell
import app.util.KvStore
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.model.LatLng
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BookDetail
import com.cyrotor.centalinemacau.databinding.ActivityEstateBookDetailBinding
import com.cyrotor.centalinemacau.ui.look.location.LookLocationActivity
import com.cyrotor.centalinemacau.ui.main.MainActivity
import kotlinx.coroutines.delay

class EstateBookDetailActivity : BaseFullScreenActivity<EstateBookDetailViewModel, ActivityEstateBookDetailBinding>() {

    /**
     * 目標樓盤
     */
    private lateinit var target: String

    /**
     * 樓盤資料
     */
    private lateinit var bookDetail: BookDetail

    /**
     * 位置
     */
    private var latLng: LatLng? = null

    /**
     * 海報資料
     */
    private var posterSource: String? = null

    /**
     * 比較功能
     */
    private var comparisonSelected = false

    /**
     * Adapter
     */
    private lateinit var contentAdapter: RecyclerView.Adapter<*>

    /**
     * Title
     */
    private var pageTitle: String? = null

    /**
     * 圖示資源，首項為空
     */
    private val iconResIds by lazy {
        intArrayOf(0, 2131231225, 2131231223, 2131231222, 2131231226, 2131231224, 2131231221)
    }

    override fun onBindViewModel(): Class<EstateBookDetailViewModel>? {
        return EstateBookDetailViewModel::class.java
    }

    override fun onBindLayout(): Int {
        return R.layout.activity_estate_book_detail
    }

    override fun onInjectData(data: Bundle?) {
        if (data != null) {
            if (data.containsKey("TARGET")) {
                // A null string would become the text "null" through toString().
                target = data.getString("TARGET").toString()
            }
        }
    }

    override fun onExtractData(savedInstanceState: Bundle) {
        savedInstanceState.putString("TARGET", target)
    }

    override fun onReleaseServices() {
    }

    override fun onActivityCreate() {
        binding.back.setDebounceThrottleClickListener{
            finish()
        }
        binding.titleMainPage.setDebounceThrottleClickListener {
            // The home-page link opens MainActivity only when the stored "OPEN_APP_WAY" value is
            // 1; on any other value, or when the key is absent (default -1), it just closes this
            // screen.
            if (KvStore.getInt("OPEN_APP_WAY", -1) == 1) {
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                finish()
            }
        }
        viewModel.onEstateBookDetailSuccess.observe(this, ViewModelObserver(this, activityDelegate = {
            setContent(it)
            showLocation()
            lifecycleScope.launchWhenResumed {
                // The leaderboard request waits 2 seconds after the detail arrives, and only runs
                // while the activity is resumed, so it reads the target already set by
                // onInjectData.
                delay(2000)
                loadLeaderBoard()
            }
        }))

        viewModel.onMinimizeStyle.zipWithValue(Unit).observe(this, ViewModelObserver(this, activityDelegate = {
            binding.rootScrollView.minimizeStyle()
        }))

        viewModel.onMaximizeStyle.zipWithValue(Unit).observe(this, ViewModelObserver(this, activityDelegate = {
            binding.rootScrollView.maximizeStyle()
        }))

        // The watch status is fetched 5 seconds after creation; the coroutine suspends while the
        // activity is not resumed and is cancelled with the lifecycle.
        lifecycleScope.launchWhenResumed {
            delay(5000)
            loadWatchStatus(target)
        }

        viewModel.onWatchStatusSuccess.observe(this, ViewModelObserver(this, activityDelegate = {
            binding.lookView.visibility = if (it.watchStatus == 1) View.GONE else View.VISIBLE
        }))

        viewModel.onLookSuccess.observe(this, ViewModelObserver(this, activityDelegate = {
            CenterConfirmDialog(this)
                .setContent("您的預約已提交成功，請注意接聽可能的接待中心或中原提醒。")
                .apply {
                    this.positiveHandler = {
                        binding.lookView.visibility = View.GONE
                    }
                }
                .show()
        }))

        viewModel.onLeaderBoardSuccess.observe(this, ViewModelObserver(this, activityDelegate = {
            binding.recyclerView.setup(LinearLayoutManager(this)) {
                BookContentAdapter(this).apply {
                    this.allowLoadMore { "" }.apply {
                        this.loadResult = { true }
                    }
                    this.setData(it)
                    this.complete()
                }
            }

        }))

        viewModel.onPosterSuccess.observe(this, ViewModelObserver(this, activityDelegate = {
            if (it.data?.value?.isNotEmpty() == true) {
                posterSource = it.data?.value
            }
        }))



        viewModel.onBookImageCellSetVsSuccess.observe(this, ViewModelObserver(this, activityDelegate = {
            CenterConfirmDialog(this)
                .setContent("成功添加到比較列表。")
                .apply {
                    this.positiveHandler = {
                        binding.lookView.visibility = View.GONE
                    }
                }
                .show()
        }))

    }

    private fun loadWatchStatus(target: String) {
        viewModel.loadWatchStatus(target)
    }

    private fun loadLeaderBoard() {
        viewModel.loadLeaderBoard(target)
    }

    /**
     * 比較頁返回後，更新比較狀態並刷新該項
     */
    private fun onVsResult(cell: BookImageCell, position: Int): (Intent?) -> Unit = { intent ->
        if (intent != null) {
            // The stored selection is the inverse of the "VS_STATE" extra, so a missing extra
            // (default false) marks the cell as selected.
            comparisonSelected = !intent.getBooleanExtra("VS_STATE", false)
            cell.setComparisonSelected(comparisonSelected)
            // Passing a non-null payload asks the adapter for a partial rebind of this one row
            // instead of a full rebind.
            contentAdapter.notifyItemChanged(position, "")
        }
    }

    private fun setContent(bookDetail: BookDetail) {
        this.bookDetail = bookDetail
        this.pageTitle = bookDetail.title
        // The coordinate is parsed only when it is non-empty and contains a comma; otherwise
        // latLng keeps its previous value, which may be null.
        if (bookDetail.coordinate.isNotEmpty() && bookDetail.coordinate.contains(",")) {
            this.latLng = bookDetail.coordinate.toLatLng(",")
        }

        // Sale and rent descriptions are joined with "/" when both exist, e.g. "Sale/Rent"; with
        // neither, "-" is shown.
        binding.titleSell.text = kotlin.run {
            if (bookDetail.saleTypeDesc.isNotEmpty() && bookDetail.rentTypeDesc.isNotEmpty()) {
                "${bookDetail.saleTypeDesc}/${bookDetail.rentTypeDesc}"
            } else if (bookDetail.saleTypeDesc.isNotEmpty()) {
                bookDetail.saleTypeDesc
            } else if (bookDetail.rentTypeDesc.isNotEmpty()) {
                bookDetail.rentTypeDesc
            } else {
                "-"
            }
        }

        // The estate name takes precedence over the title, with "-" as the final fallback.
        binding.titleEstate.text = kotlin.run {
            if (bookDetail.estateName.isNotEmpty()) {
                bookDetail.estateName
            } else if (bookDetail.title.isNotEmpty()) {
                bookDetail.title
            } else {
                "-"
            }
        }
    }

    private fun showLocation() {
        val mapView = bindView<MapView>(R.id.map_view)
        // Hides the first child view of the map view whenever one exists.
        if (mapView.childCount > 0) {
            mapView.getChildAt(0).visibility = View.GONE
        }
        mapView.map.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(point: LatLng?) {
                // Tapping the map opens the location page only once a coordinate has been parsed;
                // bookDetail is set before latLng, so it is initialised by then.
                if (latLng != null) {
                    val bundle = bundleOf("LAT_LNG" to latLng!!, "LOOK_LOCATION_TITLE" to "位置與周圍", "LOOK_LOCATION_BUILDING_NAME" to bookDetail.estateName, "LOOK_LOCATION_BUILDING_LOCATION" to bookDetail.address)
                    startActivity(Intent(this@EstateBookDetailActivity, LookLocationActivity::class.java).putExtras(bundle))
                }
            }

            override fun onMapPoiClick(poi: MapPoi?) {
            }
        })
        // The map is centred on the estate only when a coordinate exists; otherwise the map keeps
        // its current position.
        if (this.latLng != null) {
            mapView.map.setMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(latLng!!).build()))
        }
    }

    override fun onActivityPause() {

        // The detail result is cleared on pause, so a resume triggers a refresh rather than
        // replaying stale data.
        viewModel.clearEstateBookDetail()
        binding.mapView.onPause()
    }

    override fun onActivityResume() {
        binding.mapView.onResume()
        // Both branches auto-refresh; the "REFRESH_HISTORY" flag is only consumed and reset to
        // false here.
        if (KvStore.getBoolean("REFRESH_HISTORY", false)) {
            KvStore.putBoolean("REFRESH_HISTORY", false)
            lifecycleScope.launchWhenResumed {
                binding.refreshLayout.autoRefresh()
            }
        } else {
            lifecycleScope.launchWhenResumed {
                binding.refreshLayout.autoRefresh()
            }
        }

    }

    override fun onActivityDestory() {
        posterSource = null
        pageTitle = null
        latLng = null
    }

    override fun onActivityStart() {

    }

    override fun onActivityStop() {

    }

    override fun onTouchUp() {
    }

    fun onClick(tag: String) {
        when (tag) {
            "REFRESH" ->
                lifecycleScope.launchWhenResumed { binding.refreshLayout.autoRefresh() }
        }
    }
}
