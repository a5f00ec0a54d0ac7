/*
 * A row that carries a Context and a BuildingListAdapter, which NearByViewHolder shows as a
 * vertical inner list in item_near_by.
 */
package app.onehand.cell

import android.content.Context
import android.view.View
import app.adapter.BuildingListAdapter
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R

class NearByCell(val mContext: Context, val mAdapter: BuildingListAdapter) : Cell {
    override val viewType: Int
        get() = R.layout.item_near_by

    override fun createViewHolder(itemView: View, support: CellCallbacks): NearByViewHolder {
        return NearByViewHolder(itemView, support)
    }

    /**
     * A fixed key, shared by every instance.
     */
    override val contentKey: String
        get() = "OneHandNearByCell"

}
