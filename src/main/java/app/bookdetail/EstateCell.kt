/*
 * Wraps an Estate360Response as a list cell that inflates cell_estate_header and is bound by
 * EstateTitleViewHolder.
 */
package app.bookdetail

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.data.response.Estate360Response

class EstateCell(val estate360: Estate360Response) : Cell {
  override val viewType= R.layout.cell_estate_header

  /**
   * The key is keyId as text, so two estates sharing a keyId share a key.
   */
  override val contentKey = estate360.keyId.toString()
  override fun createViewHolder(itemView: View,  support: CellCallbacks): CellViewHolder {
    return EstateTitleViewHolder(itemView,support)
  }
}
