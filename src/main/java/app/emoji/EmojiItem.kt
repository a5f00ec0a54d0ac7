/*
 * Wraps one emoji string as a list cell. Its layout R.layout.item_emoji serves as the view type,
 * and the emoji itself is both itemId and contentKey, so two cells with the same emoji count as
 * the same item. The holder sets the text on bind and reports taps by adapter position.
 */
package app.emoji

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

/**
 * One emoji of a chat's emoji panel; a tap hands its position to the panel's positionCallback.
 */
class EmojiItem(val emoji: String) : Cell {

    fun emojiText(): String = emoji

    override val viewType: Int get() = R.layout.item_emoji

    override val itemId: String get() = emoji

    override val contentKey: String get() = emoji

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder =
        EmojiViewHolder(itemView, support)

    class EmojiViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
        private val emojiText = itemView.findViewById<AppCompatTextView>(R.id.emojiText)

        init {
            itemView.setOnDebouncedClickListener(0) { support.dispatchPositionSelected(bindingAdapterPosition) }
        }

        override fun bind2(cell: Cell, payloads: List<Any>) {
            // A cell of another type sets a null text, which leaves the view blank.
            emojiText.text = (cell as? EmojiItem)?.emoji
        }
    }
}
