/*
 * Shows a paged list of shops that can be narrowed by a typed name, by group tabs and by filter
 * menus, and lets each row open its details, share itself, play linked videos or toggle a
 * favourite. All request state (name, filter parameters, page index) lives in one NameSearchParams
 * instance: the search view, tabs and filter observers write to it, and loadShops reads its params
 * and page index to fetch a page and hand the cells to genericAdapter. loadNavigationFilters
 * answers asynchronously and only then builds the tabs, the header adapter and the filter
 * fragments. Code that touches menuHeaderAdapter may therefore run before it exists. groupNames,
 * filled in the same pass, ties header positions to group names for the flagMap observer.
 */
package com.cyrotor.centalinemacau.ui.shops

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.HomeBinding3
import app.buildinglist.EmptyCell
import app.buildinglist.ErrorCell
import app.navigation.FilterTree
import app.search.NameSearchParams
import image.ImageLoader
import app.permission.PermissionForFragmentFactory
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.KvStore
import app.util.ResultForwarder
import app.util.toShareLinkContent
import app.util.finishRefreshOrLoad
import app.util.toScaledString
import app.util.formatNumber
import app.util.formatCount
import app.util.loadBitmap
import app.util.reportRefreshState
import app.util.scrollRecyclerToTop
import app.util.setupToolbar
import app.util.SaveToGalleryHelper
import app.util.shareWebPage
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import com.cyrotor.centalinemacau.data.response.ShopDetailResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.ui.estate360.Estate360DetailActivity
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeGrossAreaFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMoreFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMoreMultiSelectFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMultiSelectFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMultipleChoiceFragment
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypePriceFragment
import com.cyrotor.centalinemacau.ui.login.LoginActivity
import com.cyrotor.centalinemacau.ui.shops.detail.ShopsDetailActivity
import com.cyrotor.centalinemacau.vm.SearchHistoryViewModel
import com.cyrotor.centalinemacau.vm.WxShareHistoryViewModel
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageShopDialog
import com.cyrotor.centalinemacau.widgets.share.WxShareCallback
import com.google.android.material.tabs.TabLayout
import menu.MenuAdapter
import menu.MenuHeader
import menu.MenuViewModel
import shop.detail.ShopDetailCell
import ui.decor.SolidDividerDecoration
import ui.decor.showConfirmDialog
import javax.inject.Inject
import kotlin.concurrent.thread

/**
 * Shop listing screen. It holds a paged list of shops filtered by a search name and by menu
 * filters. The list is cleared and reloaded through recyclerView.scrollRecyclerToTop whenever the
 * query or the filters change.
 */
class ShopsListActivity : Hilt_ShopsListActivity<HomeBinding3>() {
    /**
     * Page name passed to StatService on both resume and pause, so the start and end of a page
     * visit are reported under the same label. It is read lazily, so resources are only touched
     * once the activity is in use, not while it is being constructed.
     */
    private val defaultTitle by lazy { resources.getString(R.string.shops_title) }
    /**
     * Optional search text from the launching intent under the key "SEARCH_TEXT". It is null when
     * the extra is absent, and then onCreate skips the initial name setup.
     */
    private val searchText by lazy { intent.getStringExtra("SEARCH_TEXT") }
    /**
     * Source of the shop list, the filter tree, the QR code and the favourite calls. Each call's
     * LiveData is observed with this activity as lifecycle owner, so callbacks stop once the
     * activity is destroyed.
     */
    private val shopsViewModel by viewModels<ShopsViewModel>()
    /**
     * Activity-scoped menu view model. onCreate observes its count, primaryMap and flagMap, and
     * the tab listener writes into primaryMap through setPrimaryMap.
     */
    private val filterViewModel: MenuViewModel by viewModels()

    /**
     * Assigned only inside the content listener of loadNavigationFilters. Until that response
     * arrives it is uninitialised, which is why the count and primaryMap observers check
     * isInitialized before using it.
     */
    private lateinit var menuHeaderAdapter: MenuAdapter
    /**
     * Holds the shop name, the applied filter parameters and the page index used by every
     * loadShops call. onCreate creates it before any listener or observer that writes to it is
     * registered.
     */
    private lateinit var buildingRequestHelper: NameSearchParams

