/*
 * Shows a paged list of staff cards, with a search box and a filter menu built from a server
 * filter response. In onCreate, loadMenu requests the filter groups and builds the menu headers
 * and fragments, while the search view, pull-to-refresh and cell clicks are wired to
 * listController and loadStaffList. loadStaffList sends listController's parameters, turns each
 * returned staff record into a cell and submits the cells with an action that settles the refresh
 * or load-more state. menuViewModel LiveData passes filter choices back to listController and
 * keeps header highlights in step through menuTitles, whose indexes match the header positions.
 */
package com.cyrotor.centalinemacau.ui.agent

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse
import com.cyrotor.centalinemacau.data.response.Prize
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import com.cyrotor.centalinemacau.ui.agent.detail.AgentActivity
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeGrossAreaFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMoreFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMoreMultiSelectFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMultiSelectFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMultipleChoiceFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypePriceFragment
import com.cyrotor.centalinemacau.vm.SearchHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.adapter.CellListAdapter
import app.adapter.CellCallbacks
import app.binding.SearchListBinding2
import app.adapter.Cell
import image.ImageLoader
import app.listing.cells.AgentPrizeCell
import app.listing.cells.AgentPropertyHistoryCell
import app.buildinglist.EmptyCell
import app.buildinglist.ErrorCell
import app.navigation.FilterTree
import app.search.SearchListController
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.finishRefreshOrLoad
import app.util.reportRefreshState
import app.util.scrollRecyclerToTop
import app.util.setupToolbar
import menu.MenuAdapter
import menu.MenuHeader
import menu.MenuViewModel

@AndroidEntryPoint
class AgentListActivity : Hilt_AgentListActivity<SearchListBinding2>() {

    /**
     * Page name reported to StatService in onResume and onPause; it is resolved lazily on first
     * use, once the activity can read its resources.
     */
    val headerTitle by lazy {resources.getString(R.string.footprint)}
    val menuViewModel : MenuViewModel by viewModels()
    val agentListViewModel : AgentListViewModel by viewModels()
    val searchHistoryViewModel : SearchHistoryViewModel by viewModels()
    /**
     * Holds the search text, page and filter state behind getParamsMap and getPage, so each
     * request reflects the latest user action.
     */
    val listController : SearchListController by lazy {
        SearchListController()
    }
    /**
     * Titles kept in header order, so a title's index here is the header position passed to
     * selectItem.
     */
    var menuTitles: MutableList<String> = mutableListOf()
    /**
     * Assigned only when the menu response arrives, so code that can run earlier must check
     * isInitialized first.
     */
    private lateinit var menuHeaderAdapter : MenuAdapter

    /**
     * Assigned in onCreate before recyclerSecond is given it and before any list result can be
     * submitted.
     */
    lateinit var genericAdapter : CellListAdapter

    override fun inflate(): SearchListBinding2 {
        return SearchListBinding2.inflate(layoutInflater)
    }

