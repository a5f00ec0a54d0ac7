/*
 * Represents the layout_rv_loading row and carries no data; every instance returns the same
 * constant content key, takes its itemId from Cell.CellDefaults and binds through
 * LoadingViewHolder.
 */
package app.buildinglist

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks

/**
 * Fixed content key and default id, so each LoadingCell counts as the same item.
 */
class LoadingCell : Cell {
    override val viewType: Int get() = R.layout.layout_rv_loading

    override val contentKey: String get() = "TorleLor"

    override val itemId: String get() = Cell.CellDefaults.getDefaultPayload(this)

    override fun createViewHolder(itemView: View, support: CellCallbacks): LoadingViewHolder =
        LoadingViewHolder(itemView, support)

}
