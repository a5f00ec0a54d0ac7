/*
 * Shows a CheckOptionCell as a title with a radio button, and reports a tap anywhere on the row to
 * the callbacks as a selected position.
 */
package app.buildinglist

import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatRadioButton
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class CheckOptionViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    private val titleView =
        itemView.findViewById<AppCompatCheckedTextView>(R.id.title)
    private val radioButton =
        itemView.findViewById<AppCompatRadioButton>(R.id.checkbox)

    init {
        // The position is read when the click happens, so it follows any later moves of the row
        // within the adapter.
        itemView.setOnDebouncedClickListener(300) {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        // Cells of any other type leave the views as they were.
        if (cell !is CheckOptionCell) return
        titleView.text = cell.title
        // The title and the radio button both take the same checked flag, so they agree after
        // every bind of a CheckOptionCell.
        titleView.isChecked = cell.checked
        radioButton.isChecked = cell.checked
    }
}
