package app.buildinglist

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks

/**
 * 错误 cell
 */
class ErrorCell : Cell {
    /**
     * Every ErrorCell shares one fixed content key and the default id.
     */
    override fun getViewType(): Int = R.layout.layout_rv_error

    override fun getContentKey(): String = "DefaultErrorCell"

    override fun getItemId(): String = Cell.CellDefaults.getDefaultPayload(this)

    override fun createViewHolder(itemView: View, support: CellCallbacks): ErrorViewHolder =
        ErrorViewHolder(itemView, support)

}
