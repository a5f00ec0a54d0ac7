/*
 * Shows a filter title as a clickable chip whose text and selected or unselected colors come from
 * a FilterCell. A tap reports the adapter position, and any payload limits a bind to restyling,
 * leaving the text unchanged.
 */
package app.article

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import app.util.setTextColorRes
import app.util.setViewBackgroundRes
import com.cyrotor.centalinemacau.R

class TitleViewHolder(
    itemView: View,
    support: CellCallbacks,
) : CellViewHolder(itemView, support) {
    private val title = itemView.findViewById<AppCompatTextView>(R.id.title)

    init {
        title.setOnDebouncedClickListener {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        // A full bind sets both text and style; cells that are not a FilterCell leave the view
        // untouched in both branches.
        if (payloads.isEmpty()) {
            if (cell is FilterCell) {
                title.text = cell.title
                // Text color and background change together, so selected rows get the selected
                // pair and all others the unselected pair.
                if (cell.isSelected) {
                    title.setTextColorRes(R.color.title_selected_text)
                    title.setViewBackgroundRes(R.drawable.title_bg_selected)
                } else {
                    title.setTextColorRes(R.color.text_unselected)
                    title.setViewBackgroundRes(R.drawable.title_bg_unselected)
                }
            }
        } else {
            // Partial update: only the selection style changes
            if (cell is FilterCell) {
                if (cell.isSelected) {
                    title.setTextColorRes(R.color.title_selected_text)
                    title.setViewBackgroundRes(R.drawable.title_bg_selected)
                } else {
                    title.setTextColorRes(R.color.text_unselected)
                    title.setViewBackgroundRes(R.drawable.title_bg_unselected)
                }
            }
        }
    }
}
