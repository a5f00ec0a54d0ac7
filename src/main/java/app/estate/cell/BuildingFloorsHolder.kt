/*
 * Binds one floor's units as a horizontal list, one PropertyCell per property, through a nested
 * adapter with no image loader.
 */
package app.estate.cell

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class BuildingFloorsHolder(itemView: View, support: CellCallbacks) : CellViewHolder(
    itemView, support
) {
    private val adapter: CellListAdapter
    private val recyclerView: RecyclerView

    init {
        adapter = CellListAdapter(CellCallbacks(null))
        recyclerView = itemView.findViewById(R.id.recycler_right_list)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        if (cell !is BuildingUnitRightListCell) return
        // properties is non-null in BuildingUnitRightListCell, so every bind resubmits the whole
        // list; an empty list clears the row.
        cell.properties?.let {
            adapter.submit(it.map {
                PropertyCell(it)
            })
        }
    }

}
