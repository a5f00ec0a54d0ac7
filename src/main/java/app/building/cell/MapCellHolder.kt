/*
 * Places the cell's map view inside a card when that card is empty, and otherwise keeps whatever
 * the card already holds.
 */
package app.building.cell

import android.annotation.SuppressLint
import android.view.View
import androidx.cardview.widget.CardView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

@SuppressLint("SetJavaScriptEnabled")
class MapCellHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    private val mapContainer: CardView = itemView.findViewById(R.id.mapContainer)

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)

        if (cell !is MapCell) return

        // Only an empty container takes the view, so rebinding does not add it twice. A container
        // that already has any child keeps that child, even if it is another cell's map.
        if (this.mapContainer.childCount == 0) {
            mapContainer.addView(cell.mapView)
        }
    }
}
