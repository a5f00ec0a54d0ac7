/*
 * Binds a FollowCell into the browse layout, showing the employee name and the follow date. The
 * date is passed through toDateOnly, and the followed label is appended after it.
 */
package app.telvatia

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setInvisible
import app.util.setVisible
import app.util.toDateOnly
import com.cyrotor.centalinemacau.R

class FollowViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    private val nameView = itemView.findViewById<AppCompatTextView>(R.id.name)
    private val timeView = itemView.findViewById<AppCompatTextView>(R.id.time)
    private val lineTop = itemView.findViewById<View>(R.id.line_top)

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is FollowCell) {
            nameView.text = cell.data.EmployeeName
            timeView.text = cell.data.FollowDate.toDateOnly() + timeView.context.getString(R.string.info_followed)
            // The first row, at absoluteAdapterPosition 0, hides its top line, and every other row
            // sets it visible again. That matters because a holder recycled from row 0 would
            // otherwise keep the line hidden.
            if (absoluteAdapterPosition == 0) {
                lineTop.setInvisible()
            } else {
                lineTop.setVisible()
            }
        }
    }
}
