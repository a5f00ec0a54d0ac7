/*
 * Binds a text bubble row by filling the name and avatar, setting the message content as the text
 * and showing the send status. A tap on the fail icon and a long press on the text go back through
 * the CellCallbacks with the bindingAdapterPosition and action codes 1 and 2. A bind whose
 * payloads hold the send-status marker refreshes only the status.
 */
package chat.bubble

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.cyrotor.centalinemacau.R
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import app.util.showSendStatus

class TextMessageViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {
    /**
     * A separately inflated view with a null parent, so this view is
     * not inside itemView unless it is attached elsewhere.
     */
    private val root: View = LayoutInflater.from(itemView.context).inflate(R.layout.view_message_fail,null)

    private val name: AppCompatTextView =itemView.findViewById(R.id.nameText)
    private val contentText: AppCompatTextView =itemView.findViewById(R.id.contentText)
    private val aivAvatar: AppCompatImageView =itemView.findViewById(R.id.avatarView)
    private val fail: AppCompatImageView =itemView.findViewById(R.id.failIcon)

    init {
        fail.setOnDebouncedClickListener{
            support.dispatchViewClick(it, bindingAdapterPosition, 1)
        }

        // Returning true marks the long press as handled.
        contentText.setOnLongClickListener { v ->
            support.dispatchViewClick(v, bindingAdapterPosition, 2)
            true
        }
    }


    override fun bind(cell: Cell, payloads: List<Any>) {
        super.bind(cell, payloads)
        when (cell) {
            is TextMessageCell -> {
                // A partial rebind with this marker refreshes only the send status and returns, so
                // the name, avatar and text keep their current values.
                if (payloads.isNotEmpty() && payloads.contains("MESSAGE_SEND_STATUS")) {
                    showSendStatus(itemView, cell.message.status)
                    return
                }
                cell.bindNameAndAvatar(aivAvatar,support.imageLoader,name)
                contentText.text = cell.message.content
                // 发送状态
                showSendStatus(itemView, cell.message.status)
            }
        }
    }
}
