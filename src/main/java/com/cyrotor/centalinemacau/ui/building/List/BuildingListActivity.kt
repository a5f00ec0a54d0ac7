/*
 * Shows a searchable, filterable and paged list of buildings, with an optional house-expert card
 * on top, an advertisement banner, and map and share actions in the toolbar. onCreate wires the
 * search view, pull-to-refresh, filter-menu observers and one CellCallbacks instance whose
 * numbered actions lead to detail screens, QR sharing, videos, favorites, comparison and agent
 * contact. It then loads the first page and the share content. Each loader asks buildingViewModel
 * for a LiveData and observes it with this activity as lifecycle owner through a CallbackPair that
 * has content and error listeners. filterState holds the query parameters for every loadBuildings
 * call, and each render joins expertItems and buildingItems into the adapter's list.
 */
package com.cyrotor.centalinemacau.ui.building.List

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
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
import com.cyrotor.centalinemacau.data.response.AdvertiseResponse
import com.cyrotor.centalinemacau.data.response.BuildingListHeader
import com.cyrotor.centalinemacau.data.response.BuildingListResponse
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import com.cyrotor.centalinemacau.data.response.HouseExpertInfoResponse
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.ui.agent.detail.AgentActivity
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.cyrotor.centalinemacau.ui.comparison.ComparisonActivity
import com.cyrotor.centalinemacau.ui.estate360.Estate360DetailActivity
import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailActivity
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeGrossAreaFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMoreFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMoreMultiSelectFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMultiSelectFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMultipleChoiceFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypePriceFragment
import com.cyrotor.centalinemacau.ui.login.LoginActivity
import com.cyrotor.centalinemacau.ui.map.MapToFindRoomActivity
import com.cyrotor.centalinemacau.vm.SearchHistoryViewModel
import com.cyrotor.centalinemacau.vm.WxShareHistoryViewModel
import com.cyrotor.centalinemacau.widgets.AddWeiXinDialog
import com.cyrotor.centalinemacau.widgets.AgentScanDialogFragment
import com.cyrotor.centalinemacau.widgets.share.WxShareBottomDialog
import app.binding.HomeBinding
import app.search.FilterState
import image.ImageLoader
import app.util.ResultForwarder
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.KvStore
import app.util.formatNumber
import app.util.dialPhone
import app.util.gone
import app.util.scrollRecyclerToTop
import app.util.finishRefreshOrLoad
import app.util.setOnDebouncedClickListener
import app.util.setupToolbar
import app.buildinglist.ErrorCell
import app.util.formatCount
import app.util.showToastMessage
import app.util.visible
import app.permission.ActivityForResultFactory
import app.permission.PermissionForFragmentFactory
import app.activity.openFromFab
import javax.inject.Inject
import app.navigation.FilterTree
import app.navigation.IdListStore
import ui.decor.SolidDividerDecoration
import ui.decor.showConfirmDialog
import menu.MenuAdapter
import menu.MenuHeader
import menu.MenuViewModel
import app.buildinglist.BuildingPropertyCell
import app.buildinglist.EmptyCell
import app.buildinglist.ExpertInfoCell
import app.buildinglist.NearbyTitleCell
import app.chat2.openHouseExpertChat
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter

/**
 * Hosts the screen on a HomeBinding that inflate() creates; the search view, list, refresh layout,
 * banner, filter menu and floating button are all reached through that binding.
 */
class BuildingListActivity : Hilt_BuildingListActivity<HomeBinding>() {

    /**
     * 筛选菜单标题适配器
     */
    private lateinit var menuHeaderAdapter: MenuAdapter

    /**
     * 房屋列表适配器
     */
    lateinit var genericAdapter: CellListAdapter

    /**
     * Holds the result of loadShareInfo and stays null until that response arrives; while it is
     * null, the share menu item does nothing.
     */
    var shareResponse: ShareResponse? = null

    /**
     * Starts the building detail, comparison and chat screens so that their results can be handled
     * when the user comes back.
     */
    @Inject
    lateinit var activityForResultFactory: ActivityForResultFactory

    @Inject
    lateinit var permissionForFragmentResultFactory: PermissionForFragmentFactory

    /**
     * Page name reported to StatService; onResume and onPause pass the same value so each page
     * start is paired with a page end.
     */
    private val pageName by lazy { resources.getString(R.string.building_list_title) }

    override fun inflate() = HomeBinding.inflate(layoutInflater)

    /**
     * Source of every LiveData this screen observes: building pages, expert info, ads, filter
     * menu, share content, QR code and favorite changes.
     */
    private val buildingViewModel by viewModels<BuildingViewModel>()

    /**
     * Its count, primaryMap and flagMap LiveData are observed in onCreate to redraw headers,
     * update filterState and mark selected menu titles.
     */
    private val filterViewModel by viewModels<MenuViewModel>()

    val wxShareHistoryViewModel by viewModels<WxShareHistoryViewModel>()

