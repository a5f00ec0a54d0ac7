/*
 * Shows a list of schools as a two-column grid nested inside one row of an outer list. Its inner
 * callbacks and adapter are built once, when the holder is created. Each bind maps every
 * SchoolListResponse to a SchoolListCell, keeping their order, and submits the new list. An empty
 * input gives an empty grid.
 */
package app.ui.building

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.adapter.CellViewHolder
import image.ImageLoader
import com.cyrotor.centalinemacau.R

class SchoolListGroupHolder(
    itemView: View,
    callbacks: CellCallbacks,
) : CellViewHolder(itemView, callbacks) {
    var adapter: CellListAdapter
    private val recyclerView: RecyclerView

    init {
        val imageLoader = ImageLoader(itemView.context)
        val newCallbacks = CellCallbacks(imageLoader)
        newCallbacks.onPositionSelected {
            // Tag 1 marks a pick from this school grid, while SchoolCellHolder uses 0. The outer
            // row position is read at the moment of the pick.
            callbacks.dispatchTripleChanged(absoluteAdapterPosition, it, 1)
        }
        adapter = CellListAdapter(newCallbacks)
        recyclerView = itemView.findViewById(R.id.menu_list)
        recyclerView.layoutManager = GridLayoutManager(itemView.context, 2, GridLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        (cell as? SchoolListGroupCell)?.run {
            val list = mutableListOf<Cell>()
            schoolResponse.forEach {
                list.add(SchoolListCell(it))
            }
            adapter.submit(list)
        }
    }
}
