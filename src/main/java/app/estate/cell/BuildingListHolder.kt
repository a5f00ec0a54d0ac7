/*
 * Shows building names as a horizontal row of TitleCell chips in a nested list. bind2 stores the
 * cell's buildings and rebuilds the chips. A tap on a chip does three things: it reports the outer
 * row position and the chip index through the parent callbacks, records the choice, and rebuilds
 * the chips so only that one is checked.
 */
package app.estate.cell

import com.cyrotor.centalinemacau.R
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.data.response.EstateBuildingListResponse

class BuildingListHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {

    private val buildingList: RecyclerView = itemView.findViewById(R.id.recycler_view)
    private val adapter: CellListAdapter
    /**
     * Kept across binds, so a rebind keeps the last tapped chip checked; it starts at the first
     * building.
     */
    private var selectedIndex: Int = 0
    private lateinit var list: List<EstateBuildingListResponse>

    init {
        // The inner callbacks get no image loader, since the chips show text only.
        val callbacks = CellCallbacks(null)
        callbacks.onPositionSelected { position ->
            support.dispatchTripleChanged(absoluteAdapterPosition, position, 0)
            selectedIndex = position
            // This relies on bind2 having set list before any tap.
            buildItems(list, position)
        }
        adapter = CellListAdapter(callbacks)
        buildingList.layoutManager =
            LinearLayoutManager(buildingList.context, LinearLayoutManager.HORIZONTAL, false)
        buildingList.adapter = adapter

    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is EstateBuildingListCell) {
            this.list = cell.buildings
            buildItems(cell.buildings, selectedIndex)
        }
    }

    private fun buildItems(
        buildings: List<EstateBuildingListResponse>,
        selected: Int
    ) {
        val items = ArrayList<Cell>(buildings.size)
        buildings.forEachIndexed { index, model ->
            items.add(TitleCell(model.buildingName ?: "", selected == index))
        }
        adapter.submit(items)
    }
}
