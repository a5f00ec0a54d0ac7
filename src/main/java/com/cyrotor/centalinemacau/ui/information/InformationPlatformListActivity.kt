/*
 * Shows an auto-advancing horizontal carousel of recommended items above a tabbed, pageable list
 * of estate cells, and sends taps on either to detail, agent, dial or chat screens. onCreate wires
 * both RecyclerViews, the refresh layout and the tab listener, then calls loadTabs. When loadTabs
 * succeeds it fills the tabs, loads the first tab's estates and then the recommendations. Tab
 * selection, refresh and load-more all lead to loadEstates through the shared selectedTabId and
 * pageIndex. A main-looper Handler re-posts itself every 3000 ms to advance currentPosition, and
 * isResumed, set by lifecycle and drag state, decides whether each tick actually scrolls.
 */
package com.cyrotor.centalinemacau.ui.information

import app.permission.ActivityForResultFactory
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.valrolor.cells.EstateCell
import app.valrolor.cells.InfoCellAdapter
import app.valrolor.cells.RecommendCell
import app.chat2.openValroLorChat
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.InformationPlatformResponse
import com.cyrotor.centalinemacau.data.response.InformationPlatformTabResponse
import com.cyrotor.centalinemacau.ui.agent.detail.AgentActivity
import com.cyrotor.centalinemacau.ui.estate360.Estate360DetailActivity
import com.cyrotor.centalinemacau.vm.SearchHistoryViewModel
import com.cyrotor.centalinemacau.widgets.AddWeiXinDialog
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ListTabBinding
import image.ImageLoader
import javax.inject.Inject
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.math.abs
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.util.KvStore
import app.util.dialPhone
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.setGone
import app.util.setVisible
import app.util.setupToolbar

/**
 * Hilt injects activityForResultFactory during super.onCreate, so it is ready before any chat
 * callback can run.
 */
@AndroidEntryPoint
class InformationPlatformListActivity : Hilt_InformationPlatformListActivity<ListTabBinding>() {
    companion object
    /**
     * Lazy, so resources are first read at the first onResume, when pageName is needed for page
     * statistics.
     */
    private val pageName: String by lazy { resources.getString(R.string.information_platform_page_name) }

    override fun inflate(): ListTabBinding {
        return ListTabBinding.inflate(layoutInflater)
    }

    /**
     * Gates only the scroll inside each Handler tick. onPause and a drag set it false, while
     * onResume and the end of a scroll set it true. Ticks keep being posted while it is false.
     */
    private var isResumed = true
    /**
     * Once false, the next Handler tick stops re-posting, so the carousel loop ends for good.
     * Nothing sets it back to true.
     */
    private var autoScrollEnabled = true

    /**
     * Adapter position the carousel was last moved to. The Handler pre-increments it, and the idle
     * scroll state resyncs it after a manual swipe.
     */
    private var currentPosition = 0
    private lateinit var autoScrollHandler: Handler

    /**
     * 推荐列表
     */
    private lateinit var recommendAdapter: InfoCellAdapter

    /**
     * 当前选中tab
     */
    private var selectedTabId: Int? = null

    /**
     * Page for the estate list, starting at 1. Refresh resets it, load-more raises it, and a
     * failed load-more lowers it again.
     */
    private var pageIndex = 1

    /**
     * Holds every estate cell loaded so far across pages. Page 1 replaces it, and later pages
     * append to it before the whole list is resubmitted.
     */
    private val estateItems = arrayListOf<EstateCell>()

    private lateinit var estateAdapter: CellListAdapter

    @Inject
    lateinit var activityForResultFactory: ActivityForResultFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(themeOverLay = false)
        val recommendList = binding.recyclerViewRecommend
        // 添加自动播放
        recommendAdapter = InfoCellAdapter(CellCallbacks(ImageLoader(this)).apply {
            // The modulo maps a carousel position that keeps growing back into cells. For example,
            // with 3 cells, position 7 opens cell 1. With auto-scroll off, index 0 is always used,
            // which fits the single-cell case that turns it off.
            positionCallback = { position ->
                val index = if (autoScrollEnabled) position % recommendAdapter.cells.size else 0
                when (val cell = recommendAdapter.cells[index]) {
                    is RecommendCell -> {
                        val intent = Intent(this@InformationPlatformListActivity, Estate360DetailActivity::class.java)
                        intent.putExtras(bundleOf("ESTATE_VIDEO_KEY_ID" to cell.informationPlatformResponse.keyId))
                        startActivity(intent)
                    }
                }
            }
        })

