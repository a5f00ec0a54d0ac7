/*
 * Shows one shop listing's detail page. onCreate sets up a horizontal paged image strip, a cell
 * list for the detail, map and nearby listings, and a bottom staff list. loadShopDetail then
 * requests the listing through ShopsDetailViewModel, and its result fills all three lists, places
 * a map marker, sizes the staff footer and stores the share URLs. Two app-bar offset listeners
 * share themeResId to switch the toolbar theme, navigation icon, menu icons and title between the
 * expanded and collapsed states. The favourite and share menu items depend on state that is set
 * only after the detail arrives, and every LiveData request is observed through the forward helper
 * at the end of the file.
 */
package com.cyrotor.centalinemacau.ui.shops.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import com.cyrotor.centalinemacau.data.response.ShopDetailResponse
import com.cyrotor.centalinemacau.data.response.StaffInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.ui.agent.detail.AgentActivity
import com.cyrotor.centalinemacau.ui.building.detail.image.ImageBrowserActivity
import com.cyrotor.centalinemacau.ui.estate360.Estate360DetailActivity
import com.cyrotor.centalinemacau.ui.login.LoginActivity
import com.cyrotor.centalinemacau.ui.onehand.OneHandViewModel
import com.cyrotor.centalinemacau.vm.SearchHistoryViewModel
import com.cyrotor.centalinemacau.vm.WxShareHistoryViewModel
import com.cyrotor.centalinemacau.widgets.AddWeiXinDialog
import com.cyrotor.centalinemacau.widgets.BuildingOffShelveFragment
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageShopDialog
import com.google.android.material.appbar.AppBarLayout
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.concurrent.thread
import app.permission.ActivityForResultFactory
import app.permission.PermissionForFragmentFactory
import com.cyrotor.centalinemacau.ui.web.WebActivity
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.chat2.openBdaChat
import app.binding.DetailLayoutBinding
import ui.decor.showConfirmDialog
import image.ImageLoader
import app.building.cell.MapCell
import app.photo.cell.CoverPhotoCell
import app.photo.cell.KidPhotoCell
import app.photo.cell.TitledPhotoCell
import estate.cell.ShopDetailCell
import estate.cell.ShopDetailSaleCell
import estate.cell.StaffCell
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.response.AddBrowserHistoryResponse
import app.util.KvStore
import app.util.dialPhone
import app.util.dpToPx
import app.util.formatNumber
import app.util.formatCount
import app.util.getThemedDrawable
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setToolbarTitle
import app.util.setVisible
import app.util.setupToolbar
import app.util.showActivityToastMessage
import app.util.toScaledString

/**
 * Hilt injects the two result factories below; the generated base class is parameterised with
 * DetailLayoutBinding, which inflate supplies and every binding access in this class goes through.
 */
@AndroidEntryPoint
class ShopsDetailActivity : Hilt_ShopsDetailActivity<DetailLayoutBinding>() {

    /**
     * The toolbar theme in use: dark and transparent while the app bar is expanded, light once it
     * is collapsed. The back and share icons are resolved against it, and both offset listeners
     * compare against it so each switch runs only once.
     */
    private var themeResId = R.style.AppTheme_ToolbarDark_PaidTransparent

    /**
     * Set from the detail response, then flipped locally after each successful add or remove
     * request. It picks the favourite icon and decides whether a menu tap removes (after
     * confirmation) or adds.
     */
    private var isFavorite = false

    /**
     * Created on first use. onResume, onPause and onDestroy all touch it, so it exists even when
     * the shop has no coordinates and no map cell is shown.
     */
    private val mapView by lazy { TextureMapView(this) }

    /**
     * Set only when the response carries a non-empty share URL; the share item does nothing while
     * this is null or empty.
     */
    private var shareUrl: String? = null

    /**
     * Read once, when the activity object is constructed, and appended to share URLs as UserKeyId.
     */
    private val userKeyId = KvStore.getString("USER_KEY_ID")

    /**
     * The share URL with the notes flag and user key added. A share URL ending in "?id=7" with key
     * K becomes "?id=7&IsShareNotesAndPhoto=true&UserKeyId=K".
     */
    private var shareUrlWithUserKey: String? = null

    /**
     * Comes from the first saved account's staff info. When that JSON fails to parse, toString on
     * the null result stores the text "null".
     */
    private var jobNumber: String? = null

    /**
     * Image paths in the same order their cells are added to the strip (videos, then 360 covers,
     * then photos). This keeps a strip index valid as an index here, which is what the browser
     * receives.
     */
    val images = arrayListOf<String>()

    /**
     * Assigned in the detail callback before the staff cells are built. The share item checks
     * isInitialized, while the chat action relies on staff cells existing only after this is set.
     */
    internal lateinit var shopDetailResponse: ShopDetailResponse

