/*
 * Shows the result of a vote as a header with the vote count, followed by a list of property
 * cards, and handles the actions a user can take on each card. In onCreate, one CellCallbacks
 * instance sends taps and card actions to handlers that read the tapped PropertyCardCell from the
 * adapter's current list. Each network call goes through VoteViewModel and is observed as
 * LiveData. The handlers write results straight back into the shared cell objects and then call
 * notifyItemChanged at the captured position. The voteAdapter field must be assigned before any
 * callback fires, so it is set right after the callbacks are registered.
 */
package com.cyrotor.centalinemacau.ui.vote

import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListScreenBinding
import app.building.PropertyCardCell
import app.building.TagCell
import app.building.VoteCountCell
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse
import com.cyrotor.centalinemacau.data.response.AddVoteResponse
import com.cyrotor.centalinemacau.data.response.BuildingListHeader
import com.cyrotor.centalinemacau.data.response.BuildingListResponse
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.cyrotor.centalinemacau.ui.comparison.ComparisonActivity
import com.cyrotor.centalinemacau.ui.estate360.Estate360DetailActivity
import com.cyrotor.centalinemacau.ui.login.LoginActivity
import com.cyrotor.centalinemacau.vm.WxShareHistoryViewModel
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageBuildingDialog
import ui.decor.showConfirmDialog
import image.ImageLoader
import javax.inject.Inject
import kotlin.concurrent.thread
import app.permission.ActivityForResultFactory
import app.permission.PermissionForFragmentFactory
import app.navigation.IdListStore
import app.util.CallbackPair
import app.util.KvStore
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.SaveToGalleryHelper
import app.util.formatCount
import app.util.formatCountRaw
import app.util.getSeason
import app.util.getYear
import app.util.loadBitmap
import app.util.scrollRecyclerToTop
import app.util.setupToolbar
import app.util.shareWebPage
import app.util.showActivityToastMessage
import app.util.toShareLinkContent

/**
 * Shows the vote count and a page of property cards for one vote tag, and routes card taps and
 * actions to detail, share, 360/KOL video, favorite and comparison screens.
 */
class VoteResultActivity : Hilt_VoteResultActivity<ListScreenBinding>() {

    @Inject
    lateinit var activityForResultFactory: ActivityForResultFactory

    @Inject
    lateinit var permissionForFragmentResultFactory: PermissionForFragmentFactory

    private val pageTitle by lazy { resources.getString(R.string.title_vote_result) }

    /**
     * Selects which vote is submitted and which building list is loaded. It falls back to 1 when
     * the launching Intent has no such extra, and it is also passed into TagCell and every
     * PropertyCardCell.
     */
    private val voteRequestTag by lazy { intent.getIntExtra("VOTE_REQUEST_TAG", 1) }

    private val voteViewModel: VoteViewModel by viewModels()

    private val wxShareHistoryViewModel: WxShareHistoryViewModel by viewModels()

    /**
     * Declared lateinit because the callbacks below capture it before it exists. It is assigned
     * only after they are registered, and they read it only when a user interacts with the list.
     */
    private lateinit var voteAdapter: CellListAdapter

    /**
     * Never changes in the shown code, so the building list is always requested for page 1.
     */
    private var pageIndex = 1

