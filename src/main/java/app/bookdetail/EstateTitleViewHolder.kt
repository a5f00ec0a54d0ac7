/*
 * Shows an EstateCell's background image, with icon_image_placeholder as both fallback drawables,
 * and its property title. It reports debounced taps on the whole item as a position selection.
 */
package app.bookdetail

import com.cyrotor.centalinemacau.R
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener

class EstateTitleViewHolder(
  itemView: View,
  support: CellCallbacks
) : CellViewHolder(itemView,support){

  private val recommendIcon = itemView.findViewById<AppCompatImageView>(R.id.recommendIcon)
  private val titleText = itemView.findViewById<AppCompatTextView>(R.id.titleText)

  init {
    itemView.setOnDebouncedClickListener {
      support.dispatchPositionSelected(bindingAdapterPosition)
    }
  }

  override fun bind(cell: Cell, payloads: List<Any>) {
    super.bind(cell, payloads)
    // Other cell types leave the views untouched after the base bind.
    if(cell !is EstateCell)return
    support.imageLoader?.load(recommendIcon, cell.estate360.bgImage, R.drawable.icon_image_placeholder,R.drawable.icon_image_placeholder)
    titleText.text = cell.estate360.propertyTitle
  }
}
