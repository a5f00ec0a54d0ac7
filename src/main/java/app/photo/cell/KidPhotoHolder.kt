/*
 * Draws a KidPhotoCell: the URL loads into the icon, isCorner picks a 30 or 0 pixel card radius,
 * and the title row is hidden when empty. An icon tap calls dispatchRangeChanged with the current
 * position and 0, the value that sets these taps apart from those of the cover, titled and note
 * holders.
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

class KidPhotoHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    private val icon: AppCompatImageView = itemView.findViewById(R.id.icon)
    private val card: CardView = itemView.findViewById(R.id.card)
    private val title: AppCompatTextView = itemView.findViewById(R.id.title1)

    init {
        icon.setOnDebouncedClickListener {
            // Read on each tap, so a holder that has been unbound reports NO_POSITION (-1).
            support.dispatchRangeChanged(bindingAdapterPosition, 0)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        // Cells of other types are ignored, and the views keep their last binding.
        if (cell !is KidPhotoCell) return

        // Loading is skipped when the callbacks supply no imageLoader.
        support.imageLoader?.loadImage(icon, cell.url,
            R.drawable.icon_please_wait, R.drawable.icon_please_wait)

        if (cell.isCorner) {
            card.radius = 30F
        } else {
            card.radius = 0F
        }
        // A title of null or "" is hidden rather than shown blank.
        if (cell.title.isNullOrEmpty()) {
            title.setGone()
        } else {
            title.text = cell.title
            title.setVisible()
        }
    }
}
