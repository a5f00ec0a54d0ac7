/*
 * Shows a tip row by putting the message content into its one text view. It ignores payloads, so
 * every bind rewrites the text, and cells of any other type leave the view untouched.
 */
package chat.bubble

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.cyrotor.centalinemacau.R
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

class TipMessageViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {

    private val contentText: AppCompatTextView = itemView.findViewById(R.id.contentText)


    override fun bind(cell: Cell, payloads: List<Any>) {
        super.bind(cell, payloads)
        when (cell) {
            is TipMessageCell -> {
                contentText.text = cell.message.content
            }
        }
    }
}
