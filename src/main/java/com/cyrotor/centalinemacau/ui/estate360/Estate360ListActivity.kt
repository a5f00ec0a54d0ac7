/*
 * Pages 360 tours into a list driven by the refresh layout. Refresh resets page to 1, load-more
 * increments it, and loadTours requests that page and submits its cells under the page number.
 * Each result has a recommended part and the page itself, and both become Estate360Cell rows.
 * Whether more pages remain is worked out from the reported total. A failed load-more steps the
 * page back.
 */
package com.cyrotor.centalinemacau.ui.estate360

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.CoordinatorRecyclerBinding
import app.bookdetail.Estate360Cell
import app.buildinglist.EmptyCell
import app.buildinglist.ErrorCell
import app.util.finishRefreshOrLoad
import app.util.observeResult
import app.util.reportRefreshState
import app.util.scrollRecyclerToTop
import app.util.setupToolbar
import com.cyrotor.centalinemacau.R
import dagger.hilt.android.AndroidEntryPoint
import image.ImageLoader

/**
 * The list of 360 tours (SearchByVideo), paged by 20; the first page starts with the recommended
 * tours. A row, its 360 button or its KOL button opens the tour's Estate360DetailActivity.
 */
@AndroidEntryPoint
class Estate360ListActivity : Hilt_Estate360ListActivity<CoordinatorRecyclerBinding>() {

    private val viewModel: Estate360ViewModel by viewModels()

    private lateinit var genericAdapter: CellListAdapter

    private var page = 1

    override fun inflate(): CoordinatorRecyclerBinding = CoordinatorRecyclerBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(getString(R.string.estate_360_list_title))
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        genericAdapter = CellListAdapter(CellCallbacks(ImageLoader(this)).apply {
            onRangeChanged { position, _ ->
                val cell = genericAdapter.currentList[position]
                if (cell is Estate360Cell) {
                    startActivity(
                        Intent(this@Estate360ListActivity, Estate360DetailActivity::class.java)
                            .putExtras(bundleOf("ESTATE_VIDEO_KEY_ID" to cell.estate.keyId))
                    )
                }
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = genericAdapter
        binding.refreshLayout.setOnRefreshListener {
            // page is set before loading because loadTours reads this field rather than taking a
            // parameter.
            page = 1
            loadTours()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is incremented before the request; the error branch decrements it again if
            // this load-more fails.
            page++
            loadTours()
        }
        binding.recyclerView.scrollRecyclerToTop()
    }

    private fun loadTours() {
        viewModel.phoneGetList(mapOf("pageIndex" to page, "pageSize" to PAGE_SIZE)).observeResult(this) {
            onSuccess { (recommend, result) ->
                val cells = mutableListOf<Cell>()
                recommend?.data?.result?.forEach { cells += Estate360Cell(it) }
                result.data?.result?.forEach { cells += Estate360Cell(it) }
                // An empty first page shows the empty cell; an empty later page adds nothing.
                if (page == 1 && cells.isEmpty()) cells += EmptyCell()
                genericAdapter.submit(cells, page) {
                    // For example, with a total of 45 at page 2, 45 > 40, so load-more stays
                    // available; at page 3, 45 > 60 is false, so loading ends.
                    binding.recyclerView.finishRefreshOrLoad((result.data?.total ?: 0) > page * PAGE_SIZE)
                }
            }
            onError {
                binding.recyclerView.reportRefreshState { from ->
                    // A failed load-more steps the page back; a failed refresh shows the error cell.
                    if (from == -1) page-- else genericAdapter.submit(listOf(ErrorCell()))
                }
            }
        }
    }

    companion object {
        // More pages remain while the total exceeds the rows of the pages loaded so far.
        const val PAGE_SIZE = 20
    }
}
