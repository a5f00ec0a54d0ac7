/*
 * Describes the default detail image as one fixed list cell whose layout resource is its view
 * type, bound by a DefaultImageCellHolder.
 */
package app.detail

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R

/**
 * Cell for the default detail image.
 */
class DefaultImageCell : Cell {
  override val viewType: Int
    get() = R.layout.cell_default_image
  /**
   * The same constant as itemId, so every instance counts as identical content.
   */
  override val contentKey: String
    get() = "DetailDefaultImageCell"
  override val itemId: String
    get() = "DetailDefaultImageCell"

  override fun createViewHolder(itemView: View, support: CellCallbacks): DefaultImageCellHolder {
    return DefaultImageCellHolder(itemView, support)
  }
}
