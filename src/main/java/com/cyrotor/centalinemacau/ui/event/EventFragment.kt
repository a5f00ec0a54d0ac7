/*
 * Shows a paged, pull-to-refresh list of events and opens a detail screen when one is tapped.
 * Refresh resets the page counter to 1 and load-more raises it, and both then call loadEvents.
 * loadEvents requests that page from the activity-scoped view model and feeds the resulting cells
 * into the adapter. A null or empty result either undoes a load-more step or shows an error cell,
 * and a service error shows a toast. A back event from the main view model scrolls the list to the
 * top.
 */
package com.cyrotor.centalinemacau.ui.event

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.activitylist.ActivityListCell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.RefreshListBinding9
import app.buildinglist.EmptyCell
import app.buildinglist.ErrorCell
import image.ImageLoader
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.finishRefreshOrLoad
import app.util.reportRefreshState
import app.util.scrollRecyclerToTop
import app.util.showFragmentToastMessage
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.ActivityListResponse
import com.cyrotor.centalinemacau.ui.event.detail.EventDetailActivity
import com.cyrotor.centalinemacau.ui.main.MainEventViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

@AndroidEntryPoint
class EventFragment : Hilt_EventFragment<RefreshListBinding9>() {

    /**
     * Scoped to the host activity, so other fragments in the same activity share it.
     */
    private val eventListViewModel: EventListViewModel by activityViewModels()

    /**
     * One-based page number. The listeners change it before loadEvents reads it, and the content
     * callback may roll it back.
     */
    private var page = 1

    private val mainEventViewModel: MainEventViewModel by activityViewModels()

    private lateinit var genericAdapter: CellListAdapter

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): RefreshListBinding9 {
        return RefreshListBinding9.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(bindingView.appBar) { v, insets -> applyStatusBarInsets(v, insets) }
        // Without the argument, the toolbar gets no navigation icon and no back handler.
        val showNavButton = arguments?.getBoolean("SHOW_NAV_BUTTON") ?: false
        if (showNavButton) {
            bindingView.toolbar.setNavigationIcon(R.drawable.ic_action_back)
            bindingView.toolbar.setNavigationOnClickListener {
                onBackClicked(it)
            }
        }
        val list = bindingView.list
        val callbacks = CellCallbacks(
            imageLoader = ImageLoader(this)
        ).apply {
            onPositionSelected {
                // The callback receives an adapter position, which indexes the adapter's current
                // list at the moment of the tap.
                val cell = genericAdapter.currentList[it]
                when (cell) {
                    is ActivityListCell -> {
                        // Only ActivityListCell taps open the detail screen, and its
                        // activityTimeKey is the only extra passed.
                        val args = bundleOf(
                            "ACTIVITY_TIME_KEY" to cell.event.activityTimeKey
                        )
                        val intent = Intent(requireContext(), EventDetailActivity::class.java)
                        intent.putExtras(args)
                        startActivity(intent)
                    }
                }
            }
        }
        genericAdapter = CellListAdapter(callbacks)
        list.adapter = genericAdapter
        list.layoutManager = LinearLayoutManager(requireContext())
        bindingView.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                loadEvents()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadEvents()
            }
        })

        mainEventViewModel.backEvent.observe(viewLifecycleOwner) {
            bindingView.list.smoothScrollToPosition(0)
        }

        bindingView.list.scrollRecyclerToTop()
    }

    private fun loadEvents() {
        val liveData = eventListViewModel.getActivityList(page)
        val callbacks = CallbackPair<ResponseResult<ResponseResultHeader<ActivityListResponse>>>().also {
            it.setContentListener {
                val response = it.data
                if (response != null) {
                    val result = response.result
                    // A null result maps to null cells, which takes the same branch as an empty
                    // list.
                    val cells = result?.map {
                        ActivityListCell(it)
                    }
                    if (!cells.isNullOrEmpty()) {
                        val c = if (cells.isEmpty()) listOf(EmptyCell()) else cells
                        // With a total of 45, page 2 gives 45 > 40, so load-more stays on; page 3
                        // gives 45 > 60, which is false, so paging ends.
                        genericAdapter.submit(c, page) {
                            // More pages remain while the total exceeds 20 items per loaded page
                            bindingView.list.finishRefreshOrLoad(response.total > page * 20)
                        }
                    } else {
                        // On state -1 the page is stepped back, never below 1, so the next
                        // load-more requests the same page again. Any other state replaces the
                        // list with a single ErrorCell.
                        bindingView.list.reportRefreshState {
                            when (it) {
                                -1 -> {
                                    if (page > 1) {
                                        page -= 1
                                    }
                                }
                                else -> genericAdapter.replaceCells(mutableListOf(ErrorCell())) {}
                            }
                        }
                    }
                }
            }
            it.setErrorListener {
                // Service errors only show a toast; the page counter and the list are left as they
                // are.
                showFragmentToastMessage(resources.getString(R.string.command_service_error))
            }
        }
        // Each call observes a new LiveData for the current page, tied to the fragment's lifecycle
        // rather than the view's.
        liveData.observe(this, LambdaObserver(ResultForwarder(callbacks)))
    }

    private fun applyStatusBarInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        // Only top padding is set. Returning the insets unconsumed lets child views still receive
        // them.
        bindingView.appBar.setPadding(0, topInset.top, 0, 0)
        return insets
    }

    private fun onBackClicked(v: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
