/*
 * Adds no fields or binding of its own to CellViewHolder.
 */
package app.building.cell

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

class NearbyTitleHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support){


}