    /**
     * Injected permission factory. Only the gallery-save share path uses it, handing it to
     * SaveToGalleryHelper.
     */
    @Inject
    lateinit var permissionForFragmentResultFactory: PermissionForFragmentFactory

    /**
     * Created in onCreate once the cell callbacks exist. The callbacks read its currentList by
     * adapter position, which works because they only fire on user taps after setup.
     */
    private lateinit var genericAdapter: CellListAdapter

    /**
     * Names of filter groups that have children, appended in the same order as their MenuHeader
     * entries. Index i here therefore matches header i in menuHeaderAdapter, which the flagMap
     * observer uses to pick the header to select.
     */
    private val groupNames = mutableListOf<String>()

    override fun inflate(): HomeBinding3 = HomeBinding3.inflate(layoutInflater)


    private val wxShareHistoryViewModel by viewModels<WxShareHistoryViewModel>()
    /**
     * Records each submitted query, tagged with this class's simple name.
     */
    private val searchHistoryViewModel by viewModels<SearchHistoryViewModel>()
    /**
     * Order matters here: the request helper must exist before the filter request is started and
     * before any search, refresh or filter callback can write to it. genericAdapter is attached
     * before the filter observers are registered, so a list update never meets an unset adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            setupToolbar()
            buildingRequestHelper = NameSearchParams()
            // Started early but answered asynchronously. Tabs, header adapter and filter fragments
            // appear only when its content listener runs, possibly after the observers below have
            // already fired.
            loadNavigationFilters()

            searchView.run {
                setHintResource(R.string.shops_list_search_key_hint)
                this.searchText = searchText
                // On submit, the query is saved to search history (with the extra argument 24),
                // stored as the name filter, and then the list is handed to scrollRecyclerToTop.
                setQuerySubmit {
                    searchHistoryViewModel.insertSearchHistory(
                        this@ShopsListActivity,
                        this@ShopsListActivity.javaClass.simpleName,
                        it,
                        24
                    )
                    buildingRequestHelper.setName(it.toString())
                    recyclerView.scrollRecyclerToTop()
                }
                // Closing the search replaces the name filter with an empty string rather than
                // removing it, then goes through the same scrollRecyclerToTop path as a submit.
                setCloseCallBack {
                    buildingRequestHelper.setName("")
                    recyclerView.scrollRecyclerToTop()
                }
            }

            refreshLayout.run {
                // Load more advances the page before requesting. If that request fails and
                // reportRefreshState reports -1, loadShops calls prevPage, so the index steps back
                // to the last page actually shown.
                setOnLoadMoreListener {
                    buildingRequestHelper.nextPage()
                    loadShops()
                }
                // Pull-to-refresh resets the page index before loading. loadShops scrolls back to
                // position 0 only when getPageIndex() returns 1 after the data is submitted.
                setOnRefreshListener {
                    buildingRequestHelper.resetPageIndex()
                    loadShops()
                }
            }


            // Shared image loader handed to the cell callbacks for row images.
            val imageLoader = ImageLoader(this@ShopsListActivity)
            val cellHandler = CellCallbacks(
                imageLoader = imageLoader
            ).apply {
                // Row tap handler. It looks the cell up by its adapter position, and only
                // ShopDetailCell opens a detail screen; empty and error cells ignore the tap.
                positionCallback = { index: Int ->
                    val currentList = genericAdapter.currentList

                    val cell = currentList[index]
                    when (cell) {
                        is ShopDetailCell -> {
                            // Extras for the detail screen: PROPERTY_ID carries the id as text,
                            // RENTAL_TYPE carries cell.saleType and SALE_TYPE carries the shop's
                            // transactionType.
                            val bundle = bundleOf(
                                "PROPERTY_ID" to cell.shopDetail.id.toString(),
                                "RENTAL_TYPE" to cell.saleType,
                                "SALE_TYPE" to cell.shopDetail.transactionType
                            )
                            startActivity(
                                Intent(this@ShopsListActivity, ShopsDetailActivity::class.java).apply {
                                    putExtras(bundle)
                                }
                            )
                        }
                        else -> {

                        }
                    }

                }
                // Handler for actions inside a row: position selects the cell, and range is the
                // action code (10 share, 11 and 12 videos, 13 favourite). Other codes and other
                // cell kinds do nothing.
                rangeCallback = { position: Int, range: Int ->
                    val currentList = genericAdapter.currentList

                    val cell = currentList[position]
                    when (cell) {
                        is ShopDetailCell -> {
                            when (range) {
                                // share
                                10 -> {
                                    // Sharing first requests a QR code for the shop. Both the
                                    // success and the error listener open the share dialog; only
                                    // the success path passes miniQrCode. If data or value is null
                                    // there, toString() on the nullable gives the text "null".
                                    shopsViewModel.getUnlimitedQRCode(cell.shopDetail.id.toString()).observe(
                                        this@ShopsListActivity,
                                        LambdaObserver(
                                            ResultForwarder(
                                                CallbackPair<ResponseResult<CommonResponse>>().apply {
                                                    // The dialog opens only when the shop has a
                                                    // shareUrl. With a null shareUrl, tapping share
                                                    // shows nothing.
                                                    contentListener { result ->
                                                        val shareUrl = cell.shopDetail.shareUrl
                                                        if (shareUrl != null) {
                                                            // The dialog calls block with the chosen shareType,
                                                            // the selected image index and an optional
                                                            // ShareResponse. The title is built from the cell,
                                                            // and shareUrlData is the first URL entry whose
                                                            // sharePlatform is 1, or null. Bitmap decoding and
                                                            // the share call run on a new thread, keeping that
                                                            // work off the main thread.
                                                            WxShareShowImageShopDialog(
                                                                cell.shopDetail,
                                                                cell.saleType,
                                                                miniQrCode = result.data?.value.toString(),
                                                                block = { shareType: Int, imageIndex: Int, response: ShareResponse? ->
                                                                    val title = buildCellSummary(cell)
                                                                    val shareUrlData =
                                                                        response?.shareUrlList?.firstOrNull { it.sharePlatform == 1 }
                                                                    thread {
                                                                        // Picks the path of the image at imageIndex, or ""
                                                                        // when the list is null, empty or the index is out
                                                                        // of range, or when that entry or its path is null.
                                                                        // Example: with 3 images, an index of 3 or -1 gives
                                                                        // "", and an index of 1 gives imgs[1].path.
                                                                        val imgs = cell.shopDetail.imgs
                                                                        val path = if (imgs != null) {
                                                                            (if (imgs.isNotEmpty() && imageIndex >= 0 && imageIndex < imgs.size) {
                                                                                imgs[imageIndex]?.path
                                                                            } else {
                                                                                ""
                                                                            }) ?: ""
                                                                        } else {
                                                                            ""
                                                                        }
                                                                        // Three cases for the bitmap. A non-empty path loads
                                                                        // that image. Otherwise, when a platform entry was
                                                                        // found and shareType equals WX_SHARE_SESSION, it
                                                                        // loads the response's shareImage as a logo, or
                                                                        // falls back to the default cover scaled to 400 by
                                                                        // 350. Every other case uses the poster background
                                                                        // scaled to 300 by 600.
                                                                        val bitmap = if (path.isNotEmpty()) {
                                                                            loadBitmap(this@ShopsListActivity, path)
                                                                        } else if (shareUrlData != null && shareType == WxShareCallback.WX_SHARE_SESSION) {
                                                                            if (response?.shareImage?.isNotEmpty() == true) {
                                                                                loadBitmap(
                                                                                    this@ShopsListActivity,
                                                                                    response.shareImage,
                                                                                    isShareLogo = true
                                                                                )
                                                                            } else {
                                                                                Bitmap.createScaledBitmap(
                                                                                    BitmapFactory.decodeResource(
                                                                                        resources,
                                                                                        R.drawable.share_default_cover
                                                                                    ), 400, 350, true
                                                                                )
                                                                            }
                                                                        } else {
                                                                            Bitmap.createScaledBitmap(
                                                                                BitmapFactory.decodeResource(
                                                                                    resources,
                                                                                    R.drawable.share_poster_background
                                                                                ), 300, 600, true
                                                                            )
                                                                        }
                                                                        // Dispatch on shareType: 2 shows link content built
                                                                        // from shareUrl through presenter, and 3 saves to
                                                                        // the gallery using the selected image path, the
                                                                        // title, the URL and the permission factory. Any
                                                                        // other value goes to shareWebPage with the chosen
                                                                        // bitmap, an empty description and shareUrlData.
                                                                        when (shareType) {
                                                                            2 -> presenter.show(
                                                                                toShareLinkContent(shareUrl)
                                                                            )
                                                                            3 -> SaveToGalleryHelper.saveToGallery(
                                                                                this@ShopsListActivity,
                                                                                this@ShopsListActivity,
                                                                                path,
                                                                                title,
                                                                                shareUrl,
                                                                                permissionForFragmentResultFactory
                                                                            )
                                                                            else -> this@ShopsListActivity.shareWebPage(
                                                                                bitmap,
                                                                                title,
                                                                                "",
                                                                                shareUrl,
                                                                                shareType,
                                                                                shareUrlData
                                                                            )
                                                                        }
                                                                    }
                                                                    wxShareHistoryViewModel.insertWxShareHistory(
                                                                        this@ShopsListActivity,
                                                                        this@ShopsListActivity.javaClass.simpleName,
                                                                        title,
                                                                        shareUrl,
                                                                        3,
                                                                        shareType
                                                                    )
                                                                }
                                                            ).show(supportFragmentManager, "")
                                                        }
                                                    }
                                                    // The error path gives the same share flow without a
                                                    // QR code, so a failed QR request still lets the
                                                    // user share. The history entry below is written on
                                                    // the calling thread straight after the worker
                                                    // thread is started, without waiting for the share
                                                    // to finish.
                                                    errorListener {
                                                        val shareUrl = cell.shopDetail.shareUrl
                                                        if (shareUrl != null) {
                                                            WxShareShowImageShopDialog(
                                                                cell.shopDetail,
                                                                cell.saleType,
                                                                block = { shareType: Int, imageIndex: Int, response: ShareResponse? ->
                                                                    val title = buildCellSummary(cell)
                                                                    val shareUrlData =
                                                                        response?.shareUrlList?.firstOrNull { it.sharePlatform == 1 }
                                                                    thread {
                                                                        // Same bounds-checked image pick as in the success
                                                                        // branch: any missing list, bad index or null path
                                                                        // yields "".
                                                                        val imgs = cell.shopDetail.imgs
                                                                        val path = if (imgs != null) {
                                                                            (if (imgs.isNotEmpty() && imageIndex >= 0 && imageIndex < imgs.size) {
                                                                                imgs[imageIndex]?.path
                                                                            } else {
                                                                                ""
                                                                            }) ?: ""
                                                                        } else {
                                                                            ""
                                                                        }
                                                                        // Same bitmap choice as in the success branch. For
                                                                        // example, no usable image path, a platform entry
                                                                        // present and a session share type with an empty
                                                                        // shareImage gives the default cover at 400 by 350.
                                                                        val bitmap = if (path.isNotEmpty()) {
                                                                            loadBitmap(this@ShopsListActivity, path)
                                                                        } else if (shareUrlData != null && shareType == WxShareCallback.WX_SHARE_SESSION) {
                                                                            if (response?.shareImage?.isNotEmpty() == true) {
                                                                                loadBitmap(
                                                                                    this@ShopsListActivity,
                                                                                    response.shareImage,
                                                                                    isShareLogo = true
                                                                                )
                                                                            } else {
                                                                                Bitmap.createScaledBitmap(
                                                                                    BitmapFactory.decodeResource(
                                                                                        resources,
                                                                                        R.drawable.share_default_cover
                                                                                    ), 400, 350, true
                                                                                )
                                                                            }
                                                                        } else {
                                                                            Bitmap.createScaledBitmap(
                                                                                BitmapFactory.decodeResource(
                                                                                    resources,
                                                                                    R.drawable.share_poster_background
                                                                                ), 300, 600, true
                                                                            )
                                                                        }
                                                                        // Same dispatch as above: 2 shows the link, 3 saves
                                                                        // to the gallery and anything else shares the web
                                                                        // page with the bitmap.
                                                                        when (shareType) {
                                                                            2 -> presenter.show(
                                                                                toShareLinkContent(shareUrl)
                                                                            )
                                                                            3 -> SaveToGalleryHelper.saveToGallery(
                                                                                this@ShopsListActivity,
                                                                                this@ShopsListActivity,
                                                                                path,
                                                                                title,
                                                                                shareUrl,
                                                                                permissionForFragmentResultFactory
                                                                            )
                                                                            else -> this@ShopsListActivity.shareWebPage(
                                                                                bitmap,
                                                                                title,
                                                                                "",
                                                                                shareUrl,
                                                                                shareType,
                                                                                shareUrlData
                                                                            )
                                                                        }
                                                                    }
                                                                    wxShareHistoryViewModel.insertWxShareHistory(
                                                                        this@ShopsListActivity,
                                                                        this@ShopsListActivity.javaClass.simpleName,
                                                                        title,
                                                                        shareUrl,
                                                                        3,
                                                                        shareType
                                                                    )
                                                                }
                                                            ).show(supportFragmentManager, "")
                                                        }
                                                    }
                                                }
                                            )
                                        )
                                    )
                                }
                                // 360 video
                                11 -> {
                                    // Starts the detail activity once for every video entry typed
                                    // "360Video". A null list or no match does nothing, and
                                    // several matches start several activities.
                                    cell.shopDetail.propertyWithVideo?.forEach { video ->
                                        if (video.videoType == "360Video") {
                                            startActivity(
                                                Intent(this@ShopsListActivity, Estate360DetailActivity::class.java).apply {
                                                    putExtras(bundleOf("ESTATE_VIDEO_KEY_ID" to video.keyId))
                                                }
                                            )
                                        }
                                    }
                                }
                                // KOL video
                                12 -> {
                                    // Same as the 360 branch but matches "KOLVideo" entries; both
                                    // open Estate360DetailActivity with the video's keyId.
                                    cell.shopDetail.propertyWithVideo?.forEach { video ->
                                        if (video.videoType == "KOLVideo") {
                                            startActivity(
                                                Intent(this@ShopsListActivity, Estate360DetailActivity::class.java).apply {
                                                    putExtras(bundleOf("ESTATE_VIDEO_KEY_ID" to video.keyId))
                                                }
                                            )
                                        }
                                    }
                                }
                                // favourite
                                13 -> {
                                    // Only a stored USER_TYPE of 0 may change favourites. A
                                    // missing value defaults to -1, so with no stored type the
                                    // login screen opens instead.
                                    if (KvStore.getInt("USER_TYPE", -1) == 0) {
                                        val id = cell.shopDetail.id
                                        // A null or empty shop id skips the favourite action
                                        // silently.
                                        if (!id.isNullOrEmpty()) {
                                            // Removing asks for confirmation first, while adding
                                            // happens at once. A null isFavorite counts as not
                                            // favourite, so it goes to addFavorite.
                                            if (cell.shopDetail.isFavorite == true) {
                                                showConfirmDialog(confirm = {
                                                    removeFavorite(id, cell, position)
                                                })
                                            } else {
                                                addFavorite(id, cell, position)
                                            }
                                        }
                                    } else {
                                        startActivity(Intent(this@ShopsListActivity, LoginActivity::class.java))
                                    }
                                }
                                else -> Unit
                            }
                        }
                        else -> {

                        }
                    }


                }
            }

            // The adapter receives the callbacks that the tap and action handlers above read back
            // through genericAdapter.currentList.
            genericAdapter = CellListAdapter(cellHandler)
            recyclerView.run {
                // Vertical list with a solid divider between rows.
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(
                    SolidDividerDecoration()
                )
                adapter = genericAdapter
            }

            filterViewModel.run {
                // A count change refreshes all headers once the header adapter exists. Before the
                // filter response it is ignored.
                count.observe(this@ShopsListActivity) {
                    if (::menuHeaderAdapter.isInitialized) {
                        menuHeaderAdapter.refreshAll()
                    }
                }
                // Every primary filter change is merged into the request helper, and then the list
                // goes to scrollRecyclerToTop. The "REQUEST_IS_REMOVE_ALL" entry also triggers a
                // full reset, but only when its value equals true; a missing key or any other
                // value skips the reset.
                primaryMap.observe(this@ShopsListActivity) {
                    buildingRequestHelper.applyParams(it)
                    if (it["REQUEST_IS_REMOVE_ALL"] == true) {
                        // A remove-all clears the search text as well as the menu selection.
                        searchView.clearSearch()
                        // As in the count observer, the menu selection is cleared only once
                        // menuHeaderAdapter has been built.
                        if (::menuHeaderAdapter.isInitialized) {
                            menuHeaderAdapter.clearSelection()
                        }
                        // After the reset, the helper's current params are pushed back to the view
                        // model as the secondary map.
                        filterViewModel.setSecondaryMap(buildingRequestHelper.params)
                    }

                    recyclerView.scrollRecyclerToTop()
                }

                // Marks filter headers as selected or not. Each key is matched against groupNames,
                // and the header at the matching index gets the key's flag, with null treated as
                // false. Example: groupNames [A, B] and flags {B: true} give selectItem(1, true).
                flagMap.observe(this@ShopsListActivity) {
                    for (k in it.keys) {
                        for ((i, p) in groupNames.withIndex()) {
                            if (k == p) {
                                menuHeaderAdapter.selectItem(i, it[p] ?: false)
                            }
                        }
                    }

                }
            }

            /**
             * 接收搜索的字符串
             */
            searchText?.run {
                // With search text from the intent, it is shown in the search view and set as the
                // name filter before the list is loaded.
                searchView.searchText = this
                buildingRequestHelper.setName(this)
                recyclerView.scrollRecyclerToTop()
            }
            // Called whether or not search text was supplied, so the list is set up even without
            // an intent query.
            recyclerView.scrollRecyclerToTop()
        }
    }

    /**
     * Adds the shop to favourites. Only a successful response sets isFavorite to true on the
     * cell's shopDetail, in place, and notifies the saved position so that row rebinds with the
     * new state. A failed or unsuccessful call leaves the row as it was.
     */
    private fun addFavorite(cyrotorHouseId: String, cell: ShopDetailCell, position: Int) {
        shopsViewModel.addFavorite(cyrotorHouseId).observe(
            this@ShopsListActivity,
            LambdaObserver(
                ResultForwarder(
                    CallbackPair<ResponseResult<AddFavoriteResponse>>().apply {
                        contentListener {
                            if (it.success) {
                                cell.shopDetail.isFavorite = true
                                genericAdapter.notifyItemChanged(position)
                            }
                        }
                    }
                )
            )
        )
    }

    /**
     * Mirror of addFavorite through cancelFavorite, passing "4" as the second argument. Success
     * clears isFavorite and rebinds the row at the saved position.
     */
    private fun removeFavorite(cyrotorHouseId: String, cell: ShopDetailCell, position: Int) {
        shopsViewModel.cancelFavorite(cyrotorHouseId, "4").observe(
            this@ShopsListActivity,
            LambdaObserver(
                ResultForwarder(
                    CallbackPair<ResponseResult<RemoveFavoriteResponse>>().apply {
                        contentListener {
                            if (it.success) {
                                cell.shopDetail.isFavorite = false
                                genericAdapter.notifyItemChanged(position)
                            }
                        }
                    }
                )
            )
        )
    }

    /**
     * Builds the share title from the room title, transaction type, price text, gross area text
     * and district name. The shared dialog callback uses it both for sharing and for the share
     * history record.
     */
    private fun buildCellSummary(cell: ShopDetailCell): String {
        val build = cell.shopDetail.roomTitle
        val sale =
            cell.shopDetail.transactionType
        // The price text depends on saleType. The first escaped label gives the monthly rent
        // format, and the second or third gives the sale price format, using formatCount. For any
        // other type the sale price is used unless the formatted price is "0", in which case the
        // rent is used. Whenever formatting yields an empty string, that empty string is used
        // without the template.
        val price = when {
            cell.saleType.contains("\u653e\u79df") -> {
                cell.shopDetail.rent.toString().formatNumber().run {
                    if (isNotEmpty()) {
                        resources.getString(R.string.month_rent_price_format, this)
                    } else {
                        this
                    }
                }
            }
            cell.saleType.contains("\u5409\u552e") || cell.saleType.contains(
                "\u9023\u7d04\u552e"
            ) -> {
                cell.shopDetail.price.toString().formatCount().run {
                    if (isNotEmpty()) {
                        resources.getString(R.string.sale_price_format, this)
                    } else {
                        this
                    }
                }
            }
            else -> {
                if (cell.shopDetail.price.toString().formatNumber() == "0") {
                    cell.shopDetail.rent.toString().formatNumber().run {
                        if (isNotEmpty()) {
                            resources.getString(R.string.month_rent_price_format, this)
                        } else {
                            this
                        }
                    }
                } else {
                    cell.shopDetail.price.toString().formatCount().run {
                        if (isNotEmpty()) {
                            resources.getString(R.string.sale_price_format, this)
                        } else {
                            this
                        }
                    }
                }
            }
        }

        // Only an area that converts to 0 is left out. A null grossArea is not equal to 0, so it
        // also takes the formatting branch, which starts from grossArea.toString().
        val area = if (cell.shopDetail.grossArea?.toInt() == 0) {
            ""
        } else {
            resources.getString(
                R.string.gross_area_format,
                (cell.shopDetail.grossArea.toString().toScaledString()).formatNumber()
            )
        }
        // A missing district name becomes an empty string.
        val area2 = cell.shopDetail.bigDistNam ?: ""


        // The parts are joined with single spaces even when some are empty. For example, an empty
        // price and area leave runs of spaces between the type and the district.
        return "$build $sale $price $area $area2"
    }

    /**
     * Ends the StatService page started in onResume, under the same defaultTitle.
     */
    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, defaultTitle)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, defaultTitle)
    }

    /**
     * Fetches one page with the helper's current params. On success it turns each result into a
     * ShopDetailCell carrying its transactionType as saleType and the current order-by value, then
     * submits them tagged with the page index. When submit's callback runs, it finishes the
     * refresh or load state and, on page 1, scrolls to the top.
     */
    private fun loadShops() {
        shopsViewModel.getShopList(buildingRequestHelper.params).observe(
            this@ShopsListActivity,
            LambdaObserver(
                ResultForwarder(
                    CallbackPair<ResponseResult<ResponseResultHeader<ShopDetailResponse>>>().apply {
                        contentListener {
                            val header = it.data
                            // A page counts as loaded only when the call succeeded and the result
                            // list is non-null. Otherwise it falls through to the same failure
                            // handling as the error listener.
                            if (header?.result != null && it.success) {
                                // hasMore compares the server total with the rows covered so far.
                                // Example: total 45 on page 2 gives 45 > 40, so more is true; on
                                // page 3, 45 > 60 is false, so loading stops.
                                val pageIndex = buildingRequestHelper.getPageIndex()
                                // 20 items per page
                                val hasMore = header.total > pageIndex * 20
                                val cells = mutableListOf<Cell>()
                                header.result?.forEach { item ->
                                    cells.add(
                                        ShopDetailCell(
                                            shopDetail = item,
                                            saleType = item.transactionType.toString(),
                                            requestFormat = buildingRequestHelper.getOrderBy()
                                        )
                                    )
                                }
                                // An empty result is shown as a single EmptyCell on whatever page
                                // it arrives.
                                if (cells.isEmpty()) {
                                    cells.add(EmptyCell())
                                }
                                genericAdapter.submit(
                                    cells,
                                    pageIndex,
                                    callback = {
                                        binding.recyclerView.finishRefreshOrLoad(hasMore)
                                        if (pageIndex == 1) {
                                            binding.recyclerView.scrollToPosition(0)
                                        }
                                    }
                                )
                            } else {
                                // The refresh widget reports its state. -1 steps the page index
                                // back, undoing the nextPage from load-more; any other state
                                // replaces the whole list with one ErrorCell.
                                binding.recyclerView.reportRefreshState { state ->
                                    when (state) {
                                        -1 -> {
                                            buildingRequestHelper.prevPage()
                                        }
                                        else -> {
                                            genericAdapter.replaceCells(listOf(ErrorCell())) {}
                                        }
                                    }
                                }
                            }
                        }
                        // A failed request gets the same handling: step the page back on -1,
                        // otherwise show a single ErrorCell.
                        errorListener {
                            binding.recyclerView.reportRefreshState { state ->
                                when (state) {
                                    -1 -> {
                                        buildingRequestHelper.prevPage()
                                    }
                                    else -> {
                                        genericAdapter.replaceCells(listOf(ErrorCell())) {}
                                    }
                                }
                            }
                        }
                    }
                )
            )
        )
    }


    /**
     * Requests the navigation and filter tree for the "Shops_Cke" key and builds the filter UI
     * from it. Each filter with children adds one header and one group name. Its url string
     * separately picks one of six fragment types, and an unknown url adds no fragment, so the
     * header and fragment lists can differ in length.
     */
    private fun loadNavigationFilters() {
        shopsViewModel.getFilterListAndNavigationList("Shops_Cke").observe(
            this@ShopsListActivity,
            LambdaObserver(
                ResultForwarder(
                    CallbackPair<ResponseListResult<NavigationAndFilterResponse>>().apply {
                        contentListener { it ->
                            val tree = FilterTree(it, "Shops_Cke")

                            val fragments: MutableList<Fragment> = mutableListOf()
                            val headers: MutableList<MenuHeader> = mutableListOf()
                            tree.getFilters()?.run {
                                this.forEach {
                                    it.run {
                                        if (!childList.isNullOrEmpty()) {
                                            groupNames.add(name)
                                            headers.add(MenuHeader(name))
                                        }
                                        when (url) {
                                            "More" -> {
                                                fragments.add(
                                                    MenuTypeMoreFragment(
                                                        name,
                                                        childList
                                                    )
                                                )
                                            }
                                            "MultiSelect" -> {
                                                // Types that take a parameter name receive
                                                // parameterName.toString(), which is "null" when it
                                                // is missing. The More and Price types are given
                                                // only the name and children.
                                                fragments.add(
                                                    MenuTypeMultiSelectFragment(
                                                        name, parameterName.toString(), childList
                                                    )
                                                )
                                            }
                                            "Price" -> {
                                                fragments.add(
                                                    MenuTypePriceFragment(
                                                        name,
                                                        childList
                                                    )
                                                )
                                            }
                                            "MultipleChoice" -> {
                                                fragments.add(
                                                    MenuTypeMultipleChoiceFragment(
                                                        name, parameterName.toString(), childList
                                                    )
                                                )
                                            }
                                            "GrossArea" -> {
                                                fragments.add(
                                                    MenuTypeGrossAreaFragment(
                                                        name, parameterName.toString(), childList
                                                    )
                                                )
                                            }
                                            "MoreMultiSelect" -> {
                                                fragments.add(
                                                    MenuTypeMoreMultiSelectFragment(
                                                        name, parameterName.toString(), childList
                                                    )
                                                )
                                            }
                                            else -> {
                                            }
                                        }

                                    }
                                }
                            }
                            binding.run {
                                tabs.run {
                                    // One tab per group, added before the listener below.
                                    // TabLayout selects the first tab it adds without notifying
                                    // this listener, so only later selections write primaryMap.
                                    tree.getGroups()?.forEach {
                                        addTab(newTab().setText(it.name));
                                    }
                                    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                                        // Finds the group whose name equals the tab text,
                                        // comparing with "null" when the text is missing. It then
                                        // replaces primaryMap with a single parameterName to keyId
                                        // entry, which the primaryMap observer applies to the
                                        // request.
                                        override fun onTabSelected(tab: TabLayout.Tab?) {
                                            tree.getGroups()?.run {
                                                forEach {
                                                    when (it.name == (tab?.text
                                                        ?.toString() ?: "null")) {
                                                        true -> {
                                                            filterViewModel.setPrimaryMap(
                                                                mutableMapOf<String, Any>(
                                                                    it.parameterName.toString() to it.keyId.toString()
                                                                )
                                                            )
                                                        }
                                                        else -> Unit
                                                    }
                                                }
                                            }
                                        }

                                        // Reselecting the current tab does nothing, so it does not
                                        // reapply the same parameter.
                                        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                                        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
                                    });
                                }

                                // From here on menuHeaderAdapter is initialised, so the count and
                                // primaryMap observers start using it.
                                menuHeaderAdapter = MenuAdapter(
                                    binding.menu
                                )

                                // Headers are submitted before itemCount is read, so the grid's
                                // span count is taken after the headers are handed over, putting
                                // every header on one row.
                                menuHeaderAdapter.submitHeaders(headers)
                                binding.secondList.run {
                                    layoutManager = GridLayoutManager(
                                        context, menuHeaderAdapter.itemCount
                                    )
                                    adapter = menuHeaderAdapter
                                }
                                // The menu receives the fragments in the same order as the filters
                                // came from the tree.
                                binding.menu.setFragments(
                                    this@ShopsListActivity,
                                    fragments
                                )
                            }
                        }
                    }
                )
            )
        )
    }

}
