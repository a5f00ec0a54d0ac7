/*
 * Draws a TextCell in the item_cover_with_note layout: the image URL loads into the icon, isCorner
 * chooses the card radius, and an empty title hides the title view. Icon taps call
 * dispatchRangeChanged with the holder's position and a fixed 4.
 */
package app.photo.cell

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import com.cyrotor.centalinemacau.R

class NoteHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    private val icon: AppCompatImageView = itemView.findViewById(R.id.icon)
    private val card: CardView = itemView.findViewById(R.id.card)
    /**
     * Unlike the cover and kid holders, the title view here is R.id.title, not R.id.title1.
     */
    private val title: AppCompatTextView = itemView.findViewById(R.id.title)

    init {
        icon.setOnDebouncedClickListener {
            // Position is taken when tapped; it is NO_POSITION (-1) once unbound.
            support.dispatchRangeChanged(bindingAdapterPosition, 4)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        // Only TextCell is drawn; other cells leave the views as they were.
        if (cell !is TextCell) return

        support.imageLoader?.loadImage(icon, cell.url,
            R.drawable.icon_please_wait, R.drawable.icon_please_wait)
        if (cell.isCorner) {
            // 30 pixels when isCorner is set, otherwise square corners.
            card.radius = 30F
        } else {
            card.radius = 0F
        }
        // Null or "" hides the title view.
        if (cell.title.isNullOrEmpty()) {
            title.setGone()
        } else {
            title.text = cell.title
            title.setVisible()
        }
    }
}
