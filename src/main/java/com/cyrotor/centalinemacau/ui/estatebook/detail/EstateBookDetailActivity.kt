/*
 * Shows one estate book's detail. The estate key comes from the launching extras or the saved
 * state. Each refresh of the pull layout loads the detail, and a successful load fills the title
 * bar, centres the map and builds the list sections under it. The dynamics, unit pictures and
 * comments then load separately, each kept in its own field and merged with the info and nearby
 * cells by submitSections, so the list fills in as each answer returns. Cell clicks come back
 * through one callbacks object, which picks the action by the type of the cell at the clicked
 * position and a numeric action code.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.bookdetail.StaffCell
import app.estate.cell.BookCell
import app.estate.cell.BookDetailCell
import app.estate.cell.BookImageCell
import app.estate.cell.DynamicListCell
import app.estate.cell.EstateUnitPicsCell
import app.estate.cell.EvaluateListCell
import app.navigation.DeepLinkRouter
import app.util.dialPhone
import app.util.showActivityToastResId
import image.ImageLoader
import app.util.KvStore
import app.util.observeResult
import app.util.setOnDebouncedClickListener
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.model.LatLng
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BookDetail
import com.cyrotor.centalinemacau.data.response.EstateBookDetailResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.estatebook.detail.EstateDynamicActivity
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.estatebook.detail.EstateUnitPictureActivity
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.estatebook.detail.FloorPlanActivity
import com.cyrotor.centalinemacau.ui.agent.detail.AgentActivity
import com.cyrotor.centalinemacau.ui.estatebook.comments.CommentsListActivity
import com.cyrotor.centalinemacau.databinding.ActivityEstateBookDetailBinding
import com.cyrotor.centalinemacau.ui.look.location.LookLocationActivity
import com.cyrotor.centalinemacau.ui.main.MainActivity
import com.cyrotor.centalinemacau.ui.estate360.Estate360DetailActivity
import com.cyrotor.centalinemacau.vm.WxShareHistoryViewModel
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageBuildingDialog
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.widgets.PosterAdDialogFragment
import app.permission.PermissionForFragmentFactory
import app.session.UserSession
import ui.decor.showConfirmDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * Hilt injects the permission factory, while both view models come from this activity's
 * ViewModelProvider.
 */
@AndroidEntryPoint
class EstateBookDetailActivity : Hilt_EstateBookDetailActivity<ActivityEstateBookDetailBinding>() {

    /**
     * Serves the detail, section, comment, favourite, history and poster-option requests, each
     * read back with observeResult tied to this activity.
     */
    private val viewModel by viewModels<EstateBookDetailViewModel>()

    internal val wxShareHistoryViewModel by viewModels<WxShareHistoryViewModel>()

    @Inject
    lateinit var permissionForFragmentResultFactory: PermissionForFragmentFactory

    /**
     * 分享連結
     */
    internal var shareUrl: String? = null

    /**
     * 目標樓盤
     */
    private var target: String = ""

    /**
     * 樓盤資料
     */
    internal lateinit var bookDetail: BookDetail

    /**
     * 位置
     */
    private var latLng: LatLng? = null

    /**
     * 海報資料
     */
    private var posterSource: String? = null

    /**
     * 比較功能
     */
    private var comparisonSelected = false

    /**
     * Adapter
     */
    private var contentAdapter: CellListAdapter? = null

    /**
     * The sections under the map, each set when its data arrives: information (with the pictures
     * that open the floor plans), dynamics, unit pictures, staff, comments and the nearby estates.
     */
    private var infoCells: List<Cell> = emptyList()
    /**
     * Null until the dynamics request succeeds with a non-empty list, and set back to null by a
     * later empty or missing answer, so listOfNotNull leaves the section out.
     */
    private var dynamicCell: Cell? = null
    /**
     * Follows the same rule as dynamicCell, for the unit pictures request.
     */
    private var unitCell: Cell? = null
    /**
     * Set whenever the comments request succeeds, even with an empty list, so the comments section
     * stays in the list once loaded.
     */
    private var evaluateCell: Cell? = null
    private var nearbyCells: List<Cell> = emptyList()

