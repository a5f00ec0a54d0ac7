/*
 * Hosts the inner RecyclerView for nearby buildings. Each bind sets a new LinearLayoutManager and
 * attaches the adapter owned by the NearByCell. A click on the row reports its position through
 * the callbacks.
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

class NearByViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    private val recyclerView: RecyclerView = itemView.findViewById(R.id.rv_near_by)

    init {
        itemView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is NearByCell) {
            // The one-argument LinearLayoutManager constructor lays items out vertically.
            recyclerView.layoutManager = LinearLayoutManager(cell.mContext)
            recyclerView.adapter = cell.mAdapter

        }
    }
}
