/*
 * Binds a menu cell's icon and name into the menu_item row and reports taps to the cell callbacks
 * by adapter position.
 */
package app.menu

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class MenuViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    val title = itemView.findViewById<AppCompatTextView>(R.id.title)
    val icon = itemView.findViewById<AppCompatImageView>(R.id.icon)

    init {
        // The position is read when the debounced click fires, so it is the row's adapter position
        // at that moment, not at creation.
        itemView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        val cell = cell as? MenuCell?: return
        // With no image loader available, the icon is left as it was while the title is still set.
        support.imageLoader?.load(icon,cell.homeTab.imaUrl)
        title.text = cell.homeTab.name
    }


}
