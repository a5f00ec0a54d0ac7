/*
 * Shows the signed-in user's own property list in a RecyclerView, one page at a time, with
 * pull-to-refresh and load-more, and turns taps and per-row actions into detail screens, favorite
 * toggles, sharing, video viewers and property applications. onCreate registers the refresh
 * listeners and the CellCallbacks handlers, builds and attaches the adapter, then calls
 * loadProperties for the first page. The `page` counter is shared state: loadProperties reads it
 * and advances it, refresh and a successful application reset it to 1, and load-more reads it as
 * it stands. Favorite and detail-screen results change one cell in place and then notify only that
 * row. Analytics page timing is started in onResume and ended in onPause.
 */
package com.cyrotor.centalinemacau.ui.property

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mobstat.StatService
import com.blankj.utilcode.util.ToastUtils
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BuildingListResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.property.detail.PropertyDetailsActivity
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.cyrotor.centalinemacau.ui.estate360.Estate360DetailActivity
import com.cyrotor.centalinemacau.ui.login.LoginActivity
import com.cyrotor.centalinemacau.ui.saleOrfindhouse.SaleOrFindHouseActivity
import com.cyrotor.centalinemacau.vm.WxShareHistoryViewModel
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageBuildingDialog
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.buildinglist.BuildingPropertyCell
import app.binding.MenuListBinding
import ui.decor.SolidDividerDecoration
import ui.decor.showConfirmDialog
import image.ImageLoader
import javax.inject.Inject
import kotlin.concurrent.thread
import app.permission.ActivityForResultFactory
import app.permission.PermissionForFragmentFactory
import app.util.KvStore
import app.util.SaveToGalleryHelper
import app.util.formatNumber
import app.util.formatOneDecimal
import app.util.formatWan
import app.util.loadBitmap
import app.util.observeResult
import app.util.shareWebPage
import app.util.toShareLinkContent

/**
 * List screen whose layout comes from MenuListBinding and whose injected factories launch the
 * detail screen for a result and request permissions when saving to the gallery.
 */
class PropertyActivity : Hilt_PropertyActivity<MenuListBinding>() {


    /**
     * Assigned in onCreate after the callbacks are registered. The click lambdas read it only when
     * they run, so they always see the assigned adapter.
     */
    private lateinit var genericAdapter: CellListAdapter

    @Inject lateinit var activityForResultFactory: ActivityForResultFactory

    @Inject lateinit var permissionForFragmentResultFactory: PermissionForFragmentFactory

    /**
     * Replaced with a new empty list on each pull-to-refresh.
     */
    private var buildings: MutableList<Cell> = mutableListOf()

    /**
     * Resolved once and passed to both StatService.onPageStart and onPageEnd, so the start and end
     * of a visit report the same page name.
     */
    val pageTitle by lazy {
        resources.getString(R.string.property_page_title)
    }

    /**
     * Both view models come from the viewModels delegate. They are scoped to this activity and
     * outlive configuration changes.
     */
    val propertyViewModel by viewModels<PropertyViewModel>()
    val wxShareHistoryViewModel by viewModels<WxShareHistoryViewModel>()

    /**
     * Comes from the launching intent, with "S" when the extra is absent. It is passed on as the
     * SALE_TYPE extra when a building detail screen is opened.
     */
    val rentalType by lazy {
        intent.getStringExtra("RENTAL_TYPE") ?: "S"
    }

    /**
     * One-based number of the next page to request. It moves forward only after a successful
     * non-empty load that still has more rows.
     */
    private var page = 1

    // <editor-fold defaultstate="collapsed" desc="building detail">
    //拼接分享内容
    fun BuildingListResponse.buildShareText(): String {
        // Builds the share text from five parts joined by spaces: building name, formatted price,
        // gross-area string, room/hall counts and big district name. For example, countF 3 and
        // countT 2 give params "3房2厅".
        val building = this.building
        val bigdistnam = this.bigdistnam
        val grossarea =
            resources.getString(
                R.string.building_gross_area_format,
                this.grossArea.toString().formatWan().formatNumber()
            )
        val params = StringBuffer()
        // A count is appended only when it is non-null and its Int value is not 0. A zero count
        // adds nothing, so there is no "0房".
        if (this.countF != null) {
            if (this.countF?.toInt() != 0)
                params.append(this.countF.toString() + "房")
        }
        if (this.countT != null) {
            if (this.countT?.toInt() != 0)
                params.append(this.countT.toString() + "厅")
        }
        // The spaces are fixed, so an empty price or empty params leaves a double space in the
        // text.
        return "$building " + this.formatPrice() + " $grossarea $params $bigdistnam "
    }

