/*
 * Shows a SelectableItem as a tappable title whose text color and background follow its selected
 * flag. A debounced tap on the title reports the adapter position through the shared callbacks; a
 * full bind sets the title text and styling, while a bind with payloads only restyles.
 */
package app.article.list

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import app.util.setTextColorRes
import app.util.setViewBackgroundRes
import com.cyrotor.centalinemacau.R

class SelectableViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    val titleView: AppCompatTextView = itemView.findViewById(com.cyrotor.centalinemacau.R.id.title)

    init {
        titleView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        // Empty payloads mean a full bind, so the title text is set as well as the colors.
        if (payloads.isEmpty()) {
            if (cell is SelectableItem) {
                titleView.text = cell.title
                if (cell.selected) {
                    titleView.setTextColorRes(R.color.white)
                    titleView.setViewBackgroundRes(R.drawable.selector_marker_edit_selected)
                } else {
                    titleView.setTextColorRes(R.color.black99)
                    titleView.setViewBackgroundRes(R.drawable.selector_marker_edit)
                }
            }
        } else {
            // A partial bind leaves the current title text alone and only switches between the
            // white and black99 text colors and the matching marker backgrounds.
            if (cell is SelectableItem) {
                if (cell.selected) {
                    titleView.setTextColorRes(R.color.white)
                    titleView.setViewBackgroundRes(R.drawable.selector_marker_edit_selected)
                } else {
                    titleView.setTextColorRes(R.color.black99)
                    titleView.setViewBackgroundRes(R.drawable.selector_marker_edit)
                }
            }
        }
    }


}
