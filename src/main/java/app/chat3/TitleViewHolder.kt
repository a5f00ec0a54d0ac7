/*
 * View holder for the time-separator row; it shows an IM message time cell's timestamp formatted
 * by formatChatTime.
 */
package app.chat3

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.formatChatTime
import com.cyrotor.centalinemacau.R

class TitleViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {
    val title = itemView.findViewById<AppCompatTextView>(R.id.title_time_text)

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        // Cells of any other type return after the base bind, leaving the title text as it was.
        val cell = cell as? IMMessageTimeCell ?: return
        title.text = cell.timeStamp.formatChatTime()
    }
}
