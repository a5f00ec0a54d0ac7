/*
 * Shows one property video entry and the data around it. The video key comes from the intent and
 * is fetched through Estate360ViewModel. Its result picks one of two header stubs, a WebView page
 * or an inline player, and feeds the house-info, agent, indicator, recommendation and
 * nearby-building lists, each backed by its own CellListAdapter. Cell taps come back through
 * CellCallbacks with a position and an action code, and each handler turns that code into
 * navigation, dialing, chat, sharing, comparison or favorite calls. onCreate must build every
 * adapter before loadVideoDetail runs, because the network callbacks submit straight into them.
 */
package com.cyrotor.centalinemacau.ui.estate360

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BuildingListResponse
import com.cyrotor.centalinemacau.data.response.Estate360DetailForHouseInfo
import com.cyrotor.centalinemacau.data.response.Estate360DetailHeader
import com.cyrotor.centalinemacau.data.response.Estate360Response
import com.cyrotor.centalinemacau.ui.agent.detail.AgentActivity
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.cyrotor.centalinemacau.ui.comparison.ComparisonActivity
import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailActivity
import com.cyrotor.centalinemacau.ui.login.LoginActivity
import com.cyrotor.centalinemacau.ui.shops.detail.ShopsDetailActivity
import com.cyrotor.centalinemacau.ui.web.WebActivity
import com.cyrotor.centalinemacau.vm.SearchHistoryViewModel
import com.cyrotor.centalinemacau.vm.WxShareHistoryViewModel
import com.cyrotor.centalinemacau.widgets.AddWeiXinDialog
import com.cyrotor.centalinemacau.widgets.share.WxShareBottomDialog
import com.cyrotor.centalinemacau.widgets.share.WxShareCallback
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

import app.binding.HomeBinding4

import app.util.KvStore
import app.util.ResultForwarder
import app.util.observeResult
import app.util.setVisible
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setupToolbar
import app.util.dialPhone
import app.util.formatCount
import app.util.formatNumber
import app.util.toScaledString
import app.util.SaveToGalleryHelper
import app.util.loadBitmap
import app.util.shareWebPage
import app.util.toShareLinkContent
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageBuildingDialog
import kotlin.concurrent.thread

import app.permission.ActivityForResultFactory
import app.permission.PermissionForFragmentFactory

import app.navigation.IdListStore

import app.bookdetail.BookDetailCell
import app.bookdetail.BuildingInfoCell
import app.bookdetail.CheckboxCell
import app.bookdetail.Estate360PairCell
import app.bookdetail.ShopDetailCell
import app.bookdetail.StaffInfoCell

import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter

import app.building.cell.BuildingListCell

import app.chat2.openE360ChatList

import ui.decor.SolidDividerDecoration
import ui.decor.showConfirmDialog

import image.ImageLoader

import app.picker.ImagePicker
import app.backpress.BackPressGuard
import app.pickeroption.TimeRange
import app.pickeroption.SortType

import javax.inject.Inject

/**
 * Activity built on a Hilt-generated base class with HomeBinding4 as its view binding. Four
 * RecyclerViews hold house info (list2), agents (list1), agent page indicators (list3) and nearby
 * buildings (list4), and recyclerViewVideo holds recommendations.
 */
class Estate360DetailActivity : Hilt_Estate360DetailActivity<HomeBinding4>() {

    /**
     * Assigned only in loadAgents, and only when recommendations exist, so it is never read unless
     * that branch ran; its click handler looks it up at tap time.
     */
    internal lateinit var genericAdapter:CellListAdapter
    private lateinit var  houseInfoAdapter:CellListAdapter
    private lateinit var  agentAdapter:CellListAdapter
    /**
     * Holds the BuildingListCell rows built from nearbyList; the comparison and favorite handlers
     * refresh single rows of it by position.
     */
    internal lateinit var  nearbyHouseAdapter:CellListAdapter
    /**
     * One CheckboxCell per agent page; the checked one marks the agent card currently snapped into
     * view.
     */
    private lateinit var  indicatorAdapter:CellListAdapter

    private lateinit var imageLoader: ImageLoader
    /**
     * Set in the video-detail success callback before anything else; the share button checks
     * isInitialized and does nothing until then.
     */
    private lateinit var estateVideo: Estate360DetailHeader

    //房号名称
    private var roomName : String ?= null
    //房号编号
    private var roomNumber : String ?= null
    //E360视频的keyid
    private var videoKeyId:String? = null

    /**
     * Lazy because resources are not ready at construction; used as the page key for StatService
     * start and end calls.
     */
    private val pageName: String by lazy { resources.getString(R.string.page_name_360_detail) }

    /**
     * Used to open the comparison screen and the chat list, both with result callbacks.
     */
    @Inject
    lateinit var activityForResultFactory: ActivityForResultFactory
    /**
     * Handed to SaveToGalleryHelper when a nearby building's share card is saved to the gallery.
     */
    @Inject
    lateinit var permissionForFragmentResultFactory: PermissionForFragmentFactory


    /**
     * Source of every network call in this activity; each result is observed with observeResult
     * bound to this activity's lifecycle.
     */
    private val estateViewModel by viewModels<Estate360ViewModel>()

    /**
     * Makes the horizontal agent list stop on one card at a time, so the first visible position
     * read on idle matches the card shown.
     */
    private val snapHelper = PagerSnapHelper()

