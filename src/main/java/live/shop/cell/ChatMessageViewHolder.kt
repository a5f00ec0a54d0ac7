/*
 * Binds a ChatMessageCell into a chat row. The avatar loads through the shared image loader, the
 * sender name and message text are copied in, and a role badge is shown or hidden based on the
 * message role. Cells of any other type are ignored.
 */
package live.shop.cell

import com.cyrotor.centalinemacau.R
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.gone
import app.util.visible

class ChatMessageViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    val avatarView = itemView.findViewById<AppCompatImageView>(R.id.avatar)
    val nameView = itemView.findViewById<AppCompatTextView>(R.id.nickName)
    val contentView = itemView.findViewById<AppCompatTextView>(R.id.content)
    val roleView = itemView.findViewById<AppCompatTextView>(R.id.role)
    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell is ChatMessageCell) {
            // The image loader is nullable, so no avatar load is requested when none is set.
            support.imageLoader?.load(
                avatarView,
                cell.chatInfo.avatar,
                R.drawable.default_avatar,
                R.drawable.default_avatar
            )
            nameView.text = cell.chatInfo.user_name
            contentView.text = cell.chatInfo.msgData.text
            // Plain users get no badge, while host, guest and assistant each turn the badge on
            // with their own fixed label.
            when (cell.chatInfo.role) {
                "host" -> {
                    roleView.visible()
                    roleView.text = "主持人"
                }

                "user" -> roleView.gone()
                "guest" -> {
                    roleView.visible()
                    roleView.text = "嘉宾"

                }

                "assistant" -> {
                    roleView.visible()
                    roleView.text = "助理"
                }
            }
        }
    }
}
