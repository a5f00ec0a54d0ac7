package app.ui.building

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

/**
 * Shows a SchoolMenuCell's tab icon and name, and reports a tap anywhere on the row as a selection
 * of its position.
 */
class TitleIconViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    private val title: AppCompatTextView = itemView.findViewById(R.id.title)
    private val icon: AppCompatImageView = itemView.findViewById(R.id.icon)

    init {
        itemView.setOnDebouncedClickListener { support.dispatchPositionSelected(absoluteAdapterPosition) }
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell !is SchoolMenuCell) return

        // With no image loader the icon is left as it was, but the title is still set. Cells of
        // other types change nothing.
        support.imageLoader?.load(icon, cell.homeTab.imaUrl)
        title.text = cell.homeTab.name
    }
}
