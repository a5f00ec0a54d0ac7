package com.cyrotor.centalinemacau.ui.home

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.adapter.TransactionAdapter
import app.binding.HomeRefreshListBinding
import app.buildinglist.LoadingCell
import app.util.KvStore
import app.util.applyButtonColors
import app.util.observeResult
import app.util.scrollRecyclerToTop
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setTextColorValue
import app.util.setVisible
import app.util.showFragmentToastMessage
import app.home.AdvertiseCell
import app.home.HomeBuildingCell
import app.home.BuildingHeaderCell
import app.home.DiamondListCell
import app.home.HomeADBannerCellFactory
import app.home.HomeBannerCell
import app.home.HomeCopyrightCellType
import app.home.HomeTabRootCell
import app.home.HomeADCellFactory
import app.home.SearchCell
import app.home.TransactionCellFactory
import app.permission.FragmentForResultFactory
import app.navigation.DeepLinkRouter
import image.ImageLoader
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.AdvertiseResponse
import com.cyrotor.centalinemacau.data.response.HomeBannerResponse
import com.cyrotor.centalinemacau.data.response.HomeDiamondResponse
import com.cyrotor.centalinemacau.data.response.HomeTabResponse
import com.cyrotor.centalinemacau.data.response.HomeTransactionItemResponse
import com.cyrotor.centalinemacau.data.response.UserInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.cyrotor.centalinemacau.ui.cherry_pick.CherryPickBuildingListActivity
import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailActivity
import com.cyrotor.centalinemacau.ui.home.search.BuildingSearchActivity
import com.cyrotor.centalinemacau.ui.login.LoginActivity
import com.cyrotor.centalinemacau.ui.main.MainEventViewModel
import com.cyrotor.centalinemacau.ui.personal.extension.MyExtensionActivity
import com.cyrotor.centalinemacau.ui.transaction.TransactionActivity
import com.cyrotor.centalinemacau.ui.web.WebActivity
import com.cyrotor.centalinemacau.widgets.HomeAdDialogFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.squareup.moshi.Moshi
import javax.inject.Inject

class HomeFragment : Hilt_HomeFragment<HomeRefreshListBinding>() {
    /**
     * Page name passed to StatService in onResume and onPause. It is lazy, so resources are read
     * only on first use, after the fragment is attached.
     */
    private val titleText by lazy {
        resources.getString(R.string.title_home)
    }

    private lateinit var homeAdapter: CellListAdapter
    private val accountViewModel: AccountViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()
    private val mainEventViewModel: MainEventViewModel by activityViewModels()
    /**
     * Currently selected building tab, 1 to 3. It starts at 3, which updateTabs styles as the
     * highlighted tab and loadBuildingPage requests as list type 3. Any other value makes
     * loadBuildingPage return without a request.
     */
    private var selectedTab = 3
    /**
     * One-based page of the building list. Refresh and tab changes reset it to 1, and load-more
     * increments it.
     */
    private var page = 1
    /**
     * Adapter position where the building section starts. It is the scroll target after a tab
     * change and the threshold for showing the floating tab bar. It stays -1 until the first
     * module config arrives, which keeps the bar hidden.
     */
    private var ceilingPosition = -1

    /**
     * Action codes that cells pass to the range and triple callbacks. TYPE_OTHER_AD is matched in
     * both callbacks, and TYPE_DIAMOND_N only in the triple callback.
     */
    companion object {
        const val TYPE_AD = 0
        const val TYPE_TRANSACTION = 2
        const val TYPE_COPYRIGHT = 3
        const val TYPE_HEADER_TITLE = 4
        const val TYPE_OTHER_AD = 5
        const val TYPE_DIAMOND_N = 9
    }

    private val headerModel by lazy {
        HomeCopyrightCellType()
    }

