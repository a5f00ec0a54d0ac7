/*
 * Shows one property listing, chosen by the PROPERTY_ID extra, as a collapsing page with a
 * horizontal photo strip, a bottom staff panel and a vertical content list. onCreate sets up the
 * toolbar, three cell adapters and their click callbacks, then starts four loaders whose answers
 * can arrive in any order. Each loader fills only its own section list and then rebuilds the whole
 * content list from all six sections in one fixed order, so a late answer lands in its place
 * without moving the others. The detail answer also fills estateName and saleType before
 * transaction pages are requested, and sets the favourite, comparison and share state that the
 * toolbar menu and share dialogs read later. Closing the page hands the comparison and favourite
 * flags back to the caller.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.building.cell.AccessRecordCell
import app.building.cell.BuildingDetailCell
import app.building.cell.BuildingDetailItem
import app.building.cell.BuildingListCell
import app.building.cell.HouseInfoCell
import app.building.cell.MapCell
import app.building.cell.NearbyTitleCell
import app.building.cell.StaffCell
import app.building.cell.StaffHighlightCell
import app.building.cell.TransactionItemCell
import app.building.cell.TransactionTitleCell
import app.building.cell.WebCell
import app.chat2.openBdaChat
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BuildingDetailResponse
import com.cyrotor.centalinemacau.data.response.BuildingImage
import com.cyrotor.centalinemacau.data.response.Estate360Response
import com.cyrotor.centalinemacau.data.response.EstatesPic
import com.cyrotor.centalinemacau.data.response.InformationPlatformTabResponse
import com.cyrotor.centalinemacau.data.response.ShopDetailResponse
import com.cyrotor.centalinemacau.data.response.StaffInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.widgets.PosterAdDialogFragment
import com.cyrotor.centalinemacau.ui.agent.detail.AgentActivity
import com.cyrotor.centalinemacau.ui.building.List.BuildingListActivity
import com.cyrotor.centalinemacau.ui.building.List.BuildingViewModel
import com.cyrotor.centalinemacau.ui.building.detail.image.ImageBrowserActivity
import com.cyrotor.centalinemacau.ui.comparison.ComparisonActivity
import com.cyrotor.centalinemacau.ui.estate360.Estate360DetailActivity
import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailActivity
import com.cyrotor.centalinemacau.ui.login.LoginActivity
import com.cyrotor.centalinemacau.ui.look.notes.MyPhotoActivity
import com.cyrotor.centalinemacau.ui.onehand.OneHandViewModel
import com.cyrotor.centalinemacau.ui.parking.ParkingListActivity
import com.cyrotor.centalinemacau.ui.shops.detail.ShopsDetailActivity
import com.cyrotor.centalinemacau.ui.shops.detail.ShopsDetailViewModel
import com.cyrotor.centalinemacau.ui.web.WebActivity
import com.cyrotor.centalinemacau.vm.SearchHistoryViewModel
import com.cyrotor.centalinemacau.vm.WxShareHistoryViewModel
import com.cyrotor.centalinemacau.widgets.AddWeiXinDialog
import com.cyrotor.centalinemacau.widgets.BuildingLoanPicDialog
import com.cyrotor.centalinemacau.widgets.BuildingOffShelveFragment
import com.cyrotor.centalinemacau.widgets.LookPropertyNotesDialog
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageBuildingDialog
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageParkingDialog
import com.google.android.material.appbar.AppBarLayout
import com.squareup.moshi.Moshi
import app.navigation.IdListStore
import dagger.hilt.android.AndroidEntryPoint
import app.binding.BuildingDetailBinding
import image.ImageLoader
import javax.inject.Inject
import kotlin.concurrent.thread
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.permission.ActivityForResultFactory
import app.permission.PermissionForFragmentFactory
import estate.cell.NearByTitleCell
import app.photo.cell.CoverPhotoCell
import app.photo.cell.KidPhotoCell
import app.photo.cell.TextCell
import app.photo.cell.TitledPhotoCell
import app.session.UserSession
import shop.detail.ShopDetailCell
import app.buildinglist.ErrorCell
import app.util.KvStore
import app.util.formatCount
import app.util.dpToPx
import app.util.gone
import app.util.observeResult
import app.util.setToolbarTitle
import app.util.setupToolbar
import app.util.SaveToGalleryHelper
import app.util.toShareLinkContent
import app.util.visible
import app.util.dialPhone
import app.util.getThemedDrawable
import app.util.setOnDebouncedClickListener
import app.util.showActivityToastMessage
import ui.decor.showConfirmDialog
import ui.decor.SolidDividerDecoration

@AndroidEntryPoint
class BuildingDetailActivity : Hilt_BuildingDetailActivity<BuildingDetailBinding>(), WxShareShowImageParkingDialog.CbCheckListener {
    /**
     * Lazy because resources can only be read once the activity is attached. The same name marks
     * the start and end of the page for the statistics calls in onResume and onPause.
     */
    private val pageName by lazy { resources.getString(R.string.title_building_detail) }
    /**
     * Style used to theme the back and share icons. The app bar offset listener switches it
     * between the expanded and collapsed style.
     */
    private var themeResId = R.style.BuildingDetailToolbarExpanded
    /**
     * Gets every picture path the photo strip receives, in strip order: 360 covers, photos,
     * KOLVideo and IFTVideo covers, then plans.
     */
    private val repositoryItems = arrayListOf<String>()
    /**
     * Filled in onCreate from the extra. A missing extra leaves the text "null", and onCreate then
     * stops setting up the page.
     */
    private var propertyId = ""
    /**
     * Read once when the activity is constructed. It is appended to the notes variant of the share
     * link.
     */
    private val userKeyId = KvStore.getString("USER_KEY_ID")
    /**
     * Key under which IdListStore keeps compared ids. onCreate picks it from rentalType, so sale
     * and rent listings are compared in separate lists.
     */
    private var comparisonType = "COMPARISON_TYPE_SALE"
    /**
     * Page of transactions to request next. The load-more listener raises it before each request,
     * and a failed later page lowers it again.
     */
    var pageNumber = 1
    private var estateName = ""
    private var commonValue = ""
    /**
     * Falls back to "S" when the extra is missing. It goes to the detail request, the detail cell
     * and the comparison page.
     */
    private val rentalType by lazy { intent.getStringExtra("RENTAL_TYPE") ?: "S" }
    /**
     * The page's single map view. The map cell shows this instance, and the lifecycle callbacks
     * below forward resume, pause and destroy to it.
     */
    private val mapView by lazy { TextureMapView(this) }
    /**
     * One of six section lists. Every submit joins them in this order: header, access, favourite,
     * nearby, tab, transaction. Each loader writes only its own list.
     */
    private val headerItems = arrayListOf<Cell>()
    private val accessItems = arrayListOf<Cell>()
    /**
     * Rows from loadBuildingList, headed by a NearbyTitleCell once at least one row exists.
     */
    private val favoriteItems = arrayListOf<Cell>()
    /**
     * Holds the transaction chart web cell for sale listings. It is cleared when that cell reports
     * type 2.
     */
    private var tabItems: MutableList<Cell> = ArrayList()
    /**
     * Replaced by a fresh list on page 1 of loadTransactions. Later pages append to it.
     */
    private var transactionItems: MutableList<Cell> = ArrayList()
    /**
     * Turns false when page 1 returns no transactions. The rebuild after the chart tab is closed
     * then leaves the transaction section out.
     */
    private var showTransactions = true
    /**
     * When true, onCreate shows the notes and photo buttons in the header.
     */
    private val showNotesAndPhoto by lazy { intent.getBooleanExtra("IS_SHOW_NOTES_AND_PHOTO", false) }
    private var price = ""
    /**
     * The six lists below are filled by loadBuildingDetail in strip order. Their sizes turn a
     * strip position into an index inside one kind of picture, both for the indicator clicks and
     * for the image browser launches.
     */
    val data360 = arrayListOf<Estate360Response>()
    val dataImage = arrayListOf<BuildingImage>()
    val dataImageString = arrayListOf<String>()
    val dataKOL = arrayListOf<Estate360Response>()
    val dataPlan = arrayListOf<EstatesPic>()
    val dataPlanString = arrayListOf<String>()
    private val nearbyItems = arrayListOf<Cell>()
    /**
     * Set once the header has been scrolled to, so submits from later sections leave the scroll
     * position alone.
     */
    private var headerShown = false

    // Sections that answered first keep the list's top row in place, so the header that comes in
    // above them is scrolled to once: the detail opens at it. Each section's submit asks, as the
    // differ drops the callback of a list that a newer one replaced.
    private fun openAtHeader() {
        if (!headerShown && headerItems.isNotEmpty()) {
            headerShown = true
            binding.secondaryList.scrollToPosition(0)
        }
    }
    /**
     * Passed as-is to the poster dialog when a type-one user shares.
     */
    var shareType = ""
    /**
     * The value "SHARE_TYPE_PARKING_LIST" switches the detail cell, the estate list target and the
     * share dialog to their parking forms.
     */
    val shareTypeParking by lazy { intent.getStringExtra("SHARE_TYPE_PARKING") ?: "" }
    /**
     * Sent with the detail request. It is empty when the extra is missing.
     */
    private val schoolId by lazy { intent.getStringExtra("SCHOOL_KEY_ID") ?: "" }
    /**
     * Option tabs from getOptionsName. They are handed to the poster dialog when a type-one user
     * shares.
     */
    private var infoTabs: List<InformationPlatformTabResponse>? = null

    // lets the map receive gestures inside the scrolling content list
    private val mapTouchListener = BaiduMap.OnMapTouchListener { event ->
        binding.secondaryList.requestDisallowInterceptTouchEvent(false)
        super.onTouchEvent(event)
    }
    private var hasStaffJob = false
    private var jobNumber: String? = null
    /**
     * Last text entered in the notes dialog. It is passed back into the dialog the next time it
     * opens.
     */
    var notes: String? = null
    /**
     * Favourite state of this listing. It comes from the detail response, flips after each
     * successful add or cancel, and is returned to the caller.
     */
    var isFavorite = false
    /**
     * True while the app bar is fully collapsed. It selects the collapsed icon set in
     * updateScrollState.
     */
    private var isCollapsed = false
    /**
     * Comparison state of this listing. It is read from IdListStore in onCreate and read again
     * each time a comparison page returns.
     */
    var isCompared = false
    /**
     * Each of these view models is scoped to this activity through viewModels().
     */
    private val buildingViewModel: BuildingDetailViewModel by viewModels()
    private val buildingListViewModel: BuildingViewModel by viewModels()
    private val oneHandViewModel: OneHandViewModel by viewModels()
    val accountViewModel: AccountViewModel by viewModels()
    private val searchHistoryViewModel: SearchHistoryViewModel by viewModels()
    val wxShareHistoryViewModel: WxShareHistoryViewModel by viewModels()
    private val shopsDetailViewModel: ShopsDetailViewModel by viewModels()
    private var buildingName: String? = null
    private var propertyNo: String? = null
    private var hasPhoto = false
    private var hasNote = false
    /**
     * True when the detail response reports notes or photos. It makes each share start from the
     * notes link, and it is passed to both share dialogs.
     */
    var hasNotesOrPhoto = false
    /**
     * Set from the PRIVATE_DOMAIN_HOUSING extra. It goes with the detail request, changes the loan
     * page link and the share history value, and hides the comparison menu item.
     */
    var isPrivateDomain = false
    /**
     * Link that the share actions send. It starts as the response's share link and is then
     * switched between the two variants below.
     */
    var shareUrl: String? = null
    /**
     * Share link with the notes parameters appended. baseShareUrl keeps the plain link, so the
     * parking dialog checkbox can switch back to it.
     */
    private var shareUrlWithNotes: String? = null
    private var baseShareUrl: String? = null
    var shareTag: String? = null
    /**
     * Set in loadBuildingDetail. Menu and share actions can run before the detail arrives, so
     * readers check isInitialized first.
     */
    lateinit var buildingDetail: BuildingDetailResponse
    private var shareResponse: ShareResponse? = null
    /**
     * Set in onCreate before any loader reads it. formatShopSummary, loadBuildingList,
     * loadTransactions and the staff chat all use it.
     */
    private lateinit var saleType: String

    /**
     * Starts activities and calls back once the launched page returns.
     */
    @Inject
    lateinit var activityForResultFactory: ActivityForResultFactory

    @Inject
    lateinit var permissionForFragmentResultFactory: PermissionForFragmentFactory

    /**
     * Adapters are created in onCreate before the loaders start, because every loader submits to
     * one of them.
     */
    private lateinit var staffAdapter: CellListAdapter
    lateinit var contentAdapter: CellListAdapter
    lateinit var imagesAdapter: CellListAdapter

    override fun inflate(): BuildingDetailBinding {
        return BuildingDetailBinding.inflate(layoutInflater)
    }

    /**
     * Only the parking share dialog registers this listener. A checked box shares the link with
     * notes, and an unchecked box shares the plain link.
     */
    override fun onCbCheck(buildingShareDialog: Boolean) {

        if (buildingShareDialog){
            shareUrl = shareUrlWithNotes
        }else{
            shareUrl = baseShareUrl
        }

    }

    /**
     * With FAVORITE_TYPE_NEARBY an add or cancel only shows its toast. The detail's own isFavorite
     * and toolbar icons stay as they are.
     */
    companion object {
        const val FAVORITE_TYPE_DETAIL = "DETAIL"
        const val FAVORITE_TYPE_NEARBY = "NEARBY"
    }


    /**
     * Share title for parking listings: name, price text and district joined by single spaces. A
     * missing name or district becomes the text "null".
     */
    fun getBuildingTitle(): String {
        if (!::buildingDetail.isInitialized) return ""
        return buildingDetail.building?.building.toString() + " " + getPriceText() + " " + buildingDetail.building?.bigdistnam.toString()
    }

    /**
     * Sell types "S", "售" and "放售" show the price, and "R", "租" and "放租" show the rent. Any other
     * sell type shows the rent only when the price reads as zero. The result is empty before the
     * detail arrives.
     */
    fun getPriceText(): String {
        var price = ""
        if (!::buildingDetail.isInitialized) return price
        val sellType = buildingDetail.building?.sellType

        if (sellType == "S" || sellType == "售" || sellType == "放售" ||
            "R" == sellType || sellType == "租" || sellType == "放租"
        ) {
            sellType.run {
                if (sellType == "S" || sellType == "售" || sellType == "放售") {
                    price = buildingDetail.building?.price.toString().formatCount()
                    // formatCount gives "0萬" for a zero price. That is shown as no price rather
                    // than a zero.
                    if (price != "0萬") {
                        price = resources.getString(R.string.meta_price_s, price)
                    } else if (price == "0萬") {
                        price = ""
                    }

                } else {
                    // Rent keeps no trailing zeros: "8000.00" gives "8000", which goes into
                    // meta_price_e. A missing rent trims to "", and then no text is shown.
                    price = buildingDetail.building?.rent.toString().trimZero()
                    if (price.isNotEmpty()) {
                        price = resources.getString(R.string.meta_price_e, price)
                    }

                }
            }
        } else {
            // A price that reads as zero, such as "0.00" trimmed to "0", falls back to the rent. A
            // missing price trims to "", which is not "0", so it takes the price branch.
            if ("0" == buildingDetail.building?.price.toString().trimZero()) {
                price = buildingDetail.building?.rent.toString().trimZero()
                if (price.isNotEmpty()) {
                    price = resources.getString(R.string.meta_price_e, price)
                }
            } else {
                // Same zero rule as the sale branch: formatCount's "0萬" is turned into no price.
                val p = buildingDetail.building?.price.toString().formatCount()
                price = if (p != "0萬") {
                    resources.getString(R.string.meta_price_s, p)
                } else ""
            }
        }
        return price
    }

    /**
     * Share title for building listings: name, price text, area, room and hall counts, and
     * district. Empty parts still keep their separating spaces.
     */
    fun getBuildingDescription(): String {
        if (!::buildingDetail.isInitialized) return ""
        var bArea = ""
        if (buildingDetail.building?.buildingArea?.toDouble() != 0.0) {
            // The area gets two decimals and then loses its trailing zeros. For example, 650.5
            // becomes "650.50", then "650.5", then "約650.5呎".
            bArea = "約" + buildingDetail.building?.buildingArea.toDecimal().trimZero() + "呎"
        }
        var bRoom = ""
        val countF = buildingDetail.building?.countF
        // Counts appear only when they are positive. countF 3 and countT 2 give "3房2廳"; a zero or
        // missing count leaves its part empty.
        if (countF != null && countF > 0) {
            bRoom = countF.toString() + "房"
        }
        var bHall = ""
        val countT = buildingDetail.building?.countT
        if (countT != null && countT > 0) {
            bHall = countT.toString() + "廳"
        }
        return (buildingDetail.building?.building.toString() + " " + getPriceText() + " " + bArea + " " + bRoom + bHall + " " + buildingDetail.building?.bigdistnam.toString())
    }

    /**
     * Builds a shop summary from the shop's own title and transaction type. The price rule,
     * though, follows this page's saleType, not the shop's.
     */
    fun formatShopSummary(shopDetailResponse: ShopDetailResponse): String {
        val roomTitle = shopDetailResponse.roomTitle
        val transactionType = shopDetailResponse.transactionType
        var price = ""
        val area: String


        // A saleType containing "放租" shows rent. "吉售" or "連約售" shows price. Anything else shows
        // rent only when the price trims to "0".
        if (saleType.contains("放租")) {
            price = shopDetailResponse.rent.toString().trimZero()
            if (price.isNotEmpty()) {
                price = resources.getString(R.string.meta_price_e, price)
            }

        } else if (saleType.contains("吉售") || saleType.contains("連約售")) {
            price = shopDetailResponse.price.toString().formatCount()
            if (price.isNotEmpty()) {
                price = resources.getString(R.string.meta_price_s, price)
            }
        } else {
            if ("0" == shopDetailResponse.price.toString().trimZero()) {
                price = shopDetailResponse.rent.toString().trimZero()
                if (price.isNotEmpty()) {
                    price = resources.getString(R.string.meta_price_e, price)
                }

            } else {
                price = shopDetailResponse.price.toString().formatCount()
                if (price.isNotEmpty()) {
                    price = resources.getString(R.string.meta_price_s, price)
                }
            }
        }

        // A gross area of 1200 becomes "1200.00", then "1200", and goes into
        // building_detail_area_value. An area of zero leaves the area part empty.
        if (shopDetailResponse.grossArea?.toInt() != 0) {
            area = resources.getString(
                R.string.building_detail_area_value,
                shopDetailResponse.grossArea.toString().toDecimal().trimZero()
            )
        } else {
            area = ""
        }

        val distName = shopDetailResponse.bigDistNam ?: ""

        return roomTitle + " " + transactionType + " " + price + " " + area + " " + distName
    }

    /**
     * Sends cancelFavorite with "2" for the given id. On success the toast shows the value text
     * from the server; a failed request shows the service error text.
     */
    fun queryNearbyInfo(building_id: String, favoriteType: String = FAVORITE_TYPE_DETAIL) {
        oneHandViewModel.cancelFavorite(building_id, "2").observeResult(this) {
            onSuccess {
                val res = it.data
                showActivityToastMessage(res?.value.toString())
                // A list row has already flipped its own favourite flag before calling, so only
                // the detail's flag is left untouched here.
                if (favoriteType == FAVORITE_TYPE_NEARBY) return@onSuccess
                isFavorite = !isFavorite
                updateScrollState()
            }
            onError {
                showActivityToastMessage(resources.getString(R.string.command_service_error))
            }
        }
    }

    /**
     * Counterpart of queryNearbyInfo for adding. It shows the same toasts and flips the detail
     * flag only for FAVORITE_TYPE_DETAIL.
     */
    fun addFavorite(building_id: String, favoriteType: String = FAVORITE_TYPE_DETAIL) {
        oneHandViewModel.addFavorite(building_id).observeResult(this) {
            onSuccess {
                val res = it.data
                showActivityToastMessage(res?.value.toString())
                if (favoriteType == FAVORITE_TYPE_NEARBY) return@onSuccess
                isFavorite = !isFavorite
                updateScrollState()
            }
            onError {
                showActivityToastMessage(resources.getString(R.string.command_service_error))
            }
        }
    }

    /**
     * Posting defers the icon change until the toolbar's queued work has run. Callers can
     * therefore change isFavorite or isCompared after calling this and still see the new state.
     */
    fun updateScrollState() {
        binding.toolbar.post {
            val menu = binding.toolbar.menu
            if (isCollapsed) {
                // Menu item 0 is the favourite icon and item 1 the comparison icon. Each has four
                // drawables: collapsed or expanded, selected or not.
                menu.getItem(0).setIcon(if (isFavorite) R.drawable.ic_collect_selected_collapsed else R.drawable.ic_collect_collapsed)
                menu.getItem(1).setIcon(if (isCompared) R.drawable.ic_comparison_selected_collapsed else R.drawable.ic_comparison_collapsed)
            } else {
                menu.getItem(0).setIcon(if (isFavorite) R.drawable.ic_collect_selected_expanded else R.drawable.ic_collect_expanded)
                menu.getItem(1).setIcon(if (isCompared) R.drawable.ic_comparison_selected_expanded else R.drawable.ic_comparison_expanded)
            }
        }
    }

    /**
     * Adds an access record row only when the week feedback, month feedback or favourite count is
     * non-zero. If all are zero or null, the list is not touched.
     */
    fun loadAccessHistory() {

        buildingViewModel.getBuildingAccessHistory(propertyId).observeResult(this) {
            onSuccess {
                if (it.success) {
                    val weekFeedBacksCount: Int?
                    val moonFeedBacksCount: Int?
                    val favoriteCount: Int?
                    val res = it.data
                    if (res != null) {
                        weekFeedBacksCount = res.weekFeedBacksCount
                        moonFeedBacksCount = res.moonFeedBacksCount
                        favoriteCount = res.favoriteCount
                        if ((weekFeedBacksCount != null && weekFeedBacksCount != 0) ||
                            (moonFeedBacksCount != null && moonFeedBacksCount != 0) || (favoriteCount != null && favoriteCount != 0)
                        ) {
                            accessItems.add(AccessRecordCell(res))

                            // The list is rebuilt from all six sections in the fixed order. This
                            // answer lands in its own place whether or not the header has arrived
                            // yet.
                            val items = arrayListOf<Cell>()
                            items.addAll(headerItems)
                            items.addAll(accessItems)
                            items.addAll(favoriteItems)
                            items.addAll(nearbyItems)
                            items.addAll(tabItems)
                            items.addAll(transactionItems)
                            contentAdapter.submit(items) { openAtHeader() }

                        }
                    }

                }
            }
        }
    }

    fun loadBuildingList() {
        buildingViewModel.buildingList(propertyId).observeResult(this) {
            onSuccess {
                // Each row's comparison mark is read from IdListStore under this page's
                // comparisonType. Its favourite mark comes from the property, with null counted as
                // false.
                it.data?.forEach { buildingProperty ->
                    val isComparisonState = IdListStore.containsId(
                        comparisonType,
                        buildingProperty.id.toString()
                    )

                    favoriteItems.add(
                        BuildingListCell(
                            buildingProperty,
                            saleType,
                            isComparisonState,
                            buildingProperty.isFavorite == true
                        )
                    )
                }

                // The title is inserted at index 0 only when at least one row came back. An empty
                // answer submits nothing.
                if (favoriteItems.isNotEmpty()) {
                    favoriteItems.add(0, NearbyTitleCell())
                    val items = arrayListOf<Cell>()
                    items.addAll(headerItems)
                    items.addAll(accessItems)
                    items.addAll(favoriteItems)
                    items.addAll(nearbyItems)
                    items.addAll(tabItems)
                    items.addAll(transactionItems)
                    contentAdapter.submit(items) { openAtHeader() }
                }


            }
        }
    }

    /**
     * Takes longitude first, then latitude; loadBuildingDetail passes building.lng and
     * building.lat in that order.
     */
    fun loadNearbyShops(laungitude: String, latitude: String) {
        buildingViewModel.nearbyShops(laungitude, latitude).observeResult(this) {
            onSuccess {
                if (it.success) {
                    val shops = it.data
                    if (!shops.isNullOrEmpty()) {
                        // Groups shops by nature in a fixed order: "舖位", then "寫字樓", then "工廈".
                        // Each group gets one title cell before its first shop, and other natures
                        // are left out. For example, [office A, shop B, office C] becomes shop
                        // title, B, office title, A, C.
                        var isHeaderHouse = false
                        var isTitleOffice = false
                        var isFactory = false
                        shops.forEach { response ->
                            if (!isHeaderHouse && response.nature == "舖位") {
                                nearbyItems.add(
                                    NearByTitleCell(
                                        getString(
                                            R.string.nearby_shops_shop
                                        )
                                    )
                                )
                                isHeaderHouse = true
                            }
                        }
                        shops.forEach { response ->
                            if (response.nature == "舖位") {
                                nearbyItems.add(
                                    ShopDetailCell(
                                        shopDetail = response,
                                        saleType = response.transactionType.toString(),
                                        requestFormat = ""
                                    )
                                )
                            }
                        }

                        shops.forEach { response ->
                            if (!isTitleOffice && response.nature == "寫字樓") {
                                nearbyItems.add(
                                    NearByTitleCell(
                                        getString(
                                            R.string.nearby_shops_office_build
                                        )
                                    )
                                )
                                isTitleOffice = true
                            }
                        }
                        shops.forEach { response ->
                            if (response.nature == "寫字樓") {
                                nearbyItems.add(
                                    ShopDetailCell(
                                        shopDetail = response,
                                        saleType = response.transactionType.toString(),
                                        requestFormat = ""
                                    )
                                )
                            }
                        }

                        shops.forEach { response ->
                            if (!isFactory && response.nature == "工廈") {
                                nearbyItems.add(
                                    NearByTitleCell(
                                        getString(
                                            R.string.nearby_shops_workshop
                                        )
                                    )
                                )
                                isFactory = true
                            }
                        }

                        shops.forEach { response ->
                            if (response.nature == "工廈") {
                                nearbyItems.add(
                                    ShopDetailCell(
                                        shopDetail = response,
                                        saleType = response.transactionType.toString(),
                                        requestFormat = ""
                                    )
                                )
                            }
                        }

                        // Submitted only when the answer held at least one shop of any nature.
                        val items = arrayListOf<Cell>()
                        items.addAll(headerItems)
                        items.addAll(accessItems)
                        items.addAll(favoriteItems)
                        items.addAll(nearbyItems)
                        items.addAll(tabItems)
                        items.addAll(transactionItems)
                        contentAdapter.submit(items) { openAtHeader() }

                    }
                }
            }
        }
    }

    /**
     * Two independent requests. The share answer is stored, and the QR code value is kept in
     * commonValue, which the share dialogs receive as miniQrCode. A missing value is stored as the
     * text "null".
     */
    fun loadShareInfo() {
        if (propertyId.isNotEmpty()) {
            buildingViewModel.share(propertyId).observeResult(this) {
                onSuccess {
                    shareResponse = it.data
                }
            }

            buildingListViewModel.getUnlimitedQRCode(propertyId).observeResult(this) {
                onSuccess {
                    val call = it.data
                    commonValue = call?.value.toString()
                }
            }
        }
    }

    fun launchComparison() {
        // The icon update is posted, so it runs after isCompared is set below and shows the
        // compared state.
        updateScrollState()

        if (!isCompared) {
            isCompared = true
            IdListStore.addId(
                this@BuildingDetailActivity,
                comparisonType,
                propertyId
            )
        }

        // COMPARISON_TYPE carries the raw rentalType, while IdListStore is keyed by
        // comparisonType.
        val intent = Intent(this, ComparisonActivity::class.java)
            .putExtras(
                bundleOf(
                    "COMPARISON_TYPE" to rentalType,
                    "COMPARISON_ID" to propertyId
                )
            )
        activityForResultFactory.launch(intent) {
            onResult {
                // The comparison page can remove ids, so the flag is read again from the store
                // rather than kept.
                isCompared = IdListStore.containsId(comparisonType, propertyId)
                updateScrollState()
            }
        }
    }

    /**
     * A row not yet compared is marked and added to the store; a row already compared only opens
     * the page. On return only this listing's flag is refreshed, not the row's.
     */
    fun toggleCompare(item: BuildingListCell, position: Int) {
        val isContains = !item.isVs
        val buildingId = item.buildingProperty.id.toString()

        if (isContains) {
            item.isVs = true
            // The row is redrawn at once with its new comparison mark, before the store write.
            contentAdapter.notifyItemChanged(position)
            IdListStore.addId(this@BuildingDetailActivity, comparisonType, buildingId)
        }

        val intent = Intent(this@BuildingDetailActivity, ComparisonActivity::class.java)
            .putExtras(
                bundleOf(
                    "COMPARISON_TYPE" to rentalType,
                    "COMPARISON_ID" to buildingId
                )
            )
        activityForResultFactory.launch(intent) {
            onResult {
                isCompared = IdListStore.containsId(comparisonType, propertyId)
                updateScrollState()
            }
        }

    }

    /**
     * estateName and saleType are the query keys, so this runs only after loadBuildingDetail has
     * filled them, and again from load-more.
     */
    fun loadTransactions() {

        buildingViewModel.transactionList(estateName, pageNumber, saleType).observeResult(this) {
            onSuccess {
                it.data?.let { header ->
                    binding.refreshLayout.finishLoadMore(true)
                    if (pageNumber == 1) {
                        transactionItems = arrayListOf()
                        transactionItems.add(0, TransactionTitleCell())
                    }

                    header.result?.forEach {
                        transactionItems.add(TransactionItemCell(it))
                    }

                    if (transactionItems.size == 1) {
                        // only the title cell: no transactions
                        showTransactions = false
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        // On later pages the list already holds more than the title, so an empty
                        // page submits the same rows again.
                        val items = arrayListOf<Cell>()
                        items.addAll(headerItems)
                        items.addAll(accessItems)
                        items.addAll(favoriteItems)
                        items.addAll(nearbyItems)
                        items.addAll(tabItems)
                        items.addAll(transactionItems)
                        contentAdapter.submit(items) { openAtHeader() }

                    }
                }

            }
            onError {
                // A failed first page replaces the whole list with a single error cell. A failed
                // later page keeps the list and steps the page number back.
                if (pageNumber > 1) {
                    pageNumber -= 1
                } else {
                    val items = listOf(ErrorCell())
                    contentAdapter.submit(items)
                }
                binding.refreshLayout.finishLoadMore(false)
            }
        }

    }


    /**
     * Records this listing in history; the result is ignored.
     */
    fun loadDetailStatus(buildingId: String) {
        oneHandViewModel.insertHistory(buildingId).observeResult(this) {
            onSuccess { }
        }
    }


    @SuppressLint("SetTextI18n")
    fun loadBuildingDetail() {
        buildingViewModel.estateDetail(propertyId, rentalType, schoolId, isPrivateDomain)
            .observeResult(this) {
                onSuccess {

                    it.data?.let { res ->
                        val cells = arrayListOf<Cell>()
                        // A missing favourite flag counts as not favourite.
                        isFavorite = res.building?.isFavorite ?: false
                        updateScrollState()


                        val url = res.building?.shareUrl
                        if (!url.isNullOrEmpty()) {
                            shareUrl = url
                            // The notes parameters are appended with "&", so the link from the
                            // server is expected to already carry a query string.
                            shareUrlWithNotes =
                                url + "&IsShareNotesAndPhoto=true" + "&UserKeyId=" + userKeyId
                            baseShareUrl = url

                        }

                        res.building?.price?.let {
                            price = it
                        }
                        // Stored before the off-shelf check below, so title, description and chat
                        // code can read it even when the page then closes.
                        buildingDetail = res
                        res.isPhoto?.let { hasPhoto = it }
                        res.isNote?.let { hasNote = it }
                        hasNotesOrPhoto = hasPhoto || hasNote
                        // Pictures go into one strip in a fixed order: 360 covers, photos,
                        // KOLVideo and IFTVideo covers, then plans. The data lists are filled in
                        // step with it.
                        val indicatorDatas = ArrayList<String>()
                        val photos = arrayListOf<Cell>()
                        // First pass over the videos: only 360Video covers are taken here. Each
                        // one adds its own indicator entry.
                        if (!(res.building?.propertyWithVideo == null || res.building?.propertyWithVideo?.isEmpty() == true)) {
                            res.building?.propertyWithVideo?.forEach {
                                val bgImage = it.bgImage ?: ""
                                val keyID = it.keyId ?: ""
                                if (it.videoType == "360Video") {
                                    indicatorDatas.add("image_360")
                                    photos.add(
                                        CoverPhotoCell(
                                            bgImage,
                                            keyID,
                                            false,
                                            it.propertyTitle
                                        )
                                    )
                                    repositoryItems.add(bgImage)
                                    data360.add(it)
                                }
                            }
                        }
                        // Photos add a single "image" indicator entry. A photo whose path is null
                        // is left out of both the strip and the data lists.
                        if (!(res.building?.imgs == null || res.building?.imgs?.isEmpty() == true)) {
                            indicatorDatas.add("image")
                            res.building?.imgs?.forEach {
                                val path = it.path
                                if (path != null) {
                                    repositoryItems.add(path)
                                    photos.add(
                                        TitledPhotoCell(
                                            path,
                                            false,
                                            it.fileName
                                        )
                                    )

                                    dataImage.add(it)
                                    dataImageString.add(path)
                                }

                            }
                        }


                        // Second pass over the videos, so KOLVideo and IFTVideo covers come after
                        // the photos. Both types count in dataKOL.
                        if (!(res.building?.propertyWithVideo == null || res.building?.propertyWithVideo?.isEmpty() == true)) {
                            res.building?.propertyWithVideo?.forEach {
                                val bgImage = it.bgImage ?: ""
                                val keyID = it.keyId ?: ""
                                if (it.videoType == "KOLVideo" || it.videoType == "IFTVideo") {
                                    indicatorDatas.add("image_kol")
                                    photos.add(
                                        KidPhotoCell(
                                            bgImage,
                                            keyID,
                                            false,
                                            it.propertyTitle
                                        )
                                    )
                                    repositoryItems.add(bgImage)
                                    dataKOL.add(it)
                                }
                            }
                        }
                        // Plans add one "image_plan" entry. A null path is kept as "", so plan
                        // positions stay in step with dataPlanString.
                        val estatesPics = res.estateBook?.estatesPics
                        if (!estatesPics.isNullOrEmpty()) {
                            indicatorDatas.add("image_plan")
                            estatesPics.forEach {
                                val path = it.path ?: ""
                                repositoryItems.add(path)
                                photos.add(TextCell(path, false, it.type))
                                dataPlan.add(it)
                                dataPlanString.add(path)
                            }
                        }

                        // Example: two 360 covers, five photos and one KOL cover put the "image"
                        // model at 2, "image_kol" at 7 and the plans at 8.
                        binding.indicatorView.showModels(indicatorDatas)
                        binding.indicatorView.setOnModelClickListener { model ->
                            // The strip holds the 360 covers, the photos, the KOL covers and the
                            // plans in that order: a model scrolls to its first picture.
                            binding.primaryList.scrollToPosition(when (model) {
                                "image_360" -> 0
                                "image" -> data360.size
                                "image_kol" -> data360.size + dataImage.size
                                else -> data360.size + dataImage.size + dataKOL.size
                            })
                        }

                        imagesAdapter.submit(photos) {}

                        // An empty staff list hides the panel. A null list leaves it visible with
                        // nothing submitted.
                        if (res.staff?.isEmpty() == true) {
                            binding.staffGroup.gone()
                        } else {
                            binding.staffGroup.visible()
                            res.staff?.let {
                                val staff = arrayListOf<Cell>()
                                if (it.isNotEmpty()) {
                                    it.forEach { header ->
                                        header.staff?.let { info ->
                                            staff.add(StaffCell(info))
                                        }
                                    }
                                    // Only entries whose staff object is present become rows.
                                    staffAdapter.submit(staff)
                                }
                                // The panel is 75dp tall for one agent and 135dp for two or more.
                                // The tools group gets the same bottom margin, so it sits just
                                // above the panel.
                                var height = 75.0f.dpToPx()
                                if (it.size >= 2) {
                                    height = 135.0f.dpToPx()
                                }
                                binding.staffGroup.layoutParams =
                                    CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).apply {
                                        gravity = Gravity.BOTTOM
                                    }

                                binding.toolsGroup.layoutParams =
                                    CoordinatorLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        gravity = Gravity.BOTTOM or Gravity.END
                                        setMargins(0, 0, 16f.dpToPx(), height)
                                    }

                                // Two agents fit the collapsed height, so the expand arrow appears
                                // only for three or more.
                                if (it.size <= 2) {
                                    binding.expendStaffList.gone()
                                } else {
                                    binding.expendStaffList.visible()
                                }

                                // The expansion state is local to this answer. Each tap switches
                                // the panel between wrap content and the fixed height, and the
                                // arrow rotates 180 degrees while expanded.
                                var expanded = false
                                binding.expendStaffList.setOnDebouncedClickListener {
                                    expanded = !expanded
                                    binding.expendStaffList.rotation = if (expanded) 180f else 0f
                                    binding.staffGroup.layoutParams =
                                        CoordinatorLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            if (expanded) ViewGroup.LayoutParams.WRAP_CONTENT else height
                                        ).apply {
                                            gravity = Gravity.BOTTOM
                                        }
                                }

                            }
                        }

                        val building = res.building
                        if (building != null) {
                            // Status 1 shows the off-shelf dialog, whose callback closes the page.
                            // The early return skips the header, transactions, nearby shops and
                            // map; the photos and staff panel were already shown.
                            if (building.buildingStatus == 1) {
                                BuildingOffShelveFragment(0) { finish() }.show(
                                    supportFragmentManager,
                                    ""
                                )
                                return@onSuccess
                            }

                            estateName = building.estateName.toString()

                            // Parking listings get BuildingDetailItem; others get
                            // BuildingDetailCell, which also receives saleType and the private
                            // flag.
                            val detailCell =
                                if (shareTypeParking == "SHARE_TYPE_PARKING_LIST") BuildingDetailItem(
                                    res,
                                    rentalType
                                ) else BuildingDetailCell(
                                    res,
                                    rentalType,
                                    saleType,
                                    isPrivateDomain
                                )
                            cells.add(detailCell)

                            // saleType comes from the SALE_TYPE extra. The building's sellType is
                            // used when the extra was missing or an empty string.
                            if (saleType.isEmpty()) {
                                saleType = building.sellType.toString()
                            }

                            // Transactions are requested only after estateName and saleType have
                            // been filled from this response, because the call uses them as query keys.
                            loadTransactions()

                            // Listings that are not for rent get agent highlight rows, the loan
                            // button and the loan page cell. Rental listings hide the tools group
                            // instead.
                            if (building.sellType != "租" && building.sellType != "放租" && "R" != building.sellType) {
                                val staff = arrayListOf<Cell>()
                                res.staff?.run {
                                    forEachIndexed { _, header ->
                                        if (!(header.staff?.content?.isNotEmpty() == true || header.staff?.otherHighlights?.isNotEmpty() == true || header.staff?.priceAdvantage?.isNotEmpty() == true)) return@forEachIndexed
                                        if (staff.size < 4) {
                                            if (staff.isEmpty())
                                                staff.add(
                                                    StaffHighlightCell(
                                                        header.staff,
                                                        true
                                                    )
                                                )
                                            else
                                                staff.add(
                                                    StaffHighlightCell(
                                                        header.staff,
                                                        false
                                                    )
                                                )
                                        }
                                    }
                                }
                                if (staff.isNotEmpty()) {
                                    cells.addAll(staff)
                                }
                                binding.floatingActionButton.visible()

                                // A private listing's loan page takes the building price; any
                                // other listing's takes the property id.
                                val loanUrl =
                                    if (isPrivateDomain) "https://estate.example//Project/PrivatePieEacharts?price=" + building.price else "https://estate.example//Project/PieEacharts?v=" + propertyId
                                cells.add(
                                    WebCell(
                                        loanUrl,
                                        "房貸參考"
                                    )
                                )
                            } else {
                                binding.toolsGroup.gone()
                            }



                            building.building?.let {
                                buildingName = it
                            }


                            building.propertyNo?.let {
                                propertyNo = it
                            }

                            val lat = building.lat
                            val lng = building.lng
                            // Nearby shops are asked for only when the building has both
                            // coordinates.
                            if (lat != null && lng != null) {
                                loadNearbyShops(lng, lat)
                            }
                        }

                        val estateBook = res.estateBook
                        if (estateBook != null) {
                            val latitude = estateBook.latitude
                            val longitude = estateBook.longitude
                            if (latitude != null && longitude != null) {
                                // A latitude of 0.0 is treated as having no location, so no map
                                // cell is added.
                                if (estateBook.latitude.toDouble() != 0.0) {
                                    val view = mapView
                                    val padding = 10f.dpToPx()
                                    val point = LatLng(
                                        latitude.toDouble(),
                                        longitude.toDouble()
                                    )
                                    val bitmap =
                                        BitmapDescriptorFactory.fromResource(R.drawable.building_detail_map_ic_mark_1)
                                    view.map.setViewPadding(
                                        padding,
                                        0,
                                        0,
                                        padding
                                    )
                                    // All map gestures are turned off. The touch listener lets the
                                    // content list hand touches on the map back to it.
                                    view.map.setOnMapTouchListener(
                                        mapTouchListener
                                    )
                                    view.map.setOnMapClickListener(
                                        MapClickListenerImpl(
                                            latitude,
                                            longitude,
                                            this@BuildingDetailActivity,
                                            res
                                        )
                                    )
                                    view.map.uiSettings.setAllGesturesEnabled(false)
                                    view.showZoomControls(false)
                                    view.map.animateMapStatus(
                                        MapStatusUpdateFactory.newLatLngZoom(point, 18f)
                                    )
                                    view.map.addOverlay(
                                        MarkerOptions()
                                            .position(point)
                                            .icon(bitmap)
                                    )
                                    // The cell wraps the same map view instance whose lifecycle
                                    // the activity forwards.
                                    cells.add(MapCell(mapView))
                                }
                            }

                            // House info is added whenever an estate book exists, with or without
                            // a map.
                            cells.add(
                                HouseInfoCell(
                                    estateBook = estateBook,
                                    buildingAge = res.building?.buildingAge,
                                    managementFee = res.building?.managementFee
                                )
                            )
                        }

                        // The transaction chart tab is added only for sale types. By this point
                        // saleType may have been filled from the building's sellType.
                        val transUrl =
                            "https://estate.example/Situation/TransEcharts?Name=" + res.estateBook?.estateName + "&PropType=S"

                        // Holds whatever was built above; if the building is missing, that can be
                        // just the house info or nothing.
                        headerItems.addAll(cells)
                        if (saleType == "S" || saleType == "售" || saleType == "放售") {
                            tabItems.add(WebCell(transUrl, "樓盤成交"))
                        }

                        val items = arrayListOf<Cell>()
                        items.addAll(headerItems)
                        items.addAll(accessItems)
                        items.addAll(favoriteItems)
                        items.addAll(nearbyItems)
                        items.addAll(tabItems)
                        items.addAll(transactionItems)
                        contentAdapter.submit(items) { openAtHeader() }
                    }
                }
            }

        // Runs beside the detail request. The tabs are kept for sharing, and a poster is requested
        // for the first tab's name with its result ignored.
        buildingViewModel.getOptionsName().observeResult(this) {
            onSuccess {

                val tabs = it.data
                if (!tabs.isNullOrEmpty()) {

                    infoTabs = tabs

                    tabs[0].name?.let { name ->
                        buildingViewModel.buildingPoster(propertyId, name)
                            .observeResult(this@BuildingDetailActivity) {
                                onSuccess { }
                            }
                    }
                }
            }
        }

        // lifecycleScope is cancelled when the activity is destroyed, so a page closed within five
        // seconds does not record history.
        lifecycleScope.launch {
            delay(5000)
            loadDetailStatus(propertyId)

        }

    }


    /**
     * The channel comes from the share dialog. The code passes 29 for a private listing and 1
     * otherwise.
     */
    fun shareWxHistory(
        title: String, url: String, channel: Int
    ) {
        wxShareHistoryViewModel.insertWxShareHistory(
            this@BuildingDetailActivity,
            this@BuildingDetailActivity.javaClass.simpleName,
            title,
            url,
            if (isPrivateDomain) 29 else 1,
            channel
        )
    }

    /**
     * The back icon is themed by the current themeResId. If no drawable comes back, the previous
     * icon stays.
     */
    fun applyNavigationIcon() {
        getThemedDrawable(this,
            R.drawable.building_detail_toolbar_ic_back_1,
            themeResId
        )?.let {
            binding.toolbar.navigationIcon = it
        }
    }

    /**
     * Hands back the same extras as the toolbar's home button.
     */
    override fun onBackPressed() {
        val intent = Intent().apply {
            putExtra("VS_STATE", isCompared)
            putExtra("FAVORITE_STATE", isFavorite)
        }
        setResult(RESULT_OK, intent)
        finish()
        super.onBackPressed()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            setupToolbar()
            if (showNotesAndPhoto) {
                imageRight.visible()
                imageLeft.visible()
            } else {
                imageRight.gone()
                imageLeft.gone()
            }
            // A missing sale type becomes empty. toString on a missing property id gives "null",
            // not null, so later checks compare against that text.
            saleType = intent.getStringExtra("SALE_TYPE") ?: ""
            propertyId = intent.getStringExtra("PROPERTY_ID").toString()
            isPrivateDomain = intent.getBooleanExtra("PRIVATE_DOMAIN_HOUSING", false)
            // Without a usable id the rest of setup is skipped: no adapters, listeners or
            // requests.
            if (propertyId.isEmpty() || propertyId == "null") {
                return@apply
            }
            // The comparison list is chosen by rentalType, not by saleType.
            comparisonType = if (
                rentalType == "租" || rentalType == "放租" || "R" == rentalType
            ) {
                "COMPARISON_TYPE_RENT"
            } else {
                "COMPARISON_TYPE_SALE"
            }

            // IdListStore may already hold this id from an earlier visit.
            isCompared = IdListStore.containsId(
                comparisonType,
                propertyId
            )


            updateScrollState()

            applyNavigationIcon()

            // The offset runs from 0 down to minus totalScrollRange. With a range of 600, an
            // offset of -600 sums to 0, which means fully collapsed. A theme change rebuilds the
            // menu through invalidateOptionsMenu, so the share icon picks up the new style.
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                if (verticalOffset + appBar.totalScrollRange == 0) {
                    // Icons change with the collapse state only: setting one lays the toolbar out
                    // again, which calls this listener again.
                    if (!isCollapsed) {
                        isCollapsed = true
                        updateScrollState()
                    }
                    if (themeResId != R.style.BuildingDetailToolbarCollapsed) {
                        themeResId = R.style.BuildingDetailToolbarCollapsed
                        invalidateOptionsMenu()
                        applyNavigationIcon()
                        setToolbarTitle(getString(R.string.building_detail_title))
                    }
                } else {
                    if (isCollapsed) {
                        isCollapsed = false
                        updateScrollState()
                    }
                    if (themeResId != R.style.BuildingDetailToolbarExpanded) {
                        themeResId = R.style.BuildingDetailToolbarExpanded
                        invalidateOptionsMenu()
                        applyNavigationIcon()
                        setToolbarTitle("")
                    }
                }
            })

            // Photo strip taps report the tapped position and a type chosen by the view holder.
            val imageCallbacks = CellCallbacks(ImageLoader(this@BuildingDetailActivity))
            imageCallbacks.onRangeChanged { position, type ->
                when (type) {
                    0 -> {
                        // A KidPhotoCell holds a KOLVideo or IFTVideo cover. Its kid opens the
                        // video page.
                        val cell = imagesAdapter.currentList[position]
                        if (cell is KidPhotoCell) {
                            startActivity(
                                Intent(this@BuildingDetailActivity, Estate360DetailActivity::class.java)
                                    .putExtras(bundleOf("ESTATE_VIDEO_KEY_ID" to cell.kid))
                            )
                        }
                    }
                    1 -> {
                        val cell = imagesAdapter.currentList[position]
                        if (cell is CoverPhotoCell) {
                            startActivity(
                                Intent(this@BuildingDetailActivity, Estate360DetailActivity::class.java)
                                    .putExtras(bundleOf("ESTATE_VIDEO_KEY_ID" to cell.kid))
                            )
                        }
                    }
                    2 -> {
                        // A photo's index is its position minus the 360 covers. With two 360
                        // covers, a tap at position 4 opens photo 2.
                        val intent = Intent(this@BuildingDetailActivity, ImageBrowserActivity::class.java)
                            .putExtras(
                                bundleOf(
                                    "PROPERTY_IMAGES" to dataImageString,
                                    "PROPERTY_IMAGES_INDEX" to position - data360.size
                                )
                            )
                        activityForResultFactory.launch(intent) {}
                    }
                    4 -> {
                        // A plan's index is its position minus the 360, photo and KOL counts. With
                        // 2, 5 and 1, a tap at position 9 opens plan 1.
                        val intent = Intent(this@BuildingDetailActivity, ImageBrowserActivity::class.java)
                            .putExtras(
                                bundleOf(
                                    "PROPERTY_IMAGES" to dataPlanString,
                                    "PROPERTY_IMAGES_INDEX" to position - data360.size - dataImage.size - dataKOL.size
                                )
                            )
                        activityForResultFactory.launch(intent) {}
                    }
                }
            }
            imagesAdapter = CellListAdapter(imageCallbacks)
            primaryList.run {
                adapter = imagesAdapter
                layoutManager =
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                // The snap helper settles the strip on one picture per swipe.
                PagerSnapHelper().attachToRecyclerView(this)
            }



            val contentCallbacks = CellCallbacks(ImageLoader(this@BuildingDetailActivity))
            // Content taps are sorted first by the class of the tapped cell, then by the type it
            // reports.
            contentCallbacks.onRangeChanged { position, type ->
                when (val cell = contentAdapter.currentList[position]) {
                    is WebCell -> {
                        when (type) {
                            0 -> secondaryList.smoothScrollToPosition(position)
                            1 -> BuildingLoanPicDialog { }
                                .show(supportFragmentManager, "BuildingLoanPicDialog")
                            // Closing the chart tab drops tabItems and rebuilds the list.
                            // Transactions are left out when page 1 had none.
                            2 -> {
                                tabItems.clear()
                                val items = arrayListOf<Cell>()
                                items.addAll(headerItems)
                                items.addAll(accessItems)
                                items.addAll(favoriteItems)
                                items.addAll(nearbyItems)
                                items.addAll(tabItems)
                                if (showTransactions) {
                                    items.addAll(transactionItems)
                                }
                                contentAdapter.submit(items) { openAtHeader() }
                            }
                        }
                    }
                    is BuildingListCell -> {
                        when (type) {
                            // Opens another instance of this page for the row. The row's saleType
                            // goes as its RENTAL_TYPE.
                            0 -> startActivity(
                                Intent(this@BuildingDetailActivity, BuildingDetailActivity::class.java)
                                    .putExtras(
                                        bundleOf(
                                            "PROPERTY_ID" to cell.buildingProperty.id.toString(),
                                            "RENTAL_TYPE" to cell.saleType
                                        )
                                    )
                            )
                            // A QR code is requested first, but success and failure share the same
                            // link the same way. A row without a link does nothing.
                            1 -> {
                                val url = cell.buildingProperty.shareUrl
                                if (url != null) {
                                    buildingListViewModel.getUnlimitedQRCode(cell.buildingProperty.id.toString())
                                        .observeResult(this@BuildingDetailActivity) {
                                            onSuccess { presenter.show(toShareLinkContent(url)) }
                                            onError { presenter.show(toShareLinkContent(url)) }
                                        }
                                }
                            }
                            // Opens the first 360Video of the row in a web page. The labelled
                            // return stops the loop after that first match.
                            2 -> {
                                cell.buildingProperty.propertyWithVideo?.forEach { video ->
                                    if (video?.videoType == "360Video") {
                                        startActivity(
                                            Intent(this@BuildingDetailActivity, WebActivity::class.java)
                                                .putExtras(
                                                    bundleOf(
                                                        "WEB_URL" to video.videoPath,
                                                        "WEB_TITLE" to cell.buildingProperty.building
                                                    )
                                                )
                                        )
                                        return@onRangeChanged
                                    }
                                }
                            }
                            3 -> {
                                cell.buildingProperty.propertyWithVideo?.forEach { video ->
                                    if (video?.videoType == "KOLVideo") {
                                        startActivity(
                                            Intent(this@BuildingDetailActivity, WebActivity::class.java)
                                                .putExtras(
                                                    bundleOf(
                                                        "WEB_URL" to video.videoPath,
                                                        "WEB_TITLE" to cell.buildingProperty.building
                                                    )
                                                )
                                        )
                                        return@onRangeChanged
                                    }
                                }
                            }
                            4 -> toggleCompare(cell, position)
                            // Only USER_TYPE 0 may favourite rows; others are sent to login. The
                            // row flips at once and redraws with the "UPDATE" payload. Removing
                            // waits for confirmation, and cancelling flips it back.
                            13 -> {
                                if (KvStore.getInt("USER_TYPE", -1) == 0) {
                                    val id = cell.buildingProperty.id
                                    if (id != null && id > 0) {
                                        cell.isFavorite = !cell.isFavorite
                                        contentAdapter.notifyItemChanged(position, "UPDATE")
                                        if (cell.isFavorite) {
                                            addFavorite(id.toString(), FAVORITE_TYPE_NEARBY)
                                        } else {
                                            showConfirmDialog(
                                                confirm = {
                                                    queryNearbyInfo(id.toString(), FAVORITE_TYPE_NEARBY)
                                                },
                                                cancel = {
                                                    cell.isFavorite = !cell.isFavorite
                                                    contentAdapter.notifyItemChanged(position, "UPDATE")
                                                }
                                            )
                                        }
                                    }
                                } else {
                                    startActivity(Intent(this@BuildingDetailActivity, LoginActivity::class.java))
                                }
                            }
                        }
                    }
                    is HouseInfoCell -> {
                        when (type) {
                            // Type 0 opens the estate's sale list and type 1 its rental list.
                            // Parking listings open the parking list instead.
                            0, 1 -> {
                                val target =
                                    if (shareTypeParking.isNotEmpty() && shareTypeParking == "SHARE_TYPE_PARKING_LIST") ParkingListActivity::class.java
                                    else BuildingListActivity::class.java
                                startActivity(
                                    Intent(this@BuildingDetailActivity, target)
                                        .putExtras(
                                            bundleOf(
                                                "ESTATE_KEY_ID" to cell.estateBook.keyId,
                                                "RENTAL_TYPE" to if (type == 0) "S" else "R"
                                            )
                                        )
                                )
                            }
                            2 -> startActivity(
                                Intent(this@BuildingDetailActivity, EstateBookDetailActivity::class.java)
                                    .putExtras(bundleOf("KEY_ID" to cell.estateBook.keyId))
                            )
                        }
                    }
                    is StaffHighlightCell -> {
                        // Only type 0 opens the agent page; other types from highlight rows are
                        // ignored.
                        if (type == 0) {
                            startActivity(
                                Intent(this@BuildingDetailActivity, AgentActivity::class.java)
                                    .putExtras(bundleOf("STAFF_KEY_ID" to cell.agentListItem.keyId))
                            )
                        }
                    }
                    is ShopDetailCell -> {
                        when (type) {
                            9 -> startActivity(
                                Intent(this@BuildingDetailActivity, ShopsDetailActivity::class.java)
                                    .putExtras(
                                        bundleOf(
                                            "PROPERTY_ID" to cell.shopDetail.id.toString(),
                                            "RENTAL_TYPE" to cell.saleType,
                                            "SALE_TYPE" to cell.shopDetail.transactionType
                                        )
                                    )
                            )
                            // ShopDetailViewHolder sends 13 for its favourite button (10 is its share).
                            13 -> shopsDetailViewModel.addFavorite(cell.shopDetail.id.toString())
                                .observeResult(this@BuildingDetailActivity) {
                                    onSuccess { }
                                    onError { showActivityToastMessage(getString(R.string.command_service_error)) }
                                }
                            11 -> {
                                cell.shopDetail.propertyWithVideo?.forEach { video ->
                                    if (video.videoType == "360Video") {
                                        startActivity(
                                            Intent(this@BuildingDetailActivity, Estate360DetailActivity::class.java)
                                                .putExtras(bundleOf("ESTATE_VIDEO_KEY_ID" to video.keyId))
                                        )
                                    }
                                }
                            }
                            12 -> {
                                cell.shopDetail.propertyWithVideo?.forEach { video ->
                                    if (video.videoType == "KOLVideo") {
                                        startActivity(
                                            Intent(this@BuildingDetailActivity, Estate360DetailActivity::class.java)
                                                .putExtras(bundleOf("ESTATE_VIDEO_KEY_ID" to video.keyId))
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A nearby shop's row sends its tap as a position (ShopDetailViewHolder): it opens that shop (type 9).
            contentCallbacks.onPositionSelected { contentCallbacks.dispatchRangeChanged(it, 9) }
            contentAdapter = CellListAdapter(contentCallbacks)
            secondaryList.run {
                adapter = contentAdapter
                addItemDecoration(SolidDividerDecoration())
                layoutManager = LinearLayoutManager(context)
            }


            // The page is raised before the request. onError in loadTransactions lowers it again
            // if a later page fails.
            refreshLayout.setOnLoadMoreListener {
                pageNumber += 1
                loadTransactions()
            }

            // Only the first saved account is read. Status 0 means no staff job. Any other status
            // parses the info JSON, and unreadable JSON gives null, so jobNumber becomes the text
            // "null".
            accountViewModel
                .savedAccounts
                .observe(
                    this@BuildingDetailActivity,
                    Observer { accounts ->
                        if (accounts.isEmpty()) return@Observer
                        accounts[0].let {
                            when (it.status) {
                                0 -> {
                                    hasStaffJob = false
                                }
                                else -> {
                                    hasStaffJob = true
                                    val json = it.info
                                    val jsonAdapter = Moshi.Builder().build()
                                        .adapter(StaffInfoResponse::class.java)
                                    val response = try {
                                        jsonAdapter.fromJson(json)
                                    } catch (e: Exception) {
                                        null
                                    }

                                    jobNumber = response?.jobNumber.toString()
                                }
                            }
                        }
                    })

            // The dialog gets the last notes text and hands back the new text through its
            // callback.
            imageLeft.setOnDebouncedClickListener {
                val dialog = LookPropertyNotesDialog { text ->
                    notes = text
                }
                dialog.arguments = bundleOf(
                    "PROPERTY_ID" to propertyId,
                    "NOTES" to notes
                )
                dialog.show(supportFragmentManager, "NOTES")
            }

            imageRight.setOnDebouncedClickListener {
                // The photo page receives this property id; its result is not used.
                val intent = Intent(this@BuildingDetailActivity, MyPhotoActivity::class.java).apply {
                    putExtra("PROPERTY_ID", propertyId)
                }
                activityForResultFactory.launch(
                    Intent(intent)
                ) {}
            }

            floatingActionButton.setOnDebouncedClickListener {
                // The calculator page carries the listing price (BuildingDetailResponse.genericLoanWebPath).
                if (::buildingDetail.isInitialized) startActivity(
                    Intent(this@BuildingDetailActivity, WebActivity::class.java).putExtra("WEB_URL", buildingDetail.genericLoanWebPath())
                )
            }


            // Staff panel taps are handled only for StaffCell rows, by the type each row reports.
            val staffCallbacks = CellCallbacks(ImageLoader(this@BuildingDetailActivity))
            staffCallbacks.onRangeChanged { position, type ->
                val cell = staffAdapter.currentList[position]
                if (cell is StaffCell) {
                    when (type) {
                        1 -> {
                            val staff = cell.staff
                            AddWeiXinDialog(
                                this@BuildingDetailActivity,
                                staff.enWechatImg,
                                staff.name,
                                staff.englishName
                            ).show(supportFragmentManager, "")
                        }
                        // The number is stored in search history with the value 40 before it is
                        // dialled.
                        3 -> {
                            cell.staff.telephone?.let { telephone ->
                                searchHistoryViewModel.insertSearchHistory(
                                    this@BuildingDetailActivity,
                                    this@BuildingDetailActivity.javaClass.simpleName,
                                    telephone,
                                    40
                                )
                                dialPhone(telephone)
                            }
                        }
                        // USER_TYPE 1 gets a toast instead of chat. Others can chat only with
                        // agents that have a job number.
                        4 -> {
                            if (KvStore.getInt("USER_TYPE", -1) == 1) {
                                Toast.makeText(this@BuildingDetailActivity, R.string.agent_chat_not_supported, Toast.LENGTH_LONG).show()
                                return@onRangeChanged
                            }
                            if (!cell.staff.jobNumber.isNullOrEmpty()) {
                                openBdaChat(
                                    activityForResultFactory,
                                    cell.staff.imAccount(),
                                    buildingDetail,
                                    saleType,
                                    propertyId,
                                    cell.staff.keyId.toString()
                                )
                            }
                        }
                        // Opens the agent page when the agent has a key id; otherwise shows a
                        // toast.
                        5 -> {
                            val keyId = cell.staff.keyId
                            if (!keyId.isNullOrEmpty()) {
                                startActivity(
                                    Intent(this@BuildingDetailActivity, AgentActivity::class.java)
                                        .putExtras(bundleOf("STAFF_KEY_ID" to keyId))
                                )
                            } else {
                                Toast.makeText(this@BuildingDetailActivity, R.string.agent_info_unavailable, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
            staffAdapter = CellListAdapter(staffCallbacks)
            gridList.run {
                layoutManager = LinearLayoutManager(this@BuildingDetailActivity)
                adapter = staffAdapter
            }
            // Runs after all three adapters exist, because the loaders below submit to them.
            imagesAdapter.submitInitCell()

            // The four loaders start together and can answer in any order. Only the detail answer
            // leads on to transactions and nearby shops.
            loadBuildingDetail()
            loadShareInfo()
            loadBuildingList()
            loadAccessHistory()
        }
    }

    /**
     * Runs again after each invalidateOptionsMenu. It hides item 0 for USER_TYPE 1 and item 1 for
     * private listings, and themes the share icon with the current style.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_building_detail, menu)
        if (KvStore.getInt("USER_TYPE") == 1){
            menu?.getItem(0)?.apply {
                isVisible = false
            }
        }
        if (isPrivateDomain){
            menu?.getItem(1)?.apply {
                isVisible = false
            }
        }
        getThemedDrawable(this,
            R.drawable.building_detail_toolbar_ic_share_1,
            themeResId
        )?.let {
            menu?.findItem(R.id.share)?.icon = it
        }
        // A menu built again for a new toolbar theme gets its state's icons.
        updateScrollState()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Hands the comparison and favourite flags back to the caller before closing.
            android.R.id.home -> {
                val intent = Intent().apply {
                    putExtra("VS_STATE", isCompared)
                    putExtra("FAVORITE_STATE", isFavorite)
                }
                setResult(RESULT_OK, intent)
                finish()
            }
            // With no stored USER_KEY_ID the login page opens. Removing a favourite asks for
            // confirmation; adding one does not.
            R.id.collect -> {
                if (KvStore.getString("USER_KEY_ID").isNotEmpty()) {
                    if (isFavorite) {
                        showConfirmDialog(confirm = {
                            queryNearbyInfo(building_id = propertyId)
                        })
                    } else {
                        addFavorite(building_id = propertyId)
                    }
                } else {
                    val intent = Intent(this, LoginActivity::class.java)
                    startActivity(intent)
                }
            }
            R.id.share -> {

                // When notes or photos exist, each tap shares the prepared notes variant.
                shareUrl = if (hasNotesOrPhoto) shareUrlWithNotes else shareUrl

                var title = ""
                // Type-one users get the poster dialog. Option 2 shares the link, and option 3
                // saves the first photo with the link to the gallery. The title stays empty on
                // this path.
                if (UserSession.isUserTypeOne) {
                    PosterAdDialogFragment(1, propertyId, shareType, infoTabs) { option ->
                        val path = if (::buildingDetail.isInitialized) buildingDetail.building?.imgs?.firstOrNull()?.path ?: "" else ""
                        when (option) {
                            2 -> presenter.show(toShareLinkContent(shareUrl))
                            3 -> shareUrl?.let {
                                SaveToGalleryHelper.saveToGallery(this, this, path, title, it, permissionForFragmentResultFactory)
                            }
                        }
                    }.show(supportFragmentManager, "BuildingDetailActivity")

                } else {
                    val fragment: DialogFragment
                    if (shareTypeParking == "SHARE_TYPE_PARKING_LIST") {
                        // The title is computed before the dialog opens and is used for the share
                        // history entry.
                        title = getBuildingTitle()

                        val dialog = WxShareShowImageParkingDialog(
                            "SHARE_TYPE_PARKING_DETAILS",
                            propertyId,
                            rentalType,
                            hasNotesOrPhoto,
                            shareTag.toString(),
                            miniQrCode = commonValue,
                            block = { channel, scene, response ->
                                var shareUrlData: ShareUrlListData? = null
                                if (response != null) {
                                    shareUrlData = response.shareUrlList?.firstOrNull { it.sharePlatform == 1 }
                                }
                                thread {
                                    // The share runs on a background thread. It reads shareUrl
                                    // when it runs, so the latest checkbox choice applies. The
                                    // history entry is written with the title and the current
                                    // link.
                                    presenter.show(toShareLinkContent(shareUrl))
                                }
                                shareUrl?.let { shareWxHistory(title, it, channel) }
                            }
                        )
                        fragment = dialog
                        dialog.setCbCheckedListener(this)
                    } else {
                        // Building listings use the longer description as the title. This dialog
                        // also receives the private flag.
                        title = getBuildingDescription()

                        fragment = WxShareShowImageBuildingDialog(
                            "",
                            propertyId,
                            rentalType,
                            hasNotesOrPhoto,
                            shareTag.toString(),
                            isPrivateDomain = isPrivateDomain,
                            miniQrCode = commonValue,
                            block = { channel, scene, response ->
                                var shareUrlData: ShareUrlListData? = null
                                if (response != null) {
                                    shareUrlData = response.shareUrlList?.firstOrNull { it.sharePlatform == 1 }
                                }
                                thread {
                                    presenter.show(toShareLinkContent(shareUrl))
                                }
                                shareUrl?.let { shareWxHistory(title, it, channel) }
                            }
                        )
                    }
                    // One dialog per tap, shown with an empty tag.
                    fragment.show(supportFragmentManager, "")
                }

            }
            R.id.comparison -> launchComparison()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Page end and page start are reported as a pair with the same page name, while the map view
     * is paused and resumed alongside.
     */
    override fun onPause() {
        super.onPause()
        mapView.onPause()
        StatService.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
        StatService.onPageStart(this, pageName)
    }

    /**
     * Set as the map's click listener with the coordinates and response. Both handlers have empty
     * bodies, so taps on the map do nothing.
     */
    private class MapClickListenerImpl(
        private val latitude: String,
        private val longitude: String,
        private val activity: BuildingDetailActivity,
        private val res: BuildingDetailResponse
    ) : BaiduMap.OnMapClickListener {

        override fun onMapClick(point: LatLng?) {
        }

        override fun onMapPoiClick(poi: MapPoi?) {
        }
    }
}

/** Drops trailing zeros of a decimal, "12.50" -> "12.5", "3.00" -> "3"; a missing or unreadable value ("null") gives "". */
private fun String?.trimZero(): String {
    // stripTrailingZeros can give an exponent form, such as "1200.00" becoming 1.2E+3.
    // toPlainString writes it back as "1200".
    val value = this?.toBigDecimalOrNull() ?: return ""
    return value.stripTrailingZeros().toPlainString()
}

/** A number as a two-decimal string; null or unreadable gives "0". */
private fun Any?.toDecimal(): String =
    (this?.toString()?.toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()
