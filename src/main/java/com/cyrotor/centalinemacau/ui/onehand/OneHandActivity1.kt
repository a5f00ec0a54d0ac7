/*
 * Shows a searchable, filterable and paged list of estates. From each row the user can open a
 * detail page, mark a favorite or add the estate to a comparison, and a button opens a web booking
 * page. With no SCHOOL_KEY_ID extra, loadMenus builds the filter headers and fragments from a
 * filter/navigation response. With that extra, the filter bar is hidden, the pager is keyed to the
 * school, and loadOneHandList sends the school-nearby request instead. Search text, menu
 * selections from MenuViewModel, and refresh or load-more gestures all change the one shared
 * searchFilter pager, and every list request reads its params and page index. Rows are wrapped as
 * cells in genericAdapter, and the row callbacks look them up by adapter position.
 */
package com.cyrotor.centalinemacau.ui.onehand

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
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
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse
import com.cyrotor.centalinemacau.data.response.OneHandBuildingResponse
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import com.cyrotor.centalinemacau.data.response.UserInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.ui.comparison.ComparisonActivity
import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailActivity
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeGrossAreaFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMoreFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMoreMultiSelectFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMultiSelectFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMultipleChoiceFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypePriceFragment
import com.cyrotor.centalinemacau.ui.login.LoginActivity
import com.cyrotor.centalinemacau.ui.web.WebActivity
import com.cyrotor.centalinemacau.vm.SearchHistoryViewModel
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.SearchFabBinding
import app.navigation.DesCipher
import app.navigation.FilterTree
import app.navigation.IdListStore
import image.ImageLoader
import app.article.EstateListCell
import menu.MenuAdapter
import menu.MenuHeader
import menu.MenuViewModel
import app.buildinglist.EmptyCell
import app.buildinglist.ErrorCell
import app.permission.ActivityForResultFactory
import app.search.EstateNamePager
import app.adapter.Cell
import javax.inject.Inject
import app.util.CallbackPair
import app.util.KvStore
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.finishRefreshOrLoad
import app.util.gone
import app.util.reportRefreshState
import app.util.scrollRecyclerToTop
import app.util.setOnDebouncedClickListener
import app.util.setupToolbar
import ui.decor.SolidDividerDecoration
import ui.decor.showConfirmDialog

@AndroidEntryPoint
class OneHandActivity1 : Hilt_OneHandActivity1<SearchFabBinding>() {
    override fun inflate(): SearchFabBinding = SearchFabBinding.inflate(layoutInflater)

    /**
     * Assigned in onCreate and used by the row callbacks, the list loaders and the favorite
     * methods, so none of those may run before onCreate.
     */
    lateinit var genericAdapter: CellListAdapter
    /**
     * Resolved lazily so resources are ready when first read; the same title is passed to both
     * StatService page start and page end.
     */
    val pageTitle by lazy { resources.getString(R.string.ga_title_onehand) }

    val viewModel: OneHandViewModel by viewModels()
    val menuViewModel: MenuViewModel by viewModels()
    val accountViewModel: AccountViewModel by viewModels()
    val searchHistoryViewModel: SearchHistoryViewModel by viewModels()
    /**
     * The single pager behind every request. It holds the estate name, the filter params, the
     * coordinate key and the page index, and many callbacks change it.
     */
    val searchFilter by lazy { EstateNamePager() }
    /**
     * Assigned only when the menu response succeeds. In school mode it is never assigned.
     */
    private lateinit var menuHeaderAdapter: MenuAdapter
    /**
     * Filled in the same order as the header list. The flagMap observer uses a title's index here
     * as the header index, so the two orders must match.
     */
    val menuTitles = mutableListOf<String>()
    /**
     * Key under which compared estate ids are stored in IdListStore. It is read when rows are
     * built and written when a row is compared.
     */
    val comparisonTypeOther = "COMPARISON_TYPE_OTHER"
    /**
     * Null or empty means general mode with filter menus. Any other value switches the screen to
     * the school-nearby list and is forwarded to the detail page.
     */
    val schoolKeyId by lazy {
        intent.getStringExtra("SCHOOL_KEY_ID")
    }

    @Inject
    lateinit var activityForResultFactory: ActivityForResultFactory
    /**
     * Stays null until a saved account with status 0 parses. While null, the booking URL gets
     * empty strings for the user's name, area and phone.
     */
    var userInfo: UserInfoResponse? = null

