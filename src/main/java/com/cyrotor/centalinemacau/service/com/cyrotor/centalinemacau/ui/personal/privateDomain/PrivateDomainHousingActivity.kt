/*
 * Shows a paged, searchable list of private-domain building listings and lets the user open a
 * listing or share it. onCreate connects the search box to the FilterState held in presenter2,
 * builds a CellListAdapter whose callbacks open the detail screen or start the share flow, and
 * then requests the first page. loadBuildingList sends presenter2's current params and turns each
 * result into a BuildingPropertyCell. Those cells are appended to buildingItems, which grows
 * across load-more calls until onRefresh clears it and resets presenter2. For sharing, a QR code
 * is fetched first and then a share dialog opens; its callback picks a bitmap on a worker thread
 * and dispatches on the share type, using buildDescription and formatPriceText for the text.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.personal.privateDomain

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BuildingListResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail.PrivateBuildingDetailActivity
import com.cyrotor.centalinemacau.ui.building.List.BuildingViewModel
import com.cyrotor.centalinemacau.vm.SearchHistoryViewModel
import com.cyrotor.centalinemacau.vm.WxShareHistoryViewModel
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageBuildingDialog
import com.cyrotor.centalinemacau.widgets.share.WxShareCallback
import app.binding.HomeBinding2
import app.search.FilterState
import image.ImageLoader
import app.util.formatNumber
import app.util.finishRefreshOrLoad
import app.util.loadBitmap
import app.util.observeResult
import app.util.reportRefreshState
import app.util.SaveToGalleryHelper.saveToGallery
import app.util.scrollRecyclerToTop
import app.util.setGone
import app.util.setupToolbar
import app.util.shareWebPage
import app.util.formatCount
import app.util.toScaledString
import app.util.toShareLinkContent
import app.permission.ActivityForResultFactory
import app.permission.PermissionForFragmentFactory
import javax.inject.Inject
import com.scwang.smart.refresh.layout.api.RefreshLayout
import androidx.core.os.bundleOf
import kotlin.concurrent.thread
import app.navigation.IdListStore
import ui.decor.SolidDividerDecoration
import app.buildinglist.BuildingPropertyCell
import app.buildinglist.EmptyCell
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter

class PrivateDomainHousingActivity: Hilt_PrivateDomainHousingActivity<HomeBinding2>() {

    /**
     * Built lazily from a string resource so that the StatService start and end calls in onResume
     * and onPause always report the same page name.
     */
    private val pageName: String by lazy { resources.getString(R.string.build) }

    @Inject
    lateinit var activityForResultFactory: ActivityForResultFactory
    /**
     * Passed to saveToGallery when the user chooses share type 3.
     */
    @Inject
    lateinit var permissionForFragmentResultFactory: PermissionForFragmentFactory

    /**
     * Assigned in onCreate before any callback can fire; the callbacks look up cells by position
     * in its currentList.
     */
    lateinit var genericAdapter: CellListAdapter

    /**
     * Provides the paged building list and the share QR code; activity-scoped, so it is shared by
     * every callback below.
     */
    private val buildingViewModel by viewModels<BuildingViewModel>()
    private val wxShareHistoryViewModel by viewModels<WxShareHistoryViewModel>()


    /**
     * Supplies the layout whose views (search, recyclerView, refreshLayout, menu, banner, fab) are
     * reached through binding.
     */
    override fun inflate() = HomeBinding2.inflate(layoutInflater)
    /**
     * Holds the query state: keyword, page index and request params. onRefresh resets it,
     * onLoadMore advances it, and failed loads step it back with previousPage.
     */
    private val presenter2 by lazy { FilterState() }
    /**
     * Placed ahead of buildingItems only when a failed load rebuilds the list.
     */
    var headerItems = mutableListOf<Cell>()
    /**
     * Accumulates cells from every page loaded since the last refresh, so a replaceCells call
     * always receives the whole list and not just the newest page.
     */
    var buildingItems = mutableListOf<Cell>()
    /**
     * Records submitted search queries under this activity's simple class name.
     */
    private val searchHistoryViewModel by viewModels<SearchHistoryViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.run {
            setupToolbar()

            search.run {
                setHintResource(R.string.search123)
                // On submit, the query is saved to history with tag 29, written into presenter2 as
                // the keyword, and the list is scrolled back to the top.
                setQuerySubmit {
                    searchHistoryViewModel.insertSearchHistory(this@PrivateDomainHousingActivity,
                        this@PrivateDomainHousingActivity::class.java.simpleName,
                        it, 29)
                    presenter2.setKeyword(it.toString())
                    recyclerView.scrollRecyclerToTop()
                }
                // Closing the search box removes the keyword from presenter2 and scrolls to the
                // top.
                setCloseCallBack {
                    presenter2.clearKeyword()
                    recyclerView.scrollRecyclerToTop()
                }
            }
            // This screen hides the menu, banner and floating button that the shared layout also
            // contains.
            menu.setGone()
            banner.setGone()
            fab.setGone()


            genericAdapter = CellListAdapter(
                CellCallbacks(ImageLoader(this@PrivateDomainHousingActivity)).apply {
                    // The selected position indexes currentList directly. Only
                    // BuildingPropertyCell opens the detail screen; an EmptyCell or any other cell
                    // is ignored.
                    onPositionSelected {
                        when (val item = genericAdapter.currentList[it]) {
                            is BuildingPropertyCell -> {
                                // RENTAL_TYPE and SALE_TYPE both carry sellType.
                                // PRIVATE_DOMAIN_HOUSING lets the detail screen know it was opened
                                // from this list.
                                val bundle = bundleOf(
                                    "PROPERTY_ID" to item.buildingProperty.keyId,
                                    "RENTAL_TYPE" to item.buildingProperty.sellType,
                                    "SALE_TYPE" to item.buildingProperty.sellType,
                                    "PRIVATE_DOMAIN_HOUSING" to true
                                )
                                val context: Context = this@PrivateDomainHousingActivity
                                val intent = Intent(context, PrivateBuildingDetailActivity::class.java)
                                intent.putExtras(bundle)
                                context.startActivity(intent)
                            }
                        }
                    }
                    // Receives a position plus an action type. Only type 10 on a
                    // BuildingPropertyCell is handled; every other type does nothing.
                    onRangeChanged { position, type ->
                        when (val item = genericAdapter.currentList[position]) {
                            is BuildingPropertyCell -> {
                                when (type) {
                                    10 -> { // WX share
                                        // Fetches the QR code before the dialog opens. Both the
                                        // success branch and the error branch open the same share
                                        // dialog, so a failed fetch only loses the QR code.
                                        buildingViewModel.getUnlimitedQRCode(item.buildingProperty.keyId.toString())
                                            .observeResult(this@PrivateDomainHousingActivity) {
                                                onSuccess {
                                                    val response = it.data
                                                    // A null or empty value becomes "", so the dialog
                                                    // always gets a non-null miniQrCode.
                                                    val qrCodeValue = if (!response?.value.isNullOrEmpty()) response?.value.toString() else ""
                                                    // The dialog opens only when the listing has both a
                                                    // shareUrl and a keyId; if either is null, nothing
                                                    // happens.
                                                    item.buildingProperty.shareUrl?.let { url->
                                                        item.buildingProperty.keyId?.let { id ->
                                                            WxShareShowImageBuildingDialog(
                                                                "",
                                                                id,
                                                                item.saleType,
                                                                false,
                                                                "",
                                                                shareType = 0,
                                                                miniQrCode = qrCodeValue
                                                            ) { shareType, selectIndex, shareResponse ->
                                                                val desc = buildDescription(item.buildingProperty)
                                                                // Takes the first shareUrlList entry whose
                                                                // sharePlatform is 1. The result stays null when the
                                                                // dialog returns no response or no entry matches.
                                                                var shareUrlListData: ShareUrlListData? = null
                                                                if (shareResponse != null) {
                                                                    shareUrlListData = shareResponse.shareUrlList?.find {
                                                                        it.sharePlatform == 1
                                                                    }
                                                                }
                                                                // Bitmap loading and resource decoding run off the
                                                                // main thread. The link-copy and gallery actions are
                                                                // posted back with runOnUiThread, while shareWebPage
                                                                // is called directly from this thread.
                                                                thread {
                                                                    // Resolves the image the user picked in the dialog.
                                                                    // An index outside imgs, an empty or null imgs, or a
                                                                    // null entry or path all give "". For example, with
                                                                    // 3 images, selectIndex 3 gives "".
                                                                    val image = if (item.buildingProperty.imgs != null && item.buildingProperty.imgs!!.isNotEmpty()) {
                                                                        if (selectIndex >= 0 && selectIndex < item.buildingProperty.imgs!!.size) {
                                                                            item.buildingProperty.imgs!!.get(selectIndex)?.path ?: ""
                                                                        } else {
                                                                            ""
                                                                        }
                                                                    } else {
                                                                        ""
                                                                    }
                                                                    // Bitmap priority: first the selected image; then,
                                                                    // for a session share with a platform-1 entry, the
                                                                    // response's shareImage loaded as webp, or
                                                                    // share_miniprogram scaled to 400x350; in every
                                                                    // other case, share scaled to 300x600.
                                                                    val bitmap = let {
                                                                        when {
                                                                            image.isNotEmpty() -> {
                                                                                loadBitmap(
                                                                                    this@PrivateDomainHousingActivity,
                                                                                    image
                                                                                )
                                                                            }
                                                                            shareUrlListData != null && shareType == WxShareCallback.WX_SHARE_SESSION -> {
                                                                                if (shareResponse?.shareImage?.isNotEmpty() == true) {
                                                                                    loadBitmap(
                                                                                        this@PrivateDomainHousingActivity,
                                                                                        shareResponse.shareImage,
                                                                                        useWebp = true
                                                                                    )
                                                                                } else
                                                                                    Bitmap.createScaledBitmap(
                                                                                        BitmapFactory.decodeResource(
                                                                                            resources,
                                                                                            R.drawable.share_miniprogram
                                                                                        ), 400, 350, true
                                                                                    )
                                                                            }
                                                                            else -> {
                                                                                Bitmap.createScaledBitmap(
                                                                                    BitmapFactory.decodeResource(resources,
                                                                                        R.drawable.share), 300, 600, true)
                                                                            }
                                                                        }

                                                                    }
                                                                    // Type 2 shows link content built from url, and type
                                                                    // 3 saves the selected image path (not the bitmap)
                                                                    // to the gallery with desc and url. Every other type
                                                                    // shares a web page using the bitmap. The bitmap is
                                                                    // still decoded for types 2 and 3.
                                                                    when (shareType) {
                                                                        2 -> runOnUiThread {
                                                                            presenter.show(toShareLinkContent(url))
                                                                        }
                                                                        3 -> runOnUiThread {
                                                                            saveToGallery(
                                                                                this@PrivateDomainHousingActivity,
                                                                                this@PrivateDomainHousingActivity,
                                                                                image,
                                                                                desc,
                                                                                url,
                                                                                permissionForFragmentResultFactory
                                                                            )
                                                                        }
                                                                        else -> {
                                                                            shareWebPage(
                                                                                this@PrivateDomainHousingActivity,
                                                                                bitmap,
                                                                                desc,
                                                                                "",
                                                                                url,
                                                                                shareType,
                                                                                shareUrlListData
                                                                            )
                                                                        }
                                                                    }
                                                                }

                                                                // Runs on the calling thread right after the worker
                                                                // thread starts, so the history entry is written
                                                                // without waiting for the share to finish or
                                                                // succeed.
                                                                wxShareHistoryViewModel.insertWxShareHistory(
                                                                    this@PrivateDomainHousingActivity,
                                                                    this@PrivateDomainHousingActivity::class.java.simpleName,
                                                                    desc,
                                                                    url,
                                                                    29,
                                                                    shareType
                                                                )
                                                            }.show(supportFragmentManager, "")
                                                        }
                                                    }
                                                }
                                                // Used when the QR code request fails: the same
                                                // dialog opens without miniQrCode, so sharing is
                                                // still possible.
                                                onError {
                                                    item.buildingProperty.shareUrl?.let { url->
                                                        item.buildingProperty.keyId?.let { id ->
                                                            WxShareShowImageBuildingDialog(
                                                                "",
                                                                id,
                                                                item.saleType,
                                                                false,
                                                                "",
                                                                shareType = 0
                                                            ) { shareType, selectIndex, shareResponse ->
                                                                val desc = buildDescription(item.buildingProperty)
                                                                // Works the same as in the success branch: the first
                                                                // entry with sharePlatform 1, or null.
                                                                var shareUrlListData: ShareUrlListData? = null
                                                                if (shareResponse != null) {
                                                                    shareUrlListData = shareResponse.shareUrlList?.find {
                                                                        it.sharePlatform == 1
                                                                    }
                                                                }

                                                                // Repeats the success branch's image selection,
                                                                // bitmap priority and share-type dispatch on a
                                                                // worker thread.
                                                                thread {
                                                                    val image = if (item.buildingProperty.imgs != null && item.buildingProperty.imgs!!.isNotEmpty()) {
                                                                        if (selectIndex >= 0 && selectIndex < item.buildingProperty.imgs!!.size) {
                                                                            item.buildingProperty.imgs!!.get(selectIndex)?.path ?: ""
                                                                        } else {
                                                                            ""
                                                                        }
                                                                    } else {
                                                                        ""
                                                                    }
                                                                    val bitmap = let {
                                                                        when {
                                                                            image.isNotEmpty() -> {
                                                                                loadBitmap(
                                                                                    this@PrivateDomainHousingActivity,
                                                                                    image
                                                                                )
                                                                            }
                                                                            shareUrlListData != null && shareType == WxShareCallback.WX_SHARE_SESSION -> {
                                                                                if (shareResponse?.shareImage?.isNotEmpty() == true) {
                                                                                    loadBitmap(
                                                                                        this@PrivateDomainHousingActivity,
                                                                                        shareResponse.shareImage,
                                                                                        useWebp = true
                                                                                    )
                                                                                } else
                                                                                    Bitmap.createScaledBitmap(
                                                                                        BitmapFactory.decodeResource(
                                                                                            resources,
                                                                                            R.drawable.share_miniprogram
                                                                                        ), 400, 350, true
                                                                                    )
                                                                            }
                                                                            else -> {
                                                                                Bitmap.createScaledBitmap(
                                                                                    BitmapFactory.decodeResource(resources,
                                                                                        R.drawable.share), 300, 600, true)
                                                                            }
                                                                        }

                                                                    }
                                                                    when (shareType) {
                                                                        2 -> runOnUiThread {
                                                                            presenter.show(toShareLinkContent(url))
                                                                        }
                                                                        3 -> runOnUiThread {
                                                                            saveToGallery(
                                                                                this@PrivateDomainHousingActivity,
                                                                                this@PrivateDomainHousingActivity,
                                                                                image,
                                                                                desc,
                                                                                url,
                                                                                permissionForFragmentResultFactory
                                                                            )
                                                                        }
                                                                        else -> {
                                                                            shareWebPage(
                                                                                this@PrivateDomainHousingActivity,
                                                                                bitmap,
                                                                                desc,
                                                                                "",
                                                                                url,
                                                                                shareType,
                                                                                shareUrlListData
                                                                            )
                                                                        }
                                                                    }
                                                                }

                                                                wxShareHistoryViewModel.insertWxShareHistory(
                                                                    this@PrivateDomainHousingActivity,
                                                                    this@PrivateDomainHousingActivity::class.java.simpleName,
                                                                    desc,
                                                                    url,
                                                                    29,
                                                                    shareType
                                                                )
                                                            }.show(supportFragmentManager, "")
                                                        }
                                                    }
                                                }
                                            }
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                    }
                }
            )
            // Builds a vertical list with solid dividers, backed by the cell adapter created
            // above.
            recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(SolidDividerDecoration())
                adapter = genericAdapter
            }
            // Pull-to-refresh restarts from the first page; load-more asks for the next page. Both
            // go through loadBuildingList.
            refreshLayout.run {
                setOnRefreshListener {
                    onRefresh(it)
                }
                setOnLoadMoreListener {
                    onLoadMore(it)
                }
            }

            // Runs before the first request, so the list shows the adapter's initial cells until
            // the first replaceCells or appendCells call.
            genericAdapter.submitInitCell()
            loadBuildingList()
        }


    }

    /**
     * Starts over: the accumulated cells are dropped and presenter2 is reset, so the next response
     * replaces the list instead of extending it.
     */
    private fun onRefresh(refresh: RefreshLayout) {
        buildingItems.clear()
        buildingItems = mutableListOf()
        presenter2.reset()
        loadBuildingList()
    }

    /**
     * Advances presenter2 before loading. If the load fails, reportRefreshState can report -1, and
     * then previousPage undoes this step.
     */
    private fun onLoadMore(refresh: RefreshLayout) {
        presenter2.nextPage()
        loadBuildingList()
    }

    /**
     * Paired with onPageStart in onResume so StatService can measure the time spent on the page.
     */
    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, pageName)
    }

    /**
     * Requests the page described by presenter2.getParams() and rebuilds the list from the reply.
     * Success replaces the cells with everything loaded so far. A reply without success, or an
     * error, goes through reportRefreshState instead.
     */
    private fun loadBuildingList() {

        buildingViewModel.getPrivateDomainBuildingList(presenter2.getParams())
            .observeResult(this) {
                onSuccess { response ->
                    val header = response.data
                    // A reply counts as usable only when it has a result list and its success flag
                    // is set; anything else takes the failure path below.
                    if (header?.result != null && response.success) {
                        // Read when the reply arrives and used after replaceCells to decide
                        // whether more pages exist and whether to scroll to the top.
                        val pageNumber = presenter2.getPageIndex()
                        val items = mutableListOf<Cell>()
                        header.result.forEach {
                            // The comparison flag checks IdListStore under the sale key when
                            // sellType is "S", "s" or contains "售", and under the rent key
                            // otherwise. For example, "放售" uses sale, while "R" or null uses rent.
                            BuildingPropertyCell(
                                it,
                                it.sellType ?: "",
                                it.building ?: "",
                                IdListStore.containsId(
                                        if (it.sellType?.isNotEmpty() == true && (it.sellType == "S" || it.sellType == "s" || it.sellType?.contains(
                                                "售"
                                            ) == true)
                                        )
                                            "COMPARISON_TYPE_SALE"
                                        else
                                            "COMPARISON_TYPE_RENT",
                                    it.keyId ?: ""
                                )
                                ,
                                privateDomainHousing = true
                            ).run {
                                buildingItems.add(
                                    this
                                )
                            }
                        }

                        // When nothing has been loaded since the last refresh, one EmptyCell
                        // stands in for the list.
                        if (buildingItems.isEmpty()) buildingItems.add(EmptyCell())
                        items.addAll(buildingItems)

                        // Gives the adapter the whole accumulated list; the block runs after the
                        // adapter applies it.
                        genericAdapter.replaceCells(items) {
                            val totalCount = header.total
                            // Treats a page as 20 items. With total 45, page 2 passes true (45 >
                            // 40) and page 3 passes false (45 > 60 is false).
                            binding.recyclerView.finishRefreshOrLoad(
                                totalCount > 20 * pageNumber
                            )
                            // Only a first page (after a refresh or on the initial load) jumps
                            // back to the top; later pages keep the scroll position.
                            if (pageNumber == 1) {
                                binding.recyclerView.scrollToPosition(0)
                            }
                        }


                    } else {
                        // A state of -1 rolls presenter2 back one page so a retry asks for the
                        // same page again. Any other state appends headerItems, buildingItems and
                        // a new EmptyCell to the adapter.
                        binding.recyclerView.reportRefreshState {
                            if (it == -1) {
                                presenter2.previousPage()
                                return@reportRefreshState
                            }
                            val items = mutableListOf<Cell>()
                            items.addAll(headerItems)
                            buildingItems.add(EmptyCell())
                            items.addAll(buildingItems)

                            genericAdapter.appendCells(items)
                        }
                    }

                }
                // Same handling as a reply without success: roll back on -1, otherwise append the
                // current cells plus an EmptyCell.
                onError {
                    binding.recyclerView.reportRefreshState {
                        if (it == -1) {
                            presenter2.previousPage()
                            return@reportRefreshState
                        }
                        val items = mutableListOf<Cell>()
                        items.addAll(headerItems)
                        buildingItems.add(EmptyCell())
                        items.addAll(buildingItems)

                        genericAdapter.appendCells(items)
                    }
                }
            }
    }


    /**
     * Share text: building, price, area, room counts and region.
     */
    fun buildDescription(buildingDetail: BuildingListResponse): String {

        // Collects only the room counts, for example countF 3 and countT 2 give "3房2廳".
        var buff = StringBuffer()
        val building = buildingDetail.building
        val region = buildingDetail.bigdistnam
        // Gross area is scaled and number-formatted, then inserted into the square-metre string
        // resource.
        val area_ = resources.getString(
            R.string.sqr_metre,
            buildingDetail.grossArea.toString().toScaledString().formatNumber()
        )


        // A null or zero count is skipped, so no "0房" ever appears.
        if (buildingDetail.countF != null) if (buildingDetail.countF == 0) {
        } else {
            buff.append(buildingDetail.countF.toString() + "房")
        }
        // Same rule for countT, with the suffix 廳.
        if (buildingDetail.countT != null) if (buildingDetail.countT == 0) {
        } else {
            buff.append(buildingDetail.countT.toString() + "廳")
        }

        val price = formatPriceText(buildingDetail)

        // Joins building, price, area, room counts and region with single spaces and a trailing
        // space. An empty price or room part leaves two spaces side by side.
        return "$building $price $area_ $buff $region "
    }


    /**
     * Builds the price text from sellType: sale types use price, rent types use rent, and unknown
     * types choose by whether price is zero. It returns "" when no text applies.
     */
    fun formatPriceText(buildingProperty: BuildingListResponse): String {
        val context = this
        var price = ""
        when (buildingProperty.sellType) {
            "S", "售", "放售" -> {
                val priceTmp = buildingProperty.price.toString().formatCount()
                if (priceTmp != "0萬") {
                    price = context.getString(R.string.formatPrice, priceTmp)
                }
            }
            "R", "租", "放租" -> {
                // Rent types: a formatted rent that is empty leaves price as "".
                val rentTmp = buildingProperty.rent.toString().formatNumber()
                if (rentTmp.isEmpty()) {
                }
                else {
                    price = context.getString(R.string.formatRent, rentTmp)
                }
            }
            else -> {
                // An unknown or null sellType whose price formats to "0" is treated as a rental;
                // any other price is shown as a sale price, with the same "0萬" check.
                if ("0" == buildingProperty.price.toString().formatNumber()) {
                    //rent
                    val rentTmp = buildingProperty.rent.toString().formatNumber()
                    if (rentTmp.isEmpty()) {
                    }
                    else {
                        price = context.getString(R.string.formatRent, rentTmp)
                    }
                } else {
                    val priceTmp = buildingProperty.price.toString().formatCount()
                    if (priceTmp != "0萬") {
                        price = context.getString(R.string.formatPrice, priceTmp)
                    }
                }
            }
        }
        // Stays "" when the chosen branch finds no usable amount.
        return price
    }
}
