/*
 * Shows the user's favorited properties as a paged list of selectable cells, lets the user bind a
 * selection to an agent and then opens a chat with that agent. Pages come from the view model
 * through loadDorleNia; load-more advances currentPage, pull-to-refresh resets it, and a failed
 * page steps it back. Selection state lives on each PropertyDorleNiaCell. The select-all toggle
 * and single-cell taps rewrite the subtitle text, and its TextWatcher enables the action button
 * only while countSelected is above zero. The action button shows agentFragment, whose callback
 * stores the chosen agent and cell positions in bindingCache before bindAgency runs, and
 * bindAgency's success handler reads that cache back.
 */
package com.cyrotor.centalinemacau.ui.favorite

import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat2.openImChat
import app.estate.list.PropertyDorleNiaCell
import app.estate.list.PropertyViewHolder
import app.permission.showHkPrice
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.request.AgencyBindingInner
import com.cyrotor.centalinemacau.data.request.AgencyBindingRequest
import com.cyrotor.centalinemacau.data.response.PropertyDorleNiaResponse
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailActivity
import com.cyrotor.centalinemacau.ui.interaction.agent.detail.AldaVioDetailActivity
import com.cyrotor.centalinemacau.ui.shops.detail.ShopsDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RefreshListBinding2
import image.ImageLoader
import javax.inject.Inject
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.permission.ActivityForResultFactory
import app.buildinglist.EmptyCell
import app.buildinglist.ErrorCell
import app.util.KvStore
import app.util.applyButtonColors
import app.util.dpToPx
import app.util.finishRefreshOrLoad
import app.util.observeResult
import app.util.reportRefreshState
import app.util.scrollRecyclerToTop
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import app.util.showActivityToastMessage
import app.util.showActivityToastResId

/**
 * Favorite property list.
 *
 *   - RecyclerView listing [PropertyDorleNiaCell] rows that can be selected.
 *   - The bottom card shows "已選N個"; the action button opens [FavoriteAgentFragment]
 *     to pick an agent, then binds the selected properties to that agent and opens
 *     the chat with the agent.
 *   - Pull-to-refresh and load-more, 20 items per page.
 */
@AndroidEntryPoint
class FavoriteListActivity : Hilt_FavoriteListActivity<RefreshListBinding2>() {
    /**
     * Handed to openImChat when the chat opens after a successful binding.
     */
    @Inject
    lateinit var activityForResultFactory: ActivityForResultFactory

    /**
     * Select-all toggle state. Only onSelectAllClicked changes it, using the Boolean that
     * selectAll or cancelSelectAll returns; single-cell taps leave it alone.
     */
    private var selectAllEnabled: Boolean = false
    /**
     * One-based page index sent to getFavoriteList. Pages hold 20 items, so page 3 covers items 41
     * to 60.
     */
    private var currentPage = 1
    private lateinit var genericAdapter: CellListAdapter
    private val viewModel: FavoriteListViewModel by viewModels()
    override fun inflate(): RefreshListBinding2 {
        return RefreshListBinding2.inflate(layoutInflater)
    }
    /**
     * The same label goes to StatService in both onResume and onPause, so the start and end calls
     * match.
     */
    private val pageName: String by lazy {
        resources.getString(R.string.statistics_page_favorite_list)
    }
    private fun onBackClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Latest agent header from viewModel.observeStaffInfo. bindAgency takes the chat's IM account
     * and keyId from here, not from bindingCache.
     */
    private var staffHeader: StaffInfoHeader? = null
    private fun onStaffHeaderChanged(header: StaffInfoHeader) {
        staffHeader = header
    }


    /**
     * The new toggle state is whatever the called method returns: true after selectAll, false
     * after cancelSelectAll.
     */
    private fun onSelectAllClicked(view: View) {
        selectAllEnabled = if (selectAllEnabled) {
            cancelSelectAll()
        } else {
            selectAll()
        }
    }

