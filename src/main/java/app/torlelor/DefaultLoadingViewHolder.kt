/*
 * Generic loading holder whose bind2 does nothing and skips the base bind2, so rows stay as
 * inflated.
 */
package app.torlelor

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

class DefaultLoadingViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    // nothing to bind
    override fun bind2(cell: Cell, payloads: List<Any>) {
    }
}
