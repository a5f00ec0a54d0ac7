/*
 * Shows one-hand listings as a horizontal row of region filter cells above a ViewPager2 that holds
 * one OneHandListFragment per region. onCreate wires the search box to the SearchViewModel keyword
 * and the button to a WebActivity page. It then builds both adapters and calls loadOneHandData,
 * which observes the OneHandViewModel fetch, stores the region items in that activity-scoped view
 * model and fills cells and pages at matching indexes. Tapping a cell re-submits the cells with a
 * new selection and then moves the pager, so the adapters must exist before data or taps arrive.
 */
package com.cyrotor.centalinemacau.ui.onehand

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.adapter.FragmentListAdapter
import app.article.FilterCell
import app.binding.SearchPagerBinding
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.setOnDebouncedClickListener
import app.util.setupToolbar
import app.util.showActivityToastMessage
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.MoListResponse
import com.cyrotor.centalinemacau.data.response.OneHandListItem
import com.cyrotor.centalinemacau.ui.web.WebActivity
import com.cyrotor.centalinemacau.vm.SearchViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 一手盤
 *
 */
@AndroidEntryPoint
class OneHandActivity : Hilt_OneHandActivity<SearchPagerBinding>() {
    /**
     * Both adapters are lateinit and assigned in onCreate; the tap and content callbacks read
     * them, so using them earlier would throw.
     */
    private lateinit var genericAdapter: CellListAdapter
    private lateinit var fragmentOfPagerAdapter: FragmentListAdapter
    private val oneHandViewModel by viewModels<OneHandViewModel>()
    private val searchViewModel by viewModels<SearchViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()

        binding.searchView.setHintResource(R.string.hint_search_1)
        binding.searchView.setQuerySubmit { query ->
            searchViewModel.setKeyword(query)
        }
        binding.searchView.setCloseCallBack {
            searchViewModel.setKeyword(null)
        }

        //預約樓盤
        binding.fab.setOnDebouncedClickListener {
            val url =
                Uri.parse("https://www.property.example/macau-m/newhotproject/makefloor").buildUpon()
                    .appendQueryParameter("type", "2").build()
            val bundle = bundleOf(
                "WEB_URL" to url.toString(),
                "WEB_TITLE" to "\u9810\u7d04\u7747\u6a13"
            )
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        val callbacks = CellCallbacks(null)
        // The argument is the tapped position. Every FilterCell is rebuilt with selected true only
        // where its list index matches, so a tap on 2 of four cells gives false, false, true,
        // false; any non-filter cells are dropped.
        callbacks.setPositionCallback {
            val newCells = arrayListOf<Cell>()
            genericAdapter.currentList.forEachIndexed { index, any ->
                if (any is FilterCell) {
                    newCells += FilterCell(index, any.title, it == index)
                }
            }
            // The pager switch is passed as the completion lambda, so the page changes with the
            // new selection rather than before it.
            genericAdapter.submitKeyedCells(0, newCells) {
                binding.pager.setCurrentItem(it, true)
            }
        }
        genericAdapter = CellListAdapter(callbacks)
        binding.list.layoutManager =
            LinearLayoutManager(binding.list.context, RecyclerView.HORIZONTAL, false)
        binding.list.adapter = genericAdapter
        fragmentOfPagerAdapter = FragmentListAdapter(this)
        // With swiping off, the page changes only through a filter tap.
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = fragmentOfPagerAdapter
        loadOneHandData()
    }

    private fun loadOneHandData() {
        val callback = CallbackPair<MoListResponse<OneHandListItem?>?>()
        callback.setContentListener { data ->
            val items = data?.InnerList.orEmpty().filterNotNull()
            val cells = arrayListOf<Cell>()
            val fragments = arrayListOf<Fragment>()
            // Cell i and fragment i share index i, and only the first region starts selected.
            items.forEachIndexed { index, it ->
                cells += FilterCell(index, it.region, index == 0)
                fragments += OneHandListFragment().apply {
                    arguments = bundleOf("POSITION" to index)
                }
            }
            // ViewPager2 rejects a limit of 0
            binding.pager.offscreenPageLimit = (fragments.size - 1).coerceAtLeast(1)
            // An empty result leaves the view model and both adapters unchanged.
            if (cells.isNotEmpty()) {
                oneHandViewModel.oneHandItems.value = items
                genericAdapter.submitKeyedCells(0, cells) {
                    // The page list is replaced in place, so the whole adapter is told to refresh.
                    fragmentOfPagerAdapter.list.clear()
                    fragmentOfPagerAdapter.list.addAll(fragments)
                    fragmentOfPagerAdapter.notifyDataSetChanged()
                }
            }
        }
        callback.setErrorListener {
            // Any error shows only a toast and keeps what is already displayed.
            showActivityToastMessage(resources.getString(R.string.command_service_error))
        }
        // The observer is built around callback, so the listeners set above handle each result
        // while this activity's lifecycle is active.
        oneHandViewModel.allFocusOneHand()
            .observe(this, LambdaObserver(ResultForwarder(callback)))
    }

    override fun inflate(): SearchPagerBinding =
        SearchPagerBinding.inflate(layoutInflater)
}
