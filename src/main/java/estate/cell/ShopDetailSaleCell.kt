/*
 * Wraps a ShopDetailResponse as a property-card row rendered by PropertyCardHolder, carrying a
 * sale type and a request format alongside it.
 */
package estate.cell

import android.view.View

import app.adapter.Cell
import app.adapter.CellCallbacks

import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.ShopDetailResponse

class ShopDetailSaleCell(
    val detail: ShopDetailResponse,
    val saleType: String = "",
    val requestFormat: String = ""
): Cell {
    override val viewType: Int get() = R.layout.cell_property_card_layout
    override fun createViewHolder(itemView: View, support: CellCallbacks): PropertyCardHolder =
        PropertyCardHolder(itemView, support)
    /**
     * Key and item id both join the id and the request format, so id 42 with "sale" gives
     * "42_sale", and one detail under two formats gets two different keys.
     */
    override val contentKey: String get() = "${detail.id}_$requestFormat"
    override val itemId: String get() = "${detail.id}_$requestFormat"
}
