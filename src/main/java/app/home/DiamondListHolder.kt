/*
 * Binds a DiamondListCell by filling a nested RecyclerView with one DiamondCell per diamond, laid
 * out as a single grid row whose span count equals the list size. A tap on an inner item is
 * forwarded to the outer callbacks together with this row's own adapter position, so the outer
 * screen gets both the row and the picked entry.
 */
package app.home

import com.cyrotor.centalinemacau.R
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.adapter.CellViewHolder
import image.ImageLoader

class DiamondListHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {

    private val recyclerView = itemView.findViewById<RecyclerView>(R.id.diamond_list)

    /**
     * Built once per holder and reused on every bind; its callbacks get their own ImageLoader from
     * this row's context.
     */
    private val adapter: CellListAdapter =
        CellListAdapter(
            CellCallbacks(ImageLoader(itemView.context)).apply {
                onPositionSelected { position ->
                    support.dispatchTripleChanged(
                        absoluteAdapterPosition,
                        position,
                        9
                    )
                }
            }
        )

    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell is DiamondListCell) {
            val size = cell.diamonds.size
            // An empty list leaves the previous layout and cells in place, and avoids a
            // GridLayoutManager with zero spans, which throws.
            if (size != 0) {
                recyclerView.layoutManager =
                    GridLayoutManager(recyclerView.context, size)
                recyclerView.adapter = adapter
                val list = arrayListOf<Cell>()
                cell.diamonds.forEach {
                    list.add(DiamondCell(it))
                }
                adapter.replaceCells(list, NoOpAction)
            }
        }
    }

    /**
     * A () -> Unit that does nothing, given to replaceCells as its second argument.
     */
    private object NoOpAction : () -> Unit {
        override fun invoke() {}
    }

}
