/*
 * Binds a category row and reports taps. A debounced click passes the row's binding-adapter
 * position to the shared callbacks. Binding sets the title and a selected or unselected colour. An
 * "UPDATE" payload repaints only the colour.
 */
package app.location

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import app.util.setTextColorRes
import com.cyrotor.centalinemacau.R

class LocationPoiViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    class CellClickHandler(private val callbacks: CellCallbacks, private val holder: LocationPoiViewHolder) :
        (View) -> Unit {

        override fun invoke(v: View) = onItemClick(v)

        fun onItemClick(v: View) {
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) while the holder is unbound,
            // and it is passed on as is.
            callbacks.dispatchPositionSelected(holder.bindingAdapterPosition)
        }
    }

    private val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_title)

    init {
        itemView.setOnDebouncedClickListener(
            click = CellClickHandler(support, this)
        )
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell !is LocationPoiCell) return
        // A partial refresh carrying "UPDATE" keeps the current text and only swaps the colour;
        // any other payload, or none, rebinds both.
        if (payloads.isNotEmpty() && payloads.contains("UPDATE")) {
            titleView.setTextColorRes(if (cell.isSelected) R.color.main_blue else R.color.loc_color_search_hint_bg)
        } else {
            titleView.text = cell.poiType.title
            titleView.setTextColorRes(if (cell.isSelected) R.color.main_blue else R.color.loc_color_search_hint_bg)
        }

    }

}