    /**
     * Assigned only by bindKolVideo, so the lifecycle hooks and the floating-window callbacks
     * depend on that stub having been bound; the web stub leaves it unset.
     */
    internal lateinit var videoPlayer: StandardGSYVideoPlayer
    /**
     * Supplies the binding the base class exposes as binding.
     */
    override fun inflate() = HomeBinding4.inflate(layoutInflater)

    /**
     * 重新计算物业价格
     * */
    private fun buildBuildingPrice(buildingDetail:BuildingListResponse?):String{
        // Builds a price label for a building, or returns an empty string when no price applies. A
        // zero sale price comes out of formatCount as "0萬" and is skipped, so the label stays
        // empty.
        var buildingListPrice = ""
        // Code letters and Chinese words are matched alike; any other value, null included, falls
        // to the branch that tries the price first and the rent second.
        when(buildingDetail?.sellType) {
            "S", "售", "放售" -> {
                val price = buildingDetail?.price.toString().formatCount()
                if (price == "0萬") {
                } else {
                    buildingListPrice = getString(R.string.text_total_price, price)
                }
            }
            "R", "租", "放租" -> {
                // Rent is shown through text_total_price2 only when formatNumber gives a non-empty
                // string.
                val rent = buildingDetail?.rent.toString().formatNumber()
                if (rent != "") {
                    buildingListPrice =  getString(R.string.text_total_price2, rent)
                }
            }
            else -> {
                val buildingPrice = buildingDetail?.price.toString().formatNumber()
                // A price that formats to "0" counts as no sale price, so the rent is tried
                // instead.
                if ("0" == buildingPrice) {
                    val rentPrice = buildingDetail?.rent.toString().formatNumber()
                    if (rentPrice != "") {
                         buildingListPrice = getString(R.string.text_total_price2, rentPrice)
                    }
                } else {
                    // The price is formatted twice. Once with formatNumber for the zero test,
                    // and once with formatCount for display in units of 萬.
                    val price = buildingDetail?.price.toString().formatCount()
                    if (price == "0萬") {
                    } else {
                        buildingListPrice = getString(R.string.text_total_price, price)
                    }
                }
            }
        }
        // Empty when no branch produced a label.
        return buildingListPrice
    }

