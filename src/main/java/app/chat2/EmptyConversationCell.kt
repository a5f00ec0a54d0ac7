/*
 * Holder for the empty-conversation layout; adds no binding of its own.
 */
package app.chat2

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

class EmptyConversationCell(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
}