    override fun inflate() = ListScreenBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(themeOverLay = false)
        binding.textEmpty.text = getString(R.string.property_list_empty_desc, getYear(), getSeason())
        val imageLoader = ImageLoader(this)
        val cellCallbacks = CellCallbacks(imageLoader)
        // A tap on a non-card cell, such as the vote count or tag header, is ignored. A tap on a
        // card opens the building detail screen.
        cellCallbacks.onPositionSelected { position ->
            val currentList = voteAdapter.currentList
            val cell = currentList[position]
            if (cell !is PropertyCardCell) return@onPositionSelected
            val params = bundleOf(
                "PROPERTY_ID" to cell.buildingProperty.id.toString(),
                "RENTAL_TYPE" to cell.buildingProperty.sellType,
                "SALE_TYPE" to cell.buildingProperty.sellType
            )
            val toDetail = Intent(this@VoteResultActivity, BuildingDetailActivity::class.java)
                .putExtras(params)
            // When the detail screen returns, the comparison and favorite flags it reports are
            // copied onto the same cell, keeping the card in sync without a reload. A null result
            // leaves the cell unchanged, and a missing extra counts as false.
            activityForResultFactory.launch(toDetail) {
                onResult { result ->
                    result?.let {
                        val vs = it.getBooleanExtra("VS_STATE", false)
                        val favoriteState = it.getBooleanExtra("FAVORITE_STATE", false)
                        cell.isVs = vs
                        cell.buildingProperty.isFavorite = favoriteState
                        voteAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
        // Dispatches card actions by actionId. Unknown ids fall through the when expression and do
        // nothing.
        cellCallbacks.onRangeChanged { position, actionId ->
            val currentList = voteAdapter.currentList
            val cell = currentList[position]
            if (cell !is PropertyCardCell) return@onRangeChanged
            when (actionId) {
                10 -> {
                    // 微信分享
                    val shareUrl = cell.buildingProperty.shareUrl
                    val buildingId = cell.buildingProperty.id
                    // Both the share link and the building id are required; if either is null the
                    // share dialog is never shown.
                    if (shareUrl == null || buildingId == null)
                        return@onRangeChanged
                    val recordId = buildingId.toString()
                    val sellType = cell.buildingProperty.sellType.toString()
                    val photos = cell.buildingProperty.imgs
                    // Maps a photo index from the dialog to an image path, or to an empty string
                    // when there are no photos or the index is out of range. For example, with 3
                    // photos, index 2 gives photos[2].path, while index 3 or -1 gives "".
                    val path = background@{ index: Int ->
                        if (photos != null && photos.isNotEmpty() && index >= 0 && index < photos.size)
                            photos[index]?.path ?: ""
                        else
                            ""
                    }

                    WxShareShowImageBuildingDialog(
                        "", recordId, sellType,
                        showPhoto = false, agentKeyId = ""
                    ) { which: Int, index: Int, shareResponse: ShareResponse? ->
                        val messageText = buildBuildingSummary(cell.buildingProperty)
                        // The cover bitmap is loaded inside this task, before the branch on which,
                        // so it is loaded for every branch, including the two that never use it.
                        val task: () -> Unit = {
                            val defaultCover = loadBitmap(this@VoteResultActivity, path(index))
                            when (which) {
                                2 -> {
                                    presenter.show(toShareLinkContent(this@VoteResultActivity, shareUrl))
                                }
                                3 -> {
                                    SaveToGalleryHelper.saveToGallery(
                                        this,
                                        this,
                                        path(index),
                                        messageText,
                                        shareUrl,
                                        permissionForFragmentResultFactory
                                    )
                                }
                                else -> {
                                    shareWebPage(
                                        defaultCover,
                                        messageText,
                                        "",
                                        shareUrl,
                                        which
                                    )
                                }
                            }
                        }
                        // Runs the share task on a new background thread. The history entry below
                        // is therefore recorded without waiting for the share to finish.
                        thread(block = task)

                        //分享历史记录
                        wxShareHistoryViewModel.insertWxShareHistory(
                            this@VoteResultActivity,
                            this@VoteResultActivity.javaClass.simpleName,
                            messageText,
                            shareUrl,
                            1,
                            which
                        )
                    }.show(supportFragmentManager, "")
                }
                11 -> {
                    // 360房源
                    val hasProperty360 = cell.buildingProperty.propertyWithVideo?.any {
                        it?.videoType == "360Video"
                    } ?: false
                    if (hasProperty360) {
                        // Only the first matching entry's keyId is passed on, and it may still be
                        // null if that entry has no keyId.
                        val id360 = cell.buildingProperty.propertyWithVideo?.firstOrNull {
                            it?.videoType == "360Video"
                        }?.keyId
                        val params = bundleOf("ESTATE_VIDEO_KEY_ID" to id360)
                        val estate360 = Intent(
                            this@VoteResultActivity,
                            Estate360DetailActivity::class.java
                        ).putExtras(params)
                        startActivity(estate360)
                    }
                }
                12 -> {
                    // KOL楼书
                    val hasPropertyKol = cell.buildingProperty.propertyWithVideo?.any {
                        it?.videoType == "KOLVideo"
                    } ?: false
                    if (hasPropertyKol) {
                        val idKol = cell.buildingProperty.propertyWithVideo?.firstOrNull {
                            it?.videoType == "KOLVideo"
                        }?.keyId
                        val params = bundleOf("ESTATE_VIDEO_KEY_ID" to idKol)
                        val estate360 = Intent(
                            this@VoteResultActivity,
                            Estate360DetailActivity::class.java
                        ).putExtras(params)
                        startActivity(estate360)
                    }
                }
                13 -> {
                    // Favorites are handled only when the stored USER_TYPE is 0; any other value,
                    // including the default -1, sends the user to login instead.
                    if (KvStore.getInt("USER_TYPE", -1) == 0) {
                        val id = cell.buildingProperty.id
                        if (id == null || id <= 0) return@onRangeChanged
                        val isFavorite = cell.buildingProperty.isFavorite
                        // A null favorite flag is treated as not favorited, so it adds the
                        // favorite. Removing one requires confirmation first.
                        if (isFavorite == false || isFavorite == null) {
                            addFavorite(id.toString(), cell, position)
                        } else {
                            showConfirmDialog(
                                confirm = { removeFavorite(id.toString(), cell, position) }
                            )
                        }
                    } else {
                        startActivity(
                            Intent(
                                this@VoteResultActivity,
                                LoginActivity::class.java
                            )
                        )
                    }
                }
                14 -> compareBuilding(cell, position)
            }
        }
        voteAdapter = CellListAdapter(cellCallbacks)
        binding.recyclerList.apply {
            layoutManager = LinearLayoutManager(this@VoteResultActivity)
            adapter = voteAdapter
        }
        // Both requests start at the same time. Their results go under separate keys (1 for the
        // vote count, 2 for the buildings), so whichever arrives first does not replace the other.
        loadVoteResult()
        loadBuildingList()
    }

    override fun onPause() {
        super.onPause()
        // Ends the StatService page timing that onResume started, using the same title so the two
        // calls pair up.
        StatService.onPageEnd(this, pageTitle)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, pageTitle)
    }

    // 加入对比表后打开对比页
    private fun compareBuilding(cell: PropertyCardCell, position: Int) {
        // The comparison id falls back to an empty string when the building has no id.
        val vs = cell.isVs
        val id = cell.buildingProperty.id ?: ""
        val type = cell.buildingProperty.sellType
        // A building is added to the stored comparison list only once. If it is already marked,
        // the activity just opens the comparison screen.
        if (!vs) {
            cell.isVs = true
            voteAdapter.notifyItemChanged(position)
            // The sell type is mapped to a list key: "S", "售" and "放售" go to sale, "R", "租" and
            // "放租" go to rent, and anything else, including null, defaults to sale.
            // loadBuildingList uses the same mapping so that containsId finds this entry.
            IdListStore.addId(
                this@VoteResultActivity, when (type) {
                    "S", "售", "放售" -> "COMPARISON_TYPE_SALE"
                    "R", "租", "放租" -> "COMPARISON_TYPE_RENT"
                    else -> "COMPARISON_TYPE_SALE"
                }, id.toString()
            )
        }
        val params = bundleOf(
            "COMPARISON_TYPE" to type,
            "COMPARISON_ID" to id
        )
        val intent = Intent(this@VoteResultActivity, ComparisonActivity::class.java)
            .putExtras(params)
        // After the comparison screen closes, the list scrolls to the top whatever the result was.
        activityForResultFactory.launch(intent) {
            onResult {
                binding.recyclerList.scrollRecyclerToTop()
            }
        }
    }

    private fun loadVoteResult() {
        // Submits the vote for voteRequestTag and shows the returned count as a single
        // VoteCountCell under key 1. An unsuccessful response or a null data field adds nothing,
        // and an error shows a service error toast.
        val voteResult = voteViewModel.addVote(voteRequestTag)
        voteResult.observe(this, LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<AddVoteResponse>>().apply {
            setContentListener {
                if (it.success) {
                    val votePersonCount = it.data ?: return@setContentListener
                    voteAdapter.submitKeyedCells(1, listOf(VoteCountCell(votePersonCount))) {}
                }
            }
            setErrorListener {
                this@VoteResultActivity.showActivityToastMessage(resources.getString(R.string.command_service_error))
            }
        })))
    }