    /**
     * 生成价格文字，港币在前，澳门币在后
     * */
    private fun buildPriceText(detail: Estate360Response): SpannedString? {
        // Returns sale or rent text with the HK amount at 16dp and the MOP amount at 14dp after
        // it; any saleType other than "S" or "R" gives null, which callers treat as no price.
        return when (detail.saleType) {
            "S" -> {
                val builder = SpannableStringBuilder()
                // A null amount gives null, which is not 0, so the block still runs; only an
                // explicit zero in either currency skips both amounts.
                if (detail.price?.toInt() != 0 && detail.moPrice?.toInt() != 0) {
                    val hkPrice = detail.price.formatCount()
                    if (hkPrice != "0萬") {
                        builder.append("售 HK $" + hkPrice + " ", AbsoluteSizeSpan(16, true), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    val moPrice = detail.moPrice.formatCount()
                    if (moPrice != "0萬") {
                        // MOP goes in parentheses only when an HK part came first, e.g. "售 HK $X
                        // (售 MOP $Y )"; on its own it is written without them.
                        if (builder.isNotEmpty()) {
                            builder.append("(售 MOP $" + moPrice + " )", AbsoluteSizeSpan(14, true), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        } else {
                            builder.append("售 MOP $" + moPrice + " ", AbsoluteSizeSpan(14, true), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
                // May be empty when both amounts were dropped; callers hide the price view for an
                // empty result just as for null.
                SpannedString(builder)
            }
            "R" -> {
                val builder = SpannableStringBuilder()
                if (detail.rent?.toInt() != 0 && detail.moRent?.toInt() != 0) {
                    // Rent is scaled before formatting; an empty result leaves the HK part out.
                    val hkRent = detail.rent.toScaledString().formatNumber()
                    if (hkRent.isNotEmpty()) {
                        builder.append("租 HK $" + hkRent + " 元", AbsoluteSizeSpan(16, true), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    val moRent = detail.moRent.toScaledString().formatNumber()
                    if (moRent.isNotEmpty()) {
                        if (builder.isNotEmpty()) {
                            // The same parentheses rule as the sale branch applies to MOP rent.
                            builder.append("(租 MOP $" + moRent + " 元)", AbsoluteSizeSpan(14, true), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        } else {
                            builder.append("租 MOP $" + moRent + " 元", AbsoluteSizeSpan(14, true), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
                SpannedString(builder)
            }
            else -> null
        }
    }

    /**
     * Reads the video key from the intent, keeps it in videoKeyId for sharing and starts the
     * detail request; without the extra nothing is loaded and every list stays empty. The returned
     * key is not used by onCreate.
     */
    private fun loadVideoDetail(): String? {
        val videoKey = intent.getStringExtra("ESTATE_VIDEO_KEY_ID")?.also {
            videoKeyId = it
        }
        videoKey?.also { key ->
            estateViewModel.getVideoDetail(key).observeResult(this) {
                // All follow-up loads start from here, so they only run after the header data has
                // arrived.
                onSuccess { data ->
                    val video = data.data ?: return@onSuccess
                    // Stored before the detail check below, so a response without detail still
                    // enables the share button, which then finds no detail and does nothing.
                    estateVideo = video

                    val property = video.detail ?: return@onSuccess
                    binding.toolbar.title = property.propertyTitle

                    // IFTVideo and KOLVideo use the inline player stub; any other type, null
                    // included, uses the WebView stub. Only one stub is inflated per detail load.
                    when (property.videoType) {
                        "IFTVideo" ,"KOLVideo"->{
                            bindKolVideo(property)
                        }
                        else -> {
                            bindVideo360(property)
                        }
                    }

                    // The house-info request needs the key, and the header decides which kind of
                    // cell the response becomes.
                    loadHouseInfo(key, estateVideo)

                    loadAgents(estateVideo)
                    // When mergeData is absent, houseInfo keeps its layout visibility; the
                    // trailing Unit only gives the expression a type.
                    property.estate?.mergeData?.also {
                        binding.houseInfo.setVisible()
                        binding.houseInfo.text = it
                    }?:Unit

                    // Nearby buildings are keyed by propertyNo, so without it list4 stays empty.
                    property.propertyNo?.also {
                        loadNearbyBuildings(it)
                    }?:Unit
                }
            }
        }
        return videoKey
    }


    /**
     * Fills the stub1 header with title, reference number and price, and opens videoPath in its
     * WebView. The inflated view is returned, but the caller ignores it.
     */
    @SuppressLint("SetJavaScriptEnabled","ClickableViewAccessibility")
    private fun bindVideo360(property: Estate360Response):View {
        val stub = binding.stub1.inflate()
        stub.apply {
            val title = findViewById<AppCompatTextView>(R.id.tv1)
            val tvRefNo = findViewById<AppCompatTextView>(R.id.tv2)
            val tvPrice = findViewById<AppCompatTextView>(R.id.tv3)
            val webView = findViewById<WebView>(R.id.wvEtateVideo)
            // The reference label below depends on the property kind: a shop uses uniCornNo, 住宅部
            // with 一手樓盤 uses estateNo, and 住宅部 with 二手樓盤 uses propertyNo. Any other kind or a
            // missing number gives empty text, e.g. 住宅部, 二手樓盤, propertyNo "A1" gives "房源編號：#A1".
            title.text = property.propertyTitle
            //refNo
            val refNo = if (property.propertyType == "工商舖") {
                //商鋪
                if (property.uniCornNo.isNullOrEmpty()) "" else "商鋪編號：#${property.uniCornNo}"
            }else if (property.propertyType == "住宅部"&&property.type == "一手樓盤"){
                //一手物業
                if (property.estateNo.isNullOrEmpty()) "" else "樓盤編號：#${property.estateNo}"
            } else if (property.propertyType == "住宅部"&&property.type=="二手樓盤") {
                //二手樓盤
                if (property.propertyNo.isNullOrEmpty()) "" else "房源編號：#${property.propertyNo}"
            }else{
                ""
            }
            tvRefNo.text =refNo
            val siStr = buildPriceText(property)
            // No price text hides the row rather than leaving an empty line.
            if (siStr.isNullOrEmpty()){
                tvPrice.setGone()
            }else{
                tvPrice.setVisible()
                tvPrice.text=siStr
            }


            //获取到E360的视频链接，打开H5页面
            val videoPath = property.videoPath
            // Without a videoPath the WebView is neither configured nor shown and keeps its layout
            // state.
            videoPath?.let {
                //防止嵌套滑动冲突
                webView.setOnTouchListener { v, event ->
                    webView.requestDisallowInterceptTouchEvent(true)
                    // Returning false lets the WebView still handle the touch itself, while the
                    // disallow request keeps scrolling parents from taking the gesture.
                    return@setOnTouchListener false
                }
                webView.setVisible()
                //禁止滚动条
                webView.isVerticalScrollBarEnabled = false
                // Image loading is switched off before loadUrl and back on when the page finishes,
                // so the page text appears before its images.
                webView.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        //页面加载完成后再加载图片
                        webView.settings.loadsImagesAutomatically = true
                    }
                }

                // All settings are applied before loadUrl, so the first load already uses them.
                val setting = webView.settings
                setting.loadWithOverviewMode = false
                //关闭缩放
                setting.builtInZoomControls = false
                //缩放按钮是否显示
                setting.displayZoomControls = false
                //设置缓存
                setting.cacheMode = WebSettings.LOAD_DEFAULT
                //自适应屏幕
                setting.useWideViewPort = true
                //网页是否可以使用javaScript
                setting.javaScriptEnabled = true
                //启用DOM存储
                setting.domStorageEnabled = true
                //应用可以有数据库
                setting.databaseEnabled = true
                // No text reflow beyond the default layout.
                setting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                // 混合模式
                setting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                // Must stay before loadUrl; onPageFinished above turns image loading back on.
                setting.loadsImagesAutomatically = false

                // This is loaded with JavaScript and DOM storage enabled and only passive mixed
                // content (images, media) allowed, as set above.
                webView.loadUrl(it)
            }
        }
        return stub
    }

    /**
     * 显示房屋信息
     * */
    @SuppressLint("SetTextI18n")
    private fun showHouseInfo(detail: Estate360DetailHeader, estate: Estate360DetailForHouseInfo) {
        // Uses the same three property kinds as the reference label, and also needs the matching
        // object in the response. The one resulting cell goes to position 0; when no case matches,
        // list2 stays empty.
        if (detail.detail?.propertyType == "工商舖" && !detail.detail?.uniCornNo.isNullOrEmpty() && estate.shops != null) {
                houseInfoAdapter.submit(0, ShopDetailCell(estate.shops))
        } else if (detail.detail?.propertyType == "住宅部" && detail.detail?.type == "一手樓盤" && !detail.detail?.estateNo.isNullOrEmpty() && estate.estate != null) {
                houseInfoAdapter.submit(0, BookDetailCell(estate.estate))
        } else if (detail.detail?.propertyType == "住宅部" && detail.detail?.type == "二手樓盤" && !detail.detail?.propertyNo.isNullOrEmpty() && estate.building != null) {
                houseInfoAdapter.submit(0,BuildingInfoCell(estate.building, estate.estate))
        }

    }

    private fun loadHouseInfo(keyId: String, detail: Estate360DetailHeader) {
        // A success with no data body shows nothing.
        estateViewModel.getHouseInfoByVideoKeyId(keyId).observeResult(this) {
            onSuccess {
                showHouseInfo(detail, it?.data ?: return@onSuccess)
            }
        }
    }



    /**
     * Turning the mark on sets isVs, refreshes that row and stores the id in IdListStore under the
     * type key. When the cell is already marked, nothing changes locally. The comparison screen
     * opens in both cases.
     */
    private fun toggleComparison(cell: BuildingListCell, position: Int) {
        val isVs = !cell.isVs
        val id = cell.buildingProperty.id.toString()
        // Null or empty saleType means rent; "S", "s" or any text containing 售 means sale, e.g.
        // "放售" gives sale. This matches the rule in loadNearbyBuildings, so containsId looks up
        // the same key that addId wrote.
        val cType = if (cell.saleType.isNullOrEmpty()) {
            "COMPARISON_TYPE_RENT"
        } else {
            when {
                cell.saleType == "S" || cell.saleType == "s" || cell.saleType?.contains("售") == true -> "COMPARISON_TYPE_SALE"
                else -> "COMPARISON_TYPE_RENT"
            }
        }
        if (isVs) {
            cell.isVs = true
            nearbyHouseAdapter.notifyItemChanged(position)
            IdListStore.addId(this, cType, id)
        }

        // The result callback is empty, so returning from comparison changes nothing here.
        bundleOf(
            "COMPARISON_TYPE" to cType,
            "COMPARISON_ID" to id
        ).also {
            Intent(
                this,
                ComparisonActivity::class.java
            ).putExtras(it).also { intent ->
                activityForResultFactory.launch(intent) { }
            }
        }
    }

    /**
     * Turns each nearby building into a BuildingListCell, normalising the sale type to "S" or "R"
     * and restoring the comparison mark from IdListStore. The cells are appended to the
     * activity-wide nearbyList, and that whole list is then passed to replaceCells.
     */
    private fun loadNearbyBuildings(id: String) {
        estateViewModel.getNearByBuildingList(id).observeResult(this) {
            onSuccess { response ->
                response.data?.forEachIndexed { index, it ->
                    val cType = it.sellType?.let { type ->
                        if (type.isEmpty()) {
                            "COMPARISON_TYPE_RENT"
                        } else {
                            when {
                                // Same sale test as toggleComparison; a null sellType falls to
                                // rent through the elvis below.
                                type == "S" || type == "s" || type.contains("售") -> "COMPARISON_TYPE_SALE"
                                else -> "COMPARISON_TYPE_RENT"
                            }
                        }
                    } ?: "COMPARISON_TYPE_RENT"

                    // index is the item's position in the response, stored on the cell.
                    nearbyList.add(
                        BuildingListCell(
                            buildingProperty = it,
                            saleType = if (cType == "COMPARISON_TYPE_SALE") {
                                "S"
                            } else {
                                "R"
                            },
                            isVs = IdListStore.containsId(
                                cType,
                                it.id.toString()
                            ),
                            isFavorite = it.isFavorite == true,
                            index = index
                        )
                    )
                }

                // Replaces the adapter's rows with the full accumulated list.
                nearbyHouseAdapter.replaceCells(nearbyList) {}
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadAgents(detail: Estate360DetailHeader) {
        val staffList = detail.detail?.staffList
        val agentList = mutableListOf<Cell>()
        val indicatorList = mutableListOf<Cell>()

        staffList?.takeIf { it.isNotEmpty() }?.let {
            // Indicators are built only when there are two or more staff entries, with the first
            // one checked; a single agent gets no indicator row.
            if (it.size > 1) {
                it.forEachIndexed { index, staff ->
                    indicatorList.add(CheckboxCell(index == 0))
                    if (staff != null) {
                        agentList.add(StaffInfoCell(staff, detail.detail))
                    }
                }
            }else{
                val data = it[0]
                if (data != null) {
                    agentList.add(StaffInfoCell(data, detail.detail))
                }
            }
        }

        // Indicators are replaced in the completion callback of the agent replacement, so they
        // follow the agent rows.
        agentAdapter.replaceCells(agentList) {  indicatorAdapter.replaceCells(indicatorList) {} }

        val staffHeaderRecommendCellList = detail.recommendList
        val estate360DetailMain = detail.detail
        // Needs both a non-empty recommendation list and the detail each cell is paired with;
        // otherwise the title and list are hidden.
        if (!staffHeaderRecommendCellList.isNullOrEmpty() && estate360DetailMain != null) {
            binding.title.setVisible()
            binding.recyclerViewVideo.setVisible()

            val recommendCallbacks = CellCallbacks(imageLoader)

            // A tap opens another instance of this same activity for the recommended keyId, so
            // pages stack on each other.
            recommendCallbacks.onPositionSelected { position ->
                when(val cell = genericAdapter.currentList[position]) {
                    is Estate360PairCell -> {
                        bundleOf(
                            "ESTATE_VIDEO_KEY_ID" to cell.recommend.keyId,
                        ).also {
                            Intent(
                                this,
                                Estate360DetailActivity::class.java
                            ).putExtras(it).also { intent ->
                                startActivity(intent)
                            }
                        }
                    }
                }
            }

            // A fresh adapter is built on every call; the click handler above reads the property
            // at tap time, so it sees this one.
            genericAdapter = CellListAdapter(recommendCallbacks)
            binding.recyclerViewVideo.adapter = genericAdapter
            binding.recyclerViewVideo.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

            // Every recommendation is paired with the current detail.
            val recommendCells = staffHeaderRecommendCellList.map {
                Estate360PairCell(it, estate360DetailMain)
            }

            // 提交数据到适配器
            genericAdapter.replaceCells(recommendCells) { }
        } else {
            binding.title.setGone()
            binding.recyclerViewVideo.setGone()
        }
    }

    /**
     * Order matters: listeners and all adapters are set up first and loadVideoDetail runs last,
     * because its callbacks write into the adapters and use imageLoader.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The toolbar back icon is hidden here, but its click is still routed to the back
        // dispatcher below.
        setupToolbar(showBack = false)
        ImagePicker.configure()


        binding.apply {
            share.setOnDebouncedClickListener {
                // Before the detail has loaded, the field is unset and a tap does nothing.
                val detail = if (::estateVideo.isInitialized) estateVideo else null

                detail?.detail?.let {
                    WxShareBottomDialog(false,false,
                        "IFTVideo ",videoKeyId, null, object : WxShareCallback {
                            @SuppressLint("SetTextI18n")
                            override fun onItemClick(v: View, title: String?, content: String?, webpageUrl: String?, wxShareType: Int) {
                                // Only timeline and session shares are recorded, with type 40 and
                                // empty strings for a missing keyId or staff id; scan and any
                                // other type record nothing.
                                when(wxShareType){
                                    WxShareCallback.WX_SHARE_SCAN -> Unit
                                    WxShareCallback.WX_SHARE_TIMELINE,WxShareCallback.WX_SHARE_SESSION->
                                        recordWxShare(it.keyId?:"", it.properStaffID ?: "", 40)
                                    else -> Unit
                                }
                            }
                        }).show(supportFragmentManager, "SHARE")
                }
            }

            // Goes through the dispatcher so the same path as the system back button is used.
            toolbar.setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }


        // A missing extra keeps the current value.
        roomName = intent.getStringExtra("ROOM_NAME")?: roomName
        roomNumber = intent.getStringExtra("ROOM_NUMBER")?: roomNumber

        // Created before the callbacks below, which all need it.
        imageLoader =  ImageLoader(this)
        val houseInfoCallbacks = CellCallbacks(imageLoader)
        // House-info action codes: 1 opens a shop, 2 a building, 3 an estate book, and 4 the
        // estate book of a building. A cell of the wrong type for its code is ignored.
        houseInfoCallbacks.onRangeChanged { position, v ->
            val cell =houseInfoAdapter.currentList[position]
            when(v) {
                1 -> {
                    val shopCell = cell as? ShopDetailCell ?: return@onRangeChanged
                    bundleOf(
                        "PROPERTY_ID" to shopCell.detail.id
                    ).also {
                        Intent(
                            this,
                            ShopsDetailActivity::class.java
                        ).putExtras(it).also { intent ->
                            startActivity(intent)
                        }
                    }
                }
                // The id is passed as a string, with sellType as RENTAL_TYPE.
                2 -> {
                    val buildingCell = cell as? BuildingInfoCell ?: return@onRangeChanged
                    bundleOf(
                        "PROPERTY_ID" to buildingCell.building.id.toString(),
                        "RENTAL_TYPE" to buildingCell.building.sellType
                    ).also {
                        Intent(
                            this,
                            BuildingDetailActivity::class.java
                        ).putExtras(it).also { intent ->
                            startActivity(intent)
                        }
                    }
                }
                3 -> {
                    val bookCell = cell as? BookDetailCell ?: return@onRangeChanged
                    bundleOf(
                        "KEY_ID" to bookCell.detail.keyId,
                        "BOOK_NAME" to bookCell.detail.estateName,
                        "BOOK_DISTRICT" to bookCell.detail.district
                    ).also {
                        Intent(
                            this,
                            EstateBookDetailActivity::class.java
                        ).putExtras(it).also { intent ->
                            startActivity(intent)
                        }
                    }
                }
                //一手楼盘跳转到楼盘详情详情
                4 -> {
                    // Same cell type as code 2, but opens the estate book of the building through
                    // estateKeyId, not the building itself.
                    val buildingCell = cell as? BuildingInfoCell ?: return@onRangeChanged
                    bundleOf(
                        "KEY_ID" to buildingCell.building.estateKeyId,
                        "BOOK_NAME" to buildingCell.building.estateName,
                        "BOOK_DISTRICT" to buildingCell.building.district
                    ).also {
                        Intent(
                            this,
                            EstateBookDetailActivity::class.java
                        ).putExtras(it).also { intent ->
                            startActivity(intent)
                        }
                    }
                }

            }
        }
        // Built before list2 gets it below.
        houseInfoAdapter = CellListAdapter(houseInfoCallbacks)

        val agentCallbacks = CellCallbacks(imageLoader)
        // Agent action codes: 1 shows the staff contact dialog, 3 dials, 4 opens chat, 5 opens the
        // agent page; any other code is ignored, as is any cell that is not a StaffInfoCell.
        agentCallbacks.onRangeChanged { position, v ->
            val cell = this@Estate360DetailActivity.agentAdapter.currentList[position]
            if (cell is StaffInfoCell) {
                when (v) {
                    1 -> {
                        cell.staffHeader.staff?.let {
                            AddWeiXinDialog(
                                this,
                                it.enWechatImg,
                                it.name,
                                it.englishName
                            ).show(supportFragmentManager, "")
                        }
                    }
                    3 -> {
                        cell.staffHeader.staff?.telephone?.takeIf { it.isNotEmpty() }?.let {
                            // The number is logged to search history with type 40 before the
                            // dialer opens; an empty number does neither.
                            searchHistoryViewModel.insertSearchHistory(
                                this,
                                javaClass.simpleName,
                                it,
                                40
                            )
                            dialPhone(this, it)
                        }
                    }
                    4 -> {
                        // USER_TYPE defaults to -1 when unset; only the value 1 is blocked from
                        // chat and gets a toast instead.
                        if (KvStore.getInt("USER_TYPE",-1) == 1) {
                            Toast.makeText(this, R.string.chat_host, Toast.LENGTH_LONG).show()
                            return@onRangeChanged
                        }
                        cell.staffHeader.staff?.also { staff->
                            openE360ChatList(activityForResultFactory, staff.imAccount(),cell.detail, staff.keyId.toString())
                        }
                    }
                    5 -> {
                        cell.staffHeader.staff?.keyId?.also { keyId ->
                            bundleOf( "STAFF_KEY_ID" to keyId).also {
                                Intent(
                                    this,
                                    AgentActivity::class.java
                                ).putExtras(it).also { intent ->
                                    startActivity(intent)
                                }
                            }
                        }

                    }
                }
            }
        }
        agentAdapter = CellListAdapter(agentCallbacks)


        // list2 shows house info vertically, list1 shows agents horizontally, and list3 shows the
        // agent page indicators.
        binding.list2.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.list2.adapter = houseInfoAdapter

        binding.list1.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.list1.adapter = agentAdapter
        // When scrolling stops, the indicators are rebuilt with one entry per agent row and only
        // the first visible position checked, e.g. three agents snapped to the second give
        // unchecked, checked, unchecked.
        binding.list1.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                    val indicatorList = mutableListOf<Cell>()
                    agentAdapter.currentList.forEachIndexed { index, _ ->
                        indicatorList.add(CheckboxCell(firstVisibleItemPosition == index))
                    }

                    indicatorAdapter.replaceCells(indicatorList) {}
                }
            }
        })
        // Attached after the listener, so the idle state is reached once the snap has settled.
        snapHelper.attachToRecyclerView(binding.list1)


        // Assigned after the scroll listener that uses it; that listener only runs on a user
        // scroll, and loadAgents only runs after onCreate, so it is ready when first read.
        indicatorAdapter = CellListAdapter(CellCallbacks(null))
        binding.list3.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.list3.adapter = indicatorAdapter

        // Nearby action codes: 0 detail, 1 QR share card, 2 360 video, 3 KOL video, 4 comparison,
        // 13 favorite.
        val nearbyHouseCallbacks = CellCallbacks(ImageLoader(this))
        nearbyHouseCallbacks.onRangeChanged { position, v ->
            val cell = nearbyHouseAdapter.currentList[position]
            when(cell) {
                is BuildingListCell -> {
                    when(v) {
                        0->{
                            bundleOf(
                                "PROPERTY_ID" to cell.buildingProperty.id.toString(),
                                "RENTAL_TYPE" to cell.saleType
                            ).also {
                                Intent(
                                    this,
                                    BuildingDetailActivity::class.java
                                ).putExtras(it).also { intent ->
                                    startActivity(intent)
                                }
                            }
                        }
                        // An empty QR value counts as failure and shows the server's errorMsg.
                        1 -> {
                            //分享
                            estateViewModel.getUnlimitedQRCode(
                                cell.buildingProperty.id.toString()
                            ).observeResult(this) {
                                onSuccess { data ->
                                    if (data.data?.value.isNullOrEmpty()) {
                                        Toast.makeText(
                                            this@Estate360DetailActivity,
                                            data.errorMsg,
                                            Toast.LENGTH_LONG
                                        ).show()
                                    } else {
                                        data.data?.also {
                                            // The building's share card with the QR code; the
                                            // chosen way shares its link (as the building list's).
                                            val shareUrl = cell.buildingProperty.shareUrl.orEmpty()
                                            // The building's share card carries the QR code; the
                                            // chosen way then shares the building's shareUrl.
                                            WxShareShowImageBuildingDialog(
                                                buildingPropertyId = cell.buildingProperty.id.toString(),
                                                saleType = cell.saleType,
                                                showPhoto = false,
                                                agentKeyId = "",
                                                miniQrCode = it.value
                                            ) { shareWay, imgPos, shareResponse ->
                                                val imagePath = cell.buildingProperty.imgs?.getOrNull(imgPos)?.path.orEmpty()
                                                // imagePath above is the image at the picked
                                                // position, or an empty string when that position
                                                // does not exist.
                                                val title = cell.buildingProperty.estateName.orEmpty()
                                                // The first share URL entry for platform 1, or null
                                                // when there is none.
                                                val shareData = shareResponse?.shareUrlList?.firstOrNull { d -> d.sharePlatform == 1 }
                                                // Runs off the main thread, so loadBitmap and the
                                                // gallery save do not block the UI. Way 2 posts the
                                                // link content back to the UI thread, 3 saves the
                                                // image, and any other way shares the page with the
                                                // loaded bitmap.
                                                thread {
                                                    when (shareWay) {
                                                        2 -> runOnUiThread { presenter.show(toShareLinkContent(shareUrl)) }
                                                        3 -> SaveToGalleryHelper.saveImage(
                                                            this@Estate360DetailActivity, this@Estate360DetailActivity,
                                                            imagePath, title, shareUrl,
                                                            permissionForFragmentResultFactory
                                                        )
                                                        else -> shareWebPage(
                                                            loadBitmap(this@Estate360DetailActivity, imagePath),
                                                            title, "", shareUrl, shareWay, shareData
                                                        )
                                                    }
                                                }
                                                // Written at once on the main thread, whatever way
                                                // was picked and before the background share work
                                                // finishes.
                                                wxShareHistoryViewModel.insertWxShareHistory(this@Estate360DetailActivity, javaClass.simpleName, title, shareUrl, 1, shareWay)
                                            }.show(supportFragmentManager, "share")
                                        }
                                    }
                                }
                                // Network failure shows the error message; no dialog opens.
                                onError {
                                    Toast.makeText(
                                        this@Estate360DetailActivity,
                                        it.message,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        }
                        // Opens the first entry whose videoType is "360Video" and stops there;
                        // with no such entry the tap does nothing.
                        2 -> {
                            cell.buildingProperty.propertyWithVideo?.forEach { detail ->
                                if (detail?.videoType=="360Video") {
                                    bundleOf(
                                        "WEB_URL" to detail.videoPath,
                                        "WEB_TITLE" to cell.buildingProperty.building
                                    ).also {
                                        Intent(
                                            this,
                                            WebActivity::class.java
                                        ).putExtras(it).also { intent ->
                                            startActivity(intent)
                                        }
                                    }
                                    return@onRangeChanged
                                }
                            }
                        }
                        // Same as code 2 but for the first "KOLVideo" entry.
                        3 -> {
                            //KOL视频
                            cell.buildingProperty.propertyWithVideo?.forEach { detail ->
                                if (detail?.videoType=="KOLVideo") {
                                    bundleOf(
                                        "WEB_URL" to detail.videoPath,
                                        "WEB_TITLE" to cell.buildingProperty.building
                                    ).also {
                                        Intent(
                                            this,
                                            WebActivity::class.java
                                        ).putExtras(it).also { intent ->
                                            startActivity(intent)
                                        }
                                    }
                                    return@onRangeChanged
                                }
                            }
                        }
                        4 -> {
                            toggleComparison(cell, position)
                        }
                        // Only USER_TYPE 0 can favorite; anyone else goes to login. The flag flips
                        // and the row redraws with the "UPDATE" payload before any server reply,
                        // and ids of zero or less are ignored. Unfavoriting asks for confirmation
                        // first, and cancelling flips the flag back.
                        13 -> {
                            //收藏物业
                            if (KvStore.getInt("USER_TYPE",-1) == 0
                                ) {
                                cell.buildingProperty.id?.takeIf { it>0 }?.also { id->
                                    cell.isFavorite = !cell.isFavorite
                                    nearbyHouseAdapter.notifyItemChanged(position, "UPDATE")

                                    if (cell.isFavorite) {
                                        addFavorite(id.toString(), cell, position)
                                    }else{
                                        showConfirmDialog(
                                            confirm = {
                                                removeFavorite(id.toString(), cell, position)
                                            },
                                            cancel = {
                                                cell.isFavorite = !cell.isFavorite
                                                nearbyHouseAdapter.notifyItemChanged(position, "UPDATE")
                                            })
                                    }
                                }
                            }else{
                                startActivity(Intent(this,LoginActivity::class.java))
                            }
                        }
                    }
                }
            }
        }
        // Built before list4 gets it below.
        nearbyHouseAdapter = CellListAdapter(nearbyHouseCallbacks)


        binding.list4.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Divider lines between nearby rows.
        binding.list4.addItemDecoration(SolidDividerDecoration())
        binding.list4.adapter = nearbyHouseAdapter

        // Runs last, once every adapter and callback exists.
        loadVideoDetail()
    }

    /**
     * 添加收藏物业
     * */
    private fun addFavorite(id: String, cell: BuildingListCell, position: Int) {
        // Success shows a confirmation dialog; failure shows errorMsg when present. The cell's
        // flag, already flipped by the caller, is left as it is either way.
        estateViewModel.addFavorite(id).observeResult(this) {
            onSuccess { data ->
                if (data.success) {
                    showConfirmDialog(
                        hintText = "收藏成功"
                    )
                } else data.errorMsg?.let {
                    Toast.makeText(
                        this@Estate360DetailActivity,
                        it,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * 取消收藏物业
     * */
    internal fun removeFavorite(id: String, cell: BuildingListCell, position: Int) {
        // Same handling as addFavorite, with the extra "2" argument passed as given.
        estateViewModel.cancelFavorite(id,"2").observeResult(this) {
            onSuccess { data ->
                if (data.success) {
                    showConfirmDialog(
                        hintText = "收藏成功"
                    )
                } else data.errorMsg?.let {
                    Toast.makeText(
                        this@Estate360DetailActivity,
                        it,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }


    //记录微信分享的数据
    private fun recordWxShare(videoKeyId:String, staffId:String, type: Int){
        // Records the share under this activity's class name, with the given key, staff id and
        // type, and a fixed 1.
        wxShareHistoryViewModel.insertWxShareHistory(this,Estate360DetailActivity::class.java.simpleName,videoKeyId,staffId,1,type)
    }


    /**
     * Shared across nearby loads; loadNearbyBuildings appends to it and hands it whole to the
     * adapter.
     */
    private val nearbyList: MutableList<Cell> = mutableListOf()


    /**
     * viewModels is lazy, so declaring these after onCreate's code is fine; they resolve on first
     * use.
     */
    private val wxShareHistoryViewModel by viewModels<WxShareHistoryViewModel>()
    private val searchHistoryViewModel by viewModels<SearchHistoryViewModel>()

    /**
     * Fills the stub2 header, sets up the inline player with a cover image and starts playback. It
     * also wires the floating-window button. The player is stored in videoPlayer for the lifecycle
     * hooks and the floating view.
     */
    private fun bindKolVideo(detail: Estate360Response):View {
        val stub = binding.stub2.inflate()
        stub.apply {
            val tvTitle = findViewById<AppCompatTextView>(R.id.title)
            val tvReferenceNumber = findViewById<AppCompatTextView>(R.id.refNo)
            val tvPrice = findViewById<AppCompatTextView>(R.id.tvPrice)
            tvTitle.text = detail.propertyTitle
            // Shown only with a propertyNo, and always with the 樓盤編號 label, unlike the WebView
            // header.
            if (!detail.propertyNo.isNullOrEmpty()) {
                tvReferenceNumber.setVisible()
                tvReferenceNumber.text = "樓盤編號 #${detail.propertyNo}"
            }else{
                tvReferenceNumber.setGone()
            }

            val siStr = buildPriceText(detail)
            if (siStr.isNullOrEmpty()) {
                tvPrice.setGone()
            } else {
                tvPrice.setVisible()
                tvPrice.text = siStr
            }

        }

        val video = stub.findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer)
        val pInp = stub.findViewById<AppCompatImageView>(R.id.pInp)

        // The player's own back button is hidden.
        video.backButton.setGone()

        //增加封面
        val imageView = AppCompatImageView(this)
        // The cover is an image view made in code and given to the player as its thumbnail.
        ImageLoader(this).load(imageView, detail.bgImage)
        video.setThumbImageView(imageView)

        //设置全屏按键功能
        video.setUp(detail.videoPath, true, "")
        // Full screen is left through onBackPressed, which asks GSYVideoManager to return from it
        // first.
        video.fullscreenButton.setOnClickListener {
            video.startWindowFullscreen(this@Estate360DetailActivity, false, true)
        }
        // Set again in onPrepared below, once the video is ready.
        video.setIsTouchWiget(true)
        // Playback starts before videoPlayer is assigned; onResume and onPause check
        // isInitialized, so they are fine either way.
        video.startPlayLogic()
        videoPlayer = video
        video.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
                video.setIsTouchWiget(true)
            }
        })

        // Opens a floating window and, once it shows, pauses the inline player and hides this
        // button. In the floating view, pInp calls ImagePicker.configure() and resumes the inline
        // player, and close only calls ImagePicker.configure().
        pInp.setOnDebouncedClickListener { view ->
            // 以悬浮窗形式显示
            ImagePicker.with(this@Estate360DetailActivity)
                .setLayout(R.layout.dialog_tracking) { floatView ->
                    floatView.findViewById<AppCompatImageView>(R.id.pInp).setOnDebouncedClickListener {
                        ImagePicker.configure()
                        videoPlayer.onVideoResume()
                    }

                    floatView.findViewById<AppCompatImageView>(R.id.close).setOnDebouncedClickListener {
                        ImagePicker.configure()
                    }
                }
                .setTimeRange(TimeRange.ALL_TIME)
                .setEnabled(true)
                .setSortType(SortType.DEFAULT)
                .registerCallbacks {
                    // 悬浮窗显示后暂停页面内的播放
                    videoPlayer.onVideoPause()
                    view.setGone()
                }
                .show()
        }

        return stub
    }

    /**
     * BackPressGuard gets the first chance to consume back. A full-screen video then returns to
     * the page, and only after both does the activity close.
     */
    override fun onBackPressed() {
        if (BackPressGuard.consume(this)) return
        // A video shown full screen goes back into the page first.
        if (GSYVideoManager.backFromWindowFull(this)) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy so the guard is released last.
        BackPressGuard.release()
    }


    /**
     * Pauses the inline player only if it was ever created, and ends the StatService page timing
     * started in onResume.
     */
    override fun onPause() {
        super.onPause()
        if (::videoPlayer.isInitialized) {
            videoPlayer.onVideoPause()
        }
        //百度统计
        StatService.onPageEnd(this, pageName)
    }

    /**
     * Resumes the inline player if it exists and starts StatService page timing under pageName.
     */
    override fun onResume() {
        super.onResume()
        if (::videoPlayer.isInitialized) {
            videoPlayer.onVideoResume()
        }
        //百度统计
        StatService.onPageStart(this, pageName)
    }

}
