/*
 * Runs a parking search screen. A filter-navigation request builds a row of sale-type radio
 * buttons and a grid of menu headers with their drop-down filter fragments, and the search box,
 * filters and incoming intents all write into one shared EstateSearchParams. Results are fetched
 * page by page only from the refresh and load-more listeners, then turned into list cells with a
 * nearby-results section and empty or error placeholders. Row callbacks open the detail or video
 * screens, toggle favourites when USER_TYPE is 0 (otherwise the login screen opens), and start a
 * share flow: QR-code request, share dialog, caption, then a background bitmap load. Page start
 * and end go to StatService in onResume and onPause.
 */
package com.cyrotor.centalinemacau.ui.parking

import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.permission.ActivityForResultFactory
import app.permission.PermissionForFragmentFactory
import app.activity.openFromFab
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.SearchListBinding3
import app.buildinglist.EmptyCell
import app.buildinglist.ErrorCell
import app.buildinglist.NearbyTitleCell
import image.ImageLoader
import app.navigation.FilterTree
import app.search.EstateSearchParams
import app.util.CallbackPair
import app.util.KvStore
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.SaveToGalleryHelper
import app.util.formatNumber
import app.util.formatCount
import app.util.loadBitmap
import app.util.finishRefreshOrLoad
import app.util.reportRefreshState
import app.util.scrollRecyclerToTop
import app.util.setOnDebouncedClickListener
import app.util.setTextColorRes
import app.util.setupToolbar
import app.util.shareWebPage
import app.util.toShareLinkContent
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse
import com.cyrotor.centalinemacau.data.response.BuildingListHeader
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.cyrotor.centalinemacau.ui.estate360.Estate360DetailActivity
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeGrossAreaFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMoreFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMoreMultiSelectFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMultiSelectFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMultipleChoiceFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypePriceFragment
import com.cyrotor.centalinemacau.ui.login.LoginActivity
import com.cyrotor.centalinemacau.vm.SearchHistoryViewModel
import com.cyrotor.centalinemacau.vm.WxShareHistoryViewModel
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageParkingDialog
import com.cyrotor.centalinemacau.widgets.share.WxShareCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.concurrent.thread
import menu.MenuAdapter
import menu.MenuHeader
import menu.MenuViewModel
import estate.listing.card.BuildingListCell
import ui.decor.SolidDividerDecoration
import ui.decor.showConfirmDialog

/** 车位搜索结果列表。 */
@AndroidEntryPoint
class ParkingListActivity : Hilt_ParkingListActivity<SearchListBinding3>() {

    /**
     * Assigned only inside the navigation request's success callback, so it stays uninitialized
     * until that response arrives; the count observer checks isInitialized for this reason.
     */
    private lateinit var menuHeaderAdapter: MenuAdapter
    /**
     * Built in onCreate after the cell callbacks; those lambdas read it only when a row is
     * clicked, by which time it is assigned.
     */
    private lateinit var genericAdapter: CellListAdapter
    /**
     * Opens the detail screen and delivers its result Intent back, which is how a favourite change
     * made there reaches this list.
     */
    @Inject lateinit var activityForResultFactory: ActivityForResultFactory
    /**
     * Used only to hand permission handling to SaveToGalleryHelper when the share type saves an
     * image.
     */
    @Inject lateinit var permissionForFragmentResultFactory: PermissionForFragmentFactory

    /**
     * Name reported to StatService; onResume and onPause both use it so start and end events pair
     * up.
     */
    private val pageName by lazy { resources.getString(R.string.parking_page_name) }

    private val parkingViewModel: ParkingViewModel by viewModels()
    private val menuViewModel: MenuViewModel by viewModels()
    private val wxShareHistoryViewModel: WxShareHistoryViewModel by viewModels()
    private val searchHistoryViewModel: SearchHistoryViewModel by viewModels()
    /**
     * The single mutable query state: sale type, estate id, building keyword, filter params and
     * page index. loadBuildingList sends its params, so every handler that edits it affects the
     * next request.
     */
    private val searchParams by lazy { EstateSearchParams() }
    /**
     * Keyword from the launching Intent; null when the extra is absent, in which case onCreate
     * applies no initial keyword.
     */
    private val searchText by lazy { intent.getStringExtra("SEARCH_TEXT") }
    /**
     * Names of menu items that have children, added in the same order as the headers, so an index
     * here is the header's position; the flagMap observer relies on this to select headers by
     * name.
     */
    private val parentNames: MutableList<String> = mutableListOf()

