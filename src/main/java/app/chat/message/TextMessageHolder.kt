/*
 * Puts a text message cell's content into content_view after the base binding; a cell of any other
 * type leaves the view unchanged.
 */
package app.chat.message

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class TextMessageHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    private val contentView = itemView.findViewById<AppCompatTextView>(R.id.content_view)

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is TextMessageCell) {
            contentView.text = cell.message.content
        }
    }
}
