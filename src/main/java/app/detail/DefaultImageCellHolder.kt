/*
 * Binds nothing: bind2 ignores the cell and payloads, so the view shows only what its layout
 * draws.
 */
package app.detail

import android.annotation.SuppressLint
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

/**
 * Holder for the default detail image cell.
 */
class DefaultImageCellHolder(
  itemView: View,
  support: CellCallbacks,
) : CellViewHolder(itemView, support) {

  @SuppressLint("SetTextI18n", "StringFormatInvalid")
  override fun bind2(cell: Cell, payloads: List<Any>) {
  }
}
