/*
 * Shows one school as a single list of cells: an optional picture, an info row, then one cell per
 * nearby building. onCreate wires the adapter and pull-to-refresh, then load fetches by the KEY_ID
 * extra and rebuilds the whole list on each result. A tap on a building row opens
 * BuildingDetailActivity with that building's id and sell type.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.MenuListBinding
import app.buildinglist.ErrorCell
import app.buildinglist.ImageUrlCell
import app.listing.BuildingCell
import app.ui.building.SchoolInfoCell
import app.util.setupToolbar
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import image.ImageLoader
import resource.Resource

/**
 * A school (KEY_ID): its picture, address and the number of estates and buildings near it, then
 * those buildings; a building opens its detail.
 */
class SchoolDetailsActivity : Hilt_SchoolDetailsActivity<MenuListBinding>() {

    private val viewModel by viewModels<SchoolViewModel>()

    private lateinit var genericAdapter: CellListAdapter

    override fun inflate() = MenuListBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        val callbacks = CellCallbacks(ImageLoader(this))
        // Taps on rows that are not a BuildingCell, such as the picture or the info row, are
        // ignored.
        callbacks.onPositionSelected { position ->
            val cell = genericAdapter.currentList.getOrNull(position) as? BuildingCell ?: return@onPositionSelected
            startActivity(Intent(this, BuildingDetailActivity::class.java).putExtras(bundleOf(
                "PROPERTY_ID" to cell.response.id.toString(),
                "RENTAL_TYPE" to cell.response.sellType,
            )))
        }
        // The adapter is assigned before load runs, because both the tap handler and the observer
        // read it.
        genericAdapter = CellListAdapter(callbacks)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = genericAdapter
        binding.refreshLayout.setOnRefreshListener { load() }
        load()
    }

    private fun load() {
        viewModel.getSchoolDetails(intent.getStringExtra("KEY_ID").orEmpty()).observe(this) { result ->
            binding.refreshLayout.finishRefresh()
            when (result) {
                is Resource.Success -> {
                    // A success with no data leaves the current list as it is.
                    val school = result.data.data ?: return@observe
                    supportActionBar?.title = school.name
                    val cells = mutableListOf<Cell>()
                    // The picture cell is added only for a non-blank URL; without it the list
                    // starts with the info row.
                    school.pictrueUrl?.takeIf { it.isNotBlank() }?.let { cells += ImageUrlCell(it) }
                    cells += SchoolInfoCell(school.address, school.EstateCount, school.BuildingCount)
                    // A null building list yields no building cells.
                    school.BuildingList.orEmpty().forEach { cells += BuildingCell(it) }
                    genericAdapter.replaceCells(cells) {}
                }
                is Resource.Error -> genericAdapter.replaceCells(listOf(ErrorCell())) {}
                else -> {}
            }
        }
    }
}
