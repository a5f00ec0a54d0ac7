/*
 * Shows home-page banners in a ViewPager2 with indicator dots, inflating the same building-banner
 * layout, and advances them on a 4-second timer driven by a main-thread Handler. setupAdapter
 * creates the HomeBannerAdapter and forwards its position and size callback to the caller's
 * lambda, and it must run before setBanners or any page selection. setBanners loads the list once,
 * selects the first dot and starts the timer when there are two or more banners. Attaching clears
 * the pause and restarts the loop, while detaching pauses it, drops the pending message and
 * unregisters the page listener.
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
import com.cyrotor.centalinemacau.data.response.HomeBannerResponse
import home.HomeBannerAdapter

class HomeBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Message code used to send and remove the single timer message.
         */
        const val MSG_AUTO_SCROOL = 1
    }

    val indicator: RecyclerView
    val viewPager: ViewPager2
    val indicatorAdapter = CellListAdapter(CellCallbacks(null))
    /**
     * Set only by setupAdapter, and every reader except onAttachedToWindow expects it to be set.
     */
    private lateinit var homeBannerAdapter: HomeBannerAdapter

    // Advances the pager every 4 seconds and always reschedules itself.
    private val autoScrollHandler = Handler(Looper.getMainLooper()) { _ ->
        if (!autoScrollPaused && homeBannerAdapter.banners.size > 1) {
            scrollToNext()
        }
        scheduleAutoScroll()
        true
    }

    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val count = homeBannerAdapter.banners.size
            // The modulo maps the pager position to a dot index, so position 5 with 4 banners
            // selects dot 1.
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

    fun setupAdapter(support: CellCallbacks, callBack: (position: Int, size: Int) -> Unit) {
        // The adapter's callback is wrapped in a lambda that passes position and size straight to
        // the caller.
        homeBannerAdapter = HomeBannerAdapter(support) { position, size ->
            callBack(position, size)
        }
        viewPager.adapter = homeBannerAdapter
    }

    fun setBanners(list: List<HomeBannerResponse>) {
        // Once the adapter holds any banner, later calls return here unchanged, so only the first
        // non-empty list is loaded.
        if(!homeBannerAdapter.banners.isEmpty()) return
        homeBannerAdapter.banners.addAll(list)
        homeBannerAdapter.notifyDataSetChanged()
        refreshIndicators(0, homeBannerAdapter.banners.size)
        if (homeBannerAdapter.banners.size > 1) {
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
        // Queues one message due in 4000 ms, and the handler callback calls this again to continue
        // the loop.
        autoScrollHandler.sendMessageDelayed(autoScrollHandler.obtainMessage(MSG_AUTO_SCROOL), 4000L)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewPager.registerOnPageChangeCallback(pageChangeListener)
        // Lifts the pause flag and restarts the timer loop if banners were already set.
        autoScrollPaused = false
        if (::homeBannerAdapter.isInitialized && homeBannerAdapter.banners.size > 1) {
            // Removing the pending message first leaves only one message queued, so reattaching
            // does not start a second timer chain.
            autoScrollHandler.removeMessages(MSG_AUTO_SCROOL)
            scheduleAutoScroll()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        // Pausing skips the scroll, and pending messages are removed so the loop stops.
        autoScrollPaused = true
        autoScrollHandler.removeMessages(MSG_AUTO_SCROOL)
    }
}
