/*
 * Shows one history keyword with a building icon on its left. A tap reports only the row position,
 * and the parent list resolves the keyword from it.
 */
package app.search2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.dpToPx
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class SearchHistoryViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    private val titleView: AppCompatTextView = itemView.findViewById(R.id.search_list_history_text_tv)

    init {
        // bindingAdapterPosition is read when the tap happens, so it reflects the row's current
        // place rather than the place it had when the holder was created.
        itemView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(bindingAdapterPosition)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is SearchHistoryCell) {
            titleView.text = cell.historyEntity.keyword
            titleView.context.apply {
                // A drawable is loaded from resources on every bind.
                val icon = getBuildingIcon(this)
                // setCompoundDrawables draws the icon at its own bounds, so it is sized here to a
                // 20dp square. Without these bounds it would take up no space.
                icon.setBounds(0, 0, 20f.dpToPx(), 20f.dpToPx())
                titleView.setCompoundDrawables(icon, null, null, null)
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun getBuildingIcon(context: Context): Drawable = context.resources.getDrawable(R.drawable.ic_search_building)
}