    private val searchHistoryViewModel by viewModels<SearchHistoryViewModel>()

    /**
     * Shared query state that every loadBuildings call reads: keyword, page index, rental type,
     * estate key, school key and the filter params.
     */
    val filterState by lazy { FilterState() }

    /**
     * Defaults to "S" only when the extra is missing; an empty string is kept as is, so no branch
     * of the sale or rent checks below matches it.
     */
    private val rentalType by lazy { intent.getStringExtra("RENTAL_TYPE") ?: "S" }

    private val searchText by lazy { intent.getStringExtra("SEARCH_TEXT") }

    /**
     * When present, the ad banner is not loaded and the key is put into filterState before the
     * first page is requested.
     */
    private val schoolKeyId by lazy { intent.getStringExtra("SCHOOL_KEY_ID") }

    /**
     * Grows only while the ad response is processed; banner taps index into it, so its order must
     * match what the banner was given.
     */
    private val advertiseList by lazy { mutableListOf<AdvertiseResponse>() }

    /**
     * Filter titles in the same order as the header adapter's positions, so a title's index here
     * is the header index that flagMap marks as selected.
     */
    private var menuNames: MutableList<String> = mutableListOf()

    /**
     * Key used by IdListStore for this screen's comparison selections. In onCreate, "S", "售" and
     * "放售" switch it to the sale key, "R", "租" and "放租" set the rent key, and any other rental
     * type keeps the rent default.
     */
    private var comparisonType: String = "COMPARISON_TYPE_RENT"

    /**
     * Holds at most one ExpertInfoCell, placed ahead of the buildings every time the list is
     * rebuilt.
     */
    var expertItems: MutableList<Cell> = mutableListOf()

    /**
     * Collects the cells from every loaded page so that a later page can redraw the whole list.
     * Only pull-to-refresh empties it.
     */
    var buildingItems: MutableList<Cell> = mutableListOf()

