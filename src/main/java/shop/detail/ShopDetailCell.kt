/*
 * Adapter row for one shop detail, naming its layout and creating the ShopDetailViewHolder that
 * binds it.
 */
package shop.detail

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.ShopDetailResponse

class ShopDetailCell(val shopDetail: ShopDetailResponse, val saleType: String, private val requestFormat: String) : Cell {

    override val viewType get() = R.layout.shop_cell_detail

    /**
     * The item id and content key are built the same way, so one shop under two requestFormat
     * values gives two distinct rows.
     */
    override val itemId get() = shopDetail.id + "_" + requestFormat

    override val contentKey get() = shopDetail.id + "_" + requestFormat

    override fun createViewHolder(itemView: View, support: CellCallbacks) = ShopDetailViewHolder(itemView, support)
}