    @SuppressLint("ResourceAsColor")
    fun loadMenus() {
        // The same tag is sent with the request and handed to FilterTree, which turns the response
        // into groups.
        viewModel.getFilterListAndNavigationList("Focus_Cke")
            .observe(this, LambdaObserver(ResultForwarder(
                CallbackPair<ResponseListResult<NavigationAndFilterResponse>>().apply {
                    onSuccess { filterListAndNavigationBean ->
                        val list = FilterTree(
                            filterListAndNavigationBean, "Focus_Cke"
                        ).getGroups()
                        // The fragments and headers are built side by side, one of each per group
                        // with children, so a header's index matches its fragment's index.
                        val fragmentList: MutableList<Fragment> = mutableListOf()
                        val list2: MutableList<MenuHeader> = mutableListOf()
                        // A null group list leaves both lists empty, so the menu grid below falls
                        // back to a span of 1.
                        if (list != null) {
                            for (item in list) {
                                // For a null parameterName, Kotlin's toString on a nullable gives
                                // the text "null", not an empty string.
                                val parameterName = item.parameterName.toString()
                                // Only groups with children get a header title and a fragment;
                                // a group with no children is skipped for both.
                                if (!item.childList.isNullOrEmpty()) {
                                    menuTitles.add(item.name)
                                    list2.add(MenuHeader(item.name))
                                }
                                if (item.childList.isNullOrEmpty()) continue
                                // The group's url picks the fragment type. A url outside these six
                                // adds no fragment, even though its title and header were already
                                // added above.
                                when (item.url) {
                                    "MultiSelect" -> fragmentList.add(
                                        MenuTypeMultiSelectFragment(
                                            item.name, parameterName, item.childList
                                        )
                                    )

                                    "MultipleChoice" -> fragmentList.add(
                                        MenuTypeMultipleChoiceFragment(
                                            item.name, parameterName, item.childList
                                        )
                                    )

                                    "More" -> fragmentList.add(
                                        MenuTypeMoreFragment(
                                            item.name, item.childList
                                        )
                                    )

                                    "Price" -> fragmentList.add(
                                        MenuTypePriceFragment(
                                            item.name, item.childList
                                        )
                                    )

                                    "GrossArea" -> fragmentList.add(
                                        MenuTypeGrossAreaFragment(
                                            item.name, parameterName, item.childList
                                        )
                                    )

                                    "MoreMultiSelect" -> fragmentList.add(
                                        MenuTypeMoreMultiSelectFragment(
                                            item.name, parameterName, item.childList
                                        )
                                    )
                                }
                            }
                        }
                        // Built against menuContainer so header taps and panel fragments share one
                        // container.
                        menuHeaderAdapter = MenuAdapter(binding.menuContainer)
                        menuHeaderAdapter.submitHeaders(list2)
                        binding.recyclerFirst.apply {
                            // One grid column per header puts all headers in a single row.
                            // coerceAtLeast(1) is needed because GridLayoutManager rejects a span
                            // count below 1, which zero headers would otherwise give.
                            layoutManager = GridLayoutManager(
                                context,
                                menuHeaderAdapter.itemCount.coerceAtLeast(1)
                            )
                            adapter = menuHeaderAdapter
                        }
                        // The fragments go to the container in header order, matching list2 index
                        // by index.
                        binding.menuContainer.setFragments(this@OneHandActivity1, fragmentList)
                    }
                })))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Mode choice: general mode loads the menus, school mode hides both menu views and keys
        // the pager to the school instead.
        if (schoolKeyId.isNullOrEmpty()) {
            loadMenus()
        } else {
            binding.menuContainer.gone()
            binding.recyclerFirst.gone()
            searchFilter.setCoordinateKeyId(schoolKeyId)
        }
        setupToolbar()
        binding.searchView.apply {
            setHintResource(R.string.key_word_input_hint)
            // On submit, the query is saved to search history under this class name, becomes the
            // estate-name param, and the list scrolls back to the top.
            setQuerySubmit { it ->
                searchHistoryViewModel.insertSearchHistory(
                    this@OneHandActivity1, this@OneHandActivity1.javaClass.simpleName, it, 26
                )
                searchFilter.setEstateName(it.toString())
                binding.recyclerSecond.scrollRecyclerToTop()
            }
            // Closing the search view sets the estate-name param to an empty string, so later
            // requests no longer filter by name.
            setCloseCallBack {
                searchFilter.setEstateName("")
                binding.recyclerSecond.scrollRecyclerToTop()
            }
        }
        // Pull-to-refresh resets the page index before loading, so the response comes back as page
        // 1.
        binding.refreshLayout.setOnRefreshListener {
            searchFilter.resetPageIndex()
            loadOneHandList()
        }
        // Load-more moves to the next page before the request. If the request fails, the loader
        // may call previousPage to step the index back.
        binding.refreshLayout.setOnLoadMoreListener {
            searchFilter.nextPage()
            loadOneHandList()
        }
        val imageLoader = ImageLoader(this)
        genericAdapter = CellListAdapter(CellCallbacks(imageLoader).apply {
            onPositionSelected { position ->
                val item = genericAdapter.currentList[position]
                if (item is EstateListCell) {
                    val bundle = bundleOf(
                        "KEY_ID" to item.oneHandBuildingItem.keyId,
                        "ESTATES_NAME" to item.oneHandBuildingItem.estateName,
                        "SCHOOL_KEY_ID" to schoolKeyId
                    )
                    // Opens the detail page with the estate's key, its name and the school key,
                    // which may be null.
                    activityForResultFactory.launch(
                        Intent(
                            this@OneHandActivity1, EstateBookDetailActivity::class.java
                        ).apply { putExtras(bundle) }) {
                        onResult { data ->
                            if (data != null) {
                                // Both extras default to false, so a returned intent without them
                                // clears the compare and favorite flags on this cell.
                                val vsState = data.getBooleanExtra("VS_STATE", false)
                                val favoriteState = data.getBooleanExtra("FAVORITE_STATE", false)
                                item.isVs = vsState
                                item.oneHandBuildingItem.isFavorite = favoriteState
                                // Redraws only the tapped row so its favorite and compare state
                                // show the values from the detail page.
                                genericAdapter.notifyItemChanged(position)
                            }
                        }
                    }
                }
            }
            // Row actions arrive as a position plus a code. Only EstateListCell rows are handled,
            // and codes other than 13 and 14 do nothing.
            onRangeChanged { position, code ->
                when (val item = genericAdapter.currentList[position]) {
                    is EstateListCell -> {
                        when (code) {
                            // collection status
                            13 -> {
                                // With no stored value the default is -1. Any value other than 0
                                // sends the user to LoginActivity instead of changing the
                                // favorite.
                                val userType = KvStore.getInt("USER_TYPE", -1)
                                if (userType == 0) {
                                    val id = item.oneHandBuildingItem.keyId
                                    // A row with a null or empty keyId ignores the tap entirely.
                                    if (!id.isNullOrEmpty()) {
                                        // Compared with == true because isFavorite can be null. A
                                        // null is handled like false, so the tap adds a favorite.
                                        if (item.oneHandBuildingItem.isFavorite == true) {
                                            // Removing a favorite asks for confirmation first.
                                            // Adding one happens at once.
                                            this@OneHandActivity1.showConfirmDialog(confirm = {
                                                this@OneHandActivity1.cancelFavorite(
                                                    id, item, position
                                                )
                                            })
                                        } else {
                                            this@OneHandActivity1.addFavorite(id, item, position)
                                        }
                                    }
                                } else {
                                    startActivity(
                                        Intent(
                                            this@OneHandActivity1, LoginActivity::class.java
                                        )
                                    )
                                }

                            }

                            // add to comparison
                            14 -> {
                                toggleComparison(item, position)
                            }

                        }
                    }
                }
            }
        })
        // One divider decoration is shared by every row of the estate list.
        val decoration = SolidDividerDecoration()
        binding.recyclerSecond.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(decoration)
            adapter = genericAdapter
        }

