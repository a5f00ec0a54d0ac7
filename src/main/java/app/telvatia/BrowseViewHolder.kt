/*
 * Binds a BrowseCell into the browse layout, showing the user name and the created time with the
 * browse label appended after it.
 */
package app.telvatia

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setInvisible
import app.util.setVisible
import com.cyrotor.centalinemacau.R

class BrowseViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    private val nameView = itemView.findViewById<AppCompatTextView>(R.id.name)
    private val timeView = itemView.findViewById<AppCompatTextView>(R.id.time)
    private val lineTop = itemView.findViewById<View>(R.id.line_top)

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is BrowseCell) {
            nameView.text = cell.data.userName
            timeView.text = cell.data.createdTime + timeView.context.getString(R.string.info_browse)
            // Only the row at absoluteAdapterPosition 0 hides its top line. Every other position
            // sets the line visible again, so a holder recycled from the first row does not keep
            // it hidden.
            if (absoluteAdapterPosition == 0) {
                lineTop.setInvisible()
            } else {
                lineTop.setVisible()
            }
        }
    }
}
