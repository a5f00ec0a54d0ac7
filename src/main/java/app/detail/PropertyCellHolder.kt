/*
 * Binds a PhotoCell into an image, a card with optional rounded corners and a title. Taps on the
 * image are reported to the shared CellCallbacks with the holder's current adapter position.
 */
package app.detail

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import app.util.setGone
import app.util.setVisible
import com.cyrotor.centalinemacau.R

/**
 * Holder for a [PhotoCell]: an image with optional rounded corners and an optional title.
 */
class PropertyCellHolder(
  itemView: View,
  support: CellCallbacks,
) : CellViewHolder(itemView, support) {

  private val icon = itemView.findViewById<AppCompatImageView>(R.id.icon)
  private val cardView = itemView.findViewById<CardView>(R.id.cardView)
  private val titleView = itemView.findViewById<AppCompatTextView>(R.id.title)

  init {
    icon.setOnDebouncedClickListener {
      support.dispatchRangeChanged(bindingAdapterPosition, 3)
    }
  }

  /**
   * A cell of any other type is ignored, and the views keep their previous content.
   */
  override fun bind2(cell: Cell, payloads: List<Any>) {
    (cell as? PhotoCell)?.apply {
      support.imageLoader?.displayImage(icon,url,R.drawable.banner_image_placeholder,R.drawable.banner_image_placeholder)
      // Both branches assign a radius because holders are reused; a square cell bound after a
      // corner one would otherwise keep 30f.
      if (cell.isCorner){
        cardView.radius = 30f
      }else{
        cardView.radius = 0f
      }
      // A null or empty title hides the view instead of leaving blank space.
      if (title != null && title.isNotEmpty()){
        titleView.text = title
        titleView.setVisible()
      }else{
        titleView.setGone()
      }
    }
  }
}