    override fun inflate(): SearchListBinding3 = SearchListBinding3.inflate(layoutInflater)

    @SuppressLint("ResourceAsColor")
    private fun loadNavigation() {
        // The same key is passed to FilterTree below to build the filter items from this response.
        val call = parkingViewModel.getFilterListAndNavigationList("Parking_Cke")
        // Only onSuccess is set, so a failed request builds no radio buttons, headers or menu
        // fragments.
        call.observe(this, LambdaObserver(ResultForwarder(CallbackPair<ResponseListResult<NavigationAndFilterResponse>>().apply {
            onSuccess = { result ->
                val cellPairs = FilterTree(result, "Parking_Cke").getFilters()
                val menuFragments = mutableListOf<Fragment>()
                val menuHeaders = mutableListOf<MenuHeader>()
                // 无 url 的项作为单选按钮，按出现顺序从 1 开始编号
                var buttonCount = 0f
                cellPairs?.forEach {
                    // toString() turns a null parameterName into the text "null" rather than
                    // failing.
                    val parameterName = it.parameterName.toString()
                    val children = it.childList
                    // An item gets a header whenever it has children, whatever its url; a null-url
                    // item with children therefore gets both a header and a radio button.
                    if (children != null && children.isNotEmpty()) {
                        menuHeaders.add(MenuHeader(it.name))
                        parentNames.add(it.name)
                    }
                    // A menu item with no children gets no fragment either, so fragments match headers.
                    if (it.url != null && children.isNullOrEmpty()) return@forEach

                    // The url picks the fragment type; a non-null url that matches none of the
                    // branches adds nothing.
                    when (it.url) {
                        null -> {
                            // Kept as a float because it also serves as the radio group's layout
                            // weight.
                            buttonCount += 1f
                            val radioButton = AppCompatRadioButton(this@ParkingListActivity).apply {
                                // Ids follow the count, so the first null-url item gets id 1 and
                                // starts checked; with three such items the ids are 1, 2, 3.
                                id = buttonCount.toInt()
                                setButtonDrawable(null)
                                text = it.name
                                gravity = Gravity.CENTER
                                layoutParams =
                                    LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
                                        .apply {
                                            weight = 1f
                                        }
                                if (id == 1) {
                                    isChecked = true
                                    setTextColorRes(R.color.highlight_text)
                                } else {
                                    isChecked = false
                                    setTextColorRes(R.color.text_unselected)
                                }
                                // Clicking stores that item's keyId as the sale type; the list
                                // does not reload here, only the next refresh or load-more sends
                                // the new value.
                                setOnDebouncedClickListener { _ ->
                                    searchParams.setSaleType(it.keyId.toString())
                                    binding.resultList.scrollRecyclerToTop()
                                }
                            }
                            binding.radioGroup.addView(radioButton)
                            // The params are reassigned on every button, so the last one wins.
                            // With three buttons the group's weight is 3, and each child's weight
                            // of 1 splits that width evenly.
                            binding.radioGroup.layoutParams =
                                LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
                                    .apply {
                                        weight = buttonCount
                                    }
                        }
                        "Price" -> menuFragments += MenuTypePriceFragment(it.name, children)
                        "GrossArea" -> menuFragments += MenuTypeGrossAreaFragment(
                            it.name, parameterName, children
                        )
                        "MultiSelect" -> menuFragments += MenuTypeMultiSelectFragment(
                            it.name, parameterName, children
                        )
                        "More" -> menuFragments += MenuTypeMoreFragment(it.name, children)
                        "MultipleChoice" -> menuFragments += MenuTypeMultipleChoiceFragment(
                            it.name, parameterName, children
                        )
                        "MoreMultiSelect" -> menuFragments += MenuTypeMoreMultiSelectFragment(
                            it.name, parameterName, children
                        )
                    }
                }

                binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
                    group.children.forEach {
                        if (it is RadioButton) {
                            if (it.id == checkedId) {
                                it.setTextColorRes(R.color.highlight_text)
                            } else {
                                it.setTextColorRes(R.color.text_unselected)
                            }
                        }
                    }
                }

                menuHeaderAdapter = MenuAdapter(binding.menuContainer).apply {
                    // Headers cover only items with children, in the same order as parentNames.
                    submitHeaders(menuHeaders)
                }
                binding.menuList.layoutManager =
                    GridLayoutManager(binding.menuList.context, menuHeaderAdapter.itemCount.coerceAtLeast(1))
                binding.menuList.adapter = menuHeaderAdapter

                binding.menuContainer.setFragments(this@ParkingListActivity, menuFragments)
            }
        })))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started before the rest of setup, but its callback runs later, so views used inside it
        // must already exist from the binding.
        loadNavigation()
        // With an estate id in the Intent, a missing or empty RENTAL_TYPE falls back to "S".
        // Without the id, neither sale type nor estate id is set.
        val buildingId = intent?.getStringExtra("ESTATE_KEY_ID")
        if (buildingId != null) {
            val saleType = intent.getStringExtra("RENTAL_TYPE") ?: "S"
            searchParams.setSaleType(saleType.ifEmpty { "S" })
            searchParams.setEstateKeyId(buildingId)
        }

