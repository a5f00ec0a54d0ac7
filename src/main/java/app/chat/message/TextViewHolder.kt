/*
 * Binds a text message row: the sender's name and avatar plus the message content. Only a long
 * press on the content is forwarded, with action code 2 and the adapter position. This holder
 * registers no handler for plain taps.
 */
package app.chat.message

import com.cyrotor.centalinemacau.R

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

class TextViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    private val contentView = itemView.findViewById<AppCompatTextView>(R.id.content)
    private val nameView = itemView.findViewById<AppCompatTextView>(R.id.item_name)
    private val avatarView = itemView.findViewById<AppCompatImageView>(R.id.item_avatar)

    init {
        contentView.setOnLongClickListener {
            support.dispatchViewClick(it, bindingAdapterPosition, 2)
            true
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell !is TextMessageItem) return
        cell.bindNameAndAvatar(avatarView, support.imageLoader, nameView)
        contentView.text = cell.message.content
    }
}
