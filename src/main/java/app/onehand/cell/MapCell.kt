/*
 * A row showing the keys and entries of one map in item_map, which MapViewHolder binds.
 */
package app.onehand.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R

class MapCell(val map: Map<String, String>) : Cell {

    override val viewType: Int
        get() = R.layout.item_map

    override fun createViewHolder(itemView: View, support: CellCallbacks): MapViewHolder {
        return MapViewHolder(itemView, support)
    }

    /**
     * For a map holding A mapped to 1, the key is [A]_[A=1].
     */
    override val contentKey: String
        get() = map.keys.toString()+"_"+map.entries.toString()

}