    // Only cells with building status 0 take part in select all.
    private fun cancelSelectAll(): Boolean {
        var selectedCount = 0
        genericAdapter.currentList.filterIsInstance<PropertyDorleNiaCell>().forEach { cell ->
            if (cell.interaction.buildingStatus == 0) {
                // Only status-0 cells are cleared; cells with any other status keep their current
                // selection.
                cell.selected = false
                selectedCount++
            }
        }
        // The "SELECT" payload asks for a partial rebind of every position, so each row redraws
        // its selection mark without a full rebind.
        genericAdapter.notifyItemRangeChanged(0, genericAdapter.itemCount, "SELECT")
        binding.imageView.setImageResource(R.drawable.ic_circle_white)
        // Changing the subtitle fires the TextWatcher set up in onCreate, which checks
        // countSelected again to enable or disable the action button.
        binding.subtitleText.text = "已選0個"
        return false
    }

    private fun selectAll(): Boolean {
        var selectedCount = 0
        genericAdapter.currentList.filterIsInstance<PropertyDorleNiaCell>().forEach { cell ->
            if (cell.interaction.buildingStatus == 0) {
                cell.selected = true
                selectedCount++
            }
        }
        genericAdapter.notifyItemRangeChanged(0, genericAdapter.itemCount, "SELECT")
        binding.imageView.setImageResource(R.drawable.ic_circle_orange)
        // Example: five property cells, three of them with status 0, give "已選3個"; the other two
        // are neither changed nor counted.
        binding.subtitleText.text = "已選$selectedCount" + "個"
        return true
    }

    /**
     * Sends the binding request. On success it visits the positions stored in bindingCache; each
     * cell still at a valid position gets the agent header and is deselected, and cells that were
     * selected are collected for the chat.
     */
    private fun bindAgency(request: AgencyBindingRequest) {
        viewModel.favoritePropertyBindingAgency(request).observeResult(this) {
            onSuccess {
                this@FavoriteListActivity.showActivityToastMessage(resources.getString(R.string.binding_success))
                val list = mutableListOf<PropertyDorleNiaResponse>()
                if (::bindingCache.isInitialized) {
                    bindingCache.also { pair ->
                        val staff = pair.first
                        pair.second.forEach {
                            // The positions were captured when the agent was picked. This range
                            // check skips any that no longer exist if the list has since shrunk.
                            if (it in genericAdapter.currentList.indices) {
                                val cell = genericAdapter.currentList[it]
                                if (cell is PropertyDorleNiaCell) {
                                    // Selection is read before the lines below clear it, so list
                                    // holds only cells still selected when the response arrived.
                                    if (cell.selected) {
                                        list.add(cell.interaction)
                                    }
                                    cell.interaction.staff = staff
                                    cell.selected = false
                                    // The "BIND_AGENCY" payload rebinds only this row so it shows
                                    // the newly bound agent.
                                    genericAdapter.notifyItemChanged(it, "BIND_AGENCY")
                                }
                            }
                        }
                    }
                }
                // USER_TYPE equal to 1 skips the chat and only shows the staff_unimplemented
                // toast. A missing key yields -1 and takes the chat path.
                if (KvStore.getInt("USER_TYPE", -1) == 1) {
                    this@FavoriteListActivity.showActivityToastResId(R.string.staff_unimplemented)
                } else {
                    val imAccount = staffHeader?.staff?.imAccount()!!
                    // The chat opens for staffHeader's agent and carries the properties gathered
                    // above.
                    openImChat(
                        activityForResultFactory,
                        imAccount,
                        list,
                        staffHeader?.staff?.keyId.toString()
                    )
                }
            }
        }
    }

