/*
 * Holder for the transaction heading row; it adds no views, binding or click handling to
 * CellViewHolder.
 */
package app.building.cell

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

class TransactionTitleViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
}
