/*
 * Static heading row for the nearby section. Its key is a fixed text, so every instance counts as
 * the same content, and its holder adds no binding of its own.
 */
package app.buildinglist

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R

class NearbyTitleCell: Cell{
    override val viewType: Int
        get() = R.layout.layout_item_nearby_title

    override val contentKey: String
        get() = "BuildingListNearByTitleCell"


    override fun createViewHolder(itemView: View, support: CellCallbacks): NearbyTitleViewHolder {
        return NearbyTitleViewHolder(itemView,support)
    }
}