    /**
     * Picks a sale or a rent label. If the sale price formats to "0", the rent is used, and an
     * empty rent string gives "". Otherwise the price is formatted to one decimal, and a result of
     * exactly "0萬" is treated as no price and gives "".
     */
    fun BuildingListResponse.formatPrice(): String {

        val price =
            if ("0" == this.price.toString().formatNumber()) {

                val rent = this.rent.toString().formatNumber()

                if (rent.isNotEmpty()) {

                    resources.getString(R.string.rent_price_hk_format, rent)

                } else {
                    ""
                }
            } else {
                val price = this.price.toString().formatOneDecimal()

                if (price == "0萬") {
                    ""
                } else {
                    resources.getString(R.string.sale_price_hk_format, price)
                }
            }
        return price
    }

    /**
     * Sends the add request for this estate and observes the result tied to the activity's
     * lifecycle. Only a delivered result whose success flag is true marks the cell as a favorite.
     * Then only row `index` is redrawn. A failure, or success false, leaves the cell unchanged.
     */
    fun addFavorite(
            estateUid: String,
            cell: BuildingPropertyCell,
            index: Int,
    ) {
        propertyViewModel
                .addFavorite(estateUid)
                .observeResult(this@PropertyActivity) {
                    onSuccess { responseResult ->
                        if (responseResult.success) {
                            cell.buildingProperty.isFavorite = true
                            genericAdapter.notifyItemChanged(index)
                        }
                    }
                }
    }

    /**
     * Mirror of addFavorite: it calls cancelFavorite with the fixed second argument "2". On
     * success it clears the cell's favorite flag and redraws only that row.
     */
    fun removeFavorite(
            estateUid: String,
            cell: BuildingPropertyCell,
            index: Int,
    ) {
        propertyViewModel
                .cancelFavorite(estateUid, "2")
                .observeResult(this@PropertyActivity) {
                    onSuccess { responseResult ->
                        if (responseResult.success) {
                            cell.buildingProperty.isFavorite = false
                            genericAdapter.notifyItemChanged(index)                        }
                    }
                }
    }
// </editor-fold>