    /**
     * Title
     */
    private var pageTitle: String? = null

    /**
     * 圖示資源，首項為空
     */
    private val iconResIds by lazy {
        intArrayOf(0, R.drawable.estate_book_icon_1, R.drawable.estate_book_icon_2, R.drawable.estate_book_icon_3, R.drawable.estate_book_icon_4, R.drawable.estate_book_icon_5, R.drawable.estate_book_icon_6)
    }

    override fun inflate(): ActivityEstateBookDetailBinding = ActivityEstateBookDetailBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved bundle wins over the launching extras, so after a recreation the key comes
        // from the "TARGET" entry that onSaveInstanceState writes.
        onInjectData(savedInstanceState ?: intent.extras)
        // Only wires the listeners; the first load comes from the autoRefresh that onResume
        // starts.
        onActivityCreate()
    }

    private fun onInjectData(data: Bundle?) {
        if (data != null) {
            // Callers (DeepLinkRouter, lists, history, search) hand the estate over as "KEY_ID";
            // the saved state keeps it as "TARGET".
            if (data.containsKey("KEY_ID")) {
                // getString may return null here, and toString then turns it into the text "null"
                // rather than leaving target empty.
                target = data.getString("KEY_ID").toString()
            } else if (data.containsKey("TARGET")) {
                target = data.getString("TARGET").toString()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under "TARGET" so onInjectData can restore it when this bundle comes back in
        // onCreate.
        outState.putString("TARGET", target)
    }

    private fun onActivityCreate() {
        binding.back.setOnDebouncedClickListener {
            finish()
        }
        binding.titleMainPage.setOnDebouncedClickListener {
            // When the stored open way is 1 the main screen is started, otherwise this page just
            // closes; -1 is the value used when nothing is stored.
            if (KvStore.getInt("OPEN_APP_WAY", -1) == 1) {
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                finish()
            }
        }
        // The callbacks look cells up in the adapter's current list at click time, so they follow
        // every later submit.
        contentAdapter = CellListAdapter(sectionCallbacks())
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = contentAdapter
        // Every refresh (pull, or the autoRefresh of onResume and "REFRESH") reloads the detail.
        binding.refreshLayout.setOnRefreshListener {
            loadEstateBookDetail()
        }
        // The browse is recorded 5 seconds after creation; the coroutine suspends while the
        // activity is not resumed and is cancelled with the lifecycle.
        lifecycleScope.launchWhenResumed {
            delay(5000)
            loadWatchStatus(target)
        }
    }

    /** Records the browse under the estate's key, as the building and shop details record theirs. */
    private fun loadWatchStatus(target: String) {
        // The result is observed with an empty handler, so success and failure both leave the page
        // unchanged.
        viewModel.insertHistory(target).observeResult(this) {}
    }

    private fun loadEstateBookDetail() {
        // On success the refresh indicator stops even when the response has no book detail; in
        // that case the page keeps its previous content.
        viewModel.estateBookDetail(target).observeResult(this) {
            onSuccess = { result ->
                binding.refreshLayout.finishRefresh()
                result.data?.bookDetail?.let {
                    // setContent must run first: it sets bookDetail and latLng, which showLocation
                    // and the map's click listener read.
                    setContent(it)
                    showLocation()
                    showSections(result.data)
                }
            }
            onError = {
                binding.refreshLayout.finishRefresh(false)
            }
        }
    }

    private fun setContent(bookDetail: BookDetail) {
        this.bookDetail = bookDetail
        this.pageTitle = bookDetail.propertyTitle
        this.shareUrl = bookDetail.shareUrl
        // The coordinate is taken only when both parts parse; otherwise latLng keeps its previous
        // value, which may be null.
        val lat = bookDetail.latitude?.toDoubleOrNull()
        val lng = bookDetail.longitude?.toDoubleOrNull()
        if (lat != null && lng != null) {
            this.latLng = LatLng(lat, lng)
        }

        // The sale stage is shown, with "-" when there is none.
        binding.titleSell.text = bookDetail.saleStage?.takeIf { it.isNotEmpty() } ?: "-"

        // Falls back from the estate name to the property title and then to "-", treating empty
        // strings as missing.
        binding.titleEstate.text = kotlin.run {
            if (!bookDetail.estateName.isNullOrEmpty()) {
                bookDetail.estateName
            } else if (!bookDetail.propertyTitle.isNullOrEmpty()) {
                bookDetail.propertyTitle
            } else {
                "-"
            }
        }
    }

    private fun showSections(response: EstateBookDetailResponse) {
        // A response without a detail leaves every section as it was.
        val detail = response.bookDetail ?: return
        val pictures = detail.estatesPics.orEmpty()
        // The header gets the picture paths with nulls dropped, a start index of 0, and the
        // favourite and first-hand flags with null counting as false. The detail cell learns
        // whether any picture exists, and staff entries without a staff object are dropped.
        infoCells = listOf(
            BookImageCell(pictures.mapNotNull { it.path }, 0, detail.isFavorite == true, false, detail.isFirstHand == true, pictures),
            BookDetailCell(detail, response.isTransaction == true, pictures.isNotEmpty()),
        ) + detail.staff.orEmpty().mapNotNull { it.staff }.map { StaffCell(it) }
        nearbyCells = response.bookList.orEmpty().map { BookCell(it, false) }
        // Submitted at once, so the header, details, staff and nearby estates show before the
        // three follow-up requests answer; until they do, the list keeps the cells the previous
        // refresh left.
        submitSections()
        // Asks for the dynamics with the argument 4; a failed request keeps the previous
        // dynamicCell.
        viewModel.getEstateDynamic(target, 4).observeResult(this) {
            onSuccess = { result ->
                dynamicCell = result.data?.result?.takeIf { it.isNotEmpty() }?.let { DynamicListCell(it) }
                submitSections()
            }
        }
        viewModel.getEstateUnits(target, 4).observeResult(this) {
            onSuccess = { result ->
                unitCell = result.data?.result?.takeIf { it.isNotEmpty() }?.let { EstateUnitPicsCell(it) }
                submitSections()
            }
        }
        loadEvaluates()
    }

    private fun loadEvaluates() {
        // Runs on each detail load and again after a comment is added or liked, so the comments
        // cell is rebuilt from a fresh list.
        viewModel.getEvaluateList(target, 1).observeResult(this) {
            onSuccess = { result ->
                evaluateCell = EvaluateListCell(result.data?.result.orEmpty())
                submitSections()
            }
        }
    }

    private fun submitSections() {
        // The list order is info cells, then dynamics, unit pictures and comments where present,
        // then nearby estates; the positions the callbacks receive index into this list.
        contentAdapter?.submit(infoCells + listOfNotNull(dynamicCell, unitCell, evaluateCell) + nearbyCells)
    }

    /** Opens a screen of this estate's, which reads the estate as "KEY_ID". */
    private fun openSection(screen: Class<*>) {
        startActivity(Intent(this, screen).putExtra("KEY_ID", target))
    }

    /** Runs [block] at once when signed in, else after a successful login. */
    private fun afterLogin(block: () -> Unit) {
        if (DeepLinkRouter.isLoggedIn()) block() else DeepLinkRouter.requireLogin(this, block)
    }

    /**
     * Adds a comment for this estate and reloads the comments only when the response reports
     * success.
     */
    fun submitEvaluate(content: String) {
        viewModel.addEstateEvaluate(target, content).observeResult(this) {
            onSuccess = { if (it.success) loadEvaluates() }
        }
    }

    /**
     * Sends favourType for one comment unchanged, and reloads the comments only on success.
     */
    fun favourEvaluate(evaluateKeyId: String, favourType: Int) {
        viewModel.favourEvaluate(evaluateKeyId, favourType).observeResult(this) {
            onSuccess = { if (it.success) loadEvaluates() }
        }
    }

    private fun sectionCallbacks() = CellCallbacks(ImageLoader(this)).apply {
        // The "more" of the dynamics and of the unit pictures.
        onTextChanged { section ->
            when (section) {
                "EstateBookDynamicCell" -> openSection(EstateDynamicActivity::class.java)
                "EstateBookUnitPictureCell" -> openSection(EstateUnitPictureActivity::class.java)
            }
        }
        // position is the adapter position of the clicked cell; a position past the end of the
        // list gives null and falls to the else branch.
        onTripleChanged { position, index, action ->
            when (val cell = contentAdapter?.currentList?.getOrNull(position)) {
                // A picture of the header opens the pictures and floor plans by type.
                is BookImageCell -> openSection(FloorPlanActivity::class.java)
                // Liking (0) or disliking (1) a comment.
                is EvaluateListCell -> if (index in cell.evaluates.indices) {
                    // The index is checked against the comment list before a login is requested;
                    // the handler gets the cell, the comment index and the action.
                    afterLogin { SelectEvaluateIntent(this@EstateBookDetailActivity, cell, index, action).invoke(null) }
                }
                else -> Unit
            }
        }
        // The comment box's send button; the text is read before the box is cleared.
        onViewClick { input, _, _ ->
            val content = (input as TextView).text.toString()
            // An empty box shows a hint toast and sends nothing; text made only of spaces is not
            // empty and still goes through.
            if (content.isEmpty()) {
                showActivityToastResId(R.string.toast_no_comment_hint)
            } else {
                afterLogin { NavigateWithIntentHandler(this@EstateBookDetailActivity, content).invoke(null) }
            }
        }
        onRangeChanged { position, action ->
            when (val cell = contentAdapter?.currentList?.getOrNull(position)) {
                // The header's buttons: 0 video, 1 share, 2 favourite.
                is BookImageCell -> when (action) {
                    0 -> openVideo()
                    1 -> share()
                    // Favouring needs a signed-in user; an estate already favoured asks for
                    // confirmation before anything is sent, while one that is not is added at
                    // once.
                    2 -> afterLogin {
                        if (cell.isFavorite) {
                            showConfirmDialog(confirm = ConfirmDialogAction(this@EstateBookDetailActivity, cell, position))
                        } else {
                            addFavorite(cell, position)
                        }
                    }
                }
                // The comments' "more".
                is EvaluateListCell -> openSection(CommentsListActivity::class.java)
                // A staff's avatar opens the agent; the call button dials.
                is StaffCell -> when (action) {
                    // Action codes from a staff cell other than 5 and 3 are ignored.
                    5 -> startActivity(Intent(this@EstateBookDetailActivity, AgentActivity::class.java).putExtra("STAFF_KEY_ID", cell.staff.keyId))
                    3 -> dialPhone(cell.staff.mobilePhone)
                }
                else -> Unit
            }
        }
        // A nearby estate opens its own detail.
        onPositionSelected { position ->
            (contentAdapter?.currentList?.getOrNull(position) as? BookCell)?.let {
                // Starts a new instance of this activity for the nearby estate instead of
                // reloading this one, so back returns to the current estate.
                startActivity(Intent(this@EstateBookDetailActivity, EstateBookDetailActivity::class.java).putExtra("KEY_ID", it.book.keyId))
            }
        }
    }

    /** The estate's first video opens in the 360 / video detail. */
    private fun openVideo() {
        // Does nothing when the estate has no video or its first video has no key.
        val video = bookDetail.propertyWithVideo?.firstOrNull()?.keyId ?: return
        startActivity(Intent(this, Estate360DetailActivity::class.java).putExtra("ESTATE_VIDEO_KEY_ID", video))
    }

    /**
     * An agent shares the estate book's poster; anyone else the share card, whose channel the
     * request handler shares to and records.
     */
    private fun share() {
        // Sharing is ignored until a detail load has set bookDetail.
        if (!::bookDetail.isInitialized) return
        val link = shareUrl.orEmpty()
        if (UserSession.isUserTypeOne) {
            // The poster takes the first picture's path, which is null when there are no pictures.
            val path = bookDetail.estatesPics?.firstOrNull()?.path
            // The poster kinds come from the backend's options.
            viewModel.getOptionsName().observeResult(this) {
                onSuccess = { options ->
                    PosterAdDialogFragment(4, target, posterSource.orEmpty(), options.data, PermissionResultHandler(this@EstateBookDetailActivity, path, pageTitle))
                        .show(supportFragmentManager, "EstateBookDetailActivity")
                }
            }
        } else {
            // The area joins the minimum and maximum with "-": "50-80" when both are set, one
            // value alone when the other is null, and empty when both are.
            val area = Ref.ObjectRef<String>().apply { element = listOfNotNull(bookDetail.minArea, bookDetail.maxArea).joinToString("-") }
            // The share card gets this estate's key, an empty sale type and agent key, and no
            // photo.
            WxShareShowImageBuildingDialog(buildingPropertyId = target, saleType = "", showPhoto = false, agentKeyId = "",
                block = ShareRequestHandler(this, area, link))
                .show(supportFragmentManager, "EstateBookDetailActivity")
        }
    }

    /**
     * The star and the activity result change only when the response reports success.
     */
    private fun addFavorite(cell: BookImageCell, position: Int) {
        viewModel.addFavorite(target).observeResult(this) {
            onSuccess = { if (it.success) showFavorite(cell, position, true) }
        }
    }

    fun removeFavorite(cell: BookImageCell, position: Int) {
        // The estate book's favourites are of type 3, as the estate list removes them.
        viewModel.removeFavorite(target, "3").observeResult(this) {
            onSuccess = { if (it.success) showFavorite(cell, position, false) }
        }
    }

    /** The star shows the new state, which the list that opened this page gets back. */
    private fun showFavorite(cell: BookImageCell, position: Int, favorite: Boolean) {
        // The cell instance is changed in place and redrawn by its position, since the adapter's
        // list holds that same object.
        cell.isFavorite = favorite
        contentAdapter?.notifyItemChanged(position)
        // The result carries the new favourite flag together with the cell's isVs flag.
        setResult(RESULT_OK, Intent().putExtra("FAVORITE_STATE", favorite).putExtra("VS_STATE", cell.isVs))
    }

    private fun showLocation() {
        val mapView: MapView = binding.mapView
        // Hides the map view's first child when it has one.
        if (mapView.childCount > 0) {
            mapView.getChildAt(0).visibility = View.GONE
        }
        // The listener is set again on every load and reads latLng at tap time, so a tap before
        // any coordinate has parsed does nothing.
        mapView.map.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(point: LatLng?) {
                if (latLng != null) {
                    val bundle = bundleOf("LAT_LNG" to latLng!!, "LOOK_LOCATION_TITLE" to "位置與周圍", "LOOK_LOCATION_BUILDING_NAME" to bookDetail.estateName, "LOOK_LOCATION_BUILDING_LOCATION" to bookDetail.address)
                    startActivity(Intent(this@EstateBookDetailActivity, LookLocationActivity::class.java).putExtras(bundle))
                }
            }

            override fun onMapPoiClick(poi: MapPoi?) {
            }
        })
        if (this.latLng != null) {
            // Centres the map on the coordinate when one is known; otherwise the map keeps its
            // current view.
            mapView.map.setMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(latLng!!).build()))
        }
    }

    override fun onPause() {
        super.onPause()
        // The map view is paused, resumed and destroyed along with the activity, as Baidu's
        // MapView expects.
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // The stored flag is cleared when set, and both branches start an auto refresh once
        // resumed, so every resume reloads the detail.
        if (KvStore.getBoolean("REFRESH_HISTORY", false)) {
            KvStore.put("REFRESH_HISTORY", false)
            lifecycleScope.launchWhenResumed {
                binding.refreshLayout.autoRefresh()
            }
        } else {
            lifecycleScope.launchWhenResumed {
                binding.refreshLayout.autoRefresh()
            }
        }

    }

    override fun onDestroy() {
        posterSource = null
        pageTitle = null
        // With latLng cleared, a map tap that arrives during teardown finds no coordinate and
        // opens nothing.
        latLng = null
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    /**
     * Only the "REFRESH" tag has an effect: the same auto refresh that onResume starts, held until
     * the activity is resumed.
     */
    fun onClick(tag: String) {
        when (tag) {
            "REFRESH" ->
                lifecycleScope.launchWhenResumed { binding.refreshLayout.autoRefresh() }
        }
    }
}
