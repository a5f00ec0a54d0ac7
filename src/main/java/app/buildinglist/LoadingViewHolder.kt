/*
 * Holds a loading row; it binds nothing and handles no taps.
 */
package app.buildinglist

import android.view.View
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

class LoadingViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support)
