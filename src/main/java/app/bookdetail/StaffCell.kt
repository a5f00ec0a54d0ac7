/*
 * Wraps one staff info response as a list cell that uses the staff layout and StaffViewHolder; its
 * content key joins the name and English name with a hyphen.
 */
package app.bookdetail

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.StaffInfoResponse

class StaffCell(val staff: StaffInfoResponse) : Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return StaffViewHolder(itemView, support)
    }

    override val viewType: Int get() = R.layout.staff_cell_layout

    override val contentKey: String get() = "${staff.name}-${staff.englishName}"
}
