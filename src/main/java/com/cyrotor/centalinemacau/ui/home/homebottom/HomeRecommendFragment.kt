/*
 * Shows a paged list of recommended buildings backed by the activity-scoped HomeViewModel, inside
 * a refresh layout with load-more. Each page request goes through loadRecommendations, whose
 * success path hands the result to onLoadResult. That method appends to the shared temp list and
 * resubmits the whole list. Both success and failure end in updateRefreshState, which stops
 * whichever spinner is running. Tapping a building cell opens BuildingDetailActivity.
 */
package com.cyrotor.centalinemacau.ui.home.homebottom

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.RefreshListBinding
import app.home.HomeBuildingCell
import app.home.HomeCopyrightCellType
import image.ImageLoader
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.BuildingListHeader
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.cyrotor.centalinemacau.ui.home.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.scwang.smart.refresh.layout.constant.RefreshState

@AndroidEntryPoint
class HomeRecommendFragment : Hilt_HomeRecommendFragment<RefreshListBinding>() {

    private val viewModel: HomeViewModel by activityViewModels()

    /**
     * Page number sent to the view model; starts at 1, is raised by load-more and is stepped back
     * on failure.
     */
    private var page = 1

    private val footerItem by lazy { HomeCopyrightCellType() }

    private lateinit var homeAdapter: CellListAdapter

    /**
     * Every cell shown so far, kept across pages, with the footer as its last entry after each
     * load.
     */
    val temp = mutableListOf<Cell>()

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): RefreshListBinding =
        RefreshListBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val b = bindingView

        homeAdapter = CellListAdapter(RecommendAdapter(requireActivity(), ImageLoader(this)).apply {
            onPositionSelected { position ->
                val cell = (homeAdapter.currentList[position] as? HomeBuildingCell) ?: return@onPositionSelected

                // The same sellType value is passed under both the rental and sale keys.
                val bundle = bundleOf(
                    "PROPERTY_ID" to cell.building.id.toString(),
                    "RENTAL_TYPE" to cell.building.sellType,
                    "SALE_TYPE" to cell.building.sellType,
                )

                Intent(requireContext(), BuildingDetailActivity::class.java).apply {
                    putExtras(bundle)
                    startActivity(this)
                }
            }
        })

        b.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = homeAdapter
        }
        // The page is raised before the request, so a failed request must undo it.
        b.refreshLayout.setOnLoadMoreListener {
            page++
            loadRecommendations()
        }

        homeAdapter.submitInitCell()

        loadRecommendations()
    }

    private fun loadRecommendations() {
        val callbacks = CallbackPair<ResponseResult<BuildingListHeader>>()
        callbacks.onSuccess { data ->
            onLoadResult(data)
            val size = data.data?.result?.size ?: 0
            // 数据少于5条，不再多请求
            if (size < 5) {
               bindingView.refreshLayout.setEnableLoadMore(false)
            }
        }

        // On error the page number is stepped back and the spinner is stopped; the list is left as it was.
        callbacks.onFailure {
            if (page > 1) page--
            updateRefreshState()
        }

        // Observing with viewLifecycleOwner ties the callbacks to the fragment's view rather than
        // to the fragment.
        viewModel.homeBuildingList(page, 1).observe(viewLifecycleOwner, LambdaObserver(ResultForwarder(callbacks)))
    }

    private fun onLoadResult(data: ResponseResult<BuildingListHeader>) {
        // Example: page 1 yields 10 cells plus the footer (11 entries); page 2 with 3 results
        // drops the footer, adds 3 and re-adds it, giving 14.
        if (page > 1 && temp.size > 1) {
            temp.removeLast() // 去除全部加载完成View才能刷新
        }
        data.data?.result?.forEach {response ->
            temp.add(HomeBuildingCell(response))
        }
        temp.add(footerItem) // 全部加载完成View
        // The full accumulated list is resubmitted each time, not just the new page.
        homeAdapter.submitKeyedCells(0, temp) { }

        updateRefreshState()
    }

    private fun updateRefreshState() {
        // Only the spinner that is running is finished; a finished pull-to-refresh also scrolls
        // back to the top.
        when (bindingView.refreshLayout.state) {
            RefreshState.Refreshing -> {
                bindingView.refreshLayout.finishRefresh()
                bindingView.recyclerView.scrollToPosition(0)
            }
            RefreshState.Loading -> {
                bindingView.refreshLayout.finishLoadMore()
            }
            else -> {}
        }
    }

    /**
     * Exposes the given activity through the activity2 property of CellCallbacks.
     */
    class RecommendAdapter(private val activity1: FragmentActivity, imageLoader: ImageLoader) : CellCallbacks(imageLoader) {
        override val activity2: FragmentActivity?
            get() = activity1
    }
}
