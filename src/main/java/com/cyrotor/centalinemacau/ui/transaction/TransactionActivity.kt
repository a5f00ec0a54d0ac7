package com.cyrotor.centalinemacau.ui.transaction

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.SearchListBinding2
import app.building.cell.TransactionItemCell
import app.building.cell.TransactionTitleCell
import app.buildinglist.EmptyCell
import app.buildinglist.ErrorCell
import app.navigation.FilterTree
import app.search.TransactionSearchParams
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.finishRefreshOrLoad
import app.util.reportRefreshState
import app.util.scrollRecyclerToTop
import app.util.setupToolbar
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse
import com.cyrotor.centalinemacau.data.response.TransactionItemResponse
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMoreFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMultiSelectFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMultipleChoiceFragment
import image.ImageLoader
import menu.MenuAdapter
import menu.MenuHeader
import menu.MenuViewModel

/**
 * 成交記錄: the transactions of an estate or a district, filtered by date and by the transaction
 * menus, newest first, 20 a page.
 */
class TransactionActivity : Hilt_TransactionActivity<SearchListBinding2>() {

    private val viewModel by viewModels<TransactionViewModel>()

    private val menuViewModel by viewModels<MenuViewModel>()

    private val searchParams = TransactionSearchParams()

    private lateinit var menuHeaderAdapter: MenuAdapter

    private lateinit var genericAdapter: CellListAdapter

    override fun inflate() = SearchListBinding2.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(getString(R.string.transaction_title))
        // The same SEARCH_TITLE also fills the search box below, so the first request and the box
        // start in step.
        intent.getStringExtra("SEARCH_TITLE")?.let { searchParams.setName(it) }
        intent.getStringExtra("SEARCH_REGION")?.let { searchParams.setFArea(it) }
        // Written straight into the request map under FileType, with no setter involved.
        intent.getStringExtra("SEARCH_SALE_TYPE")?.let { searchParams.getParamMap()["FileType"] = it }

        genericAdapter = CellListAdapter(CellCallbacks(ImageLoader(this)))
        binding.recyclerSecond.layoutManager = LinearLayoutManager(this)
        binding.recyclerSecond.adapter = genericAdapter

        binding.searchView.apply {
            searchText = intent.getStringExtra("SEARCH_TITLE")
            setQuerySubmit {
                // Only the parameters change here; the new name is used by the next request built
                // from searchParams.
                searchParams.setName(it)
                binding.recyclerSecond.scrollRecyclerToTop()
            }
            setCloseCallBack {
                // An empty name removes the keyword from the search.
                searchParams.setName("")
                binding.recyclerSecond.scrollRecyclerToTop()
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            // Back to the first page, where loadTransactions puts the title or empty cell in
            // front.
            searchParams.resetPageIndex()
            loadTransactions()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Advanced before the request; onError steps back if this page fails.
            searchParams.nextPage()
            loadTransactions()
        }

        // A confirmed menu merges its values into the request and starts again from page 1.
        menuViewModel.primaryMap.observe(this) { map ->
            searchParams.applyParams(map)
            // primaryMap can fire before the menus have loaded, and the adapter does not exist
            // until then.
            if (::menuHeaderAdapter.isInitialized) menuHeaderAdapter.refreshAll()
            binding.recyclerSecond.scrollRecyclerToTop()
        }
        // Menus and list are requested side by side; the list does not wait for the menus.
        loadMenus()
        loadTransactions()
    }

    private fun loadMenus() {
        viewModel.getFilterListAndNavigationList("Transaction_Cke").observe(this,
            LambdaObserver(ResultForwarder(CallbackPair<ResponseListResult<NavigationAndFilterResponse>>().apply {
                onSuccess = { result -> showMenus(FilterTree(result, "Transaction_Cke").getFilters().orEmpty()) }
                // A failed menu request still shows the date menu on its own.
                onError = { showMenus(emptyList()) }
            })))
    }

    private fun showMenus(filters: List<NavigationAndFilterResponse>) {
        val dateTitle = getString(R.string.transaction_date)
        // The date menu always comes first. headers and fragments are filled in step, so index n
        // of one belongs to index n of the other.
        val headers = mutableListOf(MenuHeader(dateTitle))
        val fragments = mutableListOf<Fragment>(TransactionDateMenuFragment(dateTitle))
        // Filters with no children get no header and no page.
        filters.filter { !it.childList.isNullOrEmpty() }.forEach {
            // A null parameterName becomes the text "null".
            val parameterName = it.parameterName.toString()
            val name = it.name.orEmpty()
            headers += MenuHeader(name)
            // url chooses the menu type; any value other than MultiSelect or More gets multiple
            // choice.
            fragments += when (it.url) {
                "MultiSelect" -> MenuTypeMultiSelectFragment(name, parameterName, it.childList)
                "More" -> MenuTypeMoreFragment(name, it.childList)
                else -> MenuTypeMultipleChoiceFragment(name, parameterName, it.childList)
            }
        }
        menuHeaderAdapter = MenuAdapter(binding.menuContainer).apply { submitHeaders(headers) }
        // One column per header keeps every header in one row: the date menu plus 3 filters gives
        // 4 columns.
        binding.recyclerFirst.layoutManager = GridLayoutManager(this, headers.size)
        binding.recyclerFirst.adapter = menuHeaderAdapter
        binding.menuContainer.setFragments(this, fragments)
    }

    private fun loadTransactions() {
        // Taken before the request, so the answer is judged by the page it asked for.
        val pageIndex = searchParams.getPageIndex()
        viewModel.transactionList(searchParams.getParamMap()).observe(this,
            LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<ResponseResultHeader<TransactionItemResponse>>>().apply {
                onSuccess = { response ->
                    val header = response.data
                    val items = header.result.orEmpty().map { TransactionItemCell(it) }
                    val cells = mutableListOf<Cell>()
                    if (pageIndex == 1) cells += if (items.isEmpty()) EmptyCell() else TransactionTitleCell()
                    cells += items
                    genericAdapter.submit(cells, pageIndex) {
                        // More pages remain while the total is above the rows asked for so far.
                        // With a total of 45, page 2 (40) allows more, and page 3 (60) ends
                        // loading.
                        binding.recyclerSecond.finishRefreshOrLoad(header.total > pageIndex * 20)
                    }
                }
                onError = {
                    binding.recyclerSecond.reportRefreshState { state ->
                        // A failed next page goes back one page so that the next pull asks again.
                        if (state == -1) searchParams.prevPage()
                        else genericAdapter.replaceCells(listOf(ErrorCell())) {}
                    }
                }
            })))
    }
}
