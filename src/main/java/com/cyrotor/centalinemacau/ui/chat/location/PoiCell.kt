package com.cyrotor.centalinemacau.ui.chat.location

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.cyrotor.centalinemacau.R

/**
 * A place around the map's centre that the location picker offers; the selected one is the
 * location the chat is sent. A tap hands the cell's position to the list's positionCallback.
 */
class PoiCell(
    val poi: PoiInfo,
    val address: ReverseGeoCodeResult.AddressComponent?,
    var selected: Boolean
) : Cell {

    /**
     * A missing name or address becomes an empty string.
     */
    val location: LocationData
        get() = LocationData(poi.location, poi.name ?: "", poi.address ?: "")

    override val viewType: Int get() = R.layout.item_location_poi

    /**
     * The id includes the selection while contentKey leaves it out, so the same place selected and
     * unselected share only contentKey.
     */
    override val itemId: String get() = "${poi.name}${poi.location}$selected"

    override val contentKey: String get() = "${poi.name}${poi.location}"

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder =
        PoiViewHolder(itemView, support)

    class PoiViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
        private val titleView = itemView.findViewById<AppCompatTextView>(R.id.tv_title)
        private val addressView = itemView.findViewById<AppCompatTextView>(R.id.tv_address)

        init {
            // The position is read at tap time, so it follows moves. During a layout change it can
            // be RecyclerView.NO_POSITION (-1).
            itemView.setOnDebouncedClickListener { support.dispatchPositionSelected(bindingAdapterPosition) }
        }

        /** A "SELECT" payload rebinds the selection alone. */
        override fun bind2(cell: Cell, payloads: List<Any>) {
            val poiCell = cell as? PoiCell ?: return
            // The selection is set before the payload check, so a "SELECT" rebind still updates
            // it.
            itemView.isSelected = poiCell.selected
            if (payloads.contains("SELECT")) return
            titleView.text = poiCell.poi.name
            addressView.text = poiCell.poi.address
        }
    }
}