    fun loadProperties(onDone: () -> Unit = {}) {
        // Requests page `page` for the current user. onDone runs only after a successful,
        // non-empty page has been submitted. A response that is neither non-empty nor zero-total
        // changes nothing in this handler.
        propertyViewModel
            .getPagedListByUser(page)
            .observeResult(this@PropertyActivity) {
                onSuccess { responseResult ->
                    if (
                        responseResult.data?.result != null &&
                        responseResult.success &&
                        responseResult.data.total > 0
                    ) {
                        // Treats each page as 20 rows. With total 45: on page 1, 45 > 20, so page
                        // becomes 2 and load-more stays on. On page 2, 45 > 40, so page becomes 3.
                        // On page 3, 45 > 60 is false, so load-more is closed with no more data.
                        if (responseResult.data.total > page * 20) {
                            page++
                            binding.refreshLayout.finishRefresh()
                            binding.refreshLayout.finishLoadMore()
                        } else {
                            binding.refreshLayout.finishRefresh()
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }

                     // Each result row is wrapped in a cell with showCheckType set, so the row
                     // displays its check state.
                     val cells =  responseResult.data.result.map {
                            BuildingPropertyCell(
                                it,
                                showCheckType = true
                            )
                        }
                        // The scroll to position 0 runs in the submit callback, after the new list
                        // has been applied. Every successful load therefore returns the list to
                        // its first row.
                        genericAdapter.submit(cells){
                            binding.list.scrollToPosition(0)
                        }

                        onDone()
                    } else if (responseResult.data?.total == 0) {
                        // A zero total shows the empty cell, disables load-more, shows the empty
                        // toast and opens SaleOrFindHouseActivity. The pull-to-refresh indicator
                        // is not finished on this path.
                        genericAdapter.submitEmptyCell()
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        ToastUtils.showShort(R.string.property_empty_toast)
                        startActivity(Intent(this@PropertyActivity, SaleOrFindHouseActivity::class.java))
                    }
                }
                // On failure the refresh and load-more indicators are finished as failed and the
                // service-error message is shown.
                onFailure {
                    ToastUtils.showShort(R.string.command_service_error)
                    binding.refreshLayout.finishRefresh(false)
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
    }

    override fun inflate(): MenuListBinding = MenuListBinding.inflate(layoutInflater)

    /**
     * Setup order matters. Listeners and callbacks are registered first, and the adapter is
     * created and attached to the list before loadProperties runs, because the load result handler
     * uses genericAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
        // Toolbar navigation goes through the back dispatcher, so any registered back callbacks
        // still apply.
        toolbar.setNavigationOnClickListener { onNavigateClick() }

        refreshLayout.setOnRefreshListener { onRefresh() }
        refreshLayout.setOnLoadMoreListener { onLoadMore() }


        // One CellCallbacks instance, built with an image loader for this activity, is shared by
        // every row through the adapter.
        val callbacks = CellCallbacks(ImageLoader(this@PropertyActivity))
        // A row tap looks up the cell in the adapter's current list. Cells that are not
        // BuildingPropertyCell are ignored.
        callbacks.onPositionSelected { position ->
                    val adapter = this@PropertyActivity.genericAdapter
                    val cell = adapter.currentList[position]
                    when (cell) {
                        is BuildingPropertyCell -> {
                            // checkType "1" opens PropertyDetailsActivity as a plain start. Any
                            // other value, including null, opens BuildingDetailActivity for a
                            // result.
                            if (cell.buildingProperty.checkType =="1") {
                                val intent = Intent(this@PropertyActivity, PropertyDetailsActivity::class.java)
                                intent.putExtras(
                                    bundleOf(
                                        "PROPERTY_ID" to cell.buildingProperty.id.toString(),
                                        "PROPERTY_NO" to cell.buildingProperty.propertyNo
                                    )
                                )
                                startActivity(intent)
                            } else {
                                val intent = Intent(this@PropertyActivity, BuildingDetailActivity::class.java)
                                intent.putExtras(
                                    bundleOf(
                                        "PROPERTY_ID" to cell.buildingProperty.id.toString(),
                                        "RENTAL_TYPE" to cell.buildingProperty.sellType,
                                        "SALE_TYPE" to rentalType
                                    )
                                )
                                // If the detail screen returns an intent, VS_STATE and
                                // FAVORITE_STATE are copied onto the cell. A missing extra reads
                                // as false and clears that flag. A null result leaves the cell
                                // untouched.
                                activityForResultFactory.launch(intent) {
                                    onResult { result ->
                                        result?.let {
                                            val vs = it.getBooleanExtra("VS_STATE", false)
                                            val favorite = it.getBooleanExtra("FAVORITE_STATE", false)

                                            cell.vs = vs
                                            cell.buildingProperty.isFavorite = favorite
                                            // Only the tapped row is redrawn, so the rest of the
                                            // list and its scroll position stay as they are.
                                            genericAdapter.notifyItemChanged(position)
                                        }
                                    }
                                }
                            }
                        }
                        else -> Unit
                    }
                }

        // Per-row actions arrive as a position plus a viewType code. Each code below has its own
        // branch, and codes that are not handled, or cells that are not BuildingPropertyCell, do
        // nothing.
        callbacks.onRangeChanged { position, viewType ->
                    val adapter = this@PropertyActivity.genericAdapter

                    val cell = adapter.currentList[position]

                    when (cell) {
                        is BuildingPropertyCell -> {
                            when (viewType) {
                                // Code 10 opens the share dialog, but only when both shareUrl and
                                // id are non-null.
                                10 -> {
                                    val shareUrl = cell.buildingProperty.shareUrl
                                    if (shareUrl != null) {
                                        if (cell.buildingProperty.id != null) {

                                            // The id is passed as its Int value in string form. In
                                            // the dialog callback, the share text is built first
                                            // on the calling thread. Image work then runs on a new
                                            // thread. The share-history insert is made right after
                                            // that thread is started, with the fixed value 1,
                                            // without waiting for the share to finish.
                                            WxShareShowImageBuildingDialog(
                                                types = "",
                                                buildingPropertyId = cell.buildingProperty.id?.toInt().toString(),
                                                saleType = cell.saleType,
                                                showPhoto = false,
                                                agentKeyId = "",
                                                block = { sharePosition, position, _ ->
                                                    val text = cell.buildingProperty.buildShareText()
                                                    thread {
                                                        // The image at the chosen position is looked up
                                                        // inside try, so an out-of-range index or missing
                                                        // image list yields "" instead of throwing.
                                                        val path = try {
                                                            cell.buildingProperty.imgs?.get(position)?.path ?: ""
                                                        } catch (e: Exception) {
                                                            ""
                                                        }

                                                        // The bitmap is loaded on the background thread for
                                                        // every choice, even the ones that do not use it.
                                                        val webPageBitmap = loadBitmap(
                                                            this@PropertyActivity,
                                                            path
                                                        )
                                                        // Choice 2 shows link content built from shareUrl,
                                                        // and choice 3 saves image, text and link to the
                                                        // gallery, both posted to the UI thread. Any other
                                                        // choice shares a web page with the loaded bitmap
                                                        // directly from the background thread.
                                                        when (sharePosition) {
                                                            2 -> {
                                                                runOnUiThread { presenter.show(toShareLinkContent(shareUrl)) }
                                                            }
                                                            3 -> runOnUiThread {
                                                                SaveToGalleryHelper.saveToGallery(
                                                                    this@PropertyActivity,
                                                                    this@PropertyActivity,
                                                                    path,
                                                                    text,
                                                                    shareUrl,
                                                                    permissionForFragmentResultFactory
                                                                )
                                                            }
                                                            else -> {
                                                                this@PropertyActivity.shareWebPage(
                                                                    webPageBitmap,
                                                                    text,
                                                                    "",
                                                                    shareUrl,
                                                                    sharePosition
                                                                )
                                                            }
                                                        }

                                                    }
                                                    wxShareHistoryViewModel.insertWxShareHistory(
                                                        this@PropertyActivity,
                                                        this@PropertyActivity.javaClass.simpleName,
                                                        text,
                                                        shareUrl,
                                                        1,
                                                        sharePosition
                                                    )
                                                }

                                            ).show(supportFragmentManager, "")
                                        }
                                    }
                                }
                                // Code 11 opens Estate360DetailActivity for the first video entry
                                // whose type is "360Video". break stops after the first match, and
                                // a null list or no match does nothing.
                                11 -> {
                                    cell.buildingProperty.propertyWithVideo?.let {
                                        for (field in it) {
                                            if (field?.videoType == "360Video") {
                                                val intent = Intent(this@PropertyActivity, Estate360DetailActivity::class.java)
                                                intent.putExtras(bundleOf("ESTATE_VIDEO_KEY_ID" to field.keyId))
                                                startActivity(intent)
                                                break
                                            }
                                        }
                                    }
                                }
                                // Code 12 does the same for the first "KOLVideo" entry and opens
                                // the same activity with that entry's key.
                                12 -> {
                                    cell.buildingProperty.propertyWithVideo?.let {
                                        for (field in it) {
                                            if (field?.videoType == "KOLVideo") {
                                                val intent = Intent(this@PropertyActivity, Estate360DetailActivity::class.java)
                                                intent.putExtras(bundleOf("ESTATE_VIDEO_KEY_ID" to field.keyId))
                                                startActivity(intent)
                                                break
                                            }
                                        }
                                    }
                                }
                                // Code 13 toggles the favorite only when the stored USER_TYPE is
                                // 0. The default is -1, so a missing value also sends the user to
                                // LoginActivity.
                                13 -> {
                                    if (KvStore.getInt("USER_TYPE", -1) == 0) {
                                        // The id must be non-null and its Int value greater than
                                        // 0. Otherwise nothing happens.
                                        cell.buildingProperty.id?.toInt()?.let {
                                            if (it > 0) {
                                                // A false or null flag adds the favorite straight
                                                // away. Only removal asks for confirmation first.
                                                if (cell.buildingProperty.isFavorite == false ||
                                                    cell.buildingProperty.isFavorite == null
                                                ) {
                                                    addFavorite(
                                                        it.toString(),
                                                        cell,
                                                        position,
                                                    )
                                                } else {
                                                    this@PropertyActivity.showConfirmDialog(confirm = {
                                                        removeFavorite(
                                                            it.toString(),
                                                            cell,
                                                            position,
                                                        )
                                                    })
                                                }
                                            }
                                        }
                                    } else {
                                        startActivity(Intent(this@PropertyActivity, LoginActivity::class.java))
                                    }
                                }
                                // Code 15 handles applying for the property. A null checkType asks
                                // for confirmation and then calls addRoperty with the property
                                // number.
                                15 -> {

                                    if(cell.buildingProperty.checkType==null){
                                        this@PropertyActivity.showConfirmDialog(getString(R.string.property_apply_property), confirm = {
                                            propertyViewModel
                                                .addRoperty(
                                                    propertyNo = cell.buildingProperty.propertyNo.toString()
                                                )
                                                .observeResult(
                                                    this@PropertyActivity
                                                ) {
                                                    onSuccess {
                                                        // Resetting page before reloading makes
                                                        // loadProperties fetch the first page again.
                                                        // notifyDataSetChanged then redraws every row once
                                                        // that page has been submitted.
                                                        page = 1
                                                        loadProperties {
                                                            genericAdapter.notifyDataSetChanged()
                                                        }
                                                    }
                                                }
                                        })
                                    }else {

                                        // "0" does nothing and "1" opens the property details.
                                        // "-1" and every other value repeat the same
                                        // confirm-and-apply flow as a null checkType.
                                        when (cell.buildingProperty.checkType) {
                                            "0" -> {

                                            }
                                            "1" -> {
                                                val intent = Intent(this@PropertyActivity, PropertyDetailsActivity::class.java)
                                                intent.putExtras(
                                                    bundleOf(
                                                        "PROPERTY_NO" to cell.buildingProperty.propertyNo,
                                                        "PROPERTY_ID" to cell.buildingProperty.id.toString()
                                                    )
                                                )
                                                startActivity(intent)
                                            }
                                            "-1" -> {
                                                this@PropertyActivity.showConfirmDialog(getString(R.string.property_apply_property), confirm = {
                                                    propertyViewModel
                                                        .addRoperty(
                                                            propertyNo = cell.buildingProperty.propertyNo.toString()
                                                        )
                                                        .observeResult(
                                                            this@PropertyActivity
                                                        ) {
                                                            onSuccess {
                                                                page = 1
                                                                loadProperties {
                                                                    genericAdapter.notifyDataSetChanged()
                                                                }
                                                            }
                                                        }
                                                })
                                            }
                                            else-> {

                                                this@PropertyActivity.showConfirmDialog(getString(R.string.property_apply_property), confirm = {
                                                    propertyViewModel
                                                        .addRoperty(
                                                            propertyNo = cell.buildingProperty.propertyNo.toString()
                                                        )
                                                        .observeResult(
                                                            this@PropertyActivity
                                                        ) {
                                                            onSuccess {
                                                                page = 1
                                                                loadProperties {
                                                                    genericAdapter.notifyDataSetChanged()
                                                                }
                                                            }
                                                        }
                                                })
                                            }
                                        }
                                    }


                                }
                                else -> Unit
                            }
                        }
                        else -> Unit
                    }
                }
        // The adapter is built only after both callback handlers are registered on the shared
        // callbacks object.
        genericAdapter = CellListAdapter(
            callbacks,
        )
        list.layoutManager = LinearLayoutManager(list.context)

        list.addItemDecoration(SolidDividerDecoration())

        list.adapter = genericAdapter
        // The initial cell is submitted before the first request, and loadProperties then submits
        // the fetched cells.
        genericAdapter.submitInitCell()
        loadProperties()
        }
    }


    override fun onPause() {
        super.onPause()
        // Pairs with onPageStart in onResume, using the same title, so each visible period is
        // reported as one page visit.
        StatService.onPageEnd(this, pageTitle)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, pageTitle)
    }

    private fun onNavigateClick() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Refresh resets page to 1 before loading, so the first page is requested again.
     */
    private fun onRefresh() {

        buildings = mutableListOf()
        page = 1
        loadProperties()
    }

    private fun onLoadMore() {
        // Load-more requests whatever page loadProperties last advanced to.
        loadProperties()
    }

}
