/*
 * Shows an estate's unit pictures as a paged list with pull-to-refresh and load-more. Each resume
 * starts a refresh, which resets the page counter and the cell list and then requests the first
 * page through the view model; load-more bumps the counter and requests the next page. Each
 * non-empty page becomes one more picture cell appended to the shared cell list, and the whole
 * list is handed to the adapter. A failure shows an error cell on the first page or undoes the
 * counter bump on later pages, and page start and end are reported to the statistics service.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.estatebook.detail

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.CoordinatorRecyclerBinding
import app.estate.cell.EstateUnitPicsCell
import app.util.CallbackPair
import app.util.scrollRecyclerToTop
import app.buildinglist.ErrorCell
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.finishRefreshOrLoad
import app.util.setupToolbar
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.EstateUnitResponse
import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import image.ImageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

@AndroidEntryPoint
class EstateUnitPictureActivity : Hilt_EstateUnitPictureActivity<CoordinatorRecyclerBinding>() {
    /**
     * Name reported to the statistics service in both onResume and onPause, so the start and end
     * calls refer to the same page.
     */
    val pageName by lazy { getString(R.string.page_map) }
    /**
     * Falls back to an empty string when the intent carries no key, and both refresh and load-more
     * then skip the request.
     */
    val estateKeyId: String by lazy { intent.getStringExtra("KEY_ID") ?: "" }
    private val viewModel: EstateBookDetailViewModel by viewModels()
    /**
     * One-based index of the last requested page; a failed load-more steps it back so the next
     * attempt asks for the same page again.
     */
    private var page = 1
    /**
     * Holds one cell per loaded page in request order; refresh clears it before refetching, so
     * cells from an earlier load do not linger.
     */
    private val cells = mutableListOf<Cell>()

    lateinit var genericAdapter: CellListAdapter

    override fun inflate(): CoordinatorRecyclerBinding {
        return CoordinatorRecyclerBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(getString(R.string.estate_pictures))
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.recyclerView.apply {
            genericAdapter = CellListAdapter(CellCallbacks(ImageLoader(this@EstateUnitPictureActivity)))
            adapter = genericAdapter
            layoutManager = LinearLayoutManager(this@EstateUnitPictureActivity)
        }

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                if (estateKeyId.isNotEmpty()) loadUnits(estateKeyId)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                cells.clear()
                if (estateKeyId.isNotEmpty()) loadUnits(estateKeyId)
            }
        })
        binding.recyclerView.scrollRecyclerToTop()
    }

    private fun loadUnits(estateKeyId: String) {
        // Requests 20 units for the current page number; for example, the second load-more after a
        // refresh asks for pageIndex 3.
        viewModel.getEstateUnits(estateKeyId, pageSize = 20, pageIndex = page)
                .observe(this,
                        LambdaObserver(ResultForwarder(
                                CallbackPair<ResponseResult<ResponseResultHeader<EstateUnitResponse>>>()
                                        .apply {
                                            setContentListener {
                                                if (it.data != null && it.data?.result?.isNotEmpty() == true) {
                                                    // All of a page's units go into a single cell, so
                                                    // after three full pages the list holds three cells
                                                    // covering 60 units.
                                                    cells.add(EstateUnitPicsCell(it.data?.result.orEmpty(), true))
                                                    genericAdapter.replaceCells(cells) {
                                                        // Ends the refresh or load-more under way; a page shorter
                                                        // than the page size means there is nothing more to load
                                                        binding.recyclerView.finishRefreshOrLoad(it.data?.result?.size!! >= 20)
                                                    }
                                                } else {
                                                    // An empty page ends the refresh or load-more with nothing
                                                    // more to load; an empty first page shows the empty cell.
                                                    if (page == 1) genericAdapter.submitEmptyCell()
                                                    binding.recyclerView.finishRefreshOrLoad(false)
                                                }
                                            }
                                            setErrorListener {
                                                // When the first page fails, the adapter is given an
                                                // error cell and the refresh is marked as failed.
                                                if (page == 1) {
                                                    genericAdapter.submitEmptyCell(ErrorCell())
                                                    binding.refreshLayout.finishRefresh(false)
                                                } else {
                                                    // The guard keeps the counter at 1 or above; cells
                                                    // already loaded stay shown, and the load-more is
                                                    // marked as failed.
                                                    if (page > 1) page -= 1
                                                    binding.refreshLayout.finishLoadMore(false)
                                                }
                                            }
                                        })))
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume reloads from page 1 each time the screen returns to the
        // foreground, dropping any pages loaded earlier.
        binding.refreshLayout.autoRefresh()
        StatService.onPageStart(this, pageName)
    }

}
