/*
 * Shows a nested vertical list of buildings inside one outer list row. The init block gives the
 * row its own CellListAdapter, ImageLoader and callbacks. Those callbacks forward inner events to
 * the outer support, tagged with this row's adapter position. bind turns each building into a
 * BuildingPropertyCell and submits the list. The "more" button reports a selection of this whole
 * row.
 */
package app.ui.building

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.adapter.CellViewHolder
import app.buildinglist.BuildingPropertyCell
import image.ImageLoader
import app.util.setGone
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class BuildingListViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    private val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
    private val moreButton: AppCompatTextView = itemView.findViewById(R.id.tv_more)
    private val titleView: AppCompatTextView = itemView.findViewById(R.id.title)

    private val adapter: CellListAdapter

    init {
        // The nested list starts hidden and is shown when a row is bound.
        setGone(recyclerView)

        val loader = ImageLoader(itemView.context)
        val callbacks = CellCallbacks(loader).apply {
            // The position is read when the event fires, not at init, so it is still right after
            // the holder is recycled to another row.
            onRangeChanged { start, count ->
                support.dispatchTripleChanged(
                    absoluteAdapterPosition,
                    start,
                    count
                )
            }
            // An inner selection is forwarded as a triple-change with the inner position and a
            // fixed third argument of 15.
            onPositionSelected { position ->
                support.dispatchTripleChanged(
                    absoluteAdapterPosition,
                    position,
                    15
                )
            }
        }

        adapter = CellListAdapter(callbacks)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        moreButton.setOnDebouncedClickListener { support.dispatchPositionSelected(absoluteAdapterPosition) }
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell !is BuildingListCell) return

        // Shown on every bind, undoing the gone state set in init.
        recyclerView.visibility = View.VISIBLE
        val items = cell.buildings.orEmpty()
        // A null building list is treated as empty; the button shows only when there are at least 5
        // buildings.
        if (items.size < 5) {
            setGone(moreButton)
        } else {
            moreButton.visibility = View.VISIBLE
        }
        // With 4 buildings the button stays gone; with 5 or more it is shown. A null list maps to
        // no cells.
        val list = items.map {
            BuildingPropertyCell(it, saleType = it.sellType.toString())
        }

        // The completion callback is empty, so nothing waits for the new list to be applied.
        adapter.submit(list) {}
    }
}
