/*
 * Lists the buildings of one menu selection in pages. The menu, fetched by the
 * CHERRY_PICK_BUILDING_CKE extra, fills query from its parameterJson and sets the banner, then
 * loadPage(1) runs. Each page merges query with pageIndex and pageSize 20, and the first page puts
 * the banner on top. pageIndex records the last page that loaded, and load-more asks for the one
 * after it.
 */
package com.cyrotor.centalinemacau.ui.cherry_pick

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.MenuListBinding
import app.buildinglist.EmptyCell
import app.buildinglist.ErrorCell
import app.buildinglist.ImageUrlCell
import app.listing.BuildingCell
import app.permission.PermissionForFragmentFactory
import app.util.finishRefreshOrLoad
import app.util.setupToolbar
import app.util.toMap
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import image.ImageLoader
import javax.inject.Inject
import resource.Resource

/**
 * 精選樓盤: the buildings of one selection of the app's menu (CHERRY_PICK_BUILDING_CKE). The menu
 * entry gives the banner and the list's query; the list pages 20 at a time.
 */
class CherryPickBuildingListActivity : Hilt_CherryPickBuildingListActivity<MenuListBinding>() {

    @Inject
    lateinit var permissionForFragmentResultFactory: PermissionForFragmentFactory

    private val viewModel by viewModels<CherryPickViewModel>()

    private lateinit var genericAdapter: CellListAdapter

    /**
     * Filled from the menu's parameterJson and read by every page request.
     */
    private val query = mutableMapOf<String, Any?>()

    /**
     * Null when the menu has no non-blank top image; in that case page 1 starts with its
     * buildings.
     */
    private var banner: Cell? = null

    /**
     * Changes only on a successful load, so a failed load-more retries the same next page.
     */
    private var pageIndex = 1

    override fun inflate() = MenuListBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(getString(R.string.cherry_pick_title))
        val callbacks = CellCallbacks(ImageLoader(this))
        callbacks.onPositionSelected { position ->
            val cell = genericAdapter.currentList.getOrNull(position) as? BuildingCell ?: return@onPositionSelected
            startActivity(Intent(this, BuildingDetailActivity::class.java).putExtras(bundleOf(
                "PROPERTY_ID" to cell.response.id.toString(),
                "RENTAL_TYPE" to cell.response.sellType,
            )))
        }
        genericAdapter = CellListAdapter(callbacks)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = genericAdapter
        binding.refreshLayout.setOnRefreshListener { loadPage(1) }
        binding.refreshLayout.setOnLoadMoreListener { loadPage(pageIndex + 1) }

        val cke = intent.getStringExtra("CHERRY_PICK_BUILDING_CKE").orEmpty()
        // No page loads until the menu arrives, since the query and the banner come from it.
        viewModel.getAppMenuByName(cke).observe(this) { result ->
            when (result) {
                is Resource.Success -> {
                    val design = result.data.data
                    // A blank or missing parameterJson adds nothing to query, so the request then
                    // carries only the paging keys.
                    design?.parameterJson?.takeIf { it.isNotBlank() }?.let { query.putAll(it.toMap()) }
                    banner = design?.topImg?.takeIf { it.isNotBlank() }?.let { ImageUrlCell(it) }
                    loadPage(1)
                }
                is Resource.Error -> genericAdapter.replaceCells(listOf(ErrorCell())) {}
                else -> {}
            }
        }
    }

    private fun loadPage(page: Int) {
        // HashMap(query) copies the map, so the paging keys stay out of the shared query.
        val params = HashMap(query).apply {
            put("pageIndex", page)
            put("pageSize", 20)
        }
        viewModel.getBuildingList(params).observe(this) { result ->
            when (result) {
                is Resource.Success -> {
                    pageIndex = page
                    val header = result.data.data
                    val cells = mutableListOf<Cell>()
                    if (page == 1) banner?.let { cells += it }
                    val buildings = header.result.orEmpty().map { BuildingCell(it) }
                    cells += buildings
                    // EmptyCell appears only when the first page has no buildings; an empty later
                    // page adds nothing.
                    if (page == 1 && buildings.isEmpty()) cells += EmptyCell()
                    genericAdapter.submit(cells, page) {
                        // More pages remain while total exceeds the rows requested so far. With
                        // total 45, page 2 covers 40 and allows more, while page 3 covers 60 and
                        // stops.
                        binding.list.finishRefreshOrLoad(header.total > page * 20)
                    }
                }
                is Resource.Error -> {
                    // A failed first page replaces the list with an error row, while a failed
                    // later page keeps the rows already shown.
                    binding.list.finishRefreshOrLoad(false)
                    if (page == 1) genericAdapter.replaceCells(listOf(ErrorCell())) {}
                }
                else -> {}
            }
        }
    }
}
