/*
 * Shows advertisements in a swipeable ViewPager2 with a horizontal row of indicator dots, and
 * advances the pages on a timer driven by a main-thread Handler. setupAdapter must run before
 * setBanners or any page selection, because both read the lateinit adapter. setBanners fills the
 * adapter once, draws the dots with the first one selected and, when there are two or more
 * advertisements, starts a 4-second timer loop. Attaching and detaching set autoScrollPaused and
 * add or drop the pending timer message, and the page-change listener redraws the dots on each
 * selection.
 */
package com.cyrotor.centalinemacau.widgets.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.buildinglist.CheckIconCell
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.AdvertiseResponse
import home.BuildingBannerAdapter

class BuildingBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Message code used to send, check and remove the single timer message.
         */
        const val MSG_AUTO_SCROOL = 1
    }

    val indicator: RecyclerView
    val viewPager: ViewPager2
    /**
     * Holds one CheckIconCell per advertisement, and refreshIndicators replaces its whole list on
     * each call.
     */
    val indicatorAdapter = CellListAdapter(CellCallbacks(null))
    private lateinit var buildingBannerAdapter: BuildingBannerAdapter

    // Advances the pager every 4 seconds and always reschedules itself.
    private val autoScrollHandler = Handler(Looper.getMainLooper()) { _ ->
        if (!autoScrollPaused && buildingBannerAdapter.advertises.size > 1) {
            scrollToNext()
        }
        scheduleAutoScroll()
        true
    }

    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val count = buildingBannerAdapter.advertises.size
            // The modulo maps the pager position to a dot index, so position 7 with 3
            // advertisements selects dot 1.
            refreshIndicators(position % count, count)
        }
    }
    /**
     * Starts true, so nothing scrolls until setBanners or onAttachedToWindow clears it.
     */
    var autoScrollPaused = true

    init {
        inflate(context, R.layout.layout_building_banner, this)
        indicator = findViewById(R.id.indicator)
        viewPager = findViewById(R.id.viewPager)

        indicator.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        indicator.adapter = indicatorAdapter
    }

    fun setupAdapter(support: CellCallbacks) {
        buildingBannerAdapter = BuildingBannerAdapter(support)
        viewPager.adapter = buildingBannerAdapter

    }

    fun setBanners(list: List<AdvertiseResponse>, enterType: String) {
        // Once the adapter holds any advertisement, later calls return here unchanged, so this
        // method loads only one non-empty list.
        if(!buildingBannerAdapter.advertises.isEmpty()) return
        // The filter is set before notifyDataSetChanged, so the rebound pages already see it.
        buildingBannerAdapter.filter = enterType
        buildingBannerAdapter.advertises.addAll(list)
        buildingBannerAdapter.notifyDataSetChanged()
        refreshIndicators(0, buildingBannerAdapter.advertises.size)
        if (buildingBannerAdapter.advertises.size > 1) {
            autoScrollPaused = false
            scheduleAutoScroll()
        }
    }

    private fun refreshIndicators(
        selectedIndex: Int,
        count: Int,
    ) {
        val newList = mutableListOf<CheckIconCell>()
        // Builds count cells with only the cell at selectedIndex selected, and a count of 0
        // submits an empty list.
        for(i in 0 until count) {
            val item = CheckIconCell(
                position = i,
                select = i == selectedIndex
            )
            newList.add(item)
        }
        indicatorAdapter.submit(newList)
    }

    fun scrollToNext() {
        viewPager.setCurrentItem(viewPager.currentItem + 1, true)
    }

    private fun scheduleAutoScroll() {
        // Queues one message due in 4000 ms, and the handler callback calls this again, so each
        // queued message keeps one loop going.
        autoScrollHandler.sendMessageDelayed(autoScrollHandler.obtainMessage(MSG_AUTO_SCROOL), 4000L)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewPager.registerOnPageChangeCallback(pageChangeListener)
        // Lifts the pause flag and restarts the timer loop when banners are already loaded and no
        // step is pending.
        autoScrollPaused = false
        // The isInitialized check lets the view attach before setupAdapter has run.
        if (::buildingBannerAdapter.isInitialized && buildingBannerAdapter.advertises.size > 1 &&
            !autoScrollHandler.hasMessages(MSG_AUTO_SCROOL)
        ) {
            scheduleAutoScroll()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        // Pausing skips the scroll, and pending timer messages are dropped until reattached.
        autoScrollPaused = true
        autoScrollHandler.removeMessages(MSG_AUTO_SCROOL)
    }
}
