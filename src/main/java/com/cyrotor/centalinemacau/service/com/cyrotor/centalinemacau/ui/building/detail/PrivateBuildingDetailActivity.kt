/*
 * Shows one property listing: a swipeable media carousel, a bottom panel of agents, and a vertical
 * list made of detail, access-record, nearby-building, transaction-chart and transaction-row
 * sections, with toolbar actions for favorite, comparison and share. onCreate reads the property
 * id and listing type from the intent, wires the three CellListAdapters and then starts the
 * detail, share, nearby-list and access-history loads; a successful detail load starts the paged
 * transaction load. The five section lists are shared fields, and each loader rebuilds the whole
 * content list from all five in the same fixed order, so the sections stay in place whatever order
 * the responses arrive in. The favorite and comparison flags are mirrored into the toolbar icons
 * through refreshMenuIcons and handed back to the caller as the activity result. The nested
 * callable classes build share dialogs and handle confirm, notes and result callbacks against the
 * activity's fields.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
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
import com.cyrotor.centalinemacau.data.response.StaffInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.ui.agent.detail.AgentActivity
import com.cyrotor.centalinemacau.ui.building.List.BuildingListActivity
import com.cyrotor.centalinemacau.ui.building.List.BuildingViewModel
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailViewModel
import com.cyrotor.centalinemacau.ui.building.detail.image.ImageBrowserActivity
import com.cyrotor.centalinemacau.ui.comparison.ComparisonActivity
import com.cyrotor.centalinemacau.ui.estate360.Estate360DetailActivity
import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailActivity
import com.cyrotor.centalinemacau.ui.login.LoginActivity
import com.cyrotor.centalinemacau.ui.look.notes.MyPhotoActivity
import com.cyrotor.centalinemacau.ui.onehand.OneHandViewModel
import com.cyrotor.centalinemacau.ui.parking.ParkingListActivity
import com.cyrotor.centalinemacau.ui.web.WebActivity
import com.cyrotor.centalinemacau.vm.SearchHistoryViewModel
import com.cyrotor.centalinemacau.vm.WxShareHistoryViewModel
import com.cyrotor.centalinemacau.widgets.AddWeiXinDialog
import com.cyrotor.centalinemacau.widgets.BuildingLoanPicDialog
import com.cyrotor.centalinemacau.widgets.BuildingOffShelveFragment
import com.cyrotor.centalinemacau.widgets.LookPropertyNotesDialog
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageBuildingDialog
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageParkingDialog
import com.cyrotor.centalinemacau.widgets.share.WxShareCallback
import com.google.android.material.appbar.AppBarLayout
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import app.binding.BuildingDetailListBinding
import app.util.KvStore
import app.util.dialPhone
import app.util.dpToPx
import app.util.formatNumber
import app.util.formatCount
import app.util.getThemedDrawable
import app.util.gone
import app.util.observeResult
import app.util.setOnDebouncedClickListener
import app.util.setToolbarTitle
import app.util.setupToolbar
import app.util.showToastMessage
import app.util.visible
import app.permission.ActivityForResultFactory
import app.permission.PermissionForFragmentFactory
import app.navigation.IdListStore
import ui.decor.SolidDividerDecoration
import ui.decor.showConfirmDialog
import app.building.cell.BuildingDetailCell
import app.building.cell.BuildingDetailItem
import app.building.cell.BuildingListCell
import app.building.cell.HouseInfoCell
import app.building.cell.AccessRecordCell
import app.building.cell.MapCell
import app.building.cell.NearbyTitleCell
import app.building.cell.StaffCell
import app.building.cell.StaffHighlightCell
import app.building.cell.TransactionItemCell
import app.building.cell.TransactionTitleCell
import app.building.cell.WebCell
import app.photo.cell.CoverPhotoCell
import app.photo.cell.KidPhotoCell
import app.photo.cell.TextCell
import app.photo.cell.TitledPhotoCell
import app.buildinglist.ErrorCell
import app.buildinglist.EmptyCell
import app.chat2.openBdaChat
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import image.ImageLoader
import javax.inject.Inject
import kotlin.concurrent.thread
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.permission.LaunchScope
import app.util.SaveToGalleryHelper
import app.util.loadBitmap
import app.util.shareWebPage
import app.util.toShareLinkContent
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import com.cyrotor.centalinemacau.widgets.WhetherToConfirmDialog

@AndroidEntryPoint
class PrivateBuildingDetailActivity : Hilt_PrivateBuildingDetailActivity<BuildingDetailListBinding>(),
    WxShareShowImageParkingDialog.CbCheckListener {
    private val buildingDetailViewModel: BuildingDetailViewModel by viewModels()
    private val oneHandViewModel: OneHandViewModel by viewModels()
    private val buildingViewModel: BuildingViewModel by viewModels()
    private val searchHistoryViewModel: SearchHistoryViewModel by viewModels()
    val accountViewModel: AccountViewModel by viewModels()
    private val wxShareHistoryViewModel: WxShareHistoryViewModel by viewModels()

    @Inject
    lateinit var activityForResultFactory: ActivityForResultFactory

    @Inject
    lateinit var permissionForFragmentResultFactory: PermissionForFragmentFactory
    /**
     * Page name reported to StatService; onResume starts the page and onPause ends it under this
     * same name.
     */
    private val pageName: String by lazy { resources.getString(R.string.title_activity_building_detail) }

    /**
     * Style used to tint the back and share icons: DarkToolBar while the app bar is expanded and
     * LightToolbar once it is fully collapsed, switched only by the offset listener in onCreate.
     */
    private var toolbarTheme = R.style.DarkToolBar
    /**
     * One map view for the activity, built on first use. loadDetail configures it and wraps it in
     * a MapCell, and the lifecycle overrides forward pause, resume and destroy to it; if
     * loadDetail never touches it, the first of those overrides creates it.
     */
    private val mapView: TextureMapView by lazy { TextureMapView(this) }
    /**
     * Decides once whether the notes and photo buttons on either side of the header are shown.
     */
    private val isShowNotesAndPhoto: Boolean by lazy {
        intent.getBooleanExtra(
            "IS_SHOW_NOTES_AND_PHOTO",
            false
        )
    }
    /**
     * The value SHARE_TYPE_PARKING_LIST switches the detail cell, the estate list target and the
     * share dialog to their parking variants; a missing extra gives an empty string, which picks
     * the building variants.
     */
    val shareTypeParking: String by lazy {
        intent.getStringExtra(
            "SHARE_TYPE_PARKING"
        ) ?: ""
    }

    /**
     * A missing extra means S. The values 租, 放租 and R select the rent comparison list in onCreate;
     * the value is also sent to estateDetail, the share dialogs and ComparisonActivity.
     */
    private val rentalType: String by lazy {
        intent.getStringExtra(
            "RENTAL_TYPE"
        ) ?: "S"
    }
    /**
     * Passed unchanged to the detail request; empty when the caller sent none.
     */
    private val schoolKeyId: String by lazy { intent.getStringExtra("SCHOOL_KEY_ID") ?: "" }

    /**
     * Preview path of every carousel item, appended in carousel order by loadDetail.
     */
    private val mediaIds = ArrayList<String>()

    /**
     * Id of the shown property, taken from the intent in onCreate; every request on this page is
     * keyed by it.
     */
    private var propertyId: String = ""
    /**
     * Name of the IdListStore list used for this page and for the nearby cells; set once in
     * onCreate from rentalType.
     */
    private var comparisonType: String = "COMPARISON_TYPE_SALE"
    var shareId: String? = null
    private var estateName: String = ""
    /**
     * QR code value fetched in loadShare and passed as miniQrCode to this page's share dialogs; it
     * stays empty until that request succeeds.
     */
    private var commonValue: String = ""
    private var buildingName: String? = null
    private var propertyNo: String? = null
    /**
     * Favorite flag of this property: seeded from the detail response, flipped only after
     * addFavorite or removeFavorite succeed for the detail type, and returned to the caller as
     * FAVORITE_STATE.
     */
    var isFavorite = false
    /**
     * True while this property's id is in the comparison list; returned to the caller as VS_STATE
     * and drawn as the second menu icon.
     */
    private var isVsState = false
    /**
     * Filled from the first saved account's stored staff JSON when that account's status is not 0.
     */
    private var jobNumber: String? = null
    private var hasAuthority = false
    private var hasPhoto = false
    private var hasNotes = false
    /**
     * True when the property has notes or photos; the share menu then shares shareUrlWithNotes and
     * tells the dialog to offer the photo option.
     */
    private var hasPhotoNotes = false
    /**
     * Current note text, handed to the notes dialog and replaced by its callback or by the notes
     * result handlers.
     */
    private var notes: String? = null
    /**
     * Link that the share actions use. loadDetail sets it from the detail response, the share menu
     * swaps in the notes variant when hasPhotoNotes is true, and onCbCheck switches between the
     * two variants.
     */
    var shareUrl: String? = null
    /**
     * The detail link with the notes-and-photo flag and this user's key appended;
     * shareUrlNoPhotoNotes keeps the plain link so the checkbox can switch back.
     */
    private var shareUrlWithNotes: String? = null
    private var shareUrlNoPhotoNotes: String? = null
    /**
     * Read once when the activity object is created, so a later login on another screen is not
     * seen here.
     */
    private val userKeyId = KvStore.getString("USER_KEY_ID")
    /**
     * Full detail response, assigned in loadDetail. Title builders and the calculator button check
     * isInitialized first; the chat action relies on staff cells being submitted only after this
     * is assigned.
     */
    lateinit var buildingDetail: BuildingDetailResponse
    private var shareResponse: ShareResponse? = null
    /**
     * Detail section: the detail cell, staff highlights, loan chart, map and house info, always
     * first in the content list.
     */
    private val historyHouse = mutableListOf<Cell>()
    /**
     * The remaining sections in list order: the access record, the nearby buildings with their
     * title, the estate transaction chart, and then dataTransaction.
     */
    private val accessHistoryCells = mutableListOf<Cell>()
    private val nearbyCells = mutableListOf<Cell>()
    private var transactionChartCells = mutableListOf<Cell>()

    /**
     * Page number of transaction rows sent to transactionList: it starts at 1, each load-more adds
     * one and a failed later page takes one back.
     */
    private var pageSize = 1
    /**
     * Title cell followed by the rows of every page loaded so far; a fresh list is created when
     * page 1 arrives.
     */
    private var dataTransaction = mutableListOf<Cell>()
    /**
     * Set to false when the first page brings no rows; the chart-removal action then leaves the
     * transaction rows out.
     */
    private var hasMoreTransaction = true
    private var price = ""
    /**
     * Carousel sources in display order: 360 videos, photos, KOL or IFT videos, then floor plans.
     * Their sizes turn a carousel position into an index inside one group, and the String lists
     * hold the paths sent to ImageBrowserActivity.
     */
    val data360 = ArrayList<Estate360Response>()
    val dataImage = ArrayList<BuildingImage>()
    val dataImageString = ArrayList<String>()
    val dataKOL = ArrayList<Estate360Response>()
    val dataPlan = ArrayList<EstatesPic>()
    val dataPlanString = ArrayList<String>()
    /**
     * staffAdapter feeds the agent panel, imagesAdapter the carousel and contentAdapter the main
     * list; each is created in onCreate before any load is started.
     */
    private lateinit var staffAdapter: CellListAdapter
    lateinit var imagesAdapter: CellListAdapter
    private lateinit var contentAdapter: CellListAdapter
    /**
     * Touches on the embedded map call requestDisallowInterceptTouchEvent(false) on the main list
     * and then go on to the activity's own onTouchEvent.
     */
    private val mapTouchListener = BaiduMap.OnMapTouchListener { event ->
        binding.primaryList.requestDisallowInterceptTouchEvent(false)
        super.onTouchEvent(event)
    }

    /**
     * Whether the app bar is fully collapsed; the offset listener changes it only on a real state
     * change, and updateMenuIcons reads it to pick the icon set.
     */
    private var isCollapsed = false

    override fun inflate(): BuildingDetailListBinding =
        BuildingDetailListBinding.inflate(layoutInflater)

    /**
     * Order matters here: the intent extras and comparison state are read first, then the toolbar
     * and adapters are built, and only then are the loads started, since their callbacks submit
     * into these adapters.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding
        setupToolbar()
        //是否展示笔记与照片按钮
        if (isShowNotesAndPhoto) {
            binding.imageRight.visible()
            binding.imageLeft.visible()

        } else {
            binding.imageRight.gone()
            binding.imageLeft.gone()
        }
        // toString turns a missing extra into the text null, which is why the check below tests
        // for both an empty id and that text.
        propertyId = intent.getStringExtra("PROPERTY_ID").toString()
        saleType = intent.getStringExtra("SALE_TYPE") ?: ""
        privateDomainHousing = intent.getBooleanExtra("PRIVATE_DOMAIN_HOUSING", false)
        // Without an id the activity returns here, before any adapter, listener or load is set up.
        if (propertyId.isEmpty() || propertyId == "null") return
        // Example: rentalType R gives COMPARISON_TYPE_RENT, while the default S gives
        // COMPARISON_TYPE_SALE.
        comparisonType = if (rentalType == "租" || rentalType == "放租" || rentalType == "R") {
            "COMPARISON_TYPE_RENT"
        } else {
            "COMPARISON_TYPE_SALE"
        }
        // The comparison icon starts from the stored list, so a property added on an earlier visit
        // shows as selected.
        isVsState = IdListStore.containsId(comparisonType, propertyId)

        // refreshMenuIcons posts the icon update, so it runs after the toolbar menu has been
        // created.
        refreshMenuIcons()
        setToolBarIcon()
        // The bar is fully collapsed when the offset equals minus the scroll range: with a range
        // of 480 px, an offset of -480 sums to 0, while -200 counts as expanded.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset + binding.appBarLayout.totalScrollRange == 0) {
                //CollapsingToolbarLayout完全折叠后，动态更改
                // Icons change with the collapse state only: setting one lays the toolbar out again,
                // which calls this listener again.
                if (!isCollapsed) {
                    isCollapsed = true
                    refreshMenuIcons()
                }
                // invalidateOptionsMenu makes onCreateOptionsMenu run again, and that picks the
                // share icon for the new theme and refreshes the state icons.
                if (toolbarTheme != R.style.LightToolbar) {
                    toolbarTheme = R.style.LightToolbar
                    invalidateOptionsMenu()
                    setToolBarIcon()
                    setToolbarTitle(getString(R.string.title_house_info))
                }
            } else {
                //CollapsingToolbarLayout处于展开状态的动态更改
                if (isCollapsed) {
                    isCollapsed = false
                    refreshMenuIcons()
                }
                if (toolbarTheme != R.style.DarkToolBar) {
                    toolbarTheme = R.style.DarkToolBar
                    invalidateOptionsMenu()
                    setToolBarIcon()
                    setToolbarTitle("")
                }
            }
        })
        // Carousel taps arrive as a position plus an action code: 0 and 1 open the video page for
        // a KOL or 360 cell, while 2 and 4 open the image browser on the photo or plan group.
        val imageCallbacks = CellCallbacks(ImageLoader(this))
        imageCallbacks.onRangeChanged { position, action ->
            when (action) {
                0 -> {
                    val cell = imagesAdapter.currentList[position]
                    if (cell is KidPhotoCell) {
                        val intent = Intent(this, Estate360DetailActivity::class.java)
                        intent.putExtras(bundleOf("ESTATE_VIDEO_KEY_ID" to cell.kid))
                        startActivity(intent)
                    }
                }
                1 -> {
                    val cell = imagesAdapter.currentList[position]
                    if (cell is CoverPhotoCell) {
                        val intent = Intent(this, Estate360DetailActivity::class.java)
                        intent.putExtras(bundleOf("ESTATE_VIDEO_KEY_ID" to cell.kid))
                        startActivity(intent)
                    }
                }
                2 -> {
                    val intent = Intent(this, ImageBrowserActivity::class.java)
                    // The browser gets only the photo paths, so the 360 cells in front are
                    // subtracted: with two 360 videos, position 3 opens photo index 1.
                    intent.putExtras(
                        bundleOf(
                            "PROPERTY_IMAGES" to dataImageString,
                            "PROPERTY_IMAGES_INDEX" to position - data360.size
                        )
                    )
                    activityForResultFactory.launch(intent) {
                        onResult { }
                    }
                }
                4 -> {
                    val intent = Intent(this, ImageBrowserActivity::class.java)
                    // Every group in front of the plans is subtracted: with one 360 video, two
                    // photos and one KOL video, position 5 opens plan index 1.
                    intent.putExtras(
                        bundleOf(
                            "PROPERTY_IMAGES" to dataPlanString,
                            "PROPERTY_IMAGES_INDEX" to position - data360.size - dataImage.size - dataKOL.size
                        )
                    )
                    activityForResultFactory.launch(intent) {
                        onResult { }
                    }
                }
            }
        }
        imagesAdapter = CellListAdapter(imageCallbacks)
        binding.gridList.adapter = imagesAdapter
        binding.gridList.layoutManager =
            LinearLayoutManager(
                binding.gridList.context,
                RecyclerView.HORIZONTAL, false
            )
        // Makes each swipe stop on exactly one carousel item.
        PagerSnapHelper().attachToRecyclerView(binding.gridList)
        val contentCallbacks = CellCallbacks(ImageLoader(this))
        // Main-list taps are dispatched first on the cell's type and then on its action code;
        // codes without a branch are ignored.
        contentCallbacks.onRangeChanged { position, action ->
            val cell = contentAdapter.currentList[position]
            when {
                cell is WebCell -> when (action) {
                    // Action 0 on a chart cell scrolls the list to bring that cell into view.
                    0 -> binding.primaryList.smoothScrollToPosition(position)
                    1 -> BuildingLoanPicDialog { }
                        .show(supportFragmentManager, "BuildingLoanPicDialog")
                    // Clears the estate chart section and resubmits without it; because the
                    // cleared list stays empty, later rebuilds by the other loaders also leave it
                    // out.
                    2 -> {
                        transactionChartCells.clear()
                        val list = mutableListOf<Cell>()
                        list.addAll(historyHouse)
                        list.addAll(accessHistoryCells)
                        list.addAll(nearbyCells)
                        list.addAll(transactionChartCells)
                        if (hasMoreTransaction) {
                            list.addAll(dataTransaction)
                        }
                        contentAdapter.submit(list) { }
                    }
                }
                cell is BuildingListCell -> when (action) {
                    0 -> {
                        // A nearby building opens another instance of this activity, keyed by that
                        // building's id and its own sale type.
                        val intent = Intent(this, PrivateBuildingDetailActivity::class.java)
                        intent.putExtras(
                            bundleOf(
                                "PROPERTY_ID" to cell.buildingProperty.id.toString(),
                                "RENTAL_TYPE" to cell.saleType
                            )
                        )
                        startActivity(intent)
                    }
                    1 -> {
                        // Sharing a nearby building needs its shareUrl. The QR code request runs
                        // first, and a failed request still opens the share dialog with an empty
                        // QR value.
                        val url = cell.buildingProperty.shareUrl
                        if (url != null) {
                            buildingViewModel.getUnlimitedQRCode(cell.buildingProperty.id.toString())
                                .observeResult(this) {
                                    onSuccess { result ->
                                        shareNearbyBuilding(cell, url, result.data?.value.toString())
                                    }
                                    onFailure {
                                        shareNearbyBuilding(cell, url, "")
                                    }
                                }
                        }
                    }
                    2 -> {
                        // Opens the first 360 video of the nearby building in a web page and
                        // stops; a building without one does nothing. Action 3 does the same for
                        // the first KOL video.
                        val videos = cell.buildingProperty.propertyWithVideo
                        if (videos != null) {
                            for (video in videos) {
                                if (video?.videoType == "360Video") {
                                    val intent = Intent(this, WebActivity::class.java)
                                    intent.putExtras(
                                        bundleOf(
                                            "WEB_URL" to video.videoPath,
                                            "WEB_TITLE" to cell.buildingProperty.building
                                        )
                                    )
                                    startActivity(intent)
                                    return@onRangeChanged
                                }
                            }
                        }
                    }
                    3 -> {
                        val videos = cell.buildingProperty.propertyWithVideo
                        if (videos != null) {
                            for (video in videos) {
                                if (video?.videoType == "KOLVideo") {
                                    val intent = Intent(this, WebActivity::class.java)
                                    intent.putExtras(
                                        bundleOf(
                                            "WEB_URL" to video.videoPath,
                                            "WEB_TITLE" to cell.buildingProperty.building
                                        )
                                    )
                                    startActivity(intent)
                                    return@onRangeChanged
                                }
                            }
                        }
                    }
                    4 -> selectComparison(cell, position)
                    // Only USER_TYPE 0 can mark favorites; other users are sent to login. The
                    // heart flips at once, and cancelling the removal dialog flips it back. The
                    // nearby type leaves this page's own favorite flag alone.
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
                                            removeFavorite(id.toString(), FAVORITE_TYPE_NEARBY)
                                        },
                                        cancel = {
                                            cell.isFavorite = !cell.isFavorite
                                            contentAdapter.notifyItemChanged(position, "UPDATE")
                                        }
                                    )
                                }
                            }
                        } else {
                            startActivity(Intent(this, LoginActivity::class.java))
                        }
                    }
                }
                cell is HouseInfoCell -> when (action) {
                    0 -> {
                        // Both list actions open the same estate; action 0 asks for sale listings
                        // and action 1 for rent listings, in the parking list when the page was
                        // opened from a parking share.
                        val target = if (shareTypeParking.isNotEmpty() && shareTypeParking == "SHARE_TYPE_PARKING_LIST") {
                            ParkingListActivity::class.java
                        } else {
                            BuildingListActivity::class.java
                        }
                        val intent = Intent(this, target)
                        intent.putExtras(
                            bundleOf(
                                "ESTATE_KEY_ID" to cell.estateBook.keyId,
                                "RENTAL_TYPE" to "S"
                            )
                        )
                        startActivity(intent)
                    }
                    1 -> {
                        val target = if (shareTypeParking.isNotEmpty() && shareTypeParking == "SHARE_TYPE_PARKING_LIST") {
                            ParkingListActivity::class.java
                        } else {
                            BuildingListActivity::class.java
                        }
                        val intent = Intent(this, target)
                        intent.putExtras(
                            bundleOf(
                                "ESTATE_KEY_ID" to cell.estateBook.keyId,
                                "RENTAL_TYPE" to "R"
                            )
                        )
                        startActivity(intent)
                    }
                    2 -> {
                        val intent = Intent(this, EstateBookDetailActivity::class.java)
                        intent.putExtras(bundleOf("KEY_ID" to cell.estateBook.keyId))
                        startActivity(intent)
                    }
                }
                // Only action 0 of a highlight cell is handled; it opens the agent's page.
                cell is StaffHighlightCell && action == 0 -> {
                    val intent = Intent(this, AgentActivity::class.java)
                    intent.putExtras(bundleOf("STAFF_KEY_ID" to cell.agentListItem.keyId))
                    startActivity(intent)
                }
            }
        }
        contentAdapter = CellListAdapter(contentCallbacks)
        binding.primaryList.adapter = contentAdapter
        binding.primaryList.addItemDecoration(SolidDividerDecoration())
        binding.primaryList.layoutManager = LinearLayoutManager(binding.primaryList.context)
        // Each pull to load more asks for the next page; loadTransaction appends it, or steps the
        // page back on failure.
        binding.refreshLayout.setOnLoadMoreListener {
            pageSize++
            loadTransaction()
        }

        // Only the first saved account is used. Status 0 means no authority; otherwise its info
        // JSON is parsed with Moshi, and a parse error is caught and leaves staff null.
        accountViewModel.savedAccounts.observe(this) { list ->
            if (list.isNotEmpty()) {
                val account = list[0]
                if (account.status == 0) {
                    hasAuthority = false
                } else {
                    hasAuthority = true
                    val adapter = Moshi.Builder().build().adapter(StaffInfoResponse::class.java)
                    val staff = try {
                        adapter.fromJson(account.info)
                    } catch (e: Exception) {
                        null
                    }
                    jobNumber = staff?.jobNumber.toString()
                }
            }
        }
        binding.imageLeft.setOnDebouncedClickListener {
            // The dialog starts from the current notes and its callback stores the edited text.
            LookPropertyNotesDialog { noteIs -> notes = noteIs }.apply {
                arguments = bundleOf(
                    "PROPERTY_ID" to propertyId,
                    "NOTES" to notes,
                )
            }.show(supportFragmentManager, "NOTES")
        }
        binding.imageRight.setOnDebouncedClickListener {
            // Intent(this) inside apply copies the intent being built, so the launched intent
            // carries PROPERTY_ID.
            Intent(this, MyPhotoActivity::class.java).apply {
                putExtra("PROPERTY_ID", propertyId)
                activityForResultFactory.launch(
                    Intent(this)
                ) {
                    onResult { }
                }
            }
        }
        // The button is made visible only for non-rent listings in loadDetail.
        binding.floatingActionButton.setOnDebouncedClickListener {
            // The calculator page carries the listing price (BuildingDetailResponse.genericLoanWebPath).
            if (::buildingDetail.isInitialized) startActivity(
                Intent(this, WebActivity::class.java).putExtra("WEB_URL", buildingDetail.genericLoanWebPath())
            )
        }
        val staffCallbacks = CellCallbacks(ImageLoader(this))
        // Agent panel actions: 1 shows the add-contact dialog with the agent's image and names, 3
        // records the phone number in search history and dials it, 4 opens chat, and 5 opens the
        // agent's page.
        staffCallbacks.onRangeChanged { position, action ->
            val cell = staffAdapter.currentList[position]
            if (cell is StaffCell) {
                when (action) {
                    1 -> {
                        val staff = cell.staff
                        AddWeiXinDialog(this, staff.enWechatImg, staff.name, staff.englishName)
                            .show(supportFragmentManager, "")
                    }
                    3 -> {
                        val telephone = cell.staff.telephone
                        if (telephone != null) {
                            searchHistoryViewModel.insertSearchHistory(this, this.javaClass.simpleName, telephone, 40)
                            dialPhone(telephone)
                        }
                    }
                    4 -> {
                        // USER_TYPE 1 only gets a toast here; chat also needs the agent to have a
                        // job number.
                        if (KvStore.getInt("USER_TYPE", -1) == 1) {
                            Toast.makeText(this, R.string.tip_chat_unavailable, Toast.LENGTH_LONG).show()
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
                    5 -> {
                        val keyId = cell.staff.keyId
                        if (!keyId.isNullOrEmpty()) {
                            val intent = Intent(this, AgentActivity::class.java)
                            intent.putExtras(bundleOf("STAFF_KEY_ID" to keyId))
                            startActivity(intent)
                        } else {
                            Toast.makeText(this, R.string.tip_agent_unavailable, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
        staffAdapter = CellListAdapter(staffCallbacks)
        binding.secondaryList.layoutManager =
            LinearLayoutManager(this)
        binding.secondaryList.adapter = staffAdapter
        // Shows a placeholder cell until loadDetail submits the real carousel.
        imagesAdapter.submitEmptyCell()
        // These loads are not chained; each submits its own section whenever its response arrives.
        loadDetail()
        loadShare()
        loadList()
        loadAccessHistory()
    }

    // 显示工具栏图标
    private fun setToolBarIcon() {
        // A null themed drawable leaves the current back icon in place.
        val drawable = getThemedDrawable(this, R.drawable.bg_back_ic, toolbarTheme)
        drawable?.let {
            binding.toolbar.navigationIcon = it
        }
    }

    /**
     * Item 0 is hidden for USER_TYPE 1 and item 1 on private-domain listings; the same two indexes
     * carry the favorite and comparison icons in updateMenuIcons.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_private_building_detail, menu)
        if (KvStore.getInt("USER_TYPE") == 1) {
            menu?.getItem(0)?.setVisible(false)
        }
        if (privateDomainHousing) {
            menu?.getItem(1)?.setVisible(false)
        }
        val drawable = getThemedDrawable(this, R.drawable.ic_share_black, toolbarTheme)
        if (drawable != null) {
            menu?.findItem(R.id.menuShare)?.setIcon(drawable)
        }
        // A menu built again for a new toolbar theme gets its state's icons.
        refreshMenuIcons()
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Expanded header uses heart and white comparison icons, collapsed uses star and black ones.
     * For example, a favorite property on a collapsed bar shows ic_star_24.
     */
    private fun updateMenuIcons() = with(binding) {
        if (isCollapsed) {
            toolbar.menu.getItem(0).setIcon(if (isFavorite) R.drawable.ic_star_24 else R.drawable.ic_star_border_24)
            toolbar.menu.getItem(1).setIcon(if (isVsState) R.drawable.vs_black_on else R.drawable.vs_black_off)
        } else {
            toolbar.menu.getItem(0).setIcon(if (isFavorite) R.drawable.ic_heart_24 else R.drawable.ic_heart_border_24)
            toolbar.menu.getItem(1).setIcon(if (isVsState) R.drawable.vs_white_on else R.drawable.vs_w_off)

        }
    }

    /**
     * Each branch does its work and then falls through to the superclass call; unknown items do
     * nothing here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var titleProtocol = ""
        when (item.itemId) {
            // Up navigation returns the same comparison and favorite result as the back button.
            android.R.id.home -> {
                val resultIntent = Intent()
                resultIntent.putExtra("VS_STATE", isVsState)
                resultIntent.putExtra("FAVORITE_STATE", isFavorite)
                setResult(RESULT_OK, resultIntent)
                finish()

            }
            // A stored user key is required. Removing asks for confirmation first, and the flag
            // changes only after the server call succeeds.
            R.id.event_login -> {
                if (KvStore.getString("USER_KEY_ID").isNotEmpty()) {
                    when {
                        isFavorite -> {
                            showConfirmDialog(
                                confirm = {
                                    removeFavorite(propertyId)
                                }
                            )
                        }
                        else -> {
                            addFavorite(propertyId)
                        }
                    }
                } else {
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }
            R.id.event_land -> {
                openComparison()
            }
            // The title is built at tap time, so before the detail arrives it is an empty string.
            R.id.menuShare -> {

                // When notes or photos exist, each share tap shares the prepared notes variant.
                shareUrl = if (hasPhotoNotes) shareUrlWithNotes else shareUrl
                // The parking dialog also gets this activity as its checkbox listener; the
                // building dialog gets the private-domain flag instead.
                when (shareTypeParking) {
                    "SHARE_TYPE_PARKING_LIST" -> {
                        titleProtocol = getBuildingTitle()
                        WxShareShowImageParkingDialog(
                            types = "SHARE_TYPE_PARKING_DETAILS",
                            buildingPropertyId = propertyId,
                            saleType = rentalType,
                            showPhoto = hasPhotoNotes,
                            agentKeyId = shareId.toString(),
                            miniQrCode = commonValue
                        ) { platformId, imgCode, shareResponse ->
                            shareToPlatform(
                                platformId,
                                imgCode,
                                shareResponse,
                                titleProtocol
                            )
                        }.apply {
                            setCbCheckedListener(this@PrivateBuildingDetailActivity)
                        }.show(supportFragmentManager, "")
                    }
                    else -> {
                        titleProtocol = getShareTitle()
                        WxShareShowImageBuildingDialog(
                            "", propertyId, rentalType, hasPhotoNotes, shareId.toString(),
                            shareType = 0, isPrivateDomain = privateDomainHousing, miniQrCode = commonValue,
                        ) { platform, shareWay, shareResponse ->
                            shareToPlatform(platform, shareWay, shareResponse, titleProtocol)
                        }.show(supportFragmentManager, "")

                    }

                }


            }
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Format is name, price text and district, separated by spaces; the price comes from
     * itemPrice2.
     */
    private fun getBuildingTitle(): String {
        if (!::buildingDetail.isInitialized) return ""
        return "${buildingDetail.building?.building} ${itemPrice2()} ${buildingDetail.building?.bigdistnam}"
    }

    /**
     * Rent types show the rent, sale types show the price, and a formatted sale price equal to 0萬
     * gives an empty string. Any other type uses the rent when the price formats to 0, and the
     * price otherwise.
     */
    private fun itemPrice2(): String {
        if (!::buildingDetail.isInitialized) return ""
        val building = buildingDetail.building
        return when (building?.sellType) {
            "租", "放租", "R" -> {
                val rent = building.rent.toString().formatNumber()
                if (rent.isEmpty()) "" else resources.getString(R.string.title_building_price_rent, rent)
            }
            "售", "放售", "S" -> {
                val price = building.price.toString().formatCount()
                if (price == "0萬") {
                    ""
                } else {
                    resources.getString(R.string.title_building_price_buy, price)
                }
            }
            else -> {
                if ("0" == building?.price.toString().formatNumber()) {
                    val rent = building?.rent.toString().formatNumber()
                    if (rent.isEmpty()) "" else resources.getString(R.string.title_building_price_rent, rent)
                } else {
                    val price = building?.price.toString().formatCount()
                    if (price == "0萬") "" else resources.getString(R.string.title_building_price_buy, price)
                }
            }
        }
    }

    /**
     * Adds area and room counts to the name, price and district. For example, countF 3 and countT
     * 2 give 3房2廳, while a zero or null count adds nothing.
     */
    private fun getShareTitle(): String {
        if (!::buildingDetail.isInitialized) return ""
        val building = buildingDetail.building
        var area = ""
        if (building?.buildingArea?.toDouble() != 0.0) {
            area = "約" + building?.buildingArea?.toString().formatNumber() + "呎"
        }
        val rooms = StringBuilder()
        val countF = building?.countF
        if (countF != null && countF > 0) {
            rooms.append("${countF}房")
        }
        val countT = building?.countT
        if (countT != null && countT > 0) {
            rooms.append("${countT}廳")
        }
        return "${building?.building} ${itemPrice2()} $area $rooms ${building?.bigdistnam}"
    }

    /**
     * The link text is the first share entry for platform 1, or shareUrl when no such entry
     * exists. The chooser opens on the main thread, and logging uses shareUrl and is skipped when
     * it is null.
     */
    private fun shareToPlatform(
        platformId: Int,
        imgCode: Int,
        shareResponse: ShareResponse?,
        titleProtocol: String
    ) {
        val shareUrlData = shareResponse?.shareUrlList?.firstOrNull { it.sharePlatform == 1 }
        thread {
            val link = shareUrlData?.shareUrl ?: shareUrl
            runOnUiThread {
                val sendIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, "$titleProtocol $link")
                }
                startActivity(Intent.createChooser(sendIntent, null))
            }
        }
        shareUrl?.let { logWxShare(titleProtocol, it, platformId) }
    }

    /**
     * The dialog starts with the photo option off, and each platform the user picks is logged with
     * the building name and its link.
     */
    private fun shareNearbyBuilding(cell: BuildingListCell, url: String, value: String) {
        WxShareShowImageBuildingDialog(
            "", cell.buildingProperty.id.toString(), cell.saleType, false, shareId.toString(),
            shareType = 0, isPrivateDomain = privateDomainHousing, miniQrCode = value,
        ) { platform, _, _ ->
            logWxShare(cell.buildingProperty.building.toString(), url, platform)
        }.show(supportFragmentManager, "")
    }

    /**
     * Records the share in local history under this screen's class name; the numeric code passed
     * depends only on privateDomainHousing.
     */
    fun logWxShare(itemPrice: String, shareLink: String, sharePlatform: Int) {
        wxShareHistoryViewModel.insertWxShareHistory(
            this,
            this.javaClass.simpleName,
            itemPrice,
            shareLink,
            if (privateDomainHousing) 29 else 1,
            sharePlatform
        )

    }

    @SuppressLint("SetTextI18n")
    private fun loadDetail() {
        buildingDetailViewModel.estateDetail(propertyId, rentalType, schoolKeyId, privateDomainHousing)
            .observeResult(this) {
                onSuccess { result ->
                    val response = result.data ?: return@onSuccess
                    val detailCells = ArrayList<Cell>()
                    isFavorite = response.building?.isFavorite ?: false
                    // The favorite icon is redrawn as soon as the server's value is known.
                    refreshMenuIcons()
                    val url = response.building?.shareUrl
                    // An empty link leaves all three share fields as they were.
                    if (!url.isNullOrEmpty()) {
                        shareUrl = url
                        shareUrlWithNotes =
                            "$url&IsShareNotesAndPhoto=true&UserKeyId=$userKeyId"
                        shareUrlNoPhotoNotes = url
                    }
                    response.building?.price?.let { price = it }
                    buildingDetail = response
                    response.isPhoto?.let { hasPhoto = it }
                    response.isNote?.let { hasNotes = it }
                    // Either notes or photos are enough to offer the notes variant when sharing.
                    hasPhotoNotes = hasPhoto || hasNotes
                    //加载图片以及处理轮播
                    //1.视频，2.图片，3.KOL，4.户型
                    val videoTypeList = ArrayList<String>()
                    val photoList = ArrayList<Cell>()
                    val videos = response.building?.propertyWithVideo
                    // Only 360 videos are taken in this pass. The second pass over the same list
                    // below takes the KOL and IFT ones, so 360 cells always come first.
                    if (!videos.isNullOrEmpty()) {
                        for (video in videos) {
                            val previewHref = video.bgImage ?: ""
                            val storageKey = video.keyId ?: ""
                            if (video.videoType == "360Video") {
                                videoTypeList.add("image_360")
                                photoList.add(CoverPhotoCell(previewHref, storageKey, false, video.propertyTitle))
                                mediaIds.add(previewHref)
                                data360.add(video)
                            }
                        }
                    }
                    val imgs = response.building?.imgs
                    if (!imgs.isNullOrEmpty()) {
                        // Images without a path are skipped in every list, so positions stay
                        // aligned with dataImageString.
                        imgs.forEach { image ->
                            image.path?.let {
                                videoTypeList.add("image")
                                mediaIds.add(it)
                                photoList.add(TitledPhotoCell(it, false, image.fileName))
                                dataImage.add(image)
                                dataImageString.add(it)
                            }
                        }
                    }
                    val kolVideos = response.building?.propertyWithVideo
                    if (!kolVideos.isNullOrEmpty()) {
                        for (video in kolVideos) {
                            val previewHref = video.bgImage ?: ""
                            val storageKey = video.keyId ?: ""
                            if (video.videoType == "KOLVideo" || video.videoType == "IFTVideo") {
                                videoTypeList.add("image_kol")
                                photoList.add(KidPhotoCell(previewHref, storageKey, false, video.propertyTitle))
                                mediaIds.add(previewHref)
                                dataKOL.add(video)
                            }
                        }
                    }
                    val estatesPics = response.estateBook?.estatesPics
                    if (!estatesPics.isNullOrEmpty()) {
                        // A plan without a path still gets a cell with an empty path, so the plan
                        // lists stay aligned with the carousel.
                        for (pic in estatesPics) {
                            videoTypeList.add("image_plan")
                            val previewHref = pic.path ?: ""
                            mediaIds.add(previewHref)
                            photoList.add(TextCell(previewHref, false, pic.type))
                            dataPlan.add(pic)
                            dataPlanString.add(previewHref)
                        }
                    }
                    binding.indicatorView.showModels(videoTypeList)
                    // videoTypeList holds each cell's type in carousel order, so a tab's first
                    // index is the position of the first cell of that type.
                    binding.indicatorView.setOnModelClickListener { model ->
                        scrollToImageType(videoTypeList.indexOf(model))
                    }
                    // With no media at all the carousel shows a single EmptyCell.
                    if (photoList.isNotEmpty()) {
                        imagesAdapter.submit(photoList) { }
                    } else {
                        val cellItems1 = mutableListOf<Cell>()
                        cellItems1.add(EmptyCell())
                        imagesAdapter.submit(cellItems1) { }
                    }
                    //展示经纪人
                    if (response.staff?.isEmpty() == true) {
                        binding.staffGroup.gone()
                    } else {
                        binding.staffGroup.visible()
                        response.staff?.let { staffList ->
                            val staffCells = mutableListOf<Cell>()
                            if (staffList.isNotEmpty()) {
                                staffList.forEach { header ->
                                    header.staff?.let { staffCells.add(StaffCell(it)) }
                                }
                                staffAdapter.submit(staffCells)
                            }
                            // One agent gets a 75dp panel and two or more get 135dp; the tools
                            // group sits the same distance above the bottom so it stays clear of
                            // the panel.
                            var staffGroupHeight = dpToPx(75f)
                            if (staffList.size >= 2) {
                                staffGroupHeight = dpToPx(135f)
                            }
                            binding.staffGroup.layoutParams = CoordinatorLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, staffGroupHeight
                            ).apply { gravity = Gravity.BOTTOM }
                            binding.toolsGroup.layoutParams = CoordinatorLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.BOTTOM or Gravity.END
                                setMargins(0, 0, dpToPx(16f), staffGroupHeight)
                            }
                            // The expand button appears only with more than two agents; each tap
                            // switches between wrap-content height and the collapsed height.
                            if (staffList.size <= 2) {
                                binding.expendStaffList.gone()
                            } else {
                                binding.expendStaffList.visible()
                            }
                            var isExpanded = false
                            binding.expendStaffList.setOnDebouncedClickListener {
                                isExpanded = !isExpanded
                                val height = if (isExpanded) ViewGroup.LayoutParams.WRAP_CONTENT else staffGroupHeight
                                binding.staffGroup.layoutParams = CoordinatorLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, height
                                ).apply { gravity = Gravity.BOTTOM }
                            }
                        }
                    }
                    //楼盘下架处理
                    val building = response.building
                    if (building != null) {
                        // An off-shelf listing shows the off-shelf dialog, which finishes the
                        // activity, and returns before any detail cell is submitted or
                        // transactions are loaded.
                        if (building.buildingStatus == 1) {
                            //楼盘已下架
                            BuildingOffShelveFragment(0) { finish() }.show(supportFragmentManager, "")
                            return@onSuccess
                        }
                        estateName = building.estateName.toString()
                        // The parking variant of the detail cell is used only when the page came
                        // from a parking share.
                        if (shareTypeParking == "SHARE_TYPE_PARKING_LIST") {
                            detailCells.add(
                                BuildingDetailItem(
                                    response,
                                    rentalType
                                )
                            )
                        } else {
                            detailCells.add(
                                BuildingDetailCell(
                                    response,
                                    rentalType,
                                    saleType,
                                    privateDomainHousing
                                )
                            )
                        }
                        // An empty sale type from the intent is filled from the listing, so the
                        // transaction query and the chart check below have a value.
                        if (saleType.isEmpty()) {
                            saleType = building.sellType.toString()
                        }
                        // Transactions are requested once estateName and saleType are filled.
                        loadTransaction()
                        // Rent listings hide the tools group; only sale listings get highlights,
                        // the calculator button and the loan chart.
                        if (building.sellType == "租" || building.sellType == "放租" || building.sellType == "R") {
                            binding.toolsGroup.gone()
                        } else {
                            //四个经纪人
                            val listCell = mutableListOf<Cell>()
                            // Agents count only when they have some highlight text, at most four
                            // are taken, and only the first cell is created with true.
                            response.staff?.forEach { header ->
                                val staff = header.staff
                                if (staff != null && (!staff.content.isNullOrEmpty() ||
                                            !staff.otherHighlights.isNullOrEmpty() ||
                                            !staff.priceAdvantage.isNullOrEmpty())
                                ) {
                                    if (listCell.size < 4) {
                                        listCell.add(StaffHighlightCell(staff, listCell.isEmpty()))
                                    }
                                }
                            }
                            if (listCell.isNotEmpty())
                                detailCells.addAll(listCell)
                            binding.floatingActionButton.visible()
                            // The private-domain chart is keyed by the listing price, the regular
                            // one by the property id.
                            val loanUrl = if (privateDomainHousing) {
                                "https://mo.realestate.example//Project/PrivatePieEacharts?price=${building.price}"
                            } else {
                                "https://mo.realestate.example//Project/PieEacharts?v=$propertyId"
                            }
                            detailCells.add(
                                WebCell(loanUrl, "房貸參考")
                            )
                        }
                        building.building?.let { name ->
                            buildingName = name
                        }
                        building.propertyNo?.let { no ->
                            propertyNo = no
                        }
                    }
                    response.estateBook?.let { it1 ->
                        val latitude = it1.latitude
                        val longitude = it1.longitude
                        // A missing coordinate or a latitude of 0.0 skips the map; the house info
                        // cell is still added.
                        if (latitude != null && longitude != null && latitude.toDouble() != 0.0) {
                            with(mapView) {
                                val padding = dpToPx(10f)
                                val latLng = LatLng(latitude.toDouble(), longitude.toDouble())
                                val pin = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin)
                                map.setViewPadding(padding, 0, 0, padding)
                                map.setOnMapTouchListener(mapTouchListener)
                                map.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
                                    override fun onMapClick(point: LatLng?) {
                                    }

                                    override fun onMapPoiClick(poi: MapPoi?) {
                                    }
                                })
                                // The map is a fixed preview: gestures and zoom controls are off,
                                // and it animates to the pin at zoom 18.
                                map.uiSettings.setAllGesturesEnabled(false)
                                showZoomControls(false)
                                val zoom = MapStatusUpdateFactory.newLatLngZoom(latLng, 18f)
                                map.animateMapStatus(zoom)
                                map.addOverlay(
                                    MarkerOptions()
                                        .position(latLng)
                                        .icon(pin)
                                )
                            }
                            detailCells.add(MapCell(mapView))
                        }
                        detailCells.add(
                            HouseInfoCell(
                                it1, response.building?.buildingAge,
                                response.building?.managementFee
                            )
                        )
                    }

                    //楼盘成交
                    val transUrl =
                        "https://mo.realestate.example/Situation/TransEcharts?Name=${response.estateBook?.estateName}&PropType=S"
                    // Detail cells are added to the existing section; this method runs once per
                    // activity from onCreate.
                    historyHouse.addAll(detailCells)
                    // The estate transaction chart is added only for sale types S, 售 and 放售.
                    if (saleType == "S" || saleType == "售" || saleType == "放售") {
                        transactionChartCells.add(
                            WebCell(transUrl, "樓盤成交")
                        )
                    }
                    // Same five-section rebuild as the other loaders, so the detail appears above
                    // any sections that arrived earlier.
                    val listCellAll = mutableListOf<Cell>()
                    listCellAll.addAll(historyHouse)
                    listCellAll.addAll(accessHistoryCells)
                    listCellAll.addAll(nearbyCells)
                    listCellAll.addAll(transactionChartCells)
                    listCellAll.addAll(dataTransaction)
                    contentAdapter.submit(listCellAll) { }
                }
            }
        // lifecycleScope cancels the delayed call if the activity is destroyed first, so visits
        // shorter than five seconds are not recorded.
        lifecycleScope.launch {
            delay(5000L)
            addBrowseHistory(propertyId)
        }
    }

    /**
     * The index is a carousel position, matching the order used to build photoList.
     */
    private fun scrollToImageType(index: Int) {
        binding.gridList.scrollToPosition(index)
    }

    /**
     * Always assigned in onCreate before any code reads it; loadDetail may fill it later from the
     * listing.
     */
    private lateinit var saleType: String
    var privateDomainHousing: Boolean = false
    /**
     * Called by the parking share dialog's checkbox: checked shares the notes variant and
     * unchecked the plain link.
     */
    override fun onCbCheck(isChecked: Boolean) {
        shareUrl = if (isChecked) shareUrlWithNotes else shareUrlNoPhotoNotes
    }

    /**
     * Both requests are fire-and-forget and only fill fields; failures leave shareResponse null
     * and commonValue empty.
     */
    private fun loadShare() {
        if (propertyId.isNotEmpty()) {
            buildingDetailViewModel.share(propertyId).observeResult(this) {
                onSuccess { result ->
                    shareResponse = result.data
                }
            }
            buildingViewModel.getUnlimitedQRCode(propertyId).observeResult(this) {
                onSuccess { result ->
                    commonValue = result.data?.value.toString()
                }
            }
        }

    }

    /**
     * Each nearby building's comparison mark is read from the stored list at load time. The title
     * cell is inserted at index 0 only when at least one building arrived, and an empty result
     * leaves the section out.
     */
    private fun loadList() {
        buildingDetailViewModel.buildingList(propertyId).observeResult(this) {
            onSuccess { result ->
                result.data?.forEach { response ->
                    val isVs = IdListStore.containsId(comparisonType, response.id.toString())
                    nearbyCells.add(
                        BuildingListCell(response, saleType, isVs, response.isFavorite == true)
                    )
                }
                if (nearbyCells.isEmpty()) return@onSuccess
                nearbyCells.add(0, NearbyTitleCell())
                val list = mutableListOf<Cell>()
                list.addAll(historyHouse)
                list.addAll(accessHistoryCells)
                list.addAll(nearbyCells)
                list.addAll(transactionChartCells)
                list.addAll(dataTransaction)
                contentAdapter.submit(list) { }
            }
        }
    }

    /**
     * An unsuccessful result, a missing payload, or all three counts being zero or null leaves the
     * access section out.
     */
    private fun loadAccessHistory() {
        buildingDetailViewModel.getBuildingAccessHistory(propertyId).observeResult(this) {
            onSuccess { result ->
                if (!result.success) return@onSuccess
                val response = result.data ?: return@onSuccess
                if ((response.weekFeedBacksCount ?: 0) == 0 &&
                    (response.moonFeedBacksCount ?: 0) == 0 &&
                    (response.favoriteCount ?: 0) == 0
                ) return@onSuccess
                accessHistoryCells.add(AccessRecordCell(response))
                val list = mutableListOf<Cell>()
                list.addAll(historyHouse)
                list.addAll(accessHistoryCells)
                list.addAll(nearbyCells)
                list.addAll(transactionChartCells)
                list.addAll(dataTransaction)
                contentAdapter.submit(list) { }
            }
        }
    }

    //楼盘成交列表
    private fun loadTransaction() {
        // Uses estateName and saleType as they stand when called, which is why loadDetail calls it
        // only after setting both.
        buildingDetailViewModel.transactionList(estateName, pageSize, saleType)
            .observeResult(this) {
                onSuccess { result ->
                    val header = result.data ?: return@onSuccess
                    // Ends the load-more spinner before the rows are added.
                    binding.refreshLayout.finishLoadMore(true)
                    // Page 1 starts a fresh list led by the title cell; later pages append their
                    // rows to it.
                    if (pageSize == 1) {
                        dataTransaction = mutableListOf()
                        dataTransaction.add(0, TransactionTitleCell())
                    }
                    header.result?.forEach { item ->
                        dataTransaction.add(TransactionItemCell(item))
                    }
                    // Only the title cell is left, so nothing was ever loaded: further loading is
                    // turned off and the list is not resubmitted, so the section stays hidden.
                    if (dataTransaction.size == 1) {
                        hasMoreTransaction = false
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        return@onSuccess
                    }
                    val list = mutableListOf<Cell>()
                    list.addAll(historyHouse)
                    list.addAll(accessHistoryCells)
                    list.addAll(nearbyCells)
                    list.addAll(transactionChartCells)
                    list.addAll(dataTransaction)
                    contentAdapter.submit(list) { }
                }
                onFailure {
                    // A failed first page replaces every section, including the detail cells, with
                    // the single error cell. A failed later page keeps the list and steps back.
                    if (pageSize == 1) contentAdapter.submit(listOf(ErrorCell())) else pageSize--
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
    }

    /**
     * Adds this property to browse history; the result is not used.
     */
    private fun addBrowseHistory(id: String) {
        oneHandViewModel.insertHistory(id).observeResult(this) {
            onSuccess { }
        }
    }

    /**
     * The detail type flips the page's favorite flag and icon after success; the nearby type only
     * shows the server message, since its cell was flipped before the call.
     */
    private fun addFavorite(buildingId: String, favoriteType: String = FAVORITE_TYPE_DETAIL) {
        oneHandViewModel.addFavorite(buildingId).observeResult(this) {
            onSuccess { result ->
                showToastMessage(result.data?.value.toString())
                if (favoriteType == FAVORITE_TYPE_NEARBY) return@onSuccess
                isFavorite = !isFavorite
                refreshMenuIcons()
            }
            onFailure {
                showToastMessage(resources.getString(R.string.command_service_error))
            }
        }
    }

    /**
     * Same handling as addFavorite, only calling the cancel endpoint.
     */
    private fun removeFavorite(buildingId: String, favoriteType: String = FAVORITE_TYPE_DETAIL) {
        oneHandViewModel.cancelFavorite(buildingId, "2").observeResult(this) {
            onSuccess { result ->
                showToastMessage(result.data?.value.toString())
                if (favoriteType == FAVORITE_TYPE_NEARBY) return@onSuccess
                isFavorite = !isFavorite
                refreshMenuIcons()
            }
            onFailure {
                showToastMessage(resources.getString(R.string.command_service_error))
            }
        }
    }

    /**
     * The icon refresh is posted, so it runs after isVsState has been set below. The property is
     * added to the list only if not already there, and on return the flag is re-read from the
     * stored list.
     */
    private fun openComparison() {
        refreshMenuIcons()
        if (!isVsState) {
            isVsState = !isVsState
            IdListStore.addId(this, comparisonType, propertyId)
        }
        val intent = Intent(this, ComparisonActivity::class.java)
        intent.putExtras(
            bundleOf(
                "COMPARISON_TYPE" to rentalType,
                "COMPARISON_ID" to propertyId
            )
        )
        activityForResultFactory.launch(intent) {
            onResult {
                isVsState = IdListStore.containsId(comparisonType, propertyId)
                refreshMenuIcons()
            }
        }
    }

    /**
     * Posting to the toolbar delays the update until work already queued on the main thread, such
     * as menu creation, has run.
     */
    fun refreshMenuIcons() = with(binding) {
        toolbar.post { updateMenuIcons() }
    }

    /**
     * Only adds to the comparison list and never removes; on return the whole list is redrawn.
     */
    private fun selectComparison(cell: BuildingListCell, index: Int) {
        val newVs = !cell.isVs
        val buildingId = cell.buildingProperty.id.toString()
        if (newVs) {
            cell.isVs = true
            contentAdapter.notifyItemChanged(index)
            IdListStore.addId(this, comparisonType, buildingId)
        }

        val intent = Intent(this, ComparisonActivity::class.java)
        intent.putExtras(
            bundleOf(
                "COMPARISON_TYPE" to rentalType,
                "COMPARISON_ID" to buildingId
            )
        )
        activityForResultFactory.launch(intent) {
            onResult {
                contentAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sets the same result as up navigation before closing.
     */
    override fun onBackPressed() {
        val resultIntent = Intent()
        resultIntent.putExtra("VS_STATE", isVsState)
        resultIntent.putExtra("FAVORITE_STATE", isFavorite)
        setResult(RESULT_OK, resultIntent)
        finish()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Forwards the activity lifecycle to the map view, as the map SDK requires; onPause and
        // onResume below do the same.
        mapView.onDestroy()
    }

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

    companion object {
        /**
         * Tells the favorite helpers whether the call is for this page's property or for a nearby
         * cell.
         */
        const val FAVORITE_TYPE_DETAIL = "DETAIL"
        const val FAVORITE_TYPE_NEARBY = "NEARBY"
    }


    /**
     * Expects a BuildingListCell and casts to it. A cell without an id shows no dialog. Outside
     * parking shares it opens the building share dialog, otherwise the parking one, each wired to
     * the matching response handler.
     */
    class ShareErrorHandler(
        private val cell: Cell,
        private val activity: PrivateBuildingDetailActivity,
        private val shareLink: String
    ) : (Throwable) -> Unit {

        override fun invoke(error: Throwable) {
            val buildingListCell = cell as BuildingListCell
            val rawId = buildingListCell.buildingProperty.id
            val shareDialog = rawId?.toInt()?.let { id ->
                if (!activity.shareTypeParking.equals("SHARE_TYPE_PARKING_LIST")) {
                    WxShareShowImageBuildingDialog(
                        "",
                        id.toString(),
                        buildingListCell.saleType,
                        activity.hasPhotoNotes,
                        activity.shareId.toString(),
                        false,
                        0,
                        activity.privateDomainHousing,
                        "",
                        ShareResponseHandler(
                            activity,
                            activity.getBuildingTitle(),
                            shareLink,
                            cell
                        )
                    )
                } else {
                    WxShareShowImageParkingDialog(
                        "",
                        id.toString(),
                        buildingListCell.saleType,
                        activity.hasPhotoNotes,
                        activity.shareId.toString(),
                        false,
                        "",
                        ParkingShareResponseHandler(
                            activity,
                            activity.getShareTitle(),
                            shareLink,
                            cell
                        )
                    )
                }
            }
            shareDialog?.show(activity.supportFragmentManager, "")
        }
    }

    /**
     * Finds the platform 1 link, starts ShareImageLoaderAlt on a worker thread with these values,
     * and logs the share with this handler's title and link.
     */
    class ShareResponseHandler
        (
        private val activity: PrivateBuildingDetailActivity,
        private val title: String,
        private val shareLink: String,
        private val cell: Cell
    ) : (Int, Int, ShareResponse?) -> Unit {

        override fun invoke(
            shareType: Int,
            imgIndex: Int,
            shareResponse: ShareResponse?
        ) {
            val shareUrlData =
                shareResponse?.shareUrlList?.firstOrNull { shareUrlData -> shareUrlData.sharePlatform == 1 }
            thread(
                block = ShareImageLoaderAlt(
                    cell,
                    activity,
                    shareUrlData,
                    shareType,
                    shareResponse,
                    shareLink,
                    title,
                    imgIndex
                )
            )
            activity.logWxShare(title, shareLink, shareType)
        }
    }

    /**
     * Same as ShareResponseHandler, except that the worker thread runs ShareImageLoader.
     */
    class ParkingShareResponseHandler
        (
        private val activity: PrivateBuildingDetailActivity,
        private val title: String,
        private val shareLink: String,
        private val cell: Cell
    ) : (Int, Int, ShareResponse?) -> Unit {
        override fun invoke(
            shareType: Int,
            imgIndex: Int,
            shareResponse: ShareResponse?
        ) {
            val shareUrlData =
                shareResponse?.shareUrlList?.firstOrNull { shareUrlData -> shareUrlData.sharePlatform == 1 }
            thread(
                block = ShareImageLoader(
                    cell,
                    imgIndex,
                    activity,
                    shareUrlData,
                    shareType,
                    shareResponse,
                    shareLink,
                    title
                )
            )
            activity.logWxShare(title, shareLink, shareType)
        }
    }

    // Runs on a worker thread: picks the share image, then shares it according to the share type.
    class ShareImageLoader(
        private val cell: Cell,
        private val imgIndex: Int,
        private val activity: PrivateBuildingDetailActivity,
        private val shareUrlData: ShareUrlListData?,
        private val shareType: Int,
        private val shareResponse: ShareResponse?,
        private val shareLink: String,
        private val title: String
    ) : () -> Unit {

        override fun invoke() {
            val buildingListCell = cell as BuildingListCell
            // Uses the image at imgIndex when the building has that many images, otherwise its
            // first image, otherwise an empty path. For example, three images and imgIndex 5 give
            // the first image.
            val shareImg = if ((buildingListCell.buildingProperty?.imgs?.size ?: 0) >= imgIndex + 1) {
                buildingListCell.buildingProperty?.imgs?.get(imgIndex)?.path ?: ""
            } else {
                buildingListCell.buildingProperty?.imgs?.let { it.firstOrNull()?.path } ?: ""
            }
            // Without an image path: a session share with a platform 1 link uses the response's
            // share image, or the default image scaled to 400 by 350; any other case uses the logo
            // scaled to 300 by 600.
            val bitmap = if (shareImg.isNotEmpty()) {
                loadBitmap(activity, shareImg)
            } else if (shareUrlData != null && shareType == WxShareCallback.WX_SHARE_SESSION) {
                if (!shareResponse?.shareImage.isNullOrEmpty()) {
                    loadBitmap(activity, shareResponse?.shareImage, portrait = true)
                } else {
                    val bitmap = BitmapFactory.decodeResource(
                        activity.resources,
                        R.mipmap.img_share_default
                    )
                    Bitmap.createScaledBitmap(
                        bitmap,
                        400,
                        350,
                        true
                    )
                }
            } else {
                val bitmap = BitmapFactory.decodeResource(
                    activity.resources,
                    R.mipmap.img_logo_package
                )
                Bitmap.createScaledBitmap(
                    bitmap,
                    300,
                    600,
                    true
                )
            }

            // Type 2 posts only the link, and type 3 hands the image path to the gallery helper
            // along with the permission factory, both on the main thread. Every other type shares
            // a web page using the bitmap chosen above.
            when (shareType) {
                2 -> activity.runOnUiThread { activity.presenter.show(toShareLinkContent(shareLink)) }
                3 -> activity.runOnUiThread {
                    SaveToGalleryHelper.saveToGallery(
                        activity,
                        activity,
                        shareImg,
                        title,
                        shareLink,
                        activity.permissionForFragmentResultFactory
                    )
                }
                else ->
                    activity.shareWebPage(
                        bitmap,
                        title,
                        "",
                        shareLink,
                        shareType,
                        shareUrlData
                    )
            }
        }
    }

    /**
     * Confirm callback that removes a nearby favorite; the NEARBY type leaves the page's own flag
     * and icon alone.
     */
    class NearbyConfirmHandler(
        private val activity: PrivateBuildingDetailActivity,
        private val buildingId: Int
    ) : (WhetherToConfirmDialog) -> Unit {

        override fun invoke(dialog: WhetherToConfirmDialog) {
            activity.removeFavorite("$buildingId", "NEARBY")
        }
    }

    /**
     * Flips a nearby cell's favorite mark back and redraws that row, as the cancel branch in
     * onCreate does.
     */
    class FavoriteConfirmHandler(
        private val cell: Cell,
        private val activity: PrivateBuildingDetailActivity,
        private val position: Int
    ) : (WhetherToConfirmDialog) -> Unit {

        override fun invoke(dialog: WhetherToConfirmDialog) {
            val buildingListCell = cell as BuildingListCell
            buildingListCell.isFavorite = !buildingListCell.isFavorite
            activity.contentAdapter.notifyItemChanged(position, "UPDATE")
        }
    }

    /**
     * Stores the new note text and shows the selected note icon whenever the text is not empty.
     */
    class NotesChangedHandler(
        private val activity: PrivateBuildingDetailActivity,
        private val binding: BuildingDetailListBinding
    ) : (String) -> Unit {

        override fun invoke(content: String) {
            activity.notes = content
            binding.imageLeft.setImageResource(
                if (content.isEmpty()) R.mipmap.icon_note_unselect
                else R.mipmap.icon_note_select
            )
        }
    }

    /**
     * A null result changes nothing. Otherwise the notes and the attachment count are read back,
     * and an empty note or zero files shows the unselected icons.
     */
    class LaunchResultHandler(
        private val activity: PrivateBuildingDetailActivity,
        private val binding: BuildingDetailListBinding
    ) : (LaunchScope) -> Unit {

        override fun invoke(scope: LaunchScope) {
            scope.onResult { data ->
                if (data != null) {
                    val notes = data.getStringExtra("NOTES") ?: ""
                    activity.notes = notes

                    binding.imageLeft.setImageResource(
                        if (notes.isEmpty()) R.mipmap.icon_note_unselect
                        else R.mipmap.icon_note_select
                    )
                    val files = data.getIntExtra("FILES", 0)
                    binding.imageRight.setImageResource(
                        if (files == 0) R.mipmap.icon_attachment_unselect
                        else R.mipmap.icon_attachment_select
                    )
                }
            }
        }
    }
}
