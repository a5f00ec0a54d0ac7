/*
 * Wraps one ShopDetailResponse as a list row. It names the property-detail layout, builds a
 * ShopDetailViewHolder to render it, and uses the detail's id as its content key.
 */
package estate.cell

import android.view.View

import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.ShopDetailResponse

class ShopDetailCell(val detail: ShopDetailResponse) : Cell {
    override val viewType: Int get() = R.layout.cell_shop_property_detail_layout
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder =
        ShopDetailViewHolder(itemView, support)
    override val contentKey: String get() = detail.id.toString()
}
