/*
 * Holds a Baidu map view that was created elsewhere, for the detail screen's location row.
 * MapCellHolder moves that view into its card container.
 */
package app.building.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.baidu.mapapi.map.TextureMapView
import com.cyrotor.centalinemacau.R

class MapCell(val mapView: TextureMapView) : Cell {

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder =
        MapCellHolder(
            itemView, support
        )

    override val viewType: Int
        get() = R.layout.item_detail_location

    /**
     * Constant key, so every instance reports the same key.
     */
    override val contentKey: String
        get() = "DetailLocationCell"
}
