/*
 * Shows a tool's icon and title and reports icon taps to the adapter callbacks by row position.
 */
package app.tools

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class ToolViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    private val aivIcon = itemView.findViewById<AppCompatImageView>(R.id.icon)
    private val title = itemView.findViewById<AppCompatTextView>(R.id.title)

    init {
        // Only the icon reacts to taps. The position is read when the debounced click fires.
        aivIcon.setOnDebouncedClickListener {
            support.dispatchPositionSelected(bindingAdapterPosition)
        }
    }

    /**
     * A cell that is not a ToolItem leaves the previous icon and title in place.
     */
    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        (cell as? ToolItem)?.also { item ->
            aivIcon.setImageResource(item.tool.iconRes)
            // The title text is resolved from the tool's name resource.
            title.text = itemView.resources.getString(item.tool.nameRes)
        }
    }

}
