/*
 * Wraps one staff entry as a list cell using listitem_staff and StaffViewHolder, keyed by name and
 * English name joined with a dash, so two entries that share both share a key.
 */
package app.valrolor.cells

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.InformationPlatFormStaff

class StaffCell(val staff: InformationPlatFormStaff) : Cell {
    override val viewType: Int
        get() = R.layout.listitem_staff

    override val contentKey: String
        get() = staff.name + "-" + staff.englishName

    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks
    ): CellViewHolder {
        return StaffViewHolder(itemView, support)
    }
}
