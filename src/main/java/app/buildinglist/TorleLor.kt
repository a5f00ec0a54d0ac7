package app.buildinglist

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks

/**
 * Fixed content key and default id, so each TorleLor counts as the same item.
 */
class TorleLor : Cell {
    override fun getViewType(): Int = R.layout.layout_rv_loading

    override fun getContentKey(): String = "TorleLor"

    override fun getItemId(): String = Cell.CellDefaults.getDefaultPayload(this)

    override fun createViewHolder(itemView: View, support: CellCallbacks): LoadingViewHolder =
        LoadingViewHolder(itemView, support)

}
