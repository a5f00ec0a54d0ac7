package com.cyrotor.centalinemacau.ui.chat.location

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

/**
 * The row the location picker shows while the places around the map's centre are being searched.
 */
class LoadingCell : Cell {
    override val viewType: Int get() = R.layout.multi_type_loading_cell

    /**
     * The id and key never vary, so any two LoadingCells look identical to the list.
     */
    override val itemId: String get() = "LoadingCell"

    override val contentKey: String get() = "LoadingCell"

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder =
        CellViewHolder(itemView, support)
}