    /**
     * Sets up the UI and its observers before requesting any data; the first page and the share
     * info are requested last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            //筛选项
            if (schoolKeyId.isNullOrEmpty()) {
                // Both branches load the filter menu. Without a school key the ad banner loads
                // too; with one, the key goes into filterState and the ads are skipped.
                loadNavigationMenu()
                loadAdvertisements()
            } else {
                loadNavigationMenu()
                filterState.setSchoolKeyId(schoolKeyId)
            }

            setupToolbar()

            //搜索
            searchView.setHintResource(R.string.building_detail_toolbar_search_hint)
            searchView.searchText = searchText

            // Saves the query to search history, stores it as the keyword and fetches expert info
            // for it. This handler calls loadExpertInfo only, not loadBuildings.
            searchView.setQuerySubmit { query ->
                searchHistoryViewModel.insertSearchHistory(
                    this@BuildingListActivity,
                    this@BuildingListActivity.javaClass.simpleName,
                    query,
                    25
                )
                filterState.setKeyword(query.toString())
                loadExpertInfo(filterState.getKeyword())
                recyclerView.scrollRecyclerToTop()
            }

            // Clearing the search drops the keyword and fetches expert info again with whatever
            // getKeyword now returns.
            searchView.setCloseCallBack {
                filterState.clearKeyword()
                //刷新
                loadExpertInfo(filterState.getKeyword())
                recyclerView.scrollRecyclerToTop()
            }

            floatingButton.setOnDebouncedClickListener {
                this@BuildingListActivity.openFromFab()
            }

            //下拉刷新和上拉加载
            refreshLayout.setOnRefreshListener {
                // A fresh list plus page reset means the next response becomes page 1 and ends
                // with finishRefresh rather than finishLoadMore.
                buildingItems = mutableListOf()
                filterState.resetPage()
                loadBuildings()
            }
            refreshLayout.setOnLoadMoreListener {
                // Moves filterState to the next page; loadBuildings appends that page to
                // buildingItems and redraws the full list.
                filterState.nextPage()
                loadBuildings()
            }

            //判断是否为买卖
            when (rentalType) {
                "S", "售", "放售" -> comparisonType = "COMPARISON_TYPE_SALE"

                "R", "租", "放租" -> comparisonType = "COMPARISON_TYPE_RENT"
            }

            //设置adapter
            val callbacks = CellCallbacks(ImageLoader(this@BuildingListActivity))

            //楼盘列表
            callbacks.onPositionSelected { index ->
                val cellAt = genericAdapter.currentList[index]

                // Only building rows open the detail screen; the row's own sellType is sent as
                // RENTAL_TYPE and this screen's rentalType as SALE_TYPE. The cell and its index go
                // to the result handler.
                if (cellAt is BuildingPropertyCell) {
                    //跳转到楼盘详情
                    activityForResultFactory.launch(Intent(this@BuildingListActivity, BuildingDetailActivity::class.java).apply {
                        putExtras(
                            bundleOf(
                                "PROPERTY_ID" to cellAt.buildingProperty.id.toString(),
                                "RENTAL_TYPE" to cellAt.buildingProperty.sellType,
                                "SALE_TYPE" to rentalType,
                                "SCHOOL_KEY_ID" to schoolKeyId
                            )
                        )
                    }, ShareLaunchHandler(cellAt, this@BuildingListActivity, index))
                }
            }

            // Action codes come from the cell views. Codes 10 to 14 are handled for building rows,
            // and the second lookup further down handles the expert card.
            callbacks.onRangeChanged { index, action ->
                val cellAt = genericAdapter.currentList[index]

                if (cellAt is BuildingPropertyCell) {
                    when (action) {
                        // Requests a QR code for the building. A successful response goes to
                        // ShareImageDialogHandler with the cell, and a failure shows the
                        // service-error toast.
                        10 -> {
                            //二维码
                            val liveData = buildingViewModel.getUnlimitedQRCode(cellAt.buildingProperty.id.toString())
                            val callback = CallbackPair<ResponseResult<CommonResponse>>()
                            callback.setContentListener(ShareImageDialogHandler(cellAt, this@BuildingListActivity))
                            callback.setErrorListener {
                                showToastMessage(resources.getString(R.string.command_service_error))
                            }
                            liveData.observe(this@BuildingListActivity, LambdaObserver(ResultForwarder(callback)))
                        }

                        // Opens the first video whose videoType is "360Video"; when the list is
                        // null or has no such entry, the tap does nothing.
                        11 -> {
                            val video = cellAt.buildingProperty
                                .propertyWithVideo?.firstOrNull {
                                    it?.videoType == "360Video"
                                }

                            if (video != null) {
                                startActivity(Intent(this@BuildingListActivity, Estate360DetailActivity::class.java).apply {
                                    putExtras(bundleOf("ESTATE_VIDEO_KEY_ID" to video.keyId))
                                })
                                return@onRangeChanged
                            }
                        }

                        // Same as action 11, but it looks for the first video whose videoType is
                        // "KOLVideo".
                        12 -> {
                            val video = cellAt.buildingProperty
                                .propertyWithVideo?.firstOrNull {
                                    it?.videoType == "KOLVideo"
                                }

                            if (video != null) {
                                startActivity(Intent(this@BuildingListActivity, Estate360DetailActivity::class.java).apply {
                                    putExtras(bundleOf("ESTATE_VIDEO_KEY_ID" to video.keyId))
                                })
                                return@onRangeChanged
                            }
                        }

                        13 -> {
                            // Only USER_TYPE 0 can toggle a favorite, and only for a positive id.
                            // A favorite asks for confirmation before removal, a non-favorite is
                            // added at once, and any other USER_TYPE, including the missing
                            // default -1, opens LoginActivity.
                            if (KvStore.getInt("USER_TYPE", -1) == 0) {
                                val buildingId = cellAt.buildingProperty.id
                                if (buildingId != null && buildingId > 0) {
                                    //判断是否收藏
                                    if (cellAt.buildingProperty.isFavorite == true) {
                                        showConfirmDialog(confirm = {
                                            removeFavorite(buildingId.toString(), cellAt, index)
                                        })
                                    } else {
                                        addFavorite(buildingId.toString(), cellAt, index)
                                    }
                                }
                            } else {
                                //如果未登录，跳转到登陆界面
                                startActivity(Intent(this@BuildingListActivity, LoginActivity::class.java))
                            }
                        }

                        // Marks the building for comparison if it is not already shown as checked,
                        // then opens the comparison screen.
                        14 -> {
                            launchComparison(cellAt, index)
                        }
                    }
                }

                // The cell is read a second time so the same action number can also be handled for
                // an expert cell. Actions 10 to 14 apply only to BuildingPropertyCell, and 1, 3, 4, 6 and
                // 15 to 18 only to ExpertInfoCell.
                val expandCellAt = genericAdapter.currentList[index]

                if (expandCellAt is ExpertInfoCell) {
                    //点击楼盘信息栏
                    when (action) {
                        //点击头像
                        1 -> {
                            val staffBean = expandCellAt.bean.staff?.staff
                            staffBean?.let {
                                // Shown only when the expert response carries staff, using that
                                // staff member's WeChat image and names.
                                AddWeiXinDialog(this@BuildingListActivity, it.enWechatImg, it.name, it.englishName)
                                    .show(supportFragmentManager, "")
                            }
                        }

                        //点击头像二维码
                        6 -> {
                            val staffBean = expandCellAt.bean.staff?.staff
                            staffBean?.let {
                                val fragment = AgentScanDialogFragment()
                                // The dialog gets its name, phone, QR code and avatar fields
                                // through fragment arguments. The phone_number value comes from
                                // extTitleCh.
                                fragment.arguments = bundleOf(
                                    "agent_name_cn" to it.name,
                                    "agent_name_en" to it.englishName,
                                    "phone_number" to it.extTitleCh,
                                    "qr_code" to it.qRCodeImg,
                                    "agent_avatar" to it.headerImage
                                )
                                fragment.show(supportFragmentManager, "")
                            }
                        }

                        //点击电话
                        3 -> {
                            val staffBean = expandCellAt.bean.staff?.staff

                            if (staffBean != null) {
                                // mobilePhone wins over telephone. Whichever number is used is
                                // saved to search history first and then dialled; when both are
                                // null, nothing happens.
                                val phone = staffBean.mobilePhone

                                if (phone != null) {
                                    searchHistoryViewModel.insertSearchHistory(
                                        this@BuildingListActivity,
                                        this@BuildingListActivity.javaClass.simpleName,
                                        phone,
                                        40
                                    )
                                    dialPhone(this@BuildingListActivity, phone)
                                    return@onRangeChanged
                                }

                                val telephone = staffBean.telephone

                                if (telephone != null) {
                                    searchHistoryViewModel.insertSearchHistory(
                                        this@BuildingListActivity,
                                        this@BuildingListActivity.javaClass.simpleName,
                                        telephone,
                                        40
                                    )
                                    dialPhone(this@BuildingListActivity, telephone)
                                    return@onRangeChanged
                                }
                            }
                        }

                        //聊天
                        4 -> {
                            // USER_TYPE 1 gets a toast and no chat. Any other user opens the
                            // expert chat with the staff IM account, the estate, rentalType and
                            // both key ids.
                            if (KvStore.getInt("USER_TYPE", -1) == 1) {
                                Toast.makeText(
                                    this@BuildingListActivity,
                                    R.string.toast_developer_cannot_use_chat_function,
                                    Toast.LENGTH_LONG
                                ).show()
                                return@onRangeChanged
                            }
                            val staffBean = expandCellAt.bean.staff?.staff
                            staffBean?.let {
                                openHouseExpertChat(
                                    activityForResultFactory,
                                    it.imAccount(),
                                    expandCellAt.bean.estate,
                                    rentalType,
                                    expandCellAt.bean.estate?.keyId,
                                    it.keyId
                                )
                            }
                        }

                        //点击楼盘
                        15 -> {
                            //楼盘信息，点击跳转到楼盘详情
                            val buildingId = expandCellAt.bean.estate?.keyId
                            // Opens the estate book detail for the card's estate; KEY_ID is null
                            // when the card has no estate.
                            startActivity(Intent(this@BuildingListActivity, EstateBookDetailActivity::class.java).apply {
                                putExtras(bundleOf("KEY_ID" to buildingId))
                            })
                        }

                        16 -> {
                            val buildingId = expandCellAt.bean.estate?.keyId
                            // Actions 16 and 17 open another building list fixed to this estate,
                            // for sale ("S") and rent ("R") respectively. If an existing instance
                            // receives the intent instead, onNewIntent applies the same extras.
                            startActivity(Intent(this@BuildingListActivity, BuildingListActivity::class.java).apply {
                                putExtras(bundleOf("ESTATE_KEY_ID" to buildingId, "RENTAL_TYPE" to "S"))
                            })
                        }

                        17 -> {
                            val buildingId = expandCellAt.bean.estate?.keyId
                            startActivity(Intent(this@BuildingListActivity, BuildingListActivity::class.java).apply {
                                putExtras(bundleOf("ESTATE_KEY_ID" to buildingId, "RENTAL_TYPE" to "R"))
                            })
                        }

                        //点击顾问
                        18 -> {
                            //点击跳转到顾问详情
                            val colleagueId = expandCellAt.bean.staff?.staff?.keyId

                            // Opens the agent page; STAFF_KEY_ID is null when the card has no
                            // staff.
                            startActivity(Intent(this@BuildingListActivity, AgentActivity::class.java).apply {
                                putExtras(bundleOf("STAFF_KEY_ID" to colleagueId))
                            })
                        }
                    }
                }
            }

            // Tapping the error row loads the page again.
            callbacks.onEmpty { loadBuildings() }

            // All list callbacks are registered on callbacks above before the adapter is built
            // from it.
            genericAdapter = CellListAdapter(callbacks)

            //房屋列表
            with(recyclerView) {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(SolidDividerDecoration())
                adapter = genericAdapter
            }

            // Runs before any load returns. The first loadBuildings result, whether success or
            // error, replaces this content through replaceCells.
            genericAdapter.submitInitCell()

            // The header adapter is created only when the navigation response arrives, so count
            // changes that come earlier are skipped.
            filterViewModel.count.observe(this@BuildingListActivity) {
                if (::menuHeaderAdapter.isInitialized) {
                    menuHeaderAdapter.refreshAll()
                }
            }

            // Every filter change from the menu updates filterState's params. A remove-all request
            // also clears the search text and header highlights, and sends the cleaned params back
            // as the secondary map.
            filterViewModel.primaryMap.observe(this@BuildingListActivity) { map ->
                filterState.updateParams(map)

                if (map["REQUEST_IS_REMOVE_ALL"] == true) {
                    searchView.clearSearch()
                    menuHeaderAdapter.clearSelection()
                    filterViewModel.setSecondaryMap(filterState.getParams())
                }

                recyclerView.scrollRecyclerToTop()
            }

            //标记哪些菜单栏被选中
            filterViewModel.flagMap.observe(this@BuildingListActivity) { titleHasSetMap ->
                for (key in titleHasSetMap.keys) {
                    // Matches each flagged title to its index in menuNames and highlights or
                    // un-highlights that header. Titles not in menuNames are ignored.
                    menuNames.forEachIndexed { index, s ->
                        if (key == s) {
                            menuHeaderAdapter.selectItem(index, titleHasSetMap[s] == true)
                        }
                    }
                }
            }

            // Sets the type that priceText and the building cells read through getSaleType. An
            // ESTATE_KEY_ID extra below can override it.
            filterState.setRentalType(rentalType)

            // 买卖时显示浮动按钮
            if (rentalType != "售" && rentalType != "S" && rentalType != "放售") {
                // The floating button shows only for the sale values "售", "S" and "放售"; for rent
                // or any other value it is hidden.
                floatingButton.gone()
            } else {
                floatingButton.visible()
            }

            //传入的搜索关键字
            searchText?.let {
                // A non-empty passed-in keyword is placed in the search box and filterState, and
                // expert info is fetched for it.
                if (it.isNotEmpty()) {
                    searchView.searchText = it
                    filterState.setKeyword(it)
                    loadExpertInfo(it)
                }
            }
        }

        //传入的楼盘 keyId
        intent?.let { intent ->
            intent.getStringExtra("ESTATE_KEY_ID")?.let { projectId ->
                val saleType = getIntent().getStringExtra("RENTAL_TYPE") ?: "S"
                // With an estate key, filterState takes RENTAL_TYPE and turns a missing or empty
                // value into "S". The rentalType field does not do this for an empty value: with
                // "", filterState gets "S" while rentalType stays "".
                filterState.setRentalType(saleType.ifEmpty { "S" })
                filterState.setEstateKeyId(projectId)
            }
        }

        // First page request. Every filterState setting from the intent is applied above this
        // call, so it is included.
        loadBuildings()

        // Fills shareResponse for the toolbar share action.
        loadShareInfo()
    }

    /**
     * 楼盘描述：名称、价格、面积、房厅数、区域
     */
    fun buildingDescription(buildingDetail: BuildingListResponse): String {
        // Builds a single-line text of name, price, area, room counts and district, in that order,
        // joined by spaces.
        val building = buildingDetail.building
        val bigdistnam = buildingDetail.bigdistnam
        val grossArea = resources.getString(
            R.string.building_gross_area_format,
            buildingDetail.grossArea.toString().formatNumber()
        )
        val buffer = StringBuffer()
        val countF = buildingDetail.countF
        // A null or zero count is left out. For example, countF 3 and countT 2 give "3房2廳", while
        // countF 0 and countT 1 give "1廳".
        if (countF != null && countF != 0) {
            buffer.append("${buildingDetail.countF}房")
        }
        val countT = buildingDetail.countT
        if (countT != null && countT != 0) {
            buffer.append("${buildingDetail.countT}廳")
        }
        // Parts are joined as they are, so an empty price or empty room text leaves two spaces in
        // a row, and a null name or district prints as "null".
        return "$building ${priceText(buildingDetail)} $grossArea $buffer $bigdistnam "
    }

