/*
 * Wraps one chat message as a list cell whose id is the message time parsed to milliseconds and
 * which ChatMessageViewHolder draws with the text chat message layout.
 */
package live.shop.cell

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.adapter.Identifiable
import app.util.parseTimeMillis
import com.pelvador.business.ChatServer

class ChatMessageCell(val chatInfo: ChatServer.ChatInfo) : Identifiable {
    override val id: Long
        get() = chatInfo.time.parseTimeMillis()
    override val viewType: Int
        get() = R.layout.item_text_chat_message
    /**
     * Time string followed by the role, so a time T with role "host" gives T + "host".
     */
    override val contentKey: String
        get() = chatInfo.time.plus(chatInfo.role)

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return ChatMessageViewHolder(itemView, support)
    }
}
