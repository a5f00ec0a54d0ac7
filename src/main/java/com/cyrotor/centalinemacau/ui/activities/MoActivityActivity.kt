/*
 * Paged list of activities: pull-to-refresh and load-more set pageIndex and call fetchActivities,
 * which observes the LiveData from MoActivityViewModel and turns each page into ActivityCell rows
 * for CellListAdapter. pageIndex is the only paging state and is shared between the listeners and
 * the result callbacks, so a callback reads whatever value it holds when the response arrives.
 * Depending on the code that reportRefreshState passes back, an error either steps the page back
 * or replaces the list with a single ErrorCell. Page start and end go to Baidu statistics from
 * onResume and onPause.
 */
package com.cyrotor.centalinemacau.ui.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.ActivityCell
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.RefreshListBinding
import app.buildinglist.EmptyCell
import app.buildinglist.ErrorCell
import image.ImageLoader
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.finishRefreshOrLoad
import app.util.reportRefreshState
import app.util.scrollRecyclerToTop
import app.util.setToolbarTitleResId
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.ActivityListResponse
import com.scwang.smart.refresh.layout.api.RefreshLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoActivityActivity : Hilt_MoActivityActivity<RefreshListBinding>() {

    lateinit var genericAdapter: CellListAdapter

    private val pageTitle by lazy {
        resources.getString(R.string.activity_list_page_title)
    }
    private val viewModel: MoActivityViewModel by viewModels()

    /**
     * 1-based page number; refresh resets it to 1 and load-more advances it before the request is
     * made.
     */
    private var pageIndex = 1

    override fun inflate(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitleResId(R.string.mo_activity_title)
        binding.refreshLayout.setOnRefreshListener(::onRefresh)
        binding.refreshLayout.setOnLoadMoreListener(::onLoadMore)
        genericAdapter = CellListAdapter(CellCallbacks(ImageLoader(this)))
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = genericAdapter
        }
        binding.recyclerView.scrollRecyclerToTop()
    }

    private fun onRefresh(@Suppress("UNUSED_PARAMETER") refreshLayout: RefreshLayout) {
        pageIndex = 1
        fetchActivities()
    }

    private fun onLoadMore(@Suppress("UNUSED_PARAMETER") refreshLayout: RefreshLayout) {
        // Advanced before fetching so the request asks for the next page; a failure reported with
        // code -1 steps it back.
        pageIndex++
        fetchActivities()
    }

    /**
     * Each call gets a new LiveData and adds one more observer tied to this activity's lifecycle;
     * earlier observers are not removed.
     */
    fun fetchActivities() {
        viewModel.loadActivityList(pageIndex).observe(
            this, LambdaObserver(
                ResultForwarder(
                    CallbackPair<ResponseResult<ResponseResultHeader<ActivityListResponse>>>().apply {
                        setContentListener { response ->
                            val dataSource = response.data ?: return@setContentListener
                            val models = mutableListOf<Cell>()
                            dataSource.result?.forEach {
                                models += ActivityCell(it)
                            }
                            // An empty page becomes a single EmptyCell, on later pages as well as
                            // the first.
                            if (models.isEmpty()) {
                                models += EmptyCell()
                            }
                            genericAdapter.submit(models, pageIndex) {
                                // Pages are treated as 20 items: with total 45 at pageIndex 2, 45
                                // > 40 keeps load-more on; at pageIndex 3, 45 > 60 is false and
                                // loading stops.
                                binding.recyclerView.finishRefreshOrLoad(dataSource.total > pageIndex * 20)
                            }
                        }
                        setErrorListener { _ ->
                            binding.recyclerView.reportRefreshState { code ->
                                if (code == -1) {
                                    // Keeps pageIndex at 1 or above, so a failed first page leaves
                                    // it at 1.
                                    if (pageIndex > 1) {
                                        pageIndex--
                                    }
                                } else {
                                    genericAdapter.replaceCells(mutableListOf(ErrorCell())) {}
                                }
                            }
                        }
                    }
                )
            )
        )
    }

    override fun onPause() {
        super.onPause()
        //百度统计
        StatService.onPageEnd(this, pageTitle)
    }

    /**
     * onPageStart here and onPageEnd in onPause bracket each visible period under the same
     * pageTitle text.
     */
    override fun onResume() {
        super.onResume()
        //百度统计
        StatService.onPageStart(this, pageTitle)
    }
}
