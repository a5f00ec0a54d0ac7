/*
 * Supplies the cell for the loading-conversation layout with a fixed contentKey and id 0, the same
 * id as the empty cell, and creates its holder.
 */
package app.chat2

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.Identifiable
import com.cyrotor.centalinemacau.R

class LoadingConversationCellFactory : Identifiable {
    override val viewType: Int get() = R.layout.multi_type_conversation_loading
    override val contentKey: String get() = "ConversationTorleLor"
    override val id: Long get() = 0
    override fun createViewHolder(itemView: View, support: CellCallbacks): LoadingConversationCell {
        return LoadingConversationCell(itemView, support)
    }
}
