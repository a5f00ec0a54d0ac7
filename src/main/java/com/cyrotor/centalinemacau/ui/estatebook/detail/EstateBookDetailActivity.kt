package com.cyrotor.centalinemacau.ui.estatebook.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.util.KvStore
import app.util.observeResult
import app.util.setOnDebouncedClickListener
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
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EstateBookDetailActivity : Hilt_EstateBookDetailActivity<ActivityEstateBookDetailBinding>() {

    private val viewModel by viewModels<EstateBookDetailViewModel>()

    /**
     * 目標樓盤
     */
    private var target: String = ""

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
    private var contentAdapter: RecyclerView.Adapter<*>? = null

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

    override fun inflate(): ActivityEstateBookDetailBinding = ActivityEstateBookDetailBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInjectData(savedInstanceState ?: intent.extras)
        onActivityCreate()
    }

    private fun onInjectData(data: Bundle?) {
        if (data != null) {
            // Callers (DeepLinkRouter, lists, history, search) hand the estate over as "KEY_ID";
            // the saved state keeps it as "TARGET".
            if (data.containsKey("KEY_ID")) {
                target = data.getString("KEY_ID").toString()
            } else if (data.containsKey("TARGET")) {
                // A null string would become the text "null" through toString().
                target = data.getString("TARGET").toString()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("TARGET", target)
    }

    private fun onActivityCreate() {
        binding.back.setOnDebouncedClickListener {
            finish()
        }
        binding.titleMainPage.setOnDebouncedClickListener {
            // The home-page link opens MainActivity only when the stored "OPEN_APP_WAY" value is
            // 1; on any other value, or when the key is absent (default -1), it just closes this
            // screen.
            if (KvStore.getInt("OPEN_APP_WAY", -1) == 1) {
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                finish()
            }
        }
        // Every refresh (pull, or the autoRefresh of onResume and "REFRESH") reloads the detail.
        binding.refreshLayout.setOnRefreshListener {
            loadEstateBookDetail()
        }
    }

    private fun loadEstateBookDetail() {
        viewModel.estateBookDetail(target).observeResult(this) {
            onSuccess = { result ->
                binding.refreshLayout.finishRefresh()
                result.data?.bookDetail?.let {
                    setContent(it)
                    showLocation()
                }
            }
            onError = {
                binding.refreshLayout.finishRefresh(false)
            }
        }
    }

    private fun setContent(bookDetail: BookDetail) {
        this.bookDetail = bookDetail
        this.pageTitle = bookDetail.propertyTitle
        // The coordinate is taken only when both parts parse; otherwise latLng keeps its previous
        // value, which may be null.
        val lat = bookDetail.latitude?.toDoubleOrNull()
        val lng = bookDetail.longitude?.toDoubleOrNull()
        if (lat != null && lng != null) {
            this.latLng = LatLng(lat, lng)
        }

        // The sale stage is shown, with "-" when there is none.
        binding.titleSell.text = bookDetail.saleStage?.takeIf { it.isNotEmpty() } ?: "-"

        // The estate name takes precedence over the title, with "-" as the final fallback.
        binding.titleEstate.text = kotlin.run {
            if (!bookDetail.estateName.isNullOrEmpty()) {
                bookDetail.estateName
            } else if (!bookDetail.propertyTitle.isNullOrEmpty()) {
                bookDetail.propertyTitle
            } else {
                "-"
            }
        }
    }

    private fun showLocation() {
        val mapView: MapView = binding.mapView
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

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // Both branches auto-refresh; the "REFRESH_HISTORY" flag is only consumed and reset to
        // false here.
        if (KvStore.getBoolean("REFRESH_HISTORY", false)) {
            KvStore.put("REFRESH_HISTORY", false)
            lifecycleScope.launchWhenResumed {
                binding.refreshLayout.autoRefresh()
            }
        } else {
            lifecycleScope.launchWhenResumed {
                binding.refreshLayout.autoRefresh()
            }
        }

    }

    override fun onDestroy() {
        posterSource = null
        pageTitle = null
        latLng = null
        super.onDestroy()
    }

    fun onClick(tag: String) {
        when (tag) {
            "REFRESH" ->
                lifecycleScope.launchWhenResumed { binding.refreshLayout.autoRefresh() }
        }
    }
}
