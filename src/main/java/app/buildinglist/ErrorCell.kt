/*
 * Describes the error-state row, pairing the error layout with a constant content key and an
 * ErrorViewHolder that reacts to taps.
 */
package app.buildinglist

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks

/**
 * 错误 cell
 */
class ErrorCell : Cell {
    override val viewType: Int get() = R.layout.layout_rv_error

    /**
     * The same constant for every instance.
     */
    override val contentKey: String get() = "DefaultErrorCell"

    override val itemId: String get() = Cell.CellDefaults.getDefaultPayload(this)

    override fun createViewHolder(itemView: View, support: CellCallbacks): ErrorViewHolder =
        ErrorViewHolder(itemView, support)

}