    private var shareUrlPlain: String? = null

    /**
     * Activity-scoped view models. The internal ones can be reached by other classes in the same
     * module.
     */
    internal val shopsDetailViewModel: ShopsDetailViewModel by viewModels()

    private val oneHandViewModel: OneHandViewModel by viewModels()

    private val accountViewModel: AccountViewModel by viewModels()

    internal val wxShareHistoryViewModel: WxShareHistoryViewModel by viewModels()

    private val searchHistoryViewModel: SearchHistoryViewModel by viewModels()


    override fun inflate() = DetailLayoutBinding.inflate(layoutInflater)

    /**
     * The page label passed to StatService for the page start and end in onResume and onPause.
     */
    private val pageName by lazy {
        resources.getString(R.string.page_cmd_shop)
    }

    /**
     * Falls back to an empty string when the extra is missing. The favourite actions and chat use
     * this, whereas loadShopDetail reads the extra again itself.
     */
    private val propertyId by lazy {
        intent.getStringExtra("PROPERTY_ID") ?: ""
    }

    /**
     * Holds the ShopDetailCell that is appended to listContent as page 1.
     */
    private val listItems = arrayListOf<Cell>()

    /**
     * Holds the MapCell appended to listContent as page 2, only when the shop has a non-zero
     * longitude.
     */
    private val mapItems = arrayListOf<Cell>()

    internal val extraItems = arrayListOf<Cell>()

    /**
     * Assigned in onCreate. The strip callbacks read its currentList only when a tap happens, so
     * they may be created before it.
     */
    internal lateinit var imagesAdapter: CellListAdapter

    private lateinit var staffAdapter: CellListAdapter

    @Inject
    lateinit var activityForResultFactory: ActivityForResultFactory

    @Inject
    lateinit var permissionForFragmentResultFactory: PermissionForFragmentFactory

    /**
     * Taken from intent extras with toString. A missing extra becomes the text "null", which
     * matches none of the markers in buildSummaryText, so that case takes the else branch.
     */
    private lateinit var rentalType: String

    private lateinit var saleType: String

    /**
     * True when the first saved account's status is anything other than 0.
     */
    private var hasStaff = false

    /**
     * The price as a Double string: a price of 1200000 gives "1200000.0", and by Double.toString
     * 12000000 gives "1.2E7". It stays empty when the price is null. The calculator button shows
     * only for a non-empty value other than "0.0".
     */
    private var priceText = ""

    /**
     * These two flags, set while the strip cells are built, choose the indicator mode.
     */
    private var hasVideo = false

    private var has360Video = false

    /**
     * The QR code value from getUnlimitedQRCode, passed to the share dialog. It stays empty until
     * a non-empty value arrives.
     */
    private var commonValue = ""

    /**
     * When true, the share item appends the notes flag and user key to the URL it shares.
     */
    private var shareNotesEnabled = false

    /**
     * Selects the light or dark favourite icon set in updateFavoriteIcon.
     */
    private var isAppBarCollapsed = false