        // 配置标题栏
        setupToolbar()

        binding.search.apply {
            setHintResource(R.string.parking_search_hint)
            this.searchText = this@ParkingListActivity.searchText
            // A submitted query is stored in search history, then becomes the building filter,
            // replacing any earlier keyword.
            setQuerySubmit {
                searchHistoryViewModel.insertSearchHistory(
                    this@ParkingListActivity, this@ParkingListActivity.javaClass.simpleName,
                    it, 23
                )
                searchParams.setBuilding(it.toString())
                binding.resultList.scrollRecyclerToTop()
            }
            // Closing the search box clears only the building keyword; other filters stay.
            setCloseCallBack {
                searchParams.resetBuilding()
                binding.resultList.scrollRecyclerToTop()
            }
        }

        binding.fab.setOnDebouncedClickListener {
            this@ParkingListActivity.openFromFab()
        }
        // Pull-to-refresh restarts at the first page; together with load-more, these are the only
        // places that request the list.
        binding.smart.setOnRefreshListener {
            searchParams.resetPageIndex()
            loadBuildingList()
        }
        // Load-more advances the page first; if that request fails, the error path may step the
        // index back again.
        binding.smart.setOnLoadMoreListener {
            searchParams.nextPage()
            loadBuildingList()
        }

        val cellCallbacks = CellCallbacks(ImageLoader(this@ParkingListActivity))
        // The Intent is filled from the tapped row's response. If a result comes back,
        // FAVORITE_STATE replaces the row's flag, treated as false when the extra is missing, and
        // the row is redrawn.
        cellCallbacks.onPositionSelected { position ->
            when (val cell = genericAdapter.currentList[position]) {
                is BuildingListCell -> {
                    val extras = bundleOf(
                        "PROPERTY_ID" to cell.response.id.toString(),
                        "RENTAL_TYPE" to cell.response.sellType,
                        "SHARE_TYPE_PARKING" to "SHARE_TYPE_PARKING_LIST",
                        "SALE_TYPE" to cell.response.sellType
                    )
                    val intent = Intent(this@ParkingListActivity, BuildingDetailActivity::class.java)
                    extras?.let {
                        intent.putExtras(it)
                    }
                    activityForResultFactory.launch(intent) {
                        onResult {
                            if (it != null) {
                                cell.response.isFavorite = it.getBooleanExtra(
                                    "FAVORITE_STATE", false
                                )
                                genericAdapter.notifyItemChanged(position)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
        // The id says which row action was tapped: 10 share, 11 360 video, 12 KOL video, 13
        // favourite; other ids and non-listing cells are ignored.
        cellCallbacks.onRangeChanged { position, id ->
              when (val cell = genericAdapter.currentList[position]) {
                  is BuildingListCell -> {
                      when(id) {
                          10 -> { // 分享
                              // The share dialog opens whether or not the QR request succeeds, but
                              // only when the listing has a shareUrl; otherwise nothing happens.
                              val observable = parkingViewModel.getUnlimitedQRCode(cell.response.keyId.toString())
                              val callback = CallbackPair<ResponseResult<CommonResponse>>().apply {
                                  onSuccess = {
                                      var qrCodeText: String? = null
                                      if (it.data?.value.isNullOrEmpty().not()) {
                                          // A QR text is passed only when the returned value is
                                          // non-empty, so an empty value gives the same dialog as
                                          // an error.
                                          qrCodeText = it.data?.value.toString()
                                      }
                                      cell.response.shareUrl?.let {
                                          showShareDialog(cell, it, qrCodeText)
                                      }
                                  }
                                  onError = {
                                      cell.response.shareUrl?.let {
                                          showShareDialog(cell, it, null)
                                      }
                                  }
                              }
                              observable.observe(this@ParkingListActivity, LambdaObserver(ResultForwarder(callback)))
                          }
                          11 -> { // 3D
                              // Opens the first video of type 360Video and leaves the callback;
                              // when none matches, the tap does nothing.
                              cell.response.propertyWithVideo?.forEach {
                                    if (it?.videoType == "360Video") {
                                        val extras = bundleOf(
                                            "ESTATE_VIDEO_KEY_ID" to it.keyId,
                                        )
                                        val intent = Intent(this@ParkingListActivity, Estate360DetailActivity::class.java)
                                        extras?.let {
                                            intent.putExtras(it)
                                        }
                                        startActivity(intent)
                                        return@onRangeChanged
                                    }
                              }
                          }
                          12 -> { // KOL
                              // Same as the 3D branch but matching KOLVideo; both open
                              // Estate360DetailActivity with only the video key id.
                              cell.response.propertyWithVideo?.forEach {
                                  if (it?.videoType == "KOLVideo") {
                                      val extras = bundleOf(
                                          "ESTATE_VIDEO_KEY_ID" to it.keyId,
                                      )
                                      val intent = Intent(
                                          this@ParkingListActivity,
                                          Estate360DetailActivity::class.java
                                      )
                                      extras?.let {
                                          intent.putExtras(it)
                                      }
                                      startActivity(intent)
                                      return@onRangeChanged
                                  }
                              }
                          }
                          13 -> { // 关注点击
                              // USER_TYPE defaults to -1 when unset, so only a stored 0 counts as
                              // logged in; any other value opens the login screen.
                              val userType = KvStore.getInt("USER_TYPE", -1)
                              if (userType == 0) {
                                  val itemId = cell.response.id
                                  // A null or non-positive id makes the tap do nothing at all, not
                                  // even the login prompt.
                                  if (itemId != null && itemId > 0) {
                                      if (cell.response.isFavorite == true) {
                                          // Removing needs confirmation through the dialog; adding
                                          // happens right away.
                                          this@ParkingListActivity.showConfirmDialog(confirm = {
                                              cancelFavorite(itemId.toString(), cell, position)
                                          })
                                      } else {
                                          addFavorite(itemId.toString(), cell, position)
                                      }
                                  }
                              } else {
                                  val intent =
                                      Intent(this@ParkingListActivity, LoginActivity::class.java)
                                  startActivity(intent)
                              }
                          }
                      }
                  }
            }
        }
        // All cell interaction flows through cellCallbacks, so the adapter must be created after
        // both handlers are registered.
        genericAdapter = CellListAdapter(cellCallbacks)
        binding.resultList.layoutManager = LinearLayoutManager(binding.resultList.context)
        binding.resultList.addItemDecoration(SolidDividerDecoration())
        binding.resultList.adapter = genericAdapter

        // Any count change redraws the header grid so selection marks stay current; it is skipped
        // until navigation has built the adapter.
        menuViewModel.count.observe(this) {
            if (this::menuHeaderAdapter.isInitialized) {
                menuHeaderAdapter.refreshAll()
            }
        }
        // Filter selections are merged into searchParams. A REQUEST_IS_REMOVE_ALL flag of true
        // clears the search box and header marks as well, then pushes the resulting params back as
        // the secondary map.
        menuViewModel.primaryMap.observe(this) {
            searchParams.applyParams(it)
            val isRemoveAll = it["REQUEST_IS_REMOVE_ALL"] as? Boolean ?: false
            if (isRemoveAll) {
                binding.search.clearSearch()
                menuHeaderAdapter.clearSelection()
                menuViewModel.setSecondaryMap(searchParams.params)
            }
            binding.resultList.scrollRecyclerToTop()
        }
        menuViewModel.flagMap.observe(this) {
            // Each flag key is compared with every stored parent name; a match selects or clears
            // that header, and a missing or non-Boolean value counts as false.
            it.keys.forEach { key ->
                parentNames.forEachIndexed { index, filter ->
                    if (key == filter) {
                        menuHeaderAdapter.selectItem(index, it[filter] as? Boolean ?: false)
                    }
                }
            }
        }

        // An initial keyword from the Intent fills the search box and the building filter, the
        // same result as submitting it.
        searchText?.let {
            binding.search.searchText = it
            searchParams.setBuilding(it)
            binding.resultList.scrollRecyclerToTop()
        }

        binding.resultList.scrollRecyclerToTop()
    }

    private fun loadBuildingList() {
        val call = parkingViewModel.getBuildingList(searchParams.params)
        call.observe(this, LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<BuildingListHeader>>().apply {
            onSuccess = { result ->
                val header = result.data
                if (header != null) {
                    // Sale type and order are read once and shared by every cell built from this
                    // response.
                    val saleType = searchParams.getSaleType()
                    val orderBy = searchParams.getOrderBy()
                    val cellList = ArrayList<Cell>()
                    //  房源结果
                    header.result?.forEach {
                        // Main results come first in the server's order.
                        cellList.add(BuildingListCell(it, saleType, orderBy))
                    }
                    //  关键字指定小区下的联想楼盘结果
                    val resultBy = header.resultBy
                    // Related results follow under one NearbyTitleCell; an empty or null resultBy
                    // adds no title.
                    if (resultBy != null && resultBy.isNotEmpty()) {
                        cellList.add(NearbyTitleCell())
                        header.resultBy.forEach {
                            cellList.add(BuildingListCell(it, saleType, orderBy))
                        }
                    }
                    // Only when both result lists are empty does the page hold a single EmptyCell
                    // instead.
                    if (cellList.isEmpty()) {
                        cellList.add(EmptyCell())
                    }
                    // The page index goes along with the cells, so the adapter can treat page 1
                    // differently from later pages.
                    genericAdapter.submit(cellList, searchParams.getPageIndex()) {
                        // 给刷新控件结束刷新动作、加载更多动作添加判断
                        binding.resultList.finishRefreshOrLoad(header.total > searchParams.getPageIndex() * 20)
                        // Only a first-page load jumps back to the top; later pages keep the
                        // scroll position.
                        if (searchParams.getPageIndex() == 1) {
                            binding.resultList.scrollToPosition(0)
                        }
                    }
                }
            }
            onError = {
                binding.resultList.reportRefreshState {
                    // A state of -1 steps the page index back and leaves the list untouched; any
                    // other state replaces all cells with a single ErrorCell.
                    if (it == -1) {
                        searchParams.prevPage()
                        return@reportRefreshState
                    }
                    genericAdapter.replaceCells(listOf(ErrorCell())) {}
                }
            }
        })))
    }

    private fun addFavorite(itemId: String, cell: BuildingListCell, position: Int) {
        // The row is marked and redrawn only when the response reports success; failures leave it
        // unchanged and show nothing.
        val call = parkingViewModel.addFavorite(itemId)
        val callback = CallbackPair<ResponseResult<AddFavoriteResponse>>().apply {
            onSuccess = {
                if (it.success) {
                    // 收藏成功
                    cell.response.isFavorite = true
                    genericAdapter.notifyItemChanged(position)
                }
            }
        }
        call.observe(this@ParkingListActivity, LambdaObserver(ResultForwarder(callback)))
    }

    private fun cancelFavorite(keyId: String, cell: BuildingListCell, position: Int) {
        // Mirrors addFavorite: only a successful response clears the flag and redraws the row.
        val call = parkingViewModel.cancelFavorite(keyId, "2")
        val callback = CallbackPair<ResponseResult<RemoveFavoriteResponse>>().apply {
            onSuccess = {
                if (it.success) {
                    // 取消收藏成功
                    cell.response.isFavorite = false
                    genericAdapter.notifyItemChanged(position)
                }
            }
        }
        call.observe(this@ParkingListActivity, LambdaObserver(ResultForwarder(callback)))
    }

    /**
     * 构建 分享朋友圈、微信聊天，复制链接后显示的文案
     */
    private fun buildingSubtitle(cell: BuildingListCell) : String {
        val salePrice: String
        val rentalPrice: String
        // The caption is the building name, a price text and the district, joined by single
        // spaces; an empty price text leaves two spaces in a row.
        val builder = StringBuilder()
        builder.append(cell.response.building)
        // Sale and rent types accept either code or label forms; any other value decides from the
        // price itself.
        when (cell.saleType) {
            "S", "售", "放售" -> {// 出售
                salePrice = cell.response.price.toString().formatCount()
                // A price that formats to "0萬" gives no sale text instead of showing zero.
                if (salePrice == "0萬") {
                    rentalPrice = ""
                } else {
                    rentalPrice = getString(
                        R.string.sale_price_hk_format,
                        salePrice
                    )
                }
            }
            "R", "租", "放租" -> {// 出租
                rentalPrice = rentText(cell)
            }
            else -> {
                salePrice = cell.response.price.toString().formatNumber()
                // For an unknown type, a price formatted as "0" falls back to the rent; any other
                // price uses the sale text.
                rentalPrice =
                    if ("0" == salePrice) rentText(cell) else salePriceText(cell)
            }
        }
        builder.append(" ").append(rentalPrice).append(" ")
        builder.append(cell.response.bigdistnam)
        return builder.toString()
    }

    private fun rentText(cell: BuildingListCell): String {
        // An empty formatted rent yields an empty string instead of a format with no number in it.
        val rent = cell.response.rent.toString().formatNumber()
        if (rent.isEmpty()) {
            return ""
        }
        return getString(
            R.string.rent_price_hk_format,
            rent
        )
    }

    private fun salePriceText(cell: BuildingListCell): String {
        // Uses the same zero check as the sale branch of buildingSubtitle.
        val price = cell.response.price.toString().formatCount()
        if ("0萬" == price) {
            return ""
        }
        return getString(
            R.string.sale_price_hk_format,
            price
        )
    }

    private fun showShareDialog(cell: BuildingListCell, shareUrl: String, qrCodeText: String?) {
        // Without an item id the share dialog is not shown at all.
        val itemId = cell.response.id ?: return

        //  分享方式弹框：朋友圈，聊天，微信，更多，复制链接
        val itemParkingShareDialog = if (qrCodeText != null) {
            // The two dialogs differ only in whether a mini QR code text is passed; both route the
            // chosen option to onShareTypeSelected.
            WxShareShowImageParkingDialog(
                "SHARE_TYPE_PARKING_LIST", itemId.toString(), cell.saleType, false, "",
                miniQrCode = qrCodeText
            ) { type, shareImageIndex, shareResponse ->
                onShareTypeSelected(cell, shareUrl, type, shareImageIndex, shareResponse)
            }
        } else {
            WxShareShowImageParkingDialog(
                "SHARE_TYPE_PARKING_LIST", itemId.toString(), cell.saleType, false, ""
            ) { type, shareImageIndex, shareResponse ->
                onShareTypeSelected(cell, shareUrl, type, shareImageIndex, shareResponse)
            }
        }
        // Shown with an empty tag, so this tag cannot be used to look up the dialog later.
        itemParkingShareDialog.show(supportFragmentManager, "")
    }

    private fun onShareTypeSelected(
        cell: BuildingListCell,
        shareUrl: String,
        type: Int,
        shareImageIndex: Int,
        shareResponse: ShareResponse?
    ) {
        // 添加分享记录
        val stringBuilder = buildingSubtitle(cell)
        // Only the first entry whose sharePlatform is 1 is used; null when no response or no
        // match.
        val weChatShareUrlListData =
            shareResponse?.shareUrlList?.firstOrNull { weChatShareList ->
                weChatShareList.sharePlatform == 1
            }
        // Bitmap loading and sharing run on a new thread off the main thread; UI work inside
        // shareWithImage goes back through runOnUiThread.
        thread {
            // The history insert below runs as soon as this thread starts, without waiting for it
            // to finish.
            shareWithImage(
                cell = cell,
                shareImageIndex = shareImageIndex,
                weChatShareUrlListData = weChatShareUrlListData,
                type = type,
                shareResponse = shareResponse,
                weChatPageSrc = shareUrl,
                stringBuilder = stringBuilder
            )
        }
        // 没有确认分享是否成功就直接报了
        wxShareHistoryViewModel.insertWxShareHistory(
            this,
            javaClass.simpleName,
            stringBuilder,
            shareUrl,
            2,
            type
        )
    }

    private fun shareWithImage(
        cell: BuildingListCell,
        shareImageIndex: Int,
        weChatShareUrlListData: ShareUrlListData?,
        type: Int,
        shareResponse: ShareResponse?,
        weChatPageSrc: String,
        stringBuilder: String
    ) {
        //  收集图片url
        val originImageUrls = cell.response.imgs
        // Keeps the requested index only when the list holds at least shareImageIndex + 1 images,
        // so index 2 needs three or more; otherwise the first image is used. A null image list
        // counts as empty and gives an empty url.
        val imageUrl = if ((originImageUrls?.size ?: 0) >= shareImageIndex + 1) {
            originImageUrls?.get(shareImageIndex)?.path ?: ""
        } else {
            originImageUrls?.firstOrNull()?.path ?: ""
        }
        //  分享图标
        val imageBitmap = when {
            //  imageUrl不为空就不为默认图片
            imageUrl.isNotEmpty() -> {
                // Runs on the worker thread, so a blocking image download does not stall the UI.
                loadBitmap(this, imageUrl)
            }
            //  图片为空
            weChatShareUrlListData != null && type == WxShareCallback.WX_SHARE_SESSION -> {
                if (shareResponse?.shareImage.isNullOrEmpty().not()) {
                    loadBitmap(
                        this, shareResponse?.shareImage, isShareLogo = true
                    )
                } else {
                    val oldBitmap = BitmapFactory.decodeResource(
                        resources,
                        R.drawable.share_image_landscape
                    )
                    Bitmap.createScaledBitmap(oldBitmap, 400, 350, true)
                }
            }
            else -> {
                // Every other case uses the bundled portrait image scaled to 300 by 600.
                val oldBitmap = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.share_image_portrait
                )
                Bitmap.createScaledBitmap(oldBitmap, 300, 600, true)
            }
        }
        // Type 2 shows a share-link sheet and type 3 saves the chosen image URL to the gallery,
        // both on the UI thread; any other type shares a web page with the bitmap from this
        // thread.
        when (type) {
            2 -> runOnUiThread { presenter.show(
                toShareLinkContent(weChatPageSrc)
            ) }
            3 -> runOnUiThread {
                // 下载图片文件到相册
                SaveToGalleryHelper.saveToGallery(
                    this@ParkingListActivity,
                    this@ParkingListActivity,
                    imageUrl,
                    stringBuilder,
                    weChatPageSrc,
                    permissionForFragmentResultFactory
                )
            }
            else -> {
                shareWebPage(
                    imageBitmap, stringBuilder, text = "",
                    link = weChatPageSrc, type, weChatShareUrlListData
                )
            }
        }
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        // A reused activity that receives an estate id applies it with the same "S" fallback as
        // onCreate, then scrolls to the top.
        newIntent?.let { received ->
            received.getStringExtra("ESTATE_KEY_ID")?.let {
                val saleType = received.getStringExtra("RENTAL_TYPE") ?: "S"
                searchParams.setSaleType(saleType.ifEmpty { "S" })
                searchParams.setEstateKeyId(it)
                binding.resultList.scrollRecyclerToTop()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the page timing opened in onResume.
        StatService.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        // Starts page timing each time the screen comes back to the foreground.
        StatService.onPageStart(this, pageName)
    }
}