        // Each tick first schedules the next one 3000 ms later, then scrolls one item if the
        // screen is in front and not being dragged. Returning true marks the message as handled.
        autoScrollHandler = Handler(Looper.getMainLooper()) {
            if (autoScrollEnabled) {
                autoScrollHandler.sendMessageDelayed(
                    autoScrollHandler.obtainMessage(),
                    3000L
                )
                if (isResumed) // 当前Activity是否在最前面显示
                    recommendList.smoothScrollToPosition(++currentPosition)
            }
            true
        }
        // The flag still has its initial true value here, so the listener is always attached.
        // Turning the flag off later does not remove it.
        if (autoScrollEnabled) {
            recommendList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // Pauses automatic advancing while the user's finger moves the
                            // carousel.
                            isResumed = false
                        }
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            isResumed = true
                            // After a swipe settles, currentPosition takes the snapped item so the
                            // next tick continues from where the user left it. If no item is fully
                            // visible, this yields RecyclerView.NO_POSITION (-1), and the next
                            // tick scrolls to 0.
                            recyclerView.layoutManager?.let { layoutManager ->
                                if (layoutManager is LinearLayoutManager) {
                                    val firstItemPosition =
                                        layoutManager.findFirstCompletelyVisibleItemPosition()
                                    if (currentPosition != firstItemPosition) {
                                        currentPosition = firstItemPosition
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    for (i in 0 until recommendList.childCount) {
                        val view = recommendList.getChildAt(i)
                        val left: Int = view.left
                        val paddingStart = view.paddingStart
                        // The ratio is the child's horizontal offset as a fraction of its width,
                        // capped at 1. It drives only scaleY: offset 0 gives 1.0, half a width
                        // (150 of 300) gives 0.9, and a full width or more gives 0.8.
                        val scaleX = 1.0f.coerceAtMost(
                            (abs(left - paddingStart) * 1.0f / view.width)
                        )
                        view.scaleY = 1 - scaleX * 0.19999999f
                    }
                }
            })
        }

        recommendList.adapter = recommendAdapter
        recommendList.layoutManager = LinearLayoutManager(
            recommendList.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // Snaps to one item per gesture, so both swipes and smoothScrollToPosition settle on a
        // single card.
        PagerSnapHelper().attachToRecyclerView(recommendList)

        // 添加分隔符
        ContextCompat.getDrawable(recommendList.context, R.drawable.entire_center_space_8)?.let {
            val divider = DividerItemDecoration(
                recommendList.context,
                RecyclerView.HORIZONTAL
            )
            divider.setDrawable(it)
            recommendList.addItemDecoration(divider)
        }
        // Starts the auto-scroll loop. The first move happens 3000 ms after onCreate, whether or
        // not recommendations have loaded yet.
        autoScrollHandler.sendMessageDelayed(
            autoScrollHandler.obtainMessage(),
            3000L
        )

        val couponAdapterCallbacks = CellCallbacks(ImageLoader(this)).apply {
            // cellFrom 0 opens the estate detail, and only when keyId is non-empty. Any other
            // cellFrom value is ignored.
            rangeCallback = { position, cellFrom ->
                when (val cell = estateAdapter.currentList[position]) {
                    is EstateCell -> {
                        when (cellFrom) {
                            0 -> {
                                val keyId = cell.informationPlatformResponse.keyId
                                if (!keyId.isNullOrEmpty()) {
                                    val intent = Intent(this@InformationPlatformListActivity, Estate360DetailActivity::class.java)
                                    intent.putExtras(bundleOf("ESTATE_VIDEO_KEY_ID" to keyId))
                                    startActivity(intent)
                                }
                            }
                        }
                    }
                }
            }
            // clickType picks the action for the staff member at staffIndex in the cell's
            // staffList: 1, 3, 4 and 5 are handled, and other values do nothing. A null staffList
            // or staff skips the action.
            tripleCallback = { position, staffIndex, clickType ->
                when (val cell = estateAdapter.currentList[position]) {
                    is EstateCell -> {
                        when (clickType) {
                            /**
                             * 微信
                             */
                            1 -> {
                                cell.informationPlatformResponse.staffList?.get(
                                    staffIndex
                                )?.staff?.apply {
                                    AddWeiXinDialog(
                                        this@InformationPlatformListActivity,
                                        enWechatImg,
                                        name,
                                        englishName
                                    ).show(supportFragmentManager, "")
                                }
                            }
                            /**
                             * 拨打电话
                             */
                            3 -> {
                                cell.informationPlatformResponse.staffList?.get(
                                    staffIndex
                                )?.staff?.apply {
                                    // An empty number skips both the history entry and the dial.
                                    // Otherwise the number is saved before the dialer opens.
                                    if (!telephone.isNullOrEmpty()) {
                                        //保存搜索历史
                                        searchHistoryViewModel.insertSearchHistory(
                                            this@InformationPlatformListActivity,
                                            this@InformationPlatformListActivity.javaClass.simpleName,
                                            telephone,
                                            40
                                        )
                                        dialPhone(this@InformationPlatformListActivity, telephone)
                                    }
                                }
                            }
                            /**
                             * im
                             */
                            4 -> {
                                cell.informationPlatformResponse.staffList?.get(
                                    staffIndex
                                )?.apply {
                                    // A stored USER_TYPE of 1 gets only the permission toast. The
                                    // -1 default, used when nothing is stored, falls through to
                                    // opening the chat.
                                    if (KvStore.getInt(
                                            "USER_TYPE",
                                            -1
                                        ) == 1
                                    ) {
                                        Toast.makeText(
                                            this@InformationPlatformListActivity,
                                            R.string.guest_enter_permission_tip,
                                            Toast.LENGTH_LONG
                                        ).show()
                                    } else {
                                        staff?.apply {
                                            // Inside staff?.apply, keyId resolves to the staff's
                                            // own keyId, the same value case 5 passes as
                                            // STAFF_KEY_ID. toString turns null into the text
                                            // "null".
                                            this@InformationPlatformListActivity.openValroLorChat(
                                                activityForResultFactory,
                                                this.imAccount(),
                                                cell.informationPlatformResponse,
                                                keyId.toString()
                                            )
                                        }
                                    }
                                }
                            }
                            /**
                             * 详情
                             */
                            5 -> {
                                val token =
                                    cell.informationPlatformResponse.staffList?.get(
                                        staffIndex
                                    )?.staff?.keyId
                                if (token != null) {
                                    val intent = Intent(this@InformationPlatformListActivity, AgentActivity::class.java)
                                    intent.putExtras(bundleOf("STAFF_KEY_ID" to token))
                                    startActivity(intent)
                                }
                            }
                        }
                    }
                }
            }
        }
        estateAdapter = CellListAdapter(couponAdapterCallbacks)
        val recyclerView = binding.firstList
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = estateAdapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // 加载更多
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more always asks for the next page of the current tab. Nothing runs if no
                // tab has been chosen yet.
                pageIndex += 1
                selectedTabId?.let { loadEstates(it) }
            }

            // 刷新
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh restarts from page 1, so loadEstates discards the accumulated items.
                pageIndex = 1
                selectedTabId?.let { loadEstates(it) }
            }
        })

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
              // The selected tab is matched to its data by display text. With duplicate names, the
              // last match wins because the loop does not stop early.
              informationPlatformTabs.forEach { tabResponse->
                  if (tab?.text.toString() == tabResponse.name){
                      selectedTabId = tabResponse.id
                  }
              }

                // The refresh callback above then resets pageIndex to 1 and reloads the newly
                // selected tab.
                binding.refreshLayout.autoRefresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }


        })

        // Every other load starts from here. Recommendations wait until the tabs have arrived.
        loadTabs()
    }


    private fun loadRecommendations() {
        // Asks for the rotation list with no tab, using the same pageIndex the estate list pages
        // with. That value is 1 on the first call from loadTabs.
        informationPlatformViewModel.getIFTList(
            pageIndex = pageIndex,
            pageSize = 10,
            tabId = null,
            isRotation =  true)
            .observe(
                this,
                LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<ResponseResultHeader<InformationPlatformResponse>>>().apply {
                    onSuccess { response: ResponseResult<ResponseResultHeader<InformationPlatformResponse>> ->
                        val referralCouponCellList = arrayListOf<RecommendCell>()
                        response.data?.let {
                            it.result?.forEach { item ->
                                referralCouponCellList.add(
                                    RecommendCell(item)
                                )
                            }
                        }
                        // An empty result hides the carousel. A single result turns auto-scroll
                        // off, so that one card is not scrolled past.
                        if (referralCouponCellList.size > 0) {
                            binding.recyclerViewRecommend.setVisible()
                            if (referralCouponCellList.size == 1) {
                                autoScrollEnabled = false
                            }
                            // The cells are replaced in place and the whole adapter is redrawn, so
                            // any earlier recommendations disappear.
                            recommendAdapter.cells.clear()
                            recommendAdapter.cells.addAll(referralCouponCellList)
                            recommendAdapter.notifyDataSetChanged()
                        } else {
                            binding.recyclerViewRecommend.setGone()
                        }
                    }
                }))
            )

    }

    private fun loadEstates(tabId: Int) {
        informationPlatformViewModel.getIFTList(
            pageIndex = pageIndex,
            pageSize = 10,
            tabId = tabId,
            isRotation = false
        )
            .observe(
                this,
                LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<ResponseResultHeader<InformationPlatformResponse>>>().apply {
                    onSuccess { response: ResponseResult<ResponseResultHeader<InformationPlatformResponse>> ->
                        val cellList = arrayListOf<EstateCell>()
                        // The clear must come before the append so that a refresh or tab change
                        // does not keep items from the previous tab.
                        if (pageIndex == 1) {
                            estateItems.clear()
                        }
                        response.data?.let {
                            it.result?.forEach { item ->
                                cellList.add(
                                    EstateCell(item)
                                )
                            }
                        }
                        estateItems.addAll(cellList)
                        // The full accumulated list is submitted each time, not just the new page.
                        estateAdapter.submitKeyedCells(0, estateItems) {}
                        // Both finish calls are made because either a refresh or a load-more may
                        // have started this request. Finishing the inactive one does nothing
                        // visible.
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                    }
                    // A failed page is asked for again by the next load-more.
                    onFailure {
                        if (pageIndex > 1) pageIndex--
                        binding.refreshLayout.finishRefresh(false)
                        binding.refreshLayout.finishLoadMore(false)
                    }
                }))
            )

    }


    /**
     * Assigned only when loadTabs succeeds with data. Tabs are added only after it is set, so
     * onTabSelected never reads it uninitialised.
     */
    private lateinit var informationPlatformTabs: List<InformationPlatformTabResponse>
    //信息平台list页面tab数据显示
    private fun loadTabs() {
        informationPlatformViewModel.getOptionsName()
            .observe(
                this,
                LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<List<InformationPlatformTabResponse>>>().apply {
                    onSuccess { response: ResponseResult<List<InformationPlatformTabResponse>> ->
                        response.data?.let { informationPlatformResponse->
                            informationPlatformTabs = informationPlatformResponse
                            // An empty tab list leaves selectedTabId null, which blocks refresh
                            // and load-more. Recommendations are still requested.
                            selectedTabId = informationPlatformTabs.firstOrNull()?.id
                            // TabLayout selects the first tab added to an empty layout, which also
                            // reaches onTabSelected and its autoRefresh.
                            informationPlatformTabs.forEach { response->
                                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(response.name))
                            }
                            // Loads the first tab's page directly with its id, alongside the
                            // selection listener's refresh.
                            informationPlatformTabs.firstOrNull()?.let { loadEstates(it.id) }
                            loadRecommendations()
                        }
                    }
                })))

    }

    /**
     * Used only to record dialled numbers before calling.
     */
    private val searchHistoryViewModel: SearchHistoryViewModel by viewModels()
    private val informationPlatformViewModel: InformationPlatformViewModel by viewModels()


    override fun onPause() {
        super.onPause()
        // Stops carousel scrolling while another screen is in front. The Handler keeps ticking but
        // skips the scroll.
        isResumed = false
        StatService.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // Page statistics are paired: onPageStart here and onPageEnd in onPause, both using the
        // same pageName.
        StatService.onPageStart(this, pageName)
    }

    override fun onDestroy() {
        // Drops all pending ticks so the self-re-posting loop cannot touch the RecyclerView after
        // the activity is destroyed.
        autoScrollHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
