/*
 * Wraps a building detail response and a rental type as a list cell, which reports a fixed layout
 * as its view type and creates its own view holder.
 */
package app.building.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BuildingDetailResponse

class BuildingDetailItem(
    val detail: BuildingDetailResponse,
    val rentalType: String,
): Cell {
    override val itemId: String
        get() = Cell.CellDefaults.getDefaultPayload(this)

    /**
     * If building or estateKeyId is null, the nullable toString yields the text "null", so every
     * such cell shares that same key.
     */
    override val contentKey: String
        get() = detail.building?.estateKeyId.toString()

    /**
     * The layout resource id also serves as the view type, so every BuildingDetailItem reports the
     * same value.
     */
    override val viewType: Int
        get() = R.layout.item_detail_stub_layout

    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks
    ): CellViewHolder {
          // This cell always builds a BuildingDetailItemViewHolder for the stub layout.
          return BuildingDetailItemViewHolder(itemView, support)
    }
}
