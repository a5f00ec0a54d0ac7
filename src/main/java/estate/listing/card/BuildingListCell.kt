package estate.listing.card

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BuildingListResponse

/**
 * One parking space or building of the parking list; saleType is the list's sale type (售 or 租),
 * which picks the price that the card shows. The same building under another order is another row.
 */
class BuildingListCell(
    val response: BuildingListResponse,
    val saleType: String,
    val orderBy: String = "",
) : Cell {

    override val viewType: Int
        get() = R.layout.item_parking_list

    /**
     * Includes orderBy, so one building under two orders is two rows; an empty orderBy gives
     * "id_".
     */
    override val itemId: String
        get() = "${response.id}_$orderBy"

    /**
     * Changes when the sale type or favorite state changes, so the row rebinds.
     */
    override val contentKey: String
        get() = "${response.id}-$saleType-${response.isFavorite}"

    override fun createViewHolder(itemView: View, support: CellCallbacks): BuildingViewHolder =
        BuildingViewHolder(itemView, support)
}
