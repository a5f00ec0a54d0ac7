/*
 * Holder for the empty row, relying entirely on CellViewHolder.
 */
package app.onehand.cell

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

class EmptyViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support)