        // Builds the booking URL from userInfo, with empty values when the user is unknown. It
        // adds a signature made by DesCipher from a fixed prefix and the current time in seconds,
        // then opens WebActivity with the URL in WEB_URL.
        binding.fabAdd.setOnDebouncedClickListener {
            val url =
                Uri.parse("https://portal.example/macau-m/newhotproject/makefloor").buildUpon()
                    .appendQueryParameter(
                        "btn",
                        "立即預約"
                    ).appendQueryParameter("type", "2")
                    .appendQueryParameter("userName", userInfo?.name ?: "")
                    .appendQueryParameter("area", userInfo?.mobileArea ?: "")
                    .appendQueryParameter("phoneNumber", userInfo?.mobileNumber ?: "")
                    // 生成时间戳（秒级）
                    .appendQueryParameter(
                        "centa_sign",
                        DesCipher.encrypt("Acme|" + System.currentTimeMillis() / 1000)
                    ).build().toString()
            this.startActivity(
                Intent(
                    this, WebActivity::class.java
                ).apply {
                    putExtras(bundleOf("WEB_URL" to url))
                })
        }
        // Only the first saved account is read, and only when its status is 0. A JSON parse
        // failure sets userInfo to null; any other status leaves the earlier value.
        accountViewModel.savedAccounts.observe(this) { list ->
            if (list.isNotEmpty()) {
                if (list[0].status == 0) {
                    userInfo = try {
                        Moshi.Builder().build().adapter(UserInfoResponse::class.java).fromJson(list[0].info)
                    } catch (e: Exception) {
                        null
                    }
                }
            }
        }