    fun loadStaffList() {
        // The returned LiveData is observed with this activity as lifecycle owner, and its result
        // goes to the content or error listener below.
        val resultLiveData = agentListViewModel.getAgentList(listController.getParamsMap())
        resultLiveData.observe(this, LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<ResponseResultHeader<StaffInfoHeader>>>().apply {
            setContentListener { result ->
                val currentPage = listController.getPage()
                val dataList = mutableListOf<Cell>()
                result.data?.let {
                    it.result?.forEach { staffInfoHeader ->
                        val tmp = mutableListOf<Prize>()
                        // Each prize overwrites this, so it ends as the last prize's title parsed
                        // as an integer. With titles "3" then "x" it ends as 0, and with no prizes
                        // it stays 0.
                        var targetNumbers = 0
                        staffInfoHeader.prize?.let { list ->
                            list.forEach { prize ->
                                targetNumbers = prize.title?.toIntOrNull() ?: 0
                                // Only prizes with a grade can supply the card's picture.
                                prize.prizeGrade?.let {
                                    tmp.add(prize)
                                }
                            }
                        }

                        var imagerURL = ""
                        if (tmp.isNotEmpty()) {
                            if (tmp.size > 1) {
                                // Sorting by ascending grade puts the lowest grade first; with
                                // grades 2 and 1, the picture of the grade-1 prize is used.
                                tmp.sortWith(compareBy { prize -> prize.prizeGrade })
                            }
                            // Stays an empty string when no prize has a grade or the first graded
                            // prize has no picture.
                            imagerURL = tmp.first().pictrueUrl ?: ""
                        }
                        val buildingList = staffInfoHeader.buildingList ?: emptyList()
                        staffInfoHeader.staff?.let {
                            // A staff record without buildings becomes a prize card, and one with
                            // buildings becomes a property history card. A record with a null
                            // staff adds no cell.
                            if (buildingList.isEmpty()) {
                                dataList.add(AgentPrizeCell(it,targetNumbers,imagerURL))
                            } else {
                                dataList.add(AgentPropertyHistoryCell(it,targetNumbers,buildingList,imagerURL))
                            }
                        }
                    }
                    // A placeholder is added only for page 1, so an empty later page does not
                    // append an empty cell below loaded data.
                    if (dataList.isEmpty() && currentPage == 1) {
                        dataList.add(EmptyCell())
                    }
                    // An empty result list stops loading outright. A null list also takes the else
                    // branch, because null == true is false.
                    if (it.result?.isEmpty() == true) {
                        genericAdapter.submit(dataList, currentPage, HideLoadingAction())
                    } else {
                        genericAdapter.submit(dataList, currentPage, ShowLoadMoreAction(it, currentPage))
                    }
                }

            }
            setErrorListener {
                // On failure, the refresh state is reported with RetryListener, which decides
                // between retrying and showing an error cell.
                binding.recyclerSecond.reportRefreshState(RetryListener())
            }
        })))
    }

    @SuppressLint("ResourceAsColor")
    fun loadMenu() {
        // The same "Staff_Cke" key is used to request the groups and to pick them out of the
        // response in FilterTree.
        val resultLiveData = agentListViewModel.getFilterListAndNavigationList("Staff_Cke")
        resultLiveData.observe(this, LambdaObserver(ResultForwarder(CallbackPair<ResponseListResult<NavigationAndFilterResponse>>().apply {
            setContentListener {
                val filterGroupList = FilterTree(it, "Staff_Cke").getGroups()

                val menusList: MutableList<Fragment> = mutableListOf()
                val mMenuHeaderList = mutableListOf<MenuHeader>()

                filterGroupList?.forEach {
                    val parameterName = it.parameterName.toString()
                    val childList = it.childList
                    // A group with no children gets no header, title or fragment, so header
                    // positions and fragments stay aligned.
                    if (childList.isNullOrEmpty()) return@forEach
                    it.childList?.let { list ->
                        if (list.isNotEmpty()) {
                            it.name.let { name ->
                                menuTitles.add(name)
                                mMenuHeaderList.add(MenuHeader(name))
                            }
                        }
                    }
                    // The group's url picks the fragment type, and each fragment is added in the
                    // same order as its header.
                    when(it.url) {
                        "More" -> {
                            menusList.add(
                                MenuTypeMoreFragment(
                                    it.name,
                                    childList
                                )
                            )
                        }
                        "MultiSelect" -> {
                            menusList.add(
                                MenuTypeMultiSelectFragment(
                                    it.name,
                                    parameterName,
                                    childList
                                )
                            )
                        }
                        "MoreMultiSelect" -> {
                            menusList.add(
                                MenuTypeMoreMultiSelectFragment(
                                    it.name,
                                    parameterName,
                                    childList
                                )
                            )
                        }
                        "Price" -> {
                            menusList.add(MenuTypePriceFragment(it.name,  childList))
                        }
                        "GrossArea" -> {
                            menusList.add(
                                MenuTypeGrossAreaFragment(
                                    it.name,
                                    parameterName,
                                    childList
                                )
                            )
                        }
                        "MultipleChoice" -> {
                            menusList.add(
                                MenuTypeMultipleChoiceFragment(
                                    it.name,
                                    parameterName,
                                    childList
                                )
                            )
                        }

                    }
                }

                // The adapter is built after all headers are collected.
                menuHeaderAdapter = MenuAdapter(binding.menuContainer)
                menuHeaderAdapter.submitHeaders(mMenuHeaderList)
                binding.recyclerFirst.apply {
                    // One grid column per header puts all headers in a single row; four headers
                    // give four columns. coerceAtLeast(1) keeps the span count valid when there
                    // are no headers.
                    layoutManager = GridLayoutManager(context, menuHeaderAdapter.itemCount.coerceAtLeast(1))
                    adapter = menuHeaderAdapter
                }
                // Fragments are handed over in header order, so header position i opens fragment
                // i.
                binding.menuContainer.setFragments(this@AgentListActivity, menusList)
            }
        })))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The menu request starts before the views are wired, and its result arrives later through
        // the observer.
        loadMenu()

        setupToolbar()

        binding.apply {

            searchView.apply {
                // 1.set hint text
                setHintResource(R.string.generic_search_hint)
                // 2.execute on OK
                setQuerySubmit {
                    // The query is stored under this activity's simple class name, together with
                    // the value 22 passed as given.
                    searchHistoryViewModel.insertSearchHistory(
                        this@AgentListActivity,
                        this@AgentListActivity::class.java.simpleName,
                        it,22
                    )
                    // Scrolling to the top puts the view on the first rows for the new search.
                    listController.setSearchText(it.toString())
                    recyclerSecond.scrollRecyclerToTop()
                }
                // 3.execute on close
                setCloseCallBack {
                    listController.clearSearch()
                    recyclerSecond.scrollRecyclerToTop()
                }
            }

            refreshLayout.apply {
                setOnRefreshListener {
                    // The controller state changes before loadStaffList, so getParamsMap and
                    // getPage already reflect the new page.
                    listController.refresh()
                    loadStaffList()
                }
                setOnLoadMoreListener {
                    listController.loadMore()
                    loadStaffList()
                }
            }

            val genericCellClickCallback = CellCallbacks(ImageLoader(this@AgentListActivity)).apply {

                onPositionSelected{
                    // The selected position indexes the adapter's current list, and only the two
                    // staff card types open AgentActivity.
                    val cellDada = genericAdapter.currentList[it]
                    when(cellDada) {
                        is AgentPrizeCell -> {
                            val bundle = bundleOf(
                                "STAFF_KEY_ID" to cellDada.agentListItem.keyId
                            )
                            val intent = Intent(this@AgentListActivity, AgentActivity::class.java)
                            intent.putExtras(bundle)
                            this@AgentListActivity.startActivity(intent)
                        }
                        is AgentPropertyHistoryCell -> {
                            val bundle = bundleOf("STAFF_KEY_ID" to cellDada.agentListItem.keyId)
                            val intent = Intent(this@AgentListActivity, AgentActivity::class.java)
                            intent.putExtras(bundle)
                            this@AgentListActivity.startActivity(intent)
                        }
                    }

                }

                // cellIndex picks the card and index picks a building inside that card's list.
                onRangeChanged { cellIndex, index ->
                    when(val cellDada = genericAdapter.currentList[cellIndex]) {
                        is AgentPropertyHistoryCell -> {
                            // Indexes past the card's building list are ignored instead of
                            // throwing.
                            if (index < cellDada.buildList.size) {
                                val bundle = bundleOf(
                                    "PROPERTY_ID" to cellDada.buildList[index].id.toString(),
                                    "RENTAL_TYPE" to cellDada.buildList[index].sellType
                                )
                                val intent = Intent(this@AgentListActivity, BuildingDetailActivity::class.java)
                                intent.putExtras(bundle)
                                this@AgentListActivity.startActivity(intent)
                            }
                        }
                        else -> {}
                    }
                }
            }

            genericAdapter = CellListAdapter(genericCellClickCallback)


            // Header badges are redrawn on each count change, once the menu has been built.
            menuViewModel.count.observe(this@AgentListActivity) {
                if (::menuHeaderAdapter.isInitialized) {
                    menuHeaderAdapter.refreshAll()
                }
            }

            menuViewModel.primaryMap.observe(this@AgentListActivity) {
                // The filter map goes to the controller first, so the following steps see the
                // updated parameters.
                listController.loadAgentList(it)

                // A remove-all request clears the search text and the header selection, then
                // copies the controller's parameters into the secondary map.
                if(it["REQUEST_IS_REMOVE_ALL"] == true) {
                    searchView.clearSearch()
                    menuHeaderAdapter.clearSelection()
                    menuViewModel.setSecondaryMap(listController.getParamsMap())
                }
                recyclerSecond.scrollRecyclerToTop()
            }
            menuViewModel.flagMap.observe(this@AgentListActivity) {
                // For each flag key that matches a title, the header at that title's index is set
                // from the flag. With titles ["Area","Price"] and {"Price": true}, this calls
                // selectItem(1, true).
                it.keys.forEach{ key ->
                    menuTitles.forEachIndexed{ index, title ->
                        if (key == title) {
                            menuHeaderAdapter.selectItem(index, it[title] == true)
                        }
                    }
                }
            }


            recyclerSecond.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = genericAdapter
            }
            recyclerSecond.scrollRecyclerToTop()

        }
    }

    override fun onPause() {
        super.onPause()
        // Ends the statistics page started in onResume, under the same name.
        StatService.onPageEnd(this, headerTitle)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, headerTitle)
    }

    /**
     * Settles refresh or load-more after a page of results is submitted.
     */
    private inner class ShowLoadMoreAction(
        private val header: ResponseResultHeader<StaffInfoHeader>, private val page: Int) : () -> Unit {
        override fun invoke() {
            // Assumes 20 records per page, so more pages remain while total exceeds page × 20.
            // With total 45, page 2 keeps loading (45 > 40) and page 3 stops (45 > 60 is false).
            binding.recyclerSecond.finishRefreshOrLoad(header.total > page * 20)

            // go back to top if load page 1
            if (page == 1)
                binding.recyclerSecond.scrollToPosition(0)
        }
    }

    /**
     * Used when the result list is empty, ending loading with no further pages.
     */
    private inner class HideLoadingAction : () -> Unit {
        override fun invoke() {
            binding.recyclerSecond.finishRefreshOrLoad(false)
        }
    }

    private inner class RetryListener : (Int) -> Unit {
        override fun invoke(cellIndex: Int) {
            // -1 retries the request, any other index shows an error cell
            if (cellIndex == -1)
                listController.retry()
            else
                genericAdapter.submit(mutableListOf(ErrorCell()))
        }

    }
}