    private fun loadBuildingList() {
        // Loads page pageIndex of the buildings for voteRequestTag and builds the cells for key
        // pageIndex + 1, which is 2 for the first page.
        val buildList = voteViewModel.getBuildingList(pageIndex, voteRequestTag)
        buildList.observe(this, LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<BuildingListHeader>>().apply {
            setContentListener {
                if (it.success) {
                    val buildingHeader = it.data ?: return@setContentListener
                    val cells = arrayListOf<Cell>()
                    // The TagCell header is added only when a result list exists. A null result
                    // therefore submits an empty list under the key, while an empty result still
                    // shows the header.
                    buildingHeader.result?.also { buildings ->
                        cells.add(TagCell(voteRequestTag))
                        buildings.forEach { building ->
                            val type = when (building.sellType) {
                                "S", "售", "放售" -> "COMPARISON_TYPE_SALE"
                                "R", "租", "放租" -> "COMPARISON_TYPE_RENT"
                                else -> "COMPARISON_TYPE_SALE"
                            }
                            // Sets each card's comparison flag from the stored id list, using the
                            // same sell-type mapping as compareBuilding. A null id is looked up as
                            // an empty string.
                            val hasVS = IdListStore.containsId(type, (building.id ?: "").toString())
                            cells.add(PropertyCardCell(building, hasVS,voteRequestTag))
                        }
                    }
                    voteAdapter.submitKeyedCells(pageIndex + 1, cells) {}
                }
            }
            setErrorListener {
                this@VoteResultActivity.showActivityToastMessage(resources.getString(R.string.command_service_error))
            }
        })))
    }

    /**
     * Sets the cell's favorite flag to true only after the server reports success. Errors and
     * failures leave the card unchanged, and no error listener is attached.
     */
    private fun addFavorite(propertyId: String, cell: PropertyCardCell, position: Int) {
        val addFavoriteResponseResult = voteViewModel.addFavorite(propertyId)
        addFavoriteResponseResult.observe(this, LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<AddFavoriteResponse>>().apply {
            setContentListener {
                if (it.success) {
                    cell.buildingProperty.isFavorite = true
                    voteAdapter.notifyItemChanged(position)
                }
            }
        })))
    }

    private fun removeFavorite(propertyId: String, cell: PropertyCardCell, position: Int) {
        // Mirrors addFavorite and clears the flag on success. The second argument "2" is passed as
        // given.
        val removeFavoriteResponseResult =
            voteViewModel.cancelFavorite(propertyId, "2")
        removeFavoriteResponseResult.observe(this, LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<RemoveFavoriteResponse>>().apply {
            setContentListener {
                if (it.success) {
                    cell.buildingProperty.isFavorite = false
                    voteAdapter.notifyItemChanged(position)
                }
            }
        })))
    }

    /**
     * Builds the share text from the building name, the price text, the grossArea value, the room
     * counts and the district, separated by spaces and ending with a trailing space. For example,
     * countF 3 and countT 2 give "3房2廳". A count that is zero or null is left out.
     */
    private fun buildBuildingSummary(buildingDetail: BuildingListResponse): String {
        val prefix = buildingDetail.building
        val districtText = buildingDetail.bigdistnam
        val priceText = buildingDetail.grossArea
        val roomInfo = StringBuffer().apply {
            if (buildingDetail.countF != null && buildingDetail.countF != 0) {
                append("${buildingDetail.countF}房")
            }
            if (buildingDetail.countT != null && buildingDetail.countT != 0) {
                append("${buildingDetail.countT}廳")
            }
        }
        return "$prefix ${buildPriceText(buildingDetail)} $priceText $roomInfo $districtText "
    }

    private fun buildPriceText(buildingProperty: BuildingListResponse): String {
        // Chooses between sale price and rent by sell type, and returns an empty string when the
        // chosen value formats as empty or as "0萬".
        return when (buildingProperty.sellType) {
            "S", "售", "放售" -> buildingProperty.price.toString().formatCount().takeIf { it != "0萬" }
                ?.let { (getString(R.string.sell_price, it)) } ?: ""
            "R", "租", "放租" -> buildingProperty.rent.toString().formatCountRaw().takeIf { it.isNotEmpty() }
                ?.let { (getString(R.string.rent_price, it)) } ?: ""
            else -> {
                // 其他状态,售价为0时返回租金
                if ("0" == buildingProperty.price.toString().formatCountRaw()) {
                    buildingProperty.rent.toString().formatCountRaw().takeIf { it.isNotEmpty() }
                        ?.let { (getString(R.string.rent_price, it)) } ?: ""
                } else
                // 有售价返回售价
                    buildingProperty.price.toString().formatCount().takeIf { it != "0萬" }
                        ?.let { (getString(R.string.sell_price, it)) } ?: ""
            }
        }
    }
}