    /**
     * Lets the title listener set or clear the toolbar title only when the collapsed state
     * changes.
     */
    private var isTitleShown = false

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar has to be set up before the listeners and icon updates below use it.
        setupToolbar()
        // The first offset listener handles icons and the menu; the second one, added below,
        // handles the title. Both run on every offset change.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, offset ->
            onAppBarScrolledIcons(appBar, offset)
        })

        rentalType = intent.getStringExtra("RENTAL_TYPE").toString()
        saleType = intent.getStringExtra("SALE_TYPE").toString()
        // Draws the back icon with the initial dark theme before any scroll happens.
        updateNavigationIcon()

        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, offset ->
            onAppBarScrolledTitle(appBar, offset)
        })
        val imgLoader = ImageLoader(this)
        val imageCallbacks = CellCallbacks(imgLoader)
        // Action codes: 0x1 on a 360 cover and 0x0 on a video cell both open
        // Estate360DetailActivity with the cell's kid; 0x2 on any image opens the browser with the
        // full list and the tapped index.
        imageCallbacks.onRangeChanged { index, action ->
            when (action) {
                0x1 -> {
                    // The type check means an action aimed at a different kind of cell does
                    // nothing.
                    imagesAdapter.currentList[index].run {
                        if (this is CoverPhotoCell) {
                            val args = bundleOf("ESTATE_VIDEO_KEY_ID" to kid)
                            val intent = Intent(this@ShopsDetailActivity, Estate360DetailActivity::class.java)
                            intent.putExtras(args)
                            startActivity(intent)
                        }
                    }
                }

                0x0 -> {
                    // video
                    imagesAdapter.currentList[index].run {
                        if (this is KidPhotoCell) {
                            val args = bundleOf("ESTATE_VIDEO_KEY_ID" to kid)
                            val intent = Intent(this@ShopsDetailActivity, Estate360DetailActivity::class.java)
                            intent.putExtras(args)
                            startActivity(intent)
                        }
                    }
                }
                0x2 -> {
                    val args = bundleOf(
                        "PROPERTY_IMAGES" to images,
                        "PROPERTY_IMAGES_INDEX" to index
                    )
                    val intent = Intent(this@ShopsDetailActivity, ImageBrowserActivity::class.java)
                    intent.putExtras(args)
                    // Launched for a result so the browser can report the index it was showing
                    // when it closed.
                    activityForResultFactory.launch(intent) {
                        onResult { data ->
                            // return to the image the browser was showing
                            val position = data?.getIntExtra("PROPERTY_IMAGES_INDEX", 0) ?: 0
                            binding.recyclerView.scrollToPosition(position)
                        }
                    }
                }
            }
        }
        imagesAdapter = CellListAdapter(imageCallbacks)
        binding.recyclerView.run {
            adapter = imagesAdapter
            layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
            // Snaps the strip to one image per swipe.
            PagerSnapHelper().attachToRecyclerView(this)
        }

        // listContent gets its own callbacks and ImageLoader, separate from those of the image
        // strip.
        binding.listContent.setSupport(
            CellCallbacks(ImageLoader(this)).apply {
                // A nearby shop's buttons (share, 360, KOL video, favourite) and its row, which
                // opens that shop's detail; positions are the rows' places in the page's list.
                onRangeChanged(ShopItemActionHandler(binding, this@ShopsDetailActivity))
                onPositionSelected(ShopItemOpenHandler(binding, this@ShopsDetailActivity))
            }
        )

        // Only the first saved account is read. Status 0 means no staff; any other status parses
        // the account's info as StaffInfoResponse JSON, and any parse exception yields null.
        accountViewModel.savedAccounts.observe(this@ShopsDetailActivity) {
            if (it.isNotEmpty()) {
                val accountMsg = it[0]
                if (accountMsg.status == 0) {
                    hasStaff = false
                } else {
                    hasStaff = true
                    val adapter = Moshi.Builder()
                        .build().adapter(StaffInfoResponse::class.java)
                    val staffResponse = try {
                        adapter.fromJson(accountMsg.info)
                    } catch (e: Exception) {
                        null
                    }
                    jobNumber = staffResponse?.jobNumber.toString()
                }
            }
        }

        val staffCallbacks = CellCallbacks(ImageLoader(this))
        // Staff actions: 1 shows the WeChat dialog, 3 dials the phone, 4 opens chat, 5 opens the
        // agent page. Other codes and non-staff cells are ignored.
        staffCallbacks.onRangeChanged { index, action ->
            val item = staffAdapter.currentList[index]
            if (item is StaffCell) {
                when (action) {
                    1 -> {
                        val staff = item.staff
                        AddWeiXinDialog(
                            this@ShopsDetailActivity,
                            staff.enWechatImg,
                            staff.name,
                            staff.englishName
                        ).show(supportFragmentManager, "")
                    }
                    3 -> {
                        val telephone = item.staff.telephone
                        if (telephone != null) {
                            // The number is recorded in search history under this class's simple
                            // name with type 40 before dialling. A null telephone does nothing.
                            searchHistoryViewModel.insertSearchHistory(
                                this@ShopsDetailActivity,
                                this@ShopsDetailActivity.javaClass.simpleName,
                                telephone,
                                40
                            )
                            dialPhone(this@ShopsDetailActivity, telephone)
                        }
                    }
                    4 -> {
                        // A USER_TYPE of 1 gets a toast and no chat; a missing value reads as -1
                        // here.
                        if (KvStore.getInt("USER_TYPE", -1) == 1) {
                            Toast.makeText(
                                this@ShopsDetailActivity,
                                R.string.chat_not_available_for_agent,
                                Toast.LENGTH_LONG
                            ).show()
                            return@onRangeChanged
                        }
                        // Chat is opened only for staff with a job number. It passes
                        // shopDetailResponse, which is already set because staff cells are built
                        // after it.
                        if (!item.staff.jobNumber.isNullOrEmpty()) {
                            openBdaChat(
                                activityForResultFactory,
                                item.staff.imAccount(),
                                shopDetailResponse,
                                rentalType,
                                propertyId,
                                item.staff.keyId.toString()
                            )
                        }
                    }
                    5 -> {
                        val keyId = item.staff.keyId
                        // A null or empty key shows a toast instead of opening the agent page.
                        if (!keyId.isNullOrEmpty()) {
                            val bundle = bundleOf("STAFF_KEY_ID" to keyId)
                            val intent = Intent(this@ShopsDetailActivity, AgentActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        } else {
                            Toast.makeText(
                                this@ShopsDetailActivity,
                                R.string.agent_info_unavailable,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
        staffAdapter = CellListAdapter(staffCallbacks)
        binding.listView.run {
            layoutManager = LinearLayoutManager(this@ShopsDetailActivity)
            adapter = staffAdapter
        }
        // The detail callback sets this button's visibility from priceText. The URL sends a
        // 30-year term, a 2.35 rate and priceText as the price.
        binding.floatingActionButton.setOnDebouncedClickListener {
            // The loan calculator page with the shop's price, as the building detail's button opens.
            val url = Uri.parse("https://loans.example/Project/AppCalculator").buildUpon()
                .appendQueryParameter("sYear", "30").appendQueryParameter("sRate", "2.35")
                .appendQueryParameter("price", priceText).build().toString()
            startActivity(Intent(this@ShopsDetailActivity, WebActivity::class.java).putExtra("WEB_URL", url))
        }
        // False means the PROPERTY_ID extra is missing or empty; the page then toasts and closes
        // without sending any request.
        if (!loadShopDetail()) {
            this.showActivityToastMessage("Illegal Property ID!")
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadShopDetail(): Boolean {
        intent.getStringExtra("PROPERTY_ID")?.let { id ->
            if (id.isNotEmpty()) {
                this@ShopsDetailActivity.shopsDetailViewModel.run {
                    getShopDetail(id).observe(this@ShopsDetailActivity, CallbackPair<ResponseResult<ShopDetailResponse>>().apply {
                        setContentListener {
                            // A response with no data leaves the whole page unfilled.
                            it.data?.let { val1 ->
                                val1.price?.let { val2 ->
                                    priceText = val2.toDouble().toString()
                                }
                                // A zero price gives "0.0", which hides the calculator button just
                                // as a missing price does.
                                if (priceText.isNotEmpty() && priceText != "0.0") {
                                    binding.floatingActionButton.setVisible()
                                } else {
                                    binding.floatingActionButton.setGone()
                                }
                                // A shopsStatus of 1 shows the off-shelf fragment, whose callback
                                // finishes the activity. The rest of the page is still filled in
                                // behind it.
                                if (val1.shopsStatus?.toInt() == 1) {
                                    BuildingOffShelveFragment(1) {
                                        finish()
                                    }.show(supportFragmentManager, "")
                                }
                                shopDetailResponse = val1
                                val1.isFavorite?.let { res ->
                                    isFavorite = res
                                }
                                // Called after isFavorite is read from the response so the icon
                                // matches it.
                                refreshFavoriteIcon()
                                listItems.add(ShopDetailCell(val1))
                                binding.listContent.appendCells(
                                    cells = listItems,
                                    pageIndex = 1
                                )
                                // posY is used as the latitude and posX as the longitude.
                                val lat = val1.posY
                                val lng = val1.posX
                                // The map needs both coordinates present and non-empty. The nearby
                                // listings also need a non-null nature.
                                if (lat != null && lng != null && lat.isNotEmpty() && lng.isNotEmpty()) {
                                    val1.nature?.let { nature ->
                                        loadNearbyFacilities(lat, lng, nature)
                                    }
                                    val latitude = lat.toDouble()
                                    val longitude = lng.toDouble()
                                    // Only the longitude is checked: a longitude of 0.0 gives no
                                    // map cell, whatever the latitude.
                                    if (longitude != 0.0) {
                                        // A 10dp padding is applied to the map's left and bottom.
                                        val padding = dpToPx(10F)
                                        val point = LatLng(latitude, longitude)
                                        val marker = BitmapDescriptorFactory.fromResource(R.drawable.icon_house_shop)
                                        mapView.map.setViewPadding(padding, 0, 0, padding)
                                        mapView.map.setOnMapTouchListener(mapTouchListener)
                                        mapView.map.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
                                            override fun onMapClick(clicked: LatLng?) {
                                                // runCatching absorbs the failure when no app can
                                                // handle the geo URI.
                                                runCatching {
                                                    startActivity(
                                                        Intent(
                                                            Intent.ACTION_VIEW,
                                                            Uri.parse("geo:$latitude,$longitude")
                                                        )
                                                    )
                                                }
                                            }

                                            override fun onMapPoiClick(poi: MapPoi?) {
                                            }
                                        })
                                        // With gestures and zoom controls off, the map acts as a
                                        // still preview; a tap opens the location in an external
                                        // app instead.
                                        mapView.map.uiSettings.setAllGesturesEnabled(false)
                                        mapView.showZoomControls(false)
                                        // The map is centred on the shop at zoom 18, and a shop
                                        // marker is placed there.
                                        mapView.map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 18F))
                                        mapView.map.addOverlay(MarkerOptions().position(point).icon(marker))
                                        mapItems.add(MapCell(mapView))
                                        binding.listContent.appendCells(
                                            cells = mapItems,
                                            pageIndex = 2
                                        )
                                    }
                                }

                                //share url with userKeyId

                                val url = val1.shareUrl

                                // Both share URLs are stored only for a non-empty URL, so the
                                // share item stays inactive otherwise.
                                if (!url.isNullOrEmpty()) {
                                    this@ShopsDetailActivity.shareUrl = url

                                    this@ShopsDetailActivity.shareUrlWithUserKey =
                                        url + "&IsShareNotesAndPhoto=true&UserKeyId=" + userKeyId
                                    shareUrlPlain = url
                                }

                                //staff info
                                val staffs = val1.staff
                                // A null staff list leaves the footer and list layout as inflated.
                                if (staffs != null) {
                                    val staffCells = arrayListOf<Cell>()
                                    if (staffs.isNotEmpty()) {
                                        staffs.forEach {
                                            val staff = it.staff
                                            if (staff != null) {
                                                // Entries with a null staff are skipped, but they
                                                // still count toward staffs.size below.
                                                staffCells.add(StaffCell(staff))
                                            }
                                        }
                                        staffAdapter.appendCells(cells = staffCells)
                                    }
                                    // The footer height is 75dp for zero or one entry and 135dp
                                    // for two or more.
                                    var height = dpToPx(75F)
                                    if (staffs.size >= 2) height = dpToPx(135F)
                                    // New LayoutParams replace the old ones. The container is
                                    // pinned to the bottom, the footer sits above it through a
                                    // bottom margin of the same height, and listContent gets that
                                    // margin too so no content hides behind the staff list.
                                    binding.container.layoutParams = CoordinatorLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        height
                                    ).apply {
                                        this.gravity = Gravity.BOTTOM
                                    }
                                    binding.footer.layoutParams = CoordinatorLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        this.gravity = Gravity.END or Gravity.BOTTOM
                                        this.setMargins(0, 0, dpToPx(16F), height)
                                    }
                                    binding.listContent.layoutParams = CoordinatorLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    ).apply {
                                        this.setMargins(0, 0, 0, height)
                                        // The scrolling behaviour has to be set again because the
                                        // fresh LayoutParams do not carry the previous one.
                                        behavior = AppBarLayout.ScrollingViewBehavior(binding.listContent.context, null)
                                    }
                                    // The expand button appears only when there are more than two
                                    // entries.
                                    if (staffs.size <= 2) {
                                        binding.expendStaffList.setGone()
                                    } else {
                                        binding.expendStaffList.setVisible()
                                    }
                                    // Captured by the click listener, so each listener keeps its
                                    // own expanded state.
                                    var isExpanded = false
                                    binding.expendStaffList.setOnDebouncedClickListener {
                                        isExpanded = !isExpanded
                                        if (isExpanded) {
                                            //expand
                                            binding.container.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                                                // The expanded height is 75dp per entry plus 16dp;
                                                // for example, 4 entries give 316dp.
                                                this.height = (dpToPx(75F) * staffs.size) + dpToPx(16F)
                                            }

                                        } else {
                                            //collapse
                                            binding.container.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                                                // Collapsing restores the height chosen above, 75dp
                                                // or 135dp.
                                                this.height = height
                                            }
                                        }
                                    }
                                }
                                //images sets and video

                                //video
                                val imageCells = arrayListOf<Cell>()
                                // Two passes put every video cell before every 360 cover, whatever
                                // their order in the response, and images gets the paths in the
                                // same order.
                                val1.propertyWithVideo?.forEach {

                                    val bgImage = it.bgImage ?: ""
                                    val id = it.keyId ?: ""


                                    //add video
                                    if (it.videoType == "KOLVideo" || it.videoType == "IFTVideo") {
                                        //video image
                                        imageCells.add(
                                            KidPhotoCell(bgImage, id, false)
                                        )
                                        images.add(bgImage)
                                        hasVideo = true
                                    }

                                }

                                //360 grabs

                                val1.propertyWithVideo?.forEach {
                                    val bgImage = it.bgImage ?: ""
                                    val id = it.keyId ?: ""

                                    if (it.videoType == "360Video") {
                                        imageCells.add(
                                            CoverPhotoCell(bgImage, id, false)
                                        )
                                        images.add(bgImage)
                                        has360Video = true
                                    }

                                }

                                // Indicator modes: 3 for both kinds, 0 for videos only, 1 for 360
                                // covers only, 2 for neither.
                                if (hasVideo && has360Video) {
                                    //have video and 360
                                    binding.indicator.setMode(3)
                                } else if (hasVideo && !has360Video) {
                                    //only have video
                                    binding.indicator.setMode(0)
                                } else if (has360Video && !hasVideo) {
                                    //have 360 only
                                    binding.indicator.setMode(1)
                                } else {
                                    //have no 360 or video
                                    binding.indicator.setMode(2)
                                }
                                //load photos
                                val1.imgs?.let {
                                    // Photos with no path are skipped, which keeps images and the
                                    // cells in step.
                                    if (it.isNotEmpty())
                                        val1.imgs?.forEach {
                                            it.path?.let { path ->
                                                images.add(path)
                                                imageCells.add(TitledPhotoCell(path, false))
                                            }
                                        }
                                }

                                // A tab tap scrolls the strip straight to the given position.
                                binding.indicator.setOnTabClickListener { position ->
                                    binding.recyclerView.scrollToPosition(position)
                                }
                                // The strip scrolls back to the first image once the cells are
                                // added.
                                imagesAdapter.appendCells(cells = imageCells) {
                                    binding.recyclerView.scrollToPosition(0)
                                }
                            }
                        }
                    }.forward())
                }
                // 新增记录浏览历史
                checkShopStatus(id)

                // The result is kept only when non-empty. A share opened before it arrives passes
                // an empty value to the dialog.
                shopsDetailViewModel.getUnlimitedQRCode(id).observe(
                    this@ShopsDetailActivity,
                    CallbackPair<ResponseResult<CommonResponse>>().apply {
                        setContentListener {
                            if (it.data?.value?.isNotEmpty() == true) {
                                commonValue = it.data?.value.toString()
                            }
                        }
                    }.forward()
                )

                return true
            }
        }
        return false
    }

    /**
     * The update is deferred through the toolbar's message queue, so it runs after the current
     * callback returns instead of inside it.
     */
    private fun refreshFavoriteIcon() {

        binding.toolbar.post {
            updateFavoriteIcon()
        }
    }

    private fun onAppBarScrolledIcons(appBar: AppBarLayout, offset: Int) {
        // The app bar counts as collapsed when offset equals the negated scroll range; for
        // example, a range of 300 and an offset of -300 give 0.
        val collapsed = offset + binding.appBar.totalScrollRange == 0
        if (collapsed) {
            // Only on the change: the favourite icon's refresh lays the toolbar out again, which
            // calls this listener once more, so refreshing on every call never lets the page rest.
            if (!isAppBarCollapsed) {
                isAppBarCollapsed = true
                refreshFavoriteIcon()
            }
            // invalidateOptionsMenu makes onCreateOptionsMenu run again, so the share icon is
            // resolved against the new theme.
            if (themeResId !=
                R.style.AppTheme_ToolbarLight
            ) {
                themeResId =
                    R.style.AppTheme_ToolbarLight
                invalidateOptionsMenu()
                updateNavigationIcon()
            }
        } else {
            if (themeResId
                !=
                R.style.AppTheme_ToolbarDark_PaidTransparent
            ) {
                isAppBarCollapsed = false
                themeResId =
                    R.style.AppTheme_ToolbarDark_PaidTransparent
                invalidateOptionsMenu()
                updateNavigationIcon()
                refreshFavoriteIcon()

            }
        }
    }

    /**
     * This shares themeResId with the icon listener; once one listener has switched the theme, the
     * other sees no change and skips its own theme work for that transition. The title follows its
     * own flag.
     */
    private fun onAppBarScrolledTitle(appBar: AppBarLayout, offset: Int) {
        val collapsed = offset + binding.appBar.totalScrollRange == 0
        if (collapsed) {
            if (themeResId !=
                R.style.AppTheme_ToolbarLight
            ) {
                themeResId =
                    R.style.AppTheme_ToolbarLight
                invalidateOptionsMenu()
                updateNavigationIcon()
            }
            if (!isTitleShown) {
                isTitleShown = true
                setToolbarTitle(getString(R.string.detail_title_shop))
            }
        } else {
            if (themeResId
                !=
                R.style.AppTheme_ToolbarDark_PaidTransparent
            ) {
                themeResId =
                    R.style.AppTheme_ToolbarDark_PaidTransparent
                invalidateOptionsMenu()
                updateNavigationIcon()
            }
            if (isTitleShown) {
                isTitleShown = false
                setToolbarTitle("")
            }
        }
    }

    /**
     * Sets the icon of the menu item at index 0: light-theme icons when collapsed, dark ones when
     * expanded, filled or empty by isFavorite.
     */
    private fun updateFavoriteIcon() {
        if (isAppBarCollapsed) {
            binding.toolbar.menu.getItem(0).setIcon(
                if (isFavorite) R.drawable.icon_favourite else R.drawable.icon_favourite_empty
            )
        } else {
            binding.toolbar.menu.getItem(0).setIcon(
                if (isFavorite) R.drawable.icon_dark_favourite else R.drawable.icon_dark_favourite_empty
            )
        }
    }

    /**
     * The back icon selector is resolved against themeResId; if no drawable comes back, the
     * current icon stays.
     */
    private fun updateNavigationIcon() {
        getThemedDrawable(
            this,
            R.drawable.icon_media_back_selector,
            themeResId
        )?.let {
            binding.toolbar.navigationIcon = it
        }
    }


    /**
     * Item 0 is hidden for USER_TYPE 1 and item 1 is hidden every time; the share icon follows
     * themeResId.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.detail_menu, menu)
        if (KvStore.getInt("USER_TYPE") == 1) {
            menu?.getItem(0)?.isVisible = false
        }
        getThemedDrawable(
            this,
            R.drawable.icon_media_share_selector,
            themeResId
        )?.let {
            menu?.findItem(R.id.share)?.setIcon(it)
        }
        menu?.getItem(1)?.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The map view is released after the activity's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.favorite -> {
                // Only USER_TYPE 0 can toggle the favourite; any other value, including the
                // default -1, opens the login page. Removing asks for confirmation, adding does
                // not.
                if (KvStore.getInt("USER_TYPE", -1) == 0) {
                    if (isFavorite) {
                        showConfirmDialog(
                            confirm = {
                                removeFavorite(propertyId)
                            }
                        )
                    } else {
                        addFavorite(propertyId)
                    }
                } else {
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }

            R.id.share -> {
                val currentUrl = shareUrl
                if (!currentUrl.isNullOrEmpty()) {
                    // This local value shadows the field: it is the keyed URL when
                    // shareNotesEnabled is set and the plain URL otherwise.
                    val shareUrl = if (shareNotesEnabled) {
                        currentUrl + "&IsShareNotesAndPhoto=true&UserKeyId=" + userKeyId
                    } else {
                        currentUrl
                    }
                    // Before the detail has arrived, the tap is consumed without opening the
                    // dialog.
                    if (!::shopDetailResponse.isInitialized) {
                        return true
                    }
                    WxShareShowImageShopDialog(
                        shopDetailResponse,
                        rentalType,
                        false,
                        commonValue
                    ) { type, index, response ->
                        val summaryText = buildSummaryText(shopDetailResponse)
                        val shareUrlData = response?.shareUrlList?.find { unit -> unit.sharePlatform == 1 }
                        thread {
                            ShareImageTask(
                                this@ShopsDetailActivity,
                                shareUrlData,
                                type,
                                response,
                                shareUrl,
                                summaryText,
                                index
                            ).invoke()
                        }
                        wxShareHistoryViewModel.insertWxShareHistory(
                            this@ShopsDetailActivity,
                            this@ShopsDetailActivity.javaClass.simpleName, summaryText, currentUrl, 3, type
                        )
                    }.show(supportFragmentManager, "")
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Builds "roomTitle transactionType price area district" joined by single spaces. Empty parts
     * leave doubled spaces, and a null roomTitle or transactionType is appended as "null".
     */
    internal fun buildSummaryText(response: ShopDetailResponse): String {
        var summary = ""
        val price: String
        var area: String
        summary += response.roomTitle

        summary += " "

        summary += response.transactionType
        summary += " "
        price = when {
            // saleType picks the figure: the first marker uses the rent, the second or third uses
            // the price through formatCount, and anything else uses the price unless it formats to
            // "0", in which case it falls back to the rent.
            saleType.contains("放租") -> {
                var value = response.rent.toString().formatNumber()
                value = if (value.isNotEmpty()) {
                    getString(R.string.rent, value)
                } else {
                    ""
                }
                value
            }
            saleType.contains("吉售") || saleType.contains("連約售") -> {
                var value = response.price.toString().formatCount()
                value = if (value.isNotEmpty()) {
                    getString(R.string.price, value)
                } else {
                    ""
                }
                value
            }
            else -> {
                if (response.price.toString().formatNumber() == "0") {
                    var value = response.rent.toString().formatNumber()
                    value = if (value.isNotEmpty()) {
                        getString(R.string.rent, value)
                    } else {
                        ""
                    }
                    value
                } else {
                    var value = response.price.toString().formatCount()
                    value = if (value.isNotEmpty()) {
                        getString(R.string.price, value)
                    } else {
                        ""
                    }
                    value
                }
            }
        }
        summary += price
        summary += " "

        // A gross area of 0 leaves the area part empty; otherwise it is scaled and formatted
        // before going into the area string.
        area = if (response.grossArea?.toInt() != 0) getString(
            R.string.area,
            response.grossArea.toString().toScaledString().formatNumber()
        ) else {
            ""
        }
        summary += area
        summary += " "
        // A null district appends nothing.
        summary += response.bigDistNam ?: ""


        return summary
    }

    /**
     * On success the flag flips, the icon refreshes and the server's value is shown as a toast; an
     * error shows the service error toast.
     */
    private fun addFavorite(id: String) {
        this@ShopsDetailActivity.oneHandViewModel.run {
            addFavorite(id).observe(this@ShopsDetailActivity, CallbackPair<ResponseResult<AddFavoriteResponse>>().apply {
                setContentListener {
                    isFavorite = !isFavorite
                    refreshFavoriteIcon()
                    (this@ShopsDetailActivity).showActivityToastMessage(it.data?.value.toString())
                }
                setErrorListener {
                    (this@ShopsDetailActivity).showActivityToastMessage(resources.getString(R.string.command_service_error))
                }
            }.forward())
        }
    }

    /**
     * Cancels with type "4". On success the flag flips and the user info is requested again, and
     * its result is observed only to trigger the call.
     */
    private fun removeFavorite(id: String) {
        this@ShopsDetailActivity.oneHandViewModel.run {
            cancelFavorite(id, "4").observe(
                this@ShopsDetailActivity,
                CallbackPair<ResponseResult<RemoveFavoriteResponse>>().apply {
                    setContentListener {
                        isFavorite = !isFavorite
                        refreshFavoriteIcon()

                        accountViewModel.getUserInfo()
                            .observe(this@ShopsDetailActivity, CallbackPair<Any?>().forward())
                    }
                    setErrorListener {
                        (this@ShopsDetailActivity).showActivityToastMessage(resources.getString(R.string.command_service_error))
                    }
                }.forward()
            )
        }
    }

    // 获取配套设施
    private fun loadNearbyFacilities(lat: String, lng: String, nature: String) {
        this@ShopsDetailActivity.shopsDetailViewModel.run {
            getNearbyShopsList(lat, lng).observe(this@ShopsDetailActivity,
                CallbackPair<ResponseListResult<ShopDetailResponse>>().apply {
                    // The nearby listings, grouped by nature under a title each, this shop's first.
                    setContentListener(NearbyShopsCallback(nature, this@ShopsDetailActivity))
                }.forward())
        }
    }

    /**
     * Adds the favourite through ShopsDetailViewModel for a nearby shop's cell, not through
     * OneHandViewModel, which the page's own favourite uses. The callback receives moveToPosition.
     */
    internal fun fetchShopCard(id: String, inspection: ShopDetailSaleCell, moveToPosition: Int) {
        this@ShopsDetailActivity.shopsDetailViewModel.run {
            addFavorite(id).observe(
                this@ShopsDetailActivity,
                CallbackPair<ResponseResult<AddFavoriteResponse>>().apply {
                    // The cell's flag flips only after the request succeeds; its row is redrawn.
                    setContentListener(AddFavoriteCallback(inspection, this@ShopsDetailActivity, moveToPosition))
                }.forward()
            )
        }
    }

    /**
     * Cancels a nearby shop's favourite with type "4" and hands the cell and position to the
     * removal callback.
     */
    internal fun fetchShopCardByType(id: String, inspection: ShopDetailSaleCell, moveToPosition: Int) {
        this@ShopsDetailActivity.shopsDetailViewModel.run {
            cancelFavorite(id, "4").observe(
                this@ShopsDetailActivity,
                CallbackPair<ResponseResult<RemoveFavoriteResponse>>().apply {
                    setContentListener(RemoveFavoriteCallback(inspection, this@ShopsDetailActivity, moveToPosition))
                }.forward()
            )
        }
    }


    /**
     * Adds this shop to the browsing history. The empty listener means the result has no effect on
     * the page.
     */
    private fun checkShopStatus(id: String) {
        this@ShopsDetailActivity.oneHandViewModel.run {
            insertHistory(id).observe(
                this@ShopsDetailActivity,
                CallbackPair<ResponseResult<AddBrowserHistoryResponse>>().apply {
                    setContentListener { }
                }.forward()
            )
        }
    }

    /**
     * The map view and the StatService page timer are resumed here and paused in onPause, so each
     * start has a matching end.
     */
    override fun onResume() {
        super.onResume()
        mapView.onResume()
        StatService.onPageStart(this, pageName)
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
        StatService.onPageEnd(this, pageName)
    }

    /**
     * listContent is allowed to intercept touches again, and the event is then passed to the
     * activity's own onTouchEvent.
     */
    private fun onMapTouch(event: MotionEvent) {
        binding.listContent.requestDisallowInterceptTouchEvent(false)
        super.onTouchEvent(event)
    }

    /**
     * Attached to the map in the detail callback, only when a map cell is built.
     */
    private val mapTouchListener = BaiduMap.OnMapTouchListener {
        onMapTouch(it)
    }
}

/**
 * Every observe in this file passes its CallbackPair through this: it wraps the pair in a
 * ResultForwarder inside a LambdaObserver.
 */
private fun <T> CallbackPair<T>.forward() = LambdaObserver(ResultForwarder(this))
