/*
 * Binds a LookCell into the browse layout, showing the employee name and the take-see date. The
 * date is passed through toDateOnly, and the seen label is appended after it.
 */
package app.telvatia

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setInvisible
import app.util.toDateOnly
import com.cyrotor.centalinemacau.R

class LookViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    private val nameView = itemView.findViewById<AppCompatTextView>(R.id.name)
    private val timeView = itemView.findViewById<AppCompatTextView>(R.id.time)
    private val lineTop = itemView.findViewById<View>(R.id.line_top)
    private val line = itemView.findViewById<View>(R.id.line)
    private val lineBottom = itemView.findViewById<View>(R.id.line_bottom)

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is LookCell) {
            // Unlike the browse and follow holders, this one hides all three lines on every row,
            // whatever its position, so look rows show none of the layout's lines.
            lineTop.setInvisible()
            lineBottom.setInvisible()
            line.setInvisible()
            nameView.text = cell.data.employeeName
            timeView.text = cell.data.takeSeeTime.toDateOnly() + timeView.context.getString(R.string.info_seen)
        }
    }
}
