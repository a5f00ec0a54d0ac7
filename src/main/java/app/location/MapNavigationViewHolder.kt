/*
 * Binds a navigation-option row and reports taps. The label is set from the cell's type. A
 * debounced click sends the holder's absolute adapter position to the shared callbacks.
 */
package app.location

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class MapNavigationViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    class NavigationClickHandler(
        private val callbacks: CellCallbacks,
        private val holder: MapNavigationViewHolder
    ) : (View) -> Unit {

        override fun invoke(v: View) = onItemClick(v)

        private fun onItemClick(v: View) {
            // absoluteAdapterPosition counts across any enclosing concatenated adapter, not only
            // this holder's own adapter.
            callbacks.dispatchPositionSelected(holder.absoluteAdapterPosition)
        }
    }

    private val textView: AppCompatTextView = itemView.findViewById(R.id.btn_text)

    init {
        itemView.setOnDebouncedClickListener(
            click = NavigationClickHandler(support, this)
        )
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        // Any other cell type leaves the label as it was last set.
        if (cell is MapNavigationCell) {
            textView.text = cell.type
        }
    }
}