    /**
     * 按当前租售类型显示售价或租金
     */
    fun priceText(buildingProperty: BuildingListResponse): String {
        // Chooses the text by filterState's sale type, not by the building's own sellType.
        return when (filterState.getSaleType()) {
            "S", "售", "放售" -> {
                val price = buildingProperty.price.toString().formatCount()
                // A price that formats to "0萬" gives an empty string instead of a zero sale price.
                if (price == "0萬") "" else resources.getString(R.string.sale_price_hk_format, price)
            }

            "R", "租", "放租" -> {
                val rent = buildingProperty.rent.toString().formatNumber()
                if (rent.isEmpty()) rent else resources.getString(R.string.rent_price_hk_format, rent)
            }

            else -> {
                // For any other sale type, the rent is shown when the price formats to "0", and
                // the sale price otherwise. For example, price 0 with rent 8000 uses the rent
                // format.
                if ("0" == buildingProperty.price.toString().formatNumber()) {
                    val rent = buildingProperty.rent.toString().formatNumber()
                    if (rent.isEmpty()) rent else resources.getString(R.string.rent_price_hk_format, rent)
                } else {
                    val price = buildingProperty.price.toString().formatCount()
                    if (price == "0萬") "" else resources.getString(R.string.sale_price_hk_format, price)
                }
            }
        }
    }

