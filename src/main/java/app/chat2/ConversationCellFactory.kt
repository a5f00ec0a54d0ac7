/*
 * Wraps one ChatItem as a list cell for the conversation layout and builds its
 * ConversationViewHolder.
 */
package app.chat2

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.Identifiable
import app.sharehistory.ChatItem
import com.cyrotor.centalinemacau.R

class ConversationCellFactory(var recentContact: ChatItem): Identifiable {
    override val viewType: Int get() = R.layout.multi_type_conversation
    /**
     * The id is read from the contact's time on each access, while contentKey uses contactId.
     */
    override val id: Long get() = recentContact.time
    override val contentKey: String get() = recentContact.contactId
    override fun createViewHolder(itemView: View, support: CellCallbacks): ConversationViewHolder {
        return ConversationViewHolder(itemView, support)
    }

}
