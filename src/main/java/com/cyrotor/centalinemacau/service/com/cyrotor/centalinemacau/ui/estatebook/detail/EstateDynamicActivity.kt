/*
 * Shows an estate's dynamics as a pull-to-refresh, load-more list, fetched 20 items per page by
 * the key id from the intent. Every resume triggers a refresh, which resets to page 1, clears the
 * accumulated cells and reloads; loading more increments the page and appends. Each successful
 * non-empty page becomes one cell in dataList, and the whole list is handed to the adapter, after
 * which a short page marks the end of data. On failure the first page shows an empty cell, while
 * later pages roll the page number back.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.estatebook.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.CoordinatorRecyclerBinding
import app.estate.cell.DynamicListCell
import image.ImageLoader
import app.util.CallbackPair
import com.cyrotor.centalinemacau.data.ResponseResult
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.scrollRecyclerToTop
import app.util.setupToolbar
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.EstateDynamicResponse
import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

@AndroidEntryPoint
class EstateDynamicActivity : Hilt_EstateDynamicActivity<CoordinatorRecyclerBinding>() {

    private lateinit var genericAdapter: CellListAdapter
    private val pageName by lazy { getString(R.string.analysis_page_estate_dynamics) }
    private val viewModel: EstateBookDetailViewModel by viewModels()
    /**
     * One-based page requested next; onLoadMore increments it before loading, and onRefresh resets
     * it to 1.
     */
    private var pageNumber = 1
    private val estateKeyId by lazy { intent.getStringExtra("KEY_ID").orEmpty() }
    /**
     * Holds one cell per loaded page, not per item; it is cleared only on refresh.
     */
    private val dataList: MutableList<Cell> = mutableListOf()

    override fun inflate(): CoordinatorRecyclerBinding {
        return CoordinatorRecyclerBinding.inflate(layoutInflater)
    }

    private fun loadDynamics(keyId: String) {
        // The page size 20 here must match the threshold checked below, or the end of data would
        // be detected wrongly.
        viewModel.getEstateDynamic(keyId, 20, pageNumber).observe(
            this,
            LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<ResponseResultHeader<EstateDynamicResponse>>>().apply {
                onSuccess { result ->
                    binding.refreshLayout.finishRefresh()
                    if (result.data != null) {
                        // An empty or missing result adds nothing; only the refresh is finished.
                        if (result.data?.result?.isNotEmpty() == true) {
                            // The whole page's results go into a single cell, so a third page adds
                            // a third cell rather than more rows.
                            dataList.add(DynamicListCell(result.data?.result.orEmpty(), true))
                            genericAdapter.replaceCells(dataList) {
                                // A page shorter than the requested size is the last one
                                val size = result.data?.result?.size
                                // For example, 7 items ends paging with no more data, while
                                // exactly 20 leaves load-more enabled for the next page.
                                if (size!! < 20) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                } else {
                                    binding.refreshLayout.finishLoadMore()
                                }
                            }
                        }
                    }
                }
                onError {
                    // A failed first page replaces the list with an empty-state cell and marks the
                    // refresh failed.
                    if (pageNumber == 1) {
                        genericAdapter.submitEmptyCell()
                        binding.refreshLayout.finishRefresh(false)
                    } else {
                        // Undoing the increment from onLoadMore makes the next load-more retry the
                        // same page instead of skipping it.
                        if (pageNumber > 1) pageNumber--
                        binding.refreshLayout.finishLoadMore(false)
                    }
                }
            }))
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(getString(R.string.estate_book_tab_month_dynamic))
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        with(binding.recyclerView) {
            genericAdapter = CellListAdapter(CellCallbacks(ImageLoader(this@EstateDynamicActivity))).also {
                this.adapter = it
            }
            layoutManager = LinearLayoutManager(this@EstateDynamicActivity)
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNumber++
                if (estateKeyId.isNotEmpty()) loadDynamics(estateKeyId)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clearing before loading drops stale pages even if the reload then fails.
                pageNumber = 1
                dataList.clear()
                if (estateKeyId.isNotEmpty()) loadDynamics(estateKeyId)
            }
        })
        binding.recyclerView.scrollRecyclerToTop()
    }

    fun onNavigationClick(v: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume reloads page 1 whenever the user returns and discards pages
        // loaded so far; autoRefresh is what triggers onRefresh here.
        binding.refreshLayout.autoRefresh()
        StatService.onPageStart(this, pageName)
    }
}
