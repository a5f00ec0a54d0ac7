/*
 * Runs a building search screen where the typed text drives one list. With no text, the list shows
 * a cell of up to ten saved history keywords at position 0, followed by search results from
 * position 1. With text, the list is replaced by matching results. Each text change sets
 * currentQuery and calls loadSearchHistory, which re-observes the history LiveData and calls
 * search from inside that observer. search drops any reply whose keyword differs from
 * currentQuery, so currentQuery must be updated before each load. Submitting a query, or a cell's
 * text callback, opens BuildingListActivity with the text; only submitting also saves it to
 * history.
 */
package com.cyrotor.centalinemacau.ui.home.search

import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchListBinding5
import app.search2.BuildingSearchHistoryCell
import app.search2.SearchResultCell
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.response.SearchResponse
import com.cyrotor.centalinemacau.ui.building.List.BuildingListActivity
import com.cyrotor.centalinemacau.ui.search.BuildingSearchViewModel
import com.cyrotor.centalinemacau.vm.SearchHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.sharehistory.SearchHistoryItem
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.hideKeyboard
import app.util.setOnDebouncedClickListener
import app.util.showActivityToastMessage
import image.ImageLoader

@AndroidEntryPoint
class BuildingSearchActivity : Hilt_BuildingSearchActivity<SearchListBinding5>() {

    /**
     * Lazy so resources are read only once the activity exists; the same name is passed to both
     * the page start and page end calls.
     */
    private val pageName: String by lazy { resources.getString(R.string.buildingSearch) }
    private lateinit var genericAdapter: CellListAdapter

    private val searchViewModel by viewModels<BuildingSearchViewModel>()
    private val historyViewModel by viewModels<SearchHistoryViewModel>()

    /**
     * Adapter position where the first result goes in the no-text list; 1 leaves position 0 for
     * the history cell.
     */
    private var resultOffset = 1
    /**
     * Text that a search reply must match to be shown; an empty value means the
     * history-plus-results view.
     */
    private var currentQuery = ""

