/*
 * Supplies the cell for the empty-conversation layout, with a fixed contentKey and id 0, and
 * creates an EmptyConversationCell holder for it.
 */
package app.chat2

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.Identifiable
import com.cyrotor.centalinemacau.R

class EmptyConversationCellFactory : Identifiable {
    override val viewType: Int get() = R.layout.multi_type_conversation_empty
    override val contentKey: String get() = "ConversationEmptyCell"
    override val id: Long get() = 0
    override fun createViewHolder(itemView: View, support: CellCallbacks): EmptyConversationCell {
        return EmptyConversationCell(itemView, support)
    }
}
