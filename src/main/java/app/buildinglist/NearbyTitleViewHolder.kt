/*
 * Adds no views, listeners or binding beyond those of CellViewHolder.
 */
package app.buildinglist

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

class NearbyTitleViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support){
}
