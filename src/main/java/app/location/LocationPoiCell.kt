/*
 * Describes one point-of-interest category row: which layout it inflates, which holder binds it,
 * and keys that tell rows apart. Selection state is mutable and becomes part of itemId.
 */
package app.location

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class LocationPoiCell(val poiType: LocationPoiType, var isSelected: Boolean = false) : Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return LocationPoiViewHolder(itemView, support)
    }

    override val viewType get() = R.layout.location_poi_layout

    override val contentKey get() = poiType.title

    /**
     * Flipping isSelected changes itemId while contentKey stays the title.
     */
    override val itemId get() = poiType.keywords + isSelected.toString()
}
