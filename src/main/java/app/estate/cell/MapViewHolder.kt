/*
 * Hosts a MapCell's map view inside the row's CardView container. Taps report a position taken
 * from the row's tag rather than from the adapter.
 */
package app.estate.cell

import android.view.View
import androidx.cardview.widget.CardView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class MapViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    private val container: CardView = itemView.findViewById(R.id.container)

    init {
        // Nothing is dispatched unless the item view's tag has been set to an Int.
        itemView.setOnDebouncedClickListener {
            itemView.tag?.apply {
                if (this is Int) {
                    support.dispatchPositionSelected(this)
                }
            }
        }
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        super.bind(cell, payloads)
        if (cell is MapCell) {
            val view = cell.mapView
            // A view can have only one parent, so the map is detached from any CardView that holds
            // it before it is added here. A parent of another type is not detached.
            if (view.parent != null && view.parent is CardView) {
                (view.parent as CardView).removeView(view)
            }
            container.addView(cell.mapView)
        }
    }
}
