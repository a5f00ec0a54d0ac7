/*
 * Draws a CoverPhotoCell by loading its URL into the icon, setting the card's corner radius and
 * showing or hiding the title. Tapping the icon reports this holder's position through
 * dispatchRangeChanged with a fixed second argument of 1; the sibling holders pass 0, 2 or 4
 * instead.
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

class CoverPhotoHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    private val icon: AppCompatImageView = itemView.findViewById(R.id.icon)
    private val card: CardView = itemView.findViewById(R.id.card)
    private val title: AppCompatTextView = itemView.findViewById(R.id.title1)

    init {
        icon.setOnDebouncedClickListener {
            // The position is read at tap time, so it follows later moves; it is
            // RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
            support.dispatchRangeChanged(bindingAdapterPosition, 1)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        // Any other cell type leaves the views showing whatever was bound before.
        if (cell !is CoverPhotoCell) return
        // The same drawable serves as placeholder and error image; nothing loads when imageLoader
        // is null.
        support.imageLoader?.loadImage(icon, cell.url,
            R.drawable.icon_please_wait, R.drawable.icon_please_wait)
        if (cell.isCorner) {
            // CardView radius is in pixels, so the rounding looks different across screen
            // densities.
            card.radius = 30F
        } else {
            card.radius = 0F
        }
        // Both null and "" hide the title, so a cell built with the default title shows none.
        if (cell.title.isNullOrEmpty()) {
            title.setGone()
        } else {
            title.text = cell.title
            title.setVisible()
        }
    }
}