    /**
     * 加载楼盘
     */
    private fun loadBuildings() {
        // Requests the page described by filterState's params. The response is merged with every
        // earlier page and drawn as one list with the expert cells first.
        val liveData = buildingViewModel.getBuildingList(filterState.getParams())
        val callback = CallbackPair<ResponseResult<BuildingListHeader>>()
        // A failed page shows the error cell and ends the refresh or load-more that asked for it.
        val showError = { genericAdapter.replaceCells(listOf(ErrorCell())) { binding.recyclerView.finishRefreshOrLoad() } }
        callback.setContentListener { result ->
            val buildings = result.data?.result

            if (buildings != null && result.success) {
                // Read when the response arrives, so page 1 ends the refresh animation and any
                // later page ends the load-more animation.
                val pageNumber = filterState.getPageIndex()

                val list = mutableListOf<Cell>()

                // Every page puts the expert cells ahead of the buildings, so the expert card
                // stays on top. Later pages rebuild the full list from expertItems and
                // buildingItems, so the expert cells must be added on each page.
                list.addAll(expertItems)

                val currentSaleType = filterState.getSaleType()
                // A null id becomes "" before the IdListStore lookup, so the cell's checked state
                // comes from whatever is stored under "".
                for (houseResponse in buildings) {
                    //从后台获得楼盘的 id
                    val identify: Any = houseResponse.id ?: ""
                    //判断是否被选中
                    val vs = IdListStore.containsId(comparisonType, identify.toString())
                    buildingItems.add(BuildingPropertyCell(houseResponse, currentSaleType, filterState.getDisplayType(), vs))
                }

                val resultBy = result.data?.resultBy
                // A non-empty resultBy adds a NearbyTitleCell and its buildings after this page's
                // main results. This happens on every page that returns one, so the list can hold
                // several such titles.
                if (!resultBy.isNullOrEmpty()) {
                    buildingItems.add(NearbyTitleCell())

                    for (houseResponse in resultBy) {
                        //从后台获得楼盘的 id
                        val identify: Any = houseResponse.id ?: ""
                        //判断是否被选中
                        val choice = IdListStore.containsId(comparisonType, identify.toString())
                        buildingItems.add(BuildingPropertyCell(houseResponse, currentSaleType, filterState.getDisplayType(), choice))
                    }
                }

                // Triggers only when no page has produced any cell so far, which happens on the
                // first page; once rows exist, an empty later page adds nothing.
                if (buildingItems.isEmpty()) {
                    buildingItems.add(EmptyCell())
                }

                list.addAll(buildingItems)
                // Passes the full rebuilt list. For example, after two pages of 20 rows each, with
                // an expert card present, it holds 41 cells.
                genericAdapter.replaceCells(list) {
                    if (pageNumber == 1) {
                        binding.refreshLayout.finishRefresh()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                }

                return@setContentListener
            }

            // Runs when data or its result list is null, or when success is false. It replaces the
            // shown rows with one ErrorCell, while buildingItems and the page index stay as they
            // are, and tapping the ErrorCell requests the same page again.
            showError()
        }
        callback.setErrorListener { showError() }
        liveData.observe(this, LambdaObserver(ResultForwarder(callback)))
    }

    /**
     * 房屋专家信息
     */
    private fun loadExpertInfo(text: String) {
        // Fetches the expert card for the given keyword and redraws the list with it ahead of the
        // buildings already loaded.
        val liveData = buildingViewModel.searchHouseExpertInformation(text)
        val callback = CallbackPair<ResponseResult<HouseExpertInfoResponse>>()
        // Cleared before the response arrives. If the response has neither estate nor staff, the
        // screen keeps its current rows, and the next loadBuildings draws the list without an
        // expert card.
        expertItems = mutableListOf()
        callback.setContentListener { result ->
            result.data?.let { houseExpertInfoResponse ->
                if (houseExpertInfoResponse.estate == null && houseExpertInfoResponse.staff == null) {
                    return@setContentListener
                }
                val list = mutableListOf<Cell>()
                expertItems.add(ExpertInfoCell(houseExpertInfoResponse))
                list.addAll(expertItems)
                list.addAll(buildingItems)
                // Rebuilds from the stored buildings, so the current pages stay in place under the
                // new card.
                genericAdapter.replaceCells(list) {}
            }
        }
        callback.setErrorListener {
            showToastMessage(resources.getString(R.string.command_service_error))
        }
        liveData.observe(this, LambdaObserver(ResultForwarder(callback)))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_real_estate, menu)
        return super.onCreateOptionsMenu(menu)
    }

