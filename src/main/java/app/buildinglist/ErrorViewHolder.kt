/*
 * Holds the error row and turns a tap anywhere on it into a dispatchEmpty call on the callbacks.
 */
package app.buildinglist

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener

class ErrorViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {
    init {
        itemView.setOnDebouncedClickListener {
            support.dispatchEmpty()
        }
    }
}
