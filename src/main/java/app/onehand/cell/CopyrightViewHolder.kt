package app.onehand.cell

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

/**
 * Adds no binding of its own; it only shows the static layout.
 */
class CopyrightViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

}