    /**
     * Loads the page held in currentPage and appends its cells. Callers set the page first: 1 on
     * refresh, one more on load-more.
     */
    private fun loadDorleNia() {
        viewModel.getFavoriteList(currentPage).observeResult(this) {
            onSuccess { response ->
                val result = response.data?.result
                if (result != null) {
                    var newCells: List<Cell> = result.map { PropertyDorleNiaCell(it) }
                    // An empty page is shown as a single EmptyCell.
                    if (newCells.isEmpty()) {
                        newCells = listOf(EmptyCell())
                    } else if (binding.cardView.visibility == View.GONE) {
                        binding.cardView.setVisible()
                        val layoutParams = binding.refreshLayout.layoutParams
                        if (layoutParams is CoordinatorLayout.LayoutParams) {
                            layoutParams.setMargins(0, 0, 0, dpToPx(60f))
                        }
                    }
                    // The callback ends the refresh or load-more and allows more pages while total
                    // exceeds currentPage * 20. For example, total 45 on page 2 (45 > 40) keeps
                    // load-more open; on page 3 (45 < 60) it stops.
                    genericAdapter.appendCells(newCells, currentPage) {
                        binding.recyclerView.finishRefreshOrLoad(response.data.total > currentPage * 20)
                    }
                } else {
                    // A success without a result goes to reportRefreshState. An id of -1 rolls
                    // back the page counter; any other id appends an ErrorCell.
                    binding.recyclerView.reportRefreshState { id ->
                        if (id == -1) {
                            if (currentPage > 1) {
                                currentPage--
                            }
                        } else {
                            genericAdapter.appendCells(mutableListOf(ErrorCell()))
                        }
                    }
                }
            }
            onFailure {
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again; page 1 is never decremented.
                if (currentPage > 1) {
                    currentPage--
                }
                // Both are finished as failed, since the request may have come from either a
                // refresh or a load-more.
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
                this@FavoriteListActivity.showActivityToastMessage(resources.getString(R.string.command_service_error)
                )
            }
        }
    }

    /**
     * Counts every selected cell but compares it with the count of status-0 cells only. The icon
     * turns orange when the two match, e.g. 3 selected of 3 selectable. selectAllEnabled is not
     * changed here.
     */
    @SuppressLint("SetTextI18n")
    private fun updateSelectionUi() {
        val selectedCount = countSelected()
        val totalCount = genericAdapter.currentList.count {
            ((it is PropertyDorleNiaCell) && it.interaction.buildingStatus == 0)
        }
        binding.subtitleText.text = "已選${selectedCount}個"
        binding.imageView.setImageResource(
            if (selectedCount == totalCount) R.drawable.ic_circle_orange
            else R.drawable.ic_circle_white
        )
    }

    /**
     * Counts every selected PropertyDorleNiaCell, whatever its building status.
     */
    private fun countSelected(): Int {
        return genericAdapter.currentList.count { cell ->
            cell is PropertyDorleNiaCell && cell.selected
        }
    }

