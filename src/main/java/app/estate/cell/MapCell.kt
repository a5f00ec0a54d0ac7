/*
 * Wraps an existing TextureMapView instance as a cell, so the map view is created outside the list
 * and moved into whichever row binds it.
 */
package app.estate.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.baidu.mapapi.map.TextureMapView
import com.cyrotor.centalinemacau.R

class MapCell(val mapView: TextureMapView) : Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return MapViewHolder(itemView, support)
    }

    override val viewType: Int
        get() = R.layout.layout_item_map
    /**
     * The key is a constant, so every MapCell has the same key whatever map it holds.
     */
    override val contentKey: String
        get() = "EstateBookLocationCell"
}