    //分享
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Opens map search with this screen's rentalType.
            R.id.action_map -> {
                //将租售的类型传到地图找房
                startActivity(Intent(this, MapToFindRoomActivity::class.java).apply {
                    putExtras(bundleOf("RENTAL_TYPE" to rentalType))
                })
            }

            R.id.action_share -> {
                // Does nothing until loadShareInfo has filled shareResponse. A null or empty
                // shareDescr falls back to the default share title string.
                if (shareResponse != null) {
                    val shareTitle = when {
                        shareResponse?.shareDescr != null -> {
                            if (shareResponse?.shareDescr?.isEmpty() == true) resources.getString(R.string.building_detail_share_title) else (shareResponse?.shareDescr)
                        }
                        else -> resources.getString(R.string.building_detail_share_title)
                    }

                    val shareUrl = shareResponse?.shareUrl
                    val shareTitleContent = shareResponse?.shareName
                    val shareImage = shareResponse?.shareImage
                    // Picks the first URL entry whose sharePlatform equals 1; without one, null is
                    // passed to the handler.
                    val shareUrlData = shareResponse?.shareUrlList?.firstOrNull { it.sharePlatform == 1 }

                    WxShareBottomDialog(
                        wxShareCallback = ShareResultHandler(shareImage, this, shareUrlData, shareTitle, shareUrl, shareTitleContent),
                    ).show(supportFragmentManager, "")
                }
            }
        }
        // The parent's result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Ends the StatService page started in onResume under the same name.
        StatService.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        // Starts the StatService page that onPause ends.
        StatService.onPageStart(this, pageName)
    }

    /**
     * 获取广告数据
     */
    private fun loadAdvertisements() {
        // Loads ads once per onCreate; ads are kept only if their building matches the screen's
        // sale or rent side.
        val liveData = buildingViewModel.getAdvertise()
        val callback = CallbackPair<ResponseResult<ResponseResultHeader<AdvertiseResponse>>>()
        callback.setContentListener { result ->
            val data = result.data?.result ?: return@setContentListener
            if (data.isEmpty()) return@setContentListener
            // Maps the screen's rentalType to the ads' sellType wording. For example, "R" gives
            // "放租", and an unknown type gives "", which matches no building's sellType.
            val currentSaleType = when (rentalType) {
                "R", "租", "放租" -> "放租"
                "S", "售", "放售" -> "放售"
                else -> ""
            }

            data.forEach { item ->
                if (item.building?.sellType == "租售" || item.adEstate != null || item.building?.sellType == currentSaleType) {
                    // An ad is kept if its building is "租售", it has an adEstate, or its sellType
                    // equals currentSaleType. For example, on a rent screen, a "放售" building
                    // without an adEstate is dropped.
                    advertiseList.add(item)
                }
            }

            // The banner stays hidden if no ad passes the filter.
            if (advertiseList.size > 0) {
                binding.banner.setBanners(advertiseList, currentSaleType)
                binding.banner.visible()
            }
        }
        val listener = CellCallbacks(ImageLoader(this))
        listener.onPositionSelected { index: Int ->
            //点击广告跳转
            if (advertiseList.size <= index) return@onPositionSelected

            val building = advertiseList[index].building
            // Only "放售", "售" and "S" give "S"; any other sellType, or a missing building, gives
            // "R".
            val saleType = if (building?.sellType != "放售"
                && building?.sellType != "售"
                && building?.sellType != "S") {
                "R"
            } else {
                "S"
            }

            //将参数传递到详情中去
            startActivity(Intent(this@BuildingListActivity, BuildingDetailActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        "RENTAL_TYPE" to saleType,
                        "PROPERTY_ID" to building?.id.toString(),
                        "SALE_TYPE" to rentalType
                    )
                )
            })
        }

        // The banner gets its click callbacks here, before the ad response arrives.
        binding.banner.setupAdapter(listener)
        liveData.observe(this, LambdaObserver(ResultForwarder(callback)))
    }

    /**
     * 获取导航选项数据
     */
    private fun loadNavigationMenu() {
        // Requests the filter and navigation groups for "Building_Cke" and builds the header row
        // and the drop-down fragments from them.
        val liveData = buildingViewModel.getFilterListAndNavigationList("Building_Cke")
        val callback = CallbackPair<ResponseListResult<NavigationAndFilterResponse>>()
        callback.setContentListener { result ->
            val groups = FilterTree(result, "Building_Cke").getGroups()

            // 筛选布局
            val menuItems = mutableListOf<Fragment>()

            val menuTitles = mutableListOf<MenuHeader>()

            groups?.forEach { item ->
                // A group with no children gets no title or fragment, so titles and fragments
                // stay aligned.
                if (item.childList.isNullOrEmpty()) return@forEach
                //判断是否有孩子
                if (!item.childList.isNullOrEmpty()) {
                    //整理的有几个item的title
                    val name = item.name
                    menuNames.add(name)
                    menuTitles.add(MenuHeader(name))
                }

                //按照item的不同渲染不同的布局
                val parameterName = item.parameterName.toString()
                // item.url picks the fragment type. A group with another url value still gets a
                // title and menuNames entry, but no fragment.
                val children = item.childList

                when (item.url) {
                    "MoreMultiSelect" -> menuItems.add(MenuTypeMoreMultiSelectFragment(item.name, parameterName, children))
                    "MultipleChoice" -> menuItems.add(MenuTypeMultipleChoiceFragment(item.name, parameterName, children))
                    "More" -> menuItems.add(MenuTypeMoreFragment(item.name, children))
                    "Price" -> menuItems.add(MenuTypePriceFragment(item.name, children, rentalType))
                    "GrossArea" -> menuItems.add(MenuTypeGrossAreaFragment(item.name, parameterName, children))
                    "MultiSelect" -> menuItems.add(MenuTypeMultiSelectFragment(item.name, parameterName, children))
                }
            }

            //初始化菜单，每行显示全部菜单标题
            menuHeaderAdapter = MenuAdapter(binding.menuContainer)

            menuHeaderAdapter.submitHeaders(menuTitles)
            with(binding.listView) {
                // One span per header puts all titles on one row; with zero headers the span count
                // is raised to 1, because GridLayoutManager needs at least 1.
                layoutManager = GridLayoutManager(context, menuHeaderAdapter.itemCount.coerceAtLeast(1))
                adapter = menuHeaderAdapter
            }

            // Fragments are passed in the same order as the titles, so the header at position n
            // opens fragment n.
            binding.menuContainer.setFragments(this@BuildingListActivity, menuItems)
        }
        liveData.observe(this, LambdaObserver(ResultForwarder(callback)))
    }

    /**
     * 加载分享信息
     */
    private fun loadShareInfo() {
        // Fetches share content for this screen's rentalType into shareResponse; no error listener
        // is set, so a failure leaves it null.
        val liveData = buildingViewModel.getShareContent(rentalType)
        val callback = CallbackPair<ResponseResult<ShareResponse>>()
        callback.setContentListener { result ->
            shareResponse = result.data
        }
        liveData.observe(this@BuildingListActivity, LambdaObserver(ResultForwarder(callback)))
    }

    /**
     * 根据 keyId 添加对比 开启对比
     */
    private fun launchComparison(cellAt: BuildingPropertyCell, index: Int) {
        // The cell is marked and its id stored only when it is not already shown as checked. The
        // comparison screen opens either way, and the whole list is redrawn when it returns.
        val vs = !cellAt.showCheckType
        val buildingId: Any = cellAt.buildingProperty.id ?: ""

        //如果 vs = true，表示将要进行选择操作
        if (vs) {
            cellAt.vs = true
            genericAdapter.notifyItemChanged(index)
            IdListStore.addId(this@BuildingListActivity, comparisonType, buildingId.toString())
        }

        //跳转到对比界面
        activityForResultFactory.launch(Intent(this@BuildingListActivity, ComparisonActivity::class.java).apply {
            putExtras(bundleOf("COMPARISON_TYPE" to rentalType, "COMPARISON_ID" to buildingId))
        }) {
            // The redraw runs for every result, so cells pick up any change made in the comparison
            // screen to their shared state.
            onResult {
                //回来后，刷新
                genericAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 添加楼盘到关注
     */
    private fun addFavorite(buildingId: String, cellAt: BuildingPropertyCell, index: Int) {
        // Sends the add request; AddFavoriteResultHandler gets the cell and its index to update
        // that row.
        val liveData = buildingViewModel.addFavorite(buildingId)
        val callback = CallbackPair<ResponseResult<AddFavoriteResponse>>()
        callback.setContentListener(AddFavoriteResultHandler(cellAt, this, index))
        liveData.observe(this, LambdaObserver(ResultForwarder(callback)))
    }

    /**
     * 删除收藏楼盘
     */
    fun removeFavorite(estateId: String, cellAt: BuildingPropertyCell, index: Int) {
        // Sends the removal with the fixed second argument "2"; RemoveFavoriteResultHandler gets
        // the cell and its index.
        val liveData = buildingViewModel.cancelFavorite(estateId, "2")
        val callback = CallbackPair<ResponseResult<RemoveFavoriteResponse>>()
        callback.setContentListener(RemoveFavoriteResultHandler(cellAt, this, index))
        liveData.observe(this, LambdaObserver(ResultForwarder(callback)))
    }

    /**
     * Applies a new ESTATE_KEY_ID and RENTAL_TYPE the same way onCreate does, with missing or
     * empty RENTAL_TYPE becoming "S", and scrolls to the top. The new values take effect on the
     * next loadBuildings call.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        //传入的楼盘 keyId
        intent?.let { intent ->
            intent.getStringExtra("ESTATE_KEY_ID")?.let { projectId ->
                val saleType = intent.getStringExtra("RENTAL_TYPE") ?: "S"
                filterState.setRentalType(saleType.ifEmpty { "S" })
                filterState.setEstateKeyId(projectId)
                binding.recyclerView.scrollRecyclerToTop()
            }
        }
    }
}
