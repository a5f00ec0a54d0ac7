/*
 * Wraps a staff header as a checkable list cell that inflates the staff card layout and binds
 * through StaffCellHolder.
 */
package app.estate.list

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader

internal class StaffCell(val agentListItem: StaffInfoHeader, var checked: Boolean = false) : Cell {
    override val viewType: Int
        get() = R.layout.biz_estate_card_staff

    /**
     * If staff or its keyId is null, toString on the null gives the text "null".
     */
    override val contentKey: String
        get() = agentListItem.staff?.keyId.toString()
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return StaffCellHolder(itemView, support)
    }
}