        // Guarded because this observer can fire before the menu response arrives, and in school
        // mode the menu adapter never exists.
        menuViewModel.count.observe(this) {
            if (::menuHeaderAdapter.isInitialized) {
                menuHeaderAdapter.refreshAll()
            }
        }
        // The new filter params are merged into the pager. When REQUEST_IS_REMOVE_ALL is true, the
        // search text and header selection are cleared and the pager's full params are pushed back
        // as the secondary map.
        menuViewModel.primaryMap.observe(this) {
            searchFilter.putAllParams(it)
            if (it["REQUEST_IS_REMOVE_ALL"] == true) {
                binding.searchView.clearSearch()
                menuHeaderAdapter.clearSelection()
                menuViewModel.setSecondaryMap(searchFilter.getParams())
            }
            binding.recyclerSecond.scrollRecyclerToTop()
        }
        // Each key is matched against menuTitles by name. A match selects or deselects the header
        // at that index, and a null flag counts as false.
        menuViewModel.flagMap.observe(this) { map ->
            map.keys.forEach { key ->
                for ((index, v) in menuTitles.withIndex()) {
                    if (key == v) {
                        menuHeaderAdapter.selectItem(
                            index, map[v] ?: false
                        )
                    }
                }
            }
        }

        binding.recyclerSecond.scrollRecyclerToTop()
    }

    /**
     * Sends the general list request, or the school-nearby request in school mode. Both branches
     * handle the response the same way, and both read params and page index from searchFilter.
     */
    fun loadOneHandList() {
        if (schoolKeyId.isNullOrEmpty()) {
            viewModel.getOneHandList(searchFilter.getParams())
                .observe(
                    this,
                    LambdaObserver(
                        ResultForwarder(
                            CallbackPair<ResponseResult<ResponseResultHeader<OneHandBuildingResponse>>>().apply {
                                onSuccess {
                                    // Only a successful response with both data and a result list
                                    // renders rows. Anything else falls through to the failure
                                    // handling below.
                                    if (it.success) {
                                        val header = it.data
                                        val buildings = header?.result
                                        if (header != null && buildings != null) {
                                            val page = searchFilter.getPageIndex()
                                            // Treats 20 rows as one page. With total 45 on page 2,
                                            // 45 > 40 means more data; on page 3, 45 > 60 is
                                            // false, so load-more stops.
                                            val hasMoreData = header.total > page * 20
                                            // Each row is marked as compared when its keyId is
                                            // already stored under comparisonTypeOther. A null
                                            // keyId is looked up as an empty string.
                                            val habitations = buildings.mapTo(mutableListOf<Cell>()) { item ->
                                                EstateListCell(
                                                    item,
                                                    IdListStore.containsId(
                                                        comparisonTypeOther, item.keyId ?: ""
                                                    )
                                                )
                                            }
                                            // An empty result still submits one EmptyCell, so the
                                            // list shows a placeholder instead of staying blank.
                                            if (habitations.isEmpty()) {
                                                habitations.add(EmptyCell())
                                            }
                                            // The page number is passed along with the rows. After
                                            // the submit finishes, the refresh or load state is
                                            // closed, and a first page scrolls the list to its
                                            // first row.
                                            genericAdapter.submit(habitations, page) {
                                                binding.recyclerSecond.finishRefreshOrLoad(
                                                    hasMoreData
                                                )
                                                if (page == 1) binding.recyclerSecond.scrollToPosition(0)
                                            }
                                            // Returning here skips the failure handling that
                                            // follows.
                                            return@onSuccess
                                        }
                                    }
                                    // On an unsuccessful response, a state of -1 steps the page
                                    // index back to undo the load-more advance. Any other state
                                    // replaces the whole list with one ErrorCell.
                                    binding.recyclerSecond.reportRefreshState { state ->
                                        if (state == -1) {
                                            searchFilter.previousPage()
                                        } else {
                                            genericAdapter.submit(listOf(ErrorCell()))
                                        }
                                    }
                                }
                                // A request error goes through the same state-based handling as an
                                // unsuccessful response.
                                onError {
                                    binding.recyclerSecond.reportRefreshState { state ->
                                        if (state == -1) {
                                            searchFilter.previousPage()
                                        } else {
                                            genericAdapter.submit(listOf(ErrorCell()))
                                        }
                                    }
                                }
                            }))
                )
        } else {
            // School mode. The pager params already carry the coordinate key set in onCreate, and
            // rows are handled exactly as in the general branch.
            viewModel.schoolNearbyEstateList(searchFilter.getParams()).observe(
                this,
                LambdaObserver(
                    ResultForwarder(
                        CallbackPair<ResponseResult<ResponseResultHeader<OneHandBuildingResponse>>>().apply {
                            onSuccess {
                                if (it.success) {
                                    val header = it.data
                                    val buildings = header?.result
                                    if (header != null && buildings != null) {
                                        val page = searchFilter.getPageIndex()
                                        // Same paging rule as the general branch: more data
                                        // remains while total exceeds page × 20.
                                        val hasMoreData = header.total > page * 20
                                        val habitations = buildings.mapTo(mutableListOf<Cell>()) { item ->
                                            EstateListCell(
                                                item,
                                                IdListStore.containsId(
                                                    comparisonTypeOther, item.keyId ?: ""
                                                )
                                            )
                                        }
                                        if (habitations.isEmpty()) {
                                            habitations.add(EmptyCell())
                                        }
                                        genericAdapter.submit(habitations, page) {
                                            binding.recyclerSecond.finishRefreshOrLoad(
                                                hasMoreData
                                            )
                                            if (page == 1) binding.recyclerSecond.scrollToPosition(0)
                                        }
                                        return@onSuccess
                                    }
                                }
                                // Same failure handling as the general branch.
                                binding.recyclerSecond.reportRefreshState { state ->
                                    if (state == -1) {
                                        searchFilter.previousPage()
                                    } else {
                                        genericAdapter.submit(listOf(ErrorCell()))
                                    }
                                }
                            }
                            onError {
                                binding.recyclerSecond.reportRefreshState { state ->
                                    if (state == -1) {
                                        searchFilter.previousPage()
                                    } else {
                                        genericAdapter.submit(listOf(ErrorCell()))
                                    }
                                }
                            }
                        }))
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the analytics page that onResume opened, under the same title.
        StatService.onPageEnd(this, pageTitle)
    }

    override fun onResume() {
        super.onResume()
        // Opens the analytics page with the title that onPause uses to close it.
        StatService.onPageStart(this, pageTitle)
    }

    /**
     * Marks the row as a favorite only after the server reports success. A failed or unsuccessful
     * response leaves the row unchanged.
     */
    fun addFavorite(id: String, item: EstateListCell, position: Int) {
        viewModel.addFavorite(id).observe(
            this, LambdaObserver(
                ResultForwarder(CallbackPair<ResponseResult<AddFavoriteResponse>>().apply {
                    onSuccess {
                        if (it.success) {
                            item.oneHandBuildingItem.isFavorite = true
                            genericAdapter.notifyItemChanged(position)
                        }
                    }
                })
            )
        )
    }

    fun cancelFavorite(id: String, item: EstateListCell, position: Int) {
        // The "1" argument is passed through to the view model as given.
        viewModel.cancelFavorite(id, "1").observe(
            this, LambdaObserver(
                ResultForwarder(CallbackPair<ResponseResult<RemoveFavoriteResponse>>().apply {
                    onSuccess {
                        if (it.success) {
                            // The row is updated and redrawn only on success, like addFavorite.
                            item.oneHandBuildingItem.isFavorite = false
                            genericAdapter.notifyItemChanged(position)
                        }
                    }
                })
            )
        )
    }

    /**
     * Stores the row's id for comparison only when the row is not already compared. Either way it
     * opens ComparisonActivity with that id, using an empty string when keyId is null.
     */
    fun toggleComparison(item: EstateListCell, position: Int) {
        val notCompared = !item.isVs
        val keyId = item.oneHandBuildingItem.keyId ?: ""
        if (notCompared) {
            genericAdapter.notifyItemChanged(position)
            IdListStore.addId(this, comparisonTypeOther, keyId)
        }
        val bundle = bundleOf("COMPARISON_TYPE" to "小区", "COMPARISON_ID" to keyId)
        activityForResultFactory.launch(
            Intent(this, ComparisonActivity::class.java).apply { putExtras(bundle) }
        ) {
            // Any non-null result scrolls the estate list back to the top. A null result does
            // nothing.
            onResult { data ->
                if (data != null) {
                    binding.recyclerSecond.scrollRecyclerToTop()
                }
            }
        }
    }
}