    /**
     * Cells built from the latest module config. Each successful loadHomeModules replaces this
     * with a new list, so modules from an older config are not kept.
     */
    private var headerItems: MutableList<Cell> = mutableListOf()
    /**
     * Building cells from every page loaded so far for the current tab. The list is cleared only
     * when a page-1 response arrives.
     */
    private val buildingItems: MutableList<Cell> = mutableListOf()
    private val staticItems: MutableList<Cell> = mutableListOf<Cell>().apply {
        add(headerModel)
    }
    /**
     * Mirrors whether any saved account exists and is kept current by the savedAccounts observer.
     * openWebUrl and searchTransactions read it to decide whether to launch login first.
     */
    private var hasAccountList = false
    /**
     * Set before each transaction search and cleared once navigateToTransaction acts, so later
     * savedAccounts emissions do not start the screen again.
     */
    private var pendingSearch = false
    // The title of the pending search, so that an observer left by an earlier tap does not open its own.
    private var pendingSearchTitle: String? = null
    /**
     * Set by updateTabs so that the next building response scrolls to ceilingPosition instead of
     * to the top. It is cleared when that response is applied.
     */
    private var pendingScroll = false

    /**
     * Launches activities for a result. Here it only opens the login screen.
     */
    @Inject
    lateinit var fragmentFactory: FragmentForResultFactory

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): HomeRefreshListBinding =
        HomeRefreshListBinding.inflate(layoutInflater)

    /**
     * Ends the page timing started in onResume. Both calls use titleText, so each visible period
     * is recorded under the same page name.
     */
    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(activity, titleText)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(activity, titleText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the top of the list by the status bar height so the first cell is not drawn under
        // it. The insets are returned unconsumed, so other listeners still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView) { _, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            binding.recyclerView.setPadding(0, statusBars.top, 0, 0)
            insets
        }
        // Keeps hasAccountList in step with the stored accounts. A null list and an empty list
        // both count as no account.
        accountViewModel.savedAccounts.observe(viewLifecycleOwner) {
            hasAccountList = !it.isNullOrEmpty()
        }

        val fragmentActivity = requireActivity()
        // One callback object is shared by all cells. The anonymous subclass only supplies the
        // host activity, and the three setters below register handlers that look up cells in
        // homeAdapter.currentList by position.
        val helper = object : CellCallbacks(ImageLoader(this)) {
            override val activity2: FragmentActivity = fragmentActivity
        }


        helper.apply {
            // Handles a tap on a whole cell, choosing the action by the type of the cell at that
            // adapter position. Taps on other cell types are ignored.
            setPositionCallback { position ->
                val cell = homeAdapter.currentList[position]
                when(cell){
                    is SearchCell -> startActivity(Intent(requireContext(), BuildingSearchActivity::class.java))
                    is HomeBuildingCell -> {
                        val bundle =  bundleOf(
                            "PROPERTY_ID" to cell.building.id.toString(),
                            "RENTAL_TYPE" to cell.building.sellType,
                            "SALE_TYPE" to cell.building.sellType
                        )
                        startActivity(
                            Intent(requireContext(), BuildingDetailActivity::class.java).apply {
                                bundle?.let { putExtras(it) }
                            }
                        )
                    }
                    is AdvertiseCell -> {
                        // Advertisement taps go through openWebUrl, which checks the login flag
                        // before choosing between web and deep-link routing. A missing advertise
                        // passes nulls through.
                        val appUrl = cell.getData().advertise?.appJumpUrl

                        val keyId = cell.getData().advertise?.keyId
                        openWebUrl(cell.getData().advertise?.isLogin, appUrl, keyId)
                    }
                }

            }

            // Handles actions that carry one integer. Its meaning depends on the action: a banner
            // index, a footer link index, a tab number or an adapter position.
            setRangeCallback { data, action ->
                when (action) {
                    TYPE_AD -> {
                        // Expects the banner to be the first cell and ignores the tap if position
                        // 0 holds anything else. Here data indexes that banner's list.
                        val bannerCell = homeAdapter.currentList[0]
                        if (bannerCell is HomeBannerCell) {
                            openWebUrl(
                                bannerCell.list[data].isLogin,
                                bannerCell.list[data].appUrl,
                                bannerCell.list[data].keyId
                            )

                        }
                    }

                    TYPE_TRANSACTION -> {
                        // Marks the search as pending so the savedAccounts observer registered by
                        // navigateToTransaction will act. An empty title opens the transaction
                        // screen without a search term.
                        pendingSearch = true
                        searchTransactions("")
                    }

                    TYPE_COPYRIGHT -> {
                        // data selects which footer link was tapped, 0 to 2, and other values do
                        // nothing. Each link opens WebActivity with a fixed address.
                        when (data) {
                            0 -> {
                                val bundle =
                                    bundleOf(
                                        "WEB_URL" to "https://mo.agency-portal.example/app/yszc.htm"
                                    )
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        WebActivity::class.java
                                    ).apply {
                                        bundle?.let { putExtras(it) }
                                    }
                                )
                            }
                            1 -> {
                                val bundle =
                                    bundleOf(
                                        "WEB_URL" to "https://mo.agency-portal.example/Other/AppOther?type=Other_Terms"
                                    )
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        WebActivity::class.java
                                    ).apply {
                                        bundle?.let { putExtras(it) }
                                    }
                                )
                            }
                            2 -> {
                                // 设置Copyright Url
                                val bundle =
                                    bundleOf(
                                        "WEB_URL" to "https://beian.miit.gov.cn/"
                                    )
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        WebActivity::class.java
                                    ).apply {
                                        bundle?.let { putExtras(it) }
                                    }
                                )
                            }
                        }
                    }

                    TYPE_HEADER_TITLE -> {
                        // The tab header cell reports the chosen tab number directly. updateTabs
                        // then restyles the buttons and reloads page 1 for that tab.
                        selectedTab = data
                        updateTabs()
                    }

                    // Here data is the adapter position of the advertisement cell. The as? cast
                    // yields null, and the tap is dropped, if that position now holds another cell
                    // type.
                    TYPE_OTHER_AD -> {
                        (homeAdapter.currentList[data] as? HomeADCellFactory)?.let { bannerCell ->
                            val building = bannerCell.advertise.building
                            if (building != null) {
                                // Any of the three listed sell-type values gives S, and every
                                // other value gives R. SALE_TYPE keeps the raw value.
                                val bundle =
                                    bundleOf(
                                        "RENTAL_TYPE" to if (building.sellType != "放售" && building.sellType != "售" && building.sellType != "S") "R" else "S",
                                        "PROPERTY_ID" to building.id.toString(),
                                        "SALE_TYPE" to building.sellType
                                    )
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        BuildingDetailActivity::class.java
                                    ).apply {
                                        bundle?.let { putExtras(it) }
                                    }
                                )
                            } else {
                                // An advertisement without a building opens the estate book screen
                                // by its keyId if an estate is attached. With neither a building
                                // nor an estate, nothing happens.
                                bannerCell.advertise.adEstate?.let {
                                    val bundle =
                                        bundleOf(
                                            "KEY_ID" to it.keyId
                                        )
                                    startActivity(
                                        Intent(
                                            requireContext(),
                                            EstateBookDetailActivity::class.java
                                        ).apply {
                                            bundle?.let { putExtras(it) }
                                        }
                                    )
                                }
                            }
                        }

                    }

                }
            }

            // Handles actions from cells that hold several items. data is the adapter position of
            // the cell, and index is the tapped item within it.
            setTripleCallback { data, index, action ->
                when (action) {
                    TYPE_OTHER_AD -> {
                        (homeAdapter.currentList[data] as? HomeADBannerCellFactory)?.let { model ->
                            val building = model.banners[index].building
                            if (building != null) {
                                val bundle =
                                    bundleOf(
                                        "RENTAL_TYPE" to if (building.sellType != "放售" && building.sellType != "售" && building.sellType != "S") "R" else "S",
                                        "PROPERTY_ID" to building.id.toString(),
                                        "SALE_TYPE" to building.sellType
                                    )
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        BuildingDetailActivity::class.java
                                    ).apply {
                                        bundle?.let { putExtras(it) }
                                    }
                                )
                            } else {
                                model.banners[index].adEstate?.let {
                                    val bundle =
                                        bundleOf(
                                            "KEY_ID" to it.keyId
                                        )
                                    startActivity(
                                        Intent(
                                            requireContext(),
                                            EstateBookDetailActivity::class.java
                                        ).apply {
                                            bundle?.let { putExtras(it) }
                                        }
                                    )
                                }
                            }
                        }



                    }

                    TYPE_DIAMOND_N -> {
                        (homeAdapter.currentList[data] as? DiamondListCell)?.let { model ->
                            model.diamonds[index].let {
                                // A diamond whose appUrl equals the listed keyword opens the
                                // curated building list with its htmlDesign value. Every other
                                // diamond is routed through openWebUrl without a keyId.
                                if (it.appUrl == "WinnowBuildingList") {//跳楼盘列表
                                    val bundle =
                                        bundleOf(
                                            "CHERRY_PICK_BUILDING" to it.htmlDesign
                                        )
                                    startActivity(
                                        Intent(
                                            requireContext(),
                                            CherryPickBuildingListActivity::class.java
                                        ).apply {
                                            bundle?.let { putExtras(it) }
                                        }
                                    )
                                } else {
                                    openWebUrl(it.isLogin, it.appUrl, null)
                                }

                            }
                        }

                    }
                }
            }
        }


        // Created before the layout manager and scroll listener are set up. The span lookup
        // reaches it through the RecyclerView's adapter property.
        homeAdapter = CellListAdapter(helper)

        binding.recyclerView.apply {
            val _this = this
            // Sets a four-column grid. Cells with the item_page_title layout take one column, so
            // up to four share a row, and every other view type fills the row. While no adapter is
            // set, the lookup returns the full width.
            layoutManager = GridLayoutManager(requireContext(), 4).apply {
                this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int = when (_this.adapter?.getItemViewType(position)) {
                        R.layout.item_page_title -> 1
                        else -> 4
                    }
                }
            }
            // Shows the floating tab bar once the first visible position reaches the building
            // section. For example, with ceilingPosition 6, first visible position 5 hides the bar
            // and 6 shows it. Nothing shows while ceilingPosition is -1.
            addOnScrollListener(object :RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager1 = recyclerView.layoutManager as GridLayoutManager
                    val lastPosition = layoutManager1.findFirstVisibleItemPosition()
                    if (lastPosition >= ceilingPosition && ceilingPosition != -1) {
                        //悬浮显示
                        binding.ceiling.setVisible()
                    } else {

                        binding.ceiling.setGone()
                    }
                }
            })
            adapter = homeAdapter

        }


        // The floating image opens a fixed web page with a preset title.
        binding.imageFloat.setOnDebouncedClickListener {
            val bundle = bundleOf(
                "WEB_TITLE" to "示例大灣區指數",
                "WEB_URL" to "http://hk.agency-portal.example/greater-bay-area/?lang=zh"
            )
            startActivity(
                Intent(
                    requireContext(),
                    WebActivity::class.java
                ).apply {
                    bundle?.let { putExtras(it) }
                }
            )
        }

        binding.apply {
            // Each tab button sets its number and calls updateTabs, the same path as the header
            // cell's TYPE_HEADER_TITLE action.
            tab1.setOnDebouncedClickListener {
                selectedTab = 1
                updateTabs()
            }
            tab2.setOnDebouncedClickListener {
                selectedTab = 2
                updateTabs()
            }
            tab3.setOnDebouncedClickListener {
                selectedTab = 3
                updateTabs()
            }
        }

        binding.refreshLayout.apply {
            autoRefresh()
            // A refresh first replaces the whole list with one loading cell and starts both loads
            // only after that is applied, so results are not merged into the old list. page is
            // reset beforehand so loadBuildingPage clears buildingItems.
            setOnRefreshListener {
                page = 1
                homeAdapter.submit(mutableListOf(LoadingCell())) {
                    loadHomeModules()
                    loadBuildingPage()
                }

            }
            setOnLoadMoreListener {
                // Requests the next page. Its response is appended to buildingItems, and the list
                // is redrawn without scrolling.
                page++
                loadBuildingPage()
            }
        }

        // A reload event from the main screen smoothly scrolls the list back to its top.
        mainEventViewModel.reloadEvent.observe(viewLifecycleOwner) {
            binding.recyclerView.smoothScrollToPosition(0)
        }

        binding.recyclerView.scrollRecyclerToTop()

        // Requested on every view creation, so the popup can appear each time the view is rebuilt.
        loadAdvertisePopup()
    }

    private fun loadAdvertisePopup() {
        // Shows only the first item of the result. An empty or missing list shows nothing, and an
        // error shows a toast. Clicks in the dialog reuse the first item's login flag with the
        // link values the dialog reports.
        homeViewModel.getAdvertise(2).observeResult(this) {
            onSuccess {
                it.data?.result?.let { list ->
                    if (list.isNotEmpty()) {
                        HomeAdDialogFragment(list[0],{ appUrl, keyId ->
                            openWebUrl(list[0].advertise?.isLogin, appUrl, keyId)
                        }).show(parentFragmentManager, "")
                    }
                }
            }
            onError {
                showFragmentToastMessage(
                    resources.getString(R.string.command_service_error)
                )
            }
        }
    }

    /**
     * Highlights the selected button at 20sp with the highlight color and sets the other two to
     * 18sp. It then redraws the list with the new tab header and reloads page 1.
     */
    private fun updateTabs(needScrollToBuilder: Boolean = false) {
        // Set on every tab change, so the page-1 response scrolls to ceilingPosition even when
        // needScrollToBuilder is false.
        pendingScroll = true
        when (selectedTab) {
            1 -> {
                binding.apply {
                    tab2.textSize = 18f
                    tab2.setTextColorValue(resources.getColor(R.color.main_color_white))
                    tab3.textSize = 18f
                    tab3.setTextColorValue(resources.getColor(R.color.main_color_white))
                    tab1.textSize = 20f
                    tab1.setTextColorValue(resources.getColor(R.color.main_color_white_hight_light))
                }
            }

            2 -> {
                binding.apply {
                    tab3.textSize = 18f
                    tab3.setTextColorValue(resources.getColor(R.color.main_color_white))
                    tab1.textSize = 18f
                    tab1.setTextColorValue(resources.getColor(R.color.main_color_white))
                    tab2.textSize = 20f
                    tab2.setTextColorValue(resources.getColor(R.color.main_color_white_hight_light))
                }
            }

            3 -> {
                binding.apply {
                    tab3.textSize = 20f
                    tab3.setTextColorValue(resources.getColor(R.color.main_color_white_hight_light))
                    tab1.textSize = 18f
                    tab1.setTextColorValue(resources.getColor(R.color.main_color_white))
                    tab2.textSize = 18f
                    tab2.setTextColorValue(resources.getColor(R.color.main_color_white))
                }
            }
        }
        // Old buildings stay in the list until the new page arrives, because only the page-1
        // response clears buildingItems. A value of -1 leaves the scroll position unchanged.
        refreshAdapter(if (needScrollToBuilder) ceilingPosition else -1) {
            page = 1
            loadBuildingPage()
        }

    }

    /**
     * Builds headerItems from the module config sorted by sort. The module number picks the cell
     * type and the cast for its data, and a module whose data does not match the expected type
     * adds no cell. A failed request leaves the previous header in place.
     */
    private fun loadHomeModules() {
        homeViewModel.getAppHomeModuleConfig().observeResult(this) {
            onSuccess {
                it.data?.let { list ->
                    headerItems = mutableListOf()
                    // The starting value counts every module in the response, nulls included,
                    // because the count is taken before filtering.
                    ceilingPosition = list.size
                    list.filterNotNull().sortedBy { it.sort }.map { module ->
                        val it = module.getRealData()
                        when (module.module) {
                            1 -> {
                                (it as? List<HomeBannerResponse>)?.let {
                                    headerItems.addAll(
                                        listOf(
                                            HomeBannerCell(it)
                                        )
                                    )
                                }
                            }

                            2 -> {
                                headerItems.add(SearchCell())
                            }

                            5 -> {
                                (it as? List<AdvertiseResponse>)?.let {
                                    // Example: 4 modules with 3 ads in module 5 give 4 + 2 = 6,
                                    // although the ads still add only one cell.
                                    if(it.isNotEmpty()) ceilingPosition += it.size-1
                                    headerItems.addAll(listOf(HomeADBannerCellFactory(it)))
                                }
                            }

                            3 -> {
                                it?.let {
                                    (it as? List<HomeTabResponse>)?.let {
                                        headerItems.add(
                                            HomeTabRootCell(it)
                                        )
                                    }
                                }
                            }

                            4 -> {
                                (it as? List<HomeDiamondResponse>)?.let {
                                    headerItems.add(DiamondListCell(it))
                                }
                            }

                            6 -> {
                                (it as? AdvertiseResponse)?.let {
                                    headerItems.add(AdvertiseCell(it))
                                }

                            }

                            // Checks only that the data is a list. Its elements are then treated
                            // as transaction items.
                            7 -> {
                                (it as? List<*>)?.let {
                                    headerItems.addAll(
                                        buildTransactionItems((it as List<HomeTransactionItemResponse>))
                                    )
                                }

                            }
                        }
                    }
                    // Redraws with the default scroll position of 0, which moves the list to the
                    // top.
                    refreshAdapter()
                }
            }
        }

    }

    /**
     * Returns one transaction cell wrapping a TransactionAdapter, or an empty list when the
     * fragment has no context. A tapped position is folded into the list with modulo; for example,
     * 3 items and position 7 give item 1, whose estate name becomes the search title.
     */
    private fun buildTransactionItems(list: List<HomeTransactionItemResponse>): MutableList<Cell> {
        val mutableList = mutableListOf<Cell>()
        val adapter = context?.let {
            TransactionAdapter(it, list, callback = { position ->
                val searchKey = list[position % list.size]
                pendingSearch = true
                searchTransactions(searchKey.estatesName)
            })
        }
        if (adapter != null) {
            context?.let { it2 -> TransactionCellFactory(it2, adapter) }?.let {
                mutableList.add(it)
            }
        }
        return mutableList
    }

    private fun refreshAdapter(scrollDistance: Int = 0, onAdapterUpdated: () -> Unit = {}) {
        val data = mutableListOf<Cell>().apply {
            addAll(headerItems)

            add(BuildingHeaderCell(selectedTab))
            addAll(buildingItems)

            addAll(staticItems)
        }

        homeAdapter.replaceCells(data) {
            if (scrollDistance != -1) {
                binding.recyclerView.scrollToPosition(scrollDistance)
            }
            onAdapterUpdated()
        }

    }

    /**
     * Requests the current page for selectedTab and returns without a request for any other value.
     * Success and error both end the refresh or load-more indicator.
     */
    private fun loadBuildingPage() {
        when (selectedTab) {
            1 -> homeViewModel.homeBuildingList(page, 1)
            2 -> homeViewModel.homeBuildingList(page, 2)
            3 -> homeViewModel.homeBuildingList(page, 3)
            else -> return
        }.observeResult(viewLifecycleOwner) {
            // A page-1 response replaces the buildings, later pages are appended, and a missing
            // result adds nothing. page is read when the response arrives.
            onSuccess { response ->
                if (page == 1) {
                    buildingItems.clear()
                }
                buildingItems.addAll(
                    response.data?.result?.map { HomeBuildingCell(it, selectedTab) } ?: listOf()
                )

                // After a tab change the list jumps to the building section. Otherwise page 1
                // scrolls to the top, and later pages keep the current position.
                if (pendingScroll) {
                    pendingScroll = false
                    refreshAdapter(ceilingPosition)
                } else {
                    if (page > 1) refreshAdapter(-1) else refreshAdapter()
                }
                finishRefreshOrLoad()
            }
            onError { finishRefreshOrLoad() }
        }
    }

    /**
     * Ends whichever indicator is running, and a finished pull-to-refresh also jumps to the top.
     * If neither is active, nothing happens.
     */
    private fun finishRefreshOrLoad() {
        when (binding.refreshLayout.state) {
            RefreshState.Refreshing -> {
                binding.refreshLayout.finishRefresh()
                binding.recyclerView.scrollToPosition(0)
            }

            RefreshState.Loading -> binding.refreshLayout.finishLoadMore()
            else -> Unit
        }
    }

    /**
     * Decides how to open a link. If the login flag is set and there is no saved account, it only
     * opens the login screen, and the link is not opened after login. With an account, http links
     * open in WebActivity with user query parameters. Any other link, and any link without the
     * flag, goes to DeepLinkRouter with keyId or an empty string.
     */
    private fun openWebUrl(isLoginX: Boolean?, appUrlX: String?, keyId: String?) {
        // Appends params with & when the link already has a query and with ? otherwise; for
        // example, page?a=1 becomes page?a=1&UserKeyId=…
        val startActivityFromLink = { appUrl: String, params: String ->
            val bundle = bundleOf(
                "WEB_URL" to (if (appUrl.contains("?")) appUrl + "&" + params else "$appUrl?$params")
            )
            startActivity(
                Intent(
                    requireContext(),
                    WebActivity::class.java
                ).apply {
                    bundle?.let {
                        putExtras(it)
                    }
                }
            )
        }
        // A null link becomes the text "null", which never starts with http, so it goes to the
        // router branch.
        val appUrl = appUrlX.toString()
        if (isLoginX == true) {
            if (!hasAccountList) {
                fragmentFactory.launch(Intent(activity, LoginActivity::class.java)) {
                    onResult { }
                }
            } else {
                if (appUrl.lowercase().startsWith("http")) {
                    val userTypeKey = "UserKeyId"
                    // USER_TYPE 0 sends only the user key. Any other value, including the -1
                    // default when the key is unset, also sends STAFF_NO.
                    val params = if (KvStore.getInt("USER_TYPE", -1) == 0) {
                        val userKeyId = KvStore.getString("USER_KEY_ID")
                        "$userTypeKey=$userKeyId&Platform=Android"
                    } else {
                        val userKeyId = KvStore.getString("USER_KEY_ID")
                        val staffNo = KvStore.getString("STAFF_NO")
                        "$userTypeKey=$userKeyId&StaffNo=$staffNo&Platform=Android"
                    }
                    startActivityFromLink(appUrl, params)
                } else {
                    DeepLinkRouter.routeTo(requireActivity(), appUrlX, keyId ?: "")
                }
            }
        } else {
            DeepLinkRouter.routeTo(requireActivity(), appUrlX, keyId ?: "")
        }


    }


    /**
     * Acts on the current and later savedAccounts values only while pendingSearch is set and this
     * call's title is still the pending one. If the first account has status 0, its stored JSON is
     * parsed for a superior code: with one the transaction screen opens, and without one the bind
     * dialog shows. Any other status opens the screen directly.
     */
    private fun navigateToTransaction(searchTitle: String) {
        accountViewModel.savedAccounts.observe(viewLifecycleOwner) { acc ->
            if (!acc.isNullOrEmpty() && pendingSearch && searchTitle == pendingSearchTitle) {
                if (acc.first().status == 0) {
                    val accountInfoJson = acc.first().info
                    val moshi = Moshi.Builder().build()
                    val type = moshi.adapter(UserInfoResponse::class.java)
                    // Malformed JSON is caught and gives null. In that case nothing opens, but
                    // pendingSearch is still cleared.
                    val accountInfo = try {
                        type.fromJson(accountInfoJson)
                    } catch (e: Exception) {
                        null
                    }
                    accountInfo?.let { it ->
                        if (!it.superiorCode.isNullOrEmpty()) {
                            val bundle = bundleOf("SEARCH_TITLE" to searchTitle)
                            startActivity(
                                Intent(
                                    requireContext(),
                                    TransactionActivity::class.java
                                ).apply {
                                    bundle?.let { putExtras(it) }
                                }
                            )
                        } else {
                            showBindInviteDialog()
                        }
                    }
                } else {
                    val bundle = bundleOf("SEARCH_TITLE" to searchTitle)
                    startActivity(
                        Intent(
                            requireContext(),
                            TransactionActivity::class.java
                        ).apply {
                            bundle?.let { putExtras(it) }
                        }
                    )
                }

                // Cleared after any handled emission, so the observer does nothing on later
                // account changes.
                pendingSearch = false
            }
        }
    }

    /**
     * Records the title first so navigateToTransaction can match it. Without a saved account, the
     * login screen opens and navigation is tried when it returns a result. navigateToTransaction
     * still requires an account to exist by then.
     */
    private fun searchTransactions(searchTitle: String) {
        pendingSearchTitle = searchTitle
        if (hasAccountList) {
            navigateToTransaction(searchTitle)
        } else {
            fragmentFactory.launch(Intent(activity, LoginActivity::class.java)) {
                onResult { navigateToTransaction(searchTitle) }
            }
        }
    }

    /**
     * The negative button only dismisses the dialog, and the positive button opens
     * MyExtensionActivity.
     */
    private fun showBindInviteDialog() {
        val positive = AlertDialog.Builder(activity)
            .setTitle("提示")
            .setMessage("綁定邀請人後才可以查看更多成交哦！")
            .setNegativeButton("知道了") { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton("去綁定") { _, _ ->
                startActivity(Intent(requireContext(), MyExtensionActivity::class.java))
            }
            .create()
        // Button colors are applied to the created dialog before it is shown.
        positive.applyButtonColors().show()
    }


}
