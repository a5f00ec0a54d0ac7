/*
 * Supplies the home search row: a fixed-key cell inflating item_home_search, whose nested
 * SearchHolder reports a tap on the search area as a selection of its own position. Binding adds
 * nothing to the view.
 */
package app.home

import com.cyrotor.centalinemacau.R
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener

class SearchCell : Cell {

    override val contentKey: String = "HomeSearchCell"

    override val viewType: Int = R.layout.item_home_search

    override fun createViewHolder(itemView: View, support: CellCallbacks): SearchHolder {
        return SearchHolder(itemView, support)
    }

    class SearchHolder(
        itemView: View,
        support: CellCallbacks
    ) : CellViewHolder(itemView, support) {

        private val searchView = itemView.findViewById<ConstraintLayout>(R.id.home_search)

        init {
            // Listens on home_search rather than the whole row, so taps outside that view report
            // nothing.
            searchView.setOnDebouncedClickListener {
                support.dispatchPositionSelected(absoluteAdapterPosition)
            }
        }

    }
}
