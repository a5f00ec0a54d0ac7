/*
 * Carries one photo URL with corner and title options into a PropertyCellHolder; the URL is also
 * the contentKey, so cells with equal URLs share a key.
 */
package app.detail

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class PhotoCell(val url: String,private val kid: String, val isCorner: Boolean, val title : String?): Cell {
  override val viewType: Int
    get() = R.layout.cell_detail_photo
  override val contentKey: String
    get() = url
  override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
    return PropertyCellHolder(itemView, support)
  }
}
