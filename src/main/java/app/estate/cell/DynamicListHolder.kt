/*
 * Shows a section of estate dynamics as a vertical list nested inside one row. bind2 wraps each
 * EstateDynamicResponse of a DynamicListCell in a DynamicItemCell and passes the result to a
 * lazily built CellListAdapter. Unless isHide is set, only the first three are kept and the title
 * is shown; the more link appears only when there are over three items. Tapping more passes a
 * fixed tag to support.dispatchTextChanged.
 */
package app.estate.cell

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class DynamicListHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    private val recycler = itemView.findViewById<RecyclerView>(R.id.typeRecyclerView)
    private val more = itemView.findViewById<AppCompatTextView>(R.id.more)
    private val titleText = itemView.findViewById<AppCompatTextView>(R.id.title)

    /**
     * It is built from the outer support's imageLoader, which the nested item holders use to load
     * their thumbnails.
     */
    private val adapter by lazy { CellListAdapter(CellCallbacks(support.imageLoader)) }

    init {
        more.setOnDebouncedClickListener {
            support.dispatchTextChanged("EstateBookDynamicCell")
        }
        recycler.layoutManager = LinearLayoutManager(recycler.context, RecyclerView.VERTICAL, false)
        recycler.adapter = adapter
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is DynamicListCell) {
            val cells = mutableListOf<Cell>()

            if (cell.isHide) {
                titleText.visibility = View.GONE
                more.visibility = View.GONE
            } else {
                more.visibility = View.VISIBLE
                titleText.visibility = View.VISIBLE
            }
            // Example: six items with isHide false give a visible more link and three rows; with
            // isHide true they give six rows and no title or link.
            if (!cell.isHide && cell.dynamic.size > 3) {
                more.visibility = View.VISIBLE
            } else if (!cell.isHide) {
                more.visibility = View.GONE
            }

            cell.dynamic.forEachIndexed { index, item ->
                if (cell.isHide) {
                    cells.add(DynamicItemCell(item))
                } else if (index <= 2) {
                    cells.add(DynamicItemCell(item))
                }
            }

            // replaceCells gets the whole new list on every bind, so rows from the previously
            // bound cell do not remain.
            adapter.replaceCells(cells) {}
        }
    }
}
