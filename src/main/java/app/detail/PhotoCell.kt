package app.detail

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

class PhotoCell(val url: String,private val kid: String, val isCorner: Boolean, val title : String?): Cell {
  override val viewType: Int
    get() = 2131558662
  /**
   * Cells with the same url count as the same content.
   */
  override val contentKey: String
    get() = url
  override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
    return PropertyCellHolder(itemView, support)
  }
}
