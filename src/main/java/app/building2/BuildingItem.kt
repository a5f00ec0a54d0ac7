/*
 * Wraps one building list response as an adapter cell that inflates the card2 layout and builds a
 * BuildingViewHolder with the shared callbacks; content key and item id both return the response
 * id as a string.
 */
package app.building2

import android.view.View
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BuildingListResponse
import app.adapter.Cell
import app.adapter.CellCallbacks

class BuildingItem(
    val inner: BuildingListResponse,
    val saleType: String,
    var isVs: Boolean
) : Cell{

    override val viewType: Int
        get() = R.layout.cell_buildinglist_card2

    override val contentKey: String
        get() = inner.id.toString()

    override val itemId: String
        get() = inner.id.toString()

    override fun createViewHolder(itemView: View, support: CellCallbacks): BuildingViewHolder {
        return BuildingViewHolder(itemView,support)
    }

}