    /**
     * Wires the list adapter, the select-all icon, the action button and the refresh listener. The
     * action button starts disabled at half opacity until the subtitle changes.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener(::onBackClicked)

        binding.recyclerView.run {
            // Every row event arrives through onRangeChanged as a position and an event id, and
            // the cell is read from currentList at that position.
            genericAdapter = CellListAdapter(CellCallbacks(ImageLoader(this@FavoriteListActivity)).apply {
                onRangeChanged { position, id ->
                    val cell = genericAdapter.currentList[position]
                    when (id) {
                        // Cell body tapped → open the appropriate detail screen
                        // based on the property's type.
                        PropertyViewHolder.EVENT_CLICK -> navigateToDetail(cell)
                        // A loan tap only calls showHkPrice; the cell's data is not used.
                        PropertyViewHolder.EVENT_CLICK_LOAN -> if (cell is PropertyDorleNiaCell) {
                            this@FavoriteListActivity.showHkPrice()
                        }

                        // Toggle selection state for batch operations.
                        PropertyViewHolder.EVENT_CLICK_SELECT -> if (cell is PropertyDorleNiaCell) {
                            // Flips only this cell and redraws it. updateSelectionUi then rewrites
                            // the subtitle, which runs the action-button check again.
                            cell.selected = !cell.selected
                            genericAdapter.notifyItemChanged(position, "SELECT")
                            updateSelectionUi()
                        }

                        // "取消喜愛" - remove from favorites after confirming.
                        PropertyViewHolder.EVENT_CLICK_FAVORITE -> if (cell is PropertyDorleNiaCell) {
                            // Confirming stores the position in selectedPosition, so
                            // cancelFavorite's success handler knows which row to drop.
                            AlertDialog.Builder(this@FavoriteListActivity)
                                .setTitle(R.string.favorite_cancel_title)
                                .setNegativeButton(R.string.cancel) { _, _ -> }
                                .setPositiveButton(R.string.service_item_yes) { _, _ ->
                                    selectedPosition = position
                                    cancelFavorite(
                                        cell.interaction.propertyNo.toString(),
                                        cell.interaction.type.toString()
                                    )
                                }
                                .create()
                                .applyButtonColors()
                                .show()
                        }

                        // Open the detail screen of the agent bound to the property.
                        PropertyViewHolder.EVENT_CLICK_BIND_AGENCY -> if (cell is PropertyDorleNiaCell) {
                            // Nothing happens when the property has no bound staff.
                            cell.interaction.staff?.let { staff ->
                                val extras = bundleOf(
                                    "AGENT_INFO" to staff
                                )
                                this@FavoriteListActivity.run {
                                    val intent = Intent(this, AldaVioDetailActivity::class.java)
                                    if (extras != null) {
                                        intent.putExtras(extras)
                                    }
                                    startActivity(intent)
                                }
                            }
                        }
                    }
                }
            })
            adapter = genericAdapter
            layoutManager = LinearLayoutManager(this@FavoriteListActivity)
        }

        // The round icon doubles as the select-all toggle; selectAll and cancelSelectAll also swap
        // its drawable.
        binding.imageView.setOnClickListener(::onSelectAllClicked)
        binding.actionButton.apply {
            // Shows the lazily built agentFragment with tag "AGENT"; every tap reuses the same
            // fragment instance.
            setOnDebouncedClickListener { _ ->
                agentFragment.show(supportFragmentManager, "AGENT")
            }
            isClickable = false
            alpha = 0.5f
        }
        // The selection handlers rewrite subtitleText, and this watcher then enables the button
        // only while at least one cell is selected.
        binding.subtitleText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0 != null) {
                    binding.actionButton.also { button ->
                        if (countSelected() > 0) {
                            button.isClickable = true
                            button.alpha = 1.0f
                        } else {
                            button.isClickable = false
                            button.alpha = 0.5f
                        }
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {}
        })
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Load-more moves to the next page. loadDorleNia may step it back if the page comes
            // back without a result.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                currentPage++
                loadDorleNia()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resets the subtitle and icon, then reloads from page 1.
                binding.subtitleText.text = "已選0個"
                binding.imageView.setImageResource(R.drawable.ic_circle_white)
                currentPage = 1
                loadDorleNia()
            }
        })
        // Keeps staffHeader current for bindAgency's chat step.
        viewModel.observeStaffInfo(this) {
            onStaffHeaderChanged(it)
        }
        binding.recyclerView.scrollRecyclerToTop()
    }

    // The chosen agent and the adapter positions of the cells sent for binding.
    private lateinit var bindingCache: Pair<StaffInfoHeader, List<Int>>

    /**
     * Closes the StatService page span opened in onResume.
     */
    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes each time the screen resumes, so coming back from a detail screen reloads page
        // 1.
        binding.refreshLayout.autoRefresh()
        StatService.onPageStart(this, pageName)
    }

    // Binds the selected cells to the agent picked in the fragment.
    private val agentFragment: FavoriteAgentFragment by lazy {
        // The callback receives the picked agent header. Selected cells become AgencyBindingInner
        // pairs of id and propertyNo, and their adapter positions go into selectedRecordIds in the
        // same pass.
        FavoriteAgentFragment { header ->
            val selectedRecordIds = mutableListOf<Int>()
            genericAdapter.currentList.filterIndexed { index, cell ->
                if (cell is PropertyDorleNiaCell && cell.selected) {
                    selectedRecordIds.add(index)
                    true
                } else {
                    false
                }
            }.map {
                it as PropertyDorleNiaCell
            }.map {
                AgencyBindingInner(it.interaction.id.toString(), it.interaction.propertyNo.toString())
            }.run {
                // With nothing selected, no request is sent and bindingCache keeps its earlier
                // value.
                if (this.isNotEmpty()) {
                    // The cache must be set before bindAgency so its success handler can find
                    // these positions.
                    bindingCache = Pair(header, selectedRecordIds)
                    bindAgency(AgencyBindingRequest(header.staff?.keyId.toString(), this))
                }
            }
        }
    }
    /**
     * Position of the row whose favorite is being cancelled; it stays -1 until a confirmation sets
     * it.
     */
    private var selectedPosition = -1
    private fun cancelFavorite(id: String, type: String) {
        viewModel.cancelFavorite(id, type).observeResult(this) {
            onSuccess {
                this@FavoriteListActivity.showActivityToastMessage("取消喜愛成功")
                // Rebuilds the list locally without reloading, keeping every cell except the one
                // at selectedPosition.
                val cells = genericAdapter.currentList.filterIndexed { index, _ ->
                    index != selectedPosition
                }
                // When the last cell goes, the card is hidden, the bottom margin is removed and an
                // EmptyCell takes the list's place.
                if (cells.isEmpty()) {
                    binding.cardView.setGone()
                    val layoutParams = binding.refreshLayout.layoutParams
                    if (layoutParams is CoordinatorLayout.LayoutParams) {
                        layoutParams.setMargins(0, 0, 0, 0)
                    }
                    genericAdapter.replaceCells(listOf(EmptyCell())) {}
                } else {
                    genericAdapter.replaceCells(cells) {}
                }
            }
        }
    }

    /**
     * Launches the detail screen for [cell] based on its property type.
     *
     * Mapping: 1 and 3 = estate book detail, 2 = building detail, 4 = shop detail;
     * a missing type counts as 2. No-op for non-[PropertyDorleNiaCell] cells.
     */
    private fun FavoriteListActivity.navigateToDetail(cell: Cell) {
        if (cell is PropertyDorleNiaCell) {
            // Any type outside 1 to 4 matches no branch and opens nothing.
            when (cell.interaction.type ?: 2) {
                1 -> {
                    val extras = bundleOf(
                        "KEY_ID" to cell.interaction.propertyNo,
                        "ESTATES_NAME" to cell.interaction.building
                    )
                    val intent = Intent(this, EstateBookDetailActivity::class.java)
                    if (extras != null) {
                        intent.putExtras(extras)
                    }
                    startActivity(intent)
                }

                // Type 2 also passes the bound agent's keyId as AGENT_KEY_ID, but only when it
                // exists and is not empty.
                2 -> {
                    val bundle = bundleOf(
                        "PROPERTY_ID" to cell.interaction.propertyNo,
                        "RENTAL_TYPE" to cell.interaction.sellType,
                        "SALE_TYPE" to cell.interaction.type.toString()
                    )
                    (cell.interaction.staff)?.let { staffInfoHeader ->
                        staffInfoHeader.staff?.keyId?.let { id ->
                            if (id.isNotEmpty()) {
                                bundle.putString("AGENT_KEY_ID", id)
                            }
                        }
                    }
                    val intent = Intent(this, BuildingDetailActivity::class.java)
                    if (bundle != null) {
                        intent.putExtras(bundle)
                    }
                    startActivity(intent)
                }

                // Type 3 sends the name as BOOK_NAME instead of ESTATES_NAME and also passes the
                // district.
                3 -> {
                    val extras = bundleOf(
                        "KEY_ID" to cell.interaction.propertyNo,
                        "BOOK_NAME" to cell.interaction.building,
                        "BOOK_DISTRICT" to cell.interaction.district
                    )
                    val intent = Intent(this, EstateBookDetailActivity::class.java)
                    if (extras != null) {
                        intent.putExtras(extras)
                    }
                    startActivity(intent)
                }

                // Type 4 sends the same keys as type 2 but never adds the agent key.
                4 -> {
                    val bundle = bundleOf(
                        "PROPERTY_ID" to cell.interaction.propertyNo,
                        "RENTAL_TYPE" to cell.interaction.sellType,
                        "SALE_TYPE" to cell.interaction.type.toString()
                    )
                    val intent = Intent(this, ShopsDetailActivity::class.java)
                    if (bundle != null) {
                        intent.putExtras(bundle)
                    }
                    startActivity(intent)
                }
            }
        }
    }

}
