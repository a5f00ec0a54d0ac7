/*
 * Describes a navigation-option row whose label is the given type string, bound by
 * MapNavigationViewHolder.
 */
package app.location

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class MapNavigationCell(val type: String) : Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return MapNavigationViewHolder(itemView, support)
    }

    override val viewType get() = R.layout.location_navigation_poi_layout

    /**
     * A constant key, so every MapNavigationCell shares the same contentKey whatever its type.
     */
    override val contentKey get() = "MapNavigationCell"
}
