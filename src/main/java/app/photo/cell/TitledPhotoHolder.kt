/*
 * Draws a TitledPhotoCell: the URL loads into the icon, the card gets a 30 pixel radius only when
 * isCorner is set, and the title shows only when non-empty. Tapping the icon calls
 * dispatchRangeChanged with the current position and a fixed 2, which separates it from the cover
 * (1), kid (0) and note (4) holders.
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

class TitledPhotoHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    private val icon: AppCompatImageView = itemView.findViewById(R.id.icon)
    private val card: CardView = itemView.findViewById(R.id.card)
    private val title: AppCompatTextView = itemView.findViewById(R.id.title)

    init {
        icon.setOnDebouncedClickListener {
            // The position is looked up at tap time and is NO_POSITION (-1) once the holder is
            // unbound.
            support.dispatchRangeChanged(bindingAdapterPosition, 2)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        // Other cell types return early, leaving earlier content in place.
        if (cell !is TitledPhotoCell) return

        // Skipped entirely when no imageLoader is supplied.
        support.imageLoader?.loadImage(icon, cell.url,
            R.drawable.icon_please_wait, R.drawable.icon_please_wait)
        if (cell.isCorner) {
            card.radius = 30F
        } else {
            card.radius = 0F
        }
        // Null or "" hides the title instead of showing empty text.
        if (cell.title.isNullOrEmpty()) {
            title.setGone()
        } else {
            title.text = cell.title
            title.setVisible()
        }
    }
}
