/*
 * Wraps one shop detail response as a list cell that uses the shop detail layout as its view type,
 * builds a ShopDetailViewHolder and keys its content by the detail's id.
 */
package app.bookdetail

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.ShopDetailResponse

class ShopDetailCell(val detail: ShopDetailResponse) : Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return ShopDetailViewHolder(itemView, support)
    }

    override val viewType: Int get() = R.layout.shop_detail_cell_layout

    override val contentKey: String get() = detail?.id.toString()
}
