/*
 * Wraps one follow record as a cell in the shared browse layout, shown by FollowViewHolder.
 */
package app.telvatia

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BuildingPropertyFollowResponse

class FollowCell(val data: BuildingPropertyFollowResponse) : Cell {
    override val viewType: Int
        get() = R.layout.item_building_browse
    /**
     * The key joins FollowDate and EmployeeName, so follows alike in both share one key.
     */
    override val contentKey: String
        get() = data.FollowDate + data.EmployeeName
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return FollowViewHolder(itemView, support)
    }
}
