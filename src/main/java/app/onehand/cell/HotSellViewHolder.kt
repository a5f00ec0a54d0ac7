/*
 * Hosts a horizontal inner RecyclerView for the hot-sell row. Each bind installs a new horizontal
 * LinearLayoutManager and attaches the adapter owned by the HotSellCell. A click anywhere on the
 * row reports the row's position through the callbacks.
 */
package app.onehand.cell

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class HotSellViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    private val recyclerView: RecyclerView = itemView.findViewById(R.id.rv_hot_sell)

    init {
        itemView.setOnDebouncedClickListener {
            // absoluteAdapterPosition is read when the click happens, so it gives the row's
            // current place in the list.
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is HotSellCell) {
            recyclerView.layoutManager = LinearLayoutManager(cell.mContext, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = cell.mAdapter

        }
    }
}
