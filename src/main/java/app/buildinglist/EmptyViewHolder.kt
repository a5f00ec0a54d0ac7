/*
 * Holds the empty-state row and adds no binding or click handling.
 */
package app.buildinglist

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

class EmptyViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support)
