/*
 * Shows a nested vertical list of estates inside one outer row, built from EstateListCell. Its own
 * adapter, image loader and callbacks are created once in init. bind fills the inner list with
 * replaceCells and makes it visible only after the cells are handed over.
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
import app.article.EstateListCell
import image.ImageLoader
import app.util.setGone
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class OneHandBuildingViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    private val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
    private val moreButton: AppCompatTextView = itemView.findViewById(R.id.tv_more)

    private val adapter: CellListAdapter

    init {
        setGone(recyclerView)

        val loader = ImageLoader(itemView.context)
        val callbacks = CellCallbacks(loader).apply {
            // Only inner range changes are forwarded, as (outer position, start, count); inner
            // selections are not passed to the outer callbacks.
            onRangeChanged { start, count ->
                support.dispatchTripleChanged(
                    absoluteAdapterPosition,
                    start,
                    count
                )
            }
        }

        adapter = CellListAdapter(callbacks)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        // A tap on "more" is reported as a selection of this outer row, not of any inner item.
        moreButton.setOnDebouncedClickListener { support.dispatchPositionSelected(absoluteAdapterPosition) }
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell !is OneHandBuildingListCell) return

        // Five items show the button and four hide it; a null list gives no inner cells.
        val items = cell.buildings.orEmpty()
        // A null list is treated as empty; fewer than 5 items hide the "more" button.
        if (items.size < 5) {
            setGone(moreButton)
        } else {
            moreButton.visibility = View.VISIBLE
        }
        val list = items.map {
            EstateListCell(it)
        }

        adapter.replaceCells(list) {}
        recyclerView.visibility = View.VISIBLE
    }
}