    override fun inflate(): SearchListBinding5 = SearchListBinding5.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first load shows history and then an unfiltered search, which matches the initial
        // empty currentQuery.
        binding.run {
            //搜索历史：
            loadSearchHistory("")
            backButton.setOnDebouncedClickListener {
                this@BuildingSearchActivity.hideKeyboard()
                this@BuildingSearchActivity.finish()
            }
            searchView.run {
                setHintResource(R.string.unifiedInput)
                setQuerySubmit {
                    it?.let { query ->
                        saveSearchHistory(query)
                    }
                    // Clearing currentQuery first makes search drop any pending reply for the
                    // submitted text, because its keyword no longer matches.
                    currentQuery = ""
                    searchView.searchText = ""
                    val bundle = bundleOf(
                        "RENTAL_TYPE" to "S",
                        "SEARCH_TEXT" to it
                    )
                    val intent = Intent(this@BuildingSearchActivity, BuildingListActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                // currentQuery is set before loadSearchHistory, because the results it later
                // requests are kept only if their keyword equals currentQuery.
                setTextChangedObserver {
                    if (it.isNullOrEmpty()) {
                        currentQuery = ""
                        loadSearchHistory("")
                    } else {
                        currentQuery = it
                        loadSearchHistory(it)
                    }
                }
            }
            val callbacks = CellCallbacks(ImageLoader(this@BuildingSearchActivity)).apply {
                // A flag of 0 means clear all history; any other flag is ignored.
                onRangeChanged { position, flag ->
                    if (flag == 0) {
                        //清除所有记录
                        historyViewModel.clearAll()
                        // Reloading with the current text rebuilds the view, so with no text
                        // position 0 is emptied now that history has no items.
                        loadSearchHistory(currentQuery)
                    }
                }
                // Opens the same list screen as submitting, but does not save the text to history.
                onTextChanged {
                    val bundle = bundleOf(
                        "RENTAL_TYPE" to "S",
                        "SEARCH_TEXT" to it
                    )
                    val intent = Intent(this@BuildingSearchActivity, BuildingListActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
            genericAdapter = CellListAdapter(callbacks)
            listView.run {
                layoutManager = LinearLayoutManager(this@BuildingSearchActivity)
                adapter = genericAdapter
            }
        }
    }

    //加载历史记录内容
    private val historyList by lazy { historyViewModel.getSearchHistoryList() }

    private fun loadSearchHistory(query: String) {
        // One history observer, for the latest query: an earlier one would answer for an old query.
        historyList.removeObservers(this)
        // Every history emission for empty text rebuilds position 0 and runs search again, so
        // results are fetched again whenever history changes.
        historyList.observe(this, LambdaObserver(ResultForwarder(CallbackPair<List<SearchHistoryItem>>().run {
            setContentListener { list ->
                if (query.isEmpty()) {
                    if (list.isNotEmpty()) {
                        resultOffset = 1
                        val cellList = mutableListOf<SearchHistoryItem>()
                        // Example: with 15 stored items where item 3 has an empty keyword, indices
                        // 0 to 9 are checked and 9 items are kept; after reversing, item 9 is
                        // shown first and item 0 last.
                        list.forEachIndexed { index, item ->
                            if (index <= 9 && item.keyword.isNotEmpty())
                                cellList.add(item)
                        }
                        genericAdapter.submit(0, BuildingSearchHistoryCell(cellList.reversed()))
                    } else {
                        // With no history, its slot at position 0 is emptied; results still start at 1.
                        resultOffset = 1
                        genericAdapter.submitKeyedCells(0, listOf()) {}
                    }
                    search("")
                } else {
                    resultOffset = 0
                    search(query, "SEARCH")
                }
            }
            // run returns the configured pair, so it becomes the ResultForwarder's argument.
            this
        })))
    }

    //保存搜索历史
    private fun saveSearchHistory(query: String) {
        // Empty text is never stored in history.
        if (query.isNotEmpty()) {
            historyViewModel.insertSearchHistory(
                this,
                BuildingSearchActivity::class.java.simpleName,
                query,
                20
            )
        }
    }

    //搜索楼盘
    private fun search(keyword: String, type: String = "") {
        // Each call observes a new LiveData from the view model and earlier observers stay
        // attached, so the keyword check below is what keeps older replies off the list.
        searchViewModel.search(keyword).observe(this, LambdaObserver(ResultForwarder(CallbackPair<ResponseListResult<SearchResponse>>().run {
            setContentListener {
                // A reply for text that is no longer the current query is ignored.
                if (keyword != this@BuildingSearchActivity.currentQuery) return@setContentListener
                // The SEARCH type replaces every cell, including the history cell, with the
                // results whose modeList is not empty.
                if (type == "SEARCH") {
                    val listCell = arrayListOf<SearchResultCell>()
                    it.data?.forEach { res ->
                        if (!res.modeList.isNullOrEmpty()) {
                            listCell.add(SearchResultCell(res))
                        }
                    }
                    //请求完成数据处理
                    genericAdapter.replaceCells(listCell) {}
                } else {
                    // Each result goes to its own index plus resultOffset. For example, with an
                    // offset of 1, item 0 goes to position 1 and item 2 to position 3. Items with
                    // an empty modeList are skipped but still use up their index.
                    it.data?.forEachIndexed { index, res ->
                        if (!res.modeList.isNullOrEmpty()) {
                            genericAdapter.submit(index + this@BuildingSearchActivity.resultOffset, SearchResultCell(res))
                        }
                    }
                }
                // Runs after either branch, so the whole list redraws.
                genericAdapter.notifyDataSetChanged()
            }
            setErrorListener {
                // A failed search only shows a toast; the list keeps its current cells.
                showActivityToastMessage(resources.getString(R.string.command_service_error))
            }
            this
        })))
    }

    override fun onPause() {
        super.onPause()
        // Ends the page that onResume started with the same pageName, so each resume and pause
        // forms one tracked visit.
        StatService.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, pageName)
    }
}
