/*
 * Holder for the init placeholder layout; its bind2 leaves the views as inflated.
 */
package app.home

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

class InitCell(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    // nothing to bind
    override fun bind2(cell: Cell, payloads: List<Any>) {
    }
}
