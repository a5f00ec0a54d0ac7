/*
 * Binds an option row and reports taps. A click dispatches the holder's adapter position to the
 * shared callbacks, and binding copies the cell's checked state to both the radio button and the
 * title.
 */
package app.cells2

import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatRadioButton
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class OptionViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {
    val radioButton: AppCompatRadioButton = itemView.findViewById(R.id.checkbox)
    val titleView: AppCompatCheckedTextView = itemView.findViewById(com.cyrotor.centalinemacau.R.id.title)

    init {
        itemView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }

    override fun bind2(item: Cell, payloads: List<Any>) {
        // Empty payloads mean a full bind that also sets the title. Any payload takes the lighter
        // path, which only refreshes the checked state and leaves the existing text.
        if (payloads.isEmpty()) {
            if (item is OptionCell) {
                this@OptionViewHolder.radioButton.isChecked = item.checked
                this@OptionViewHolder.titleView.isChecked = item.checked
                this@OptionViewHolder.titleView.text = item.title
            }
        } else{
            if (item is OptionCell) {
                this@OptionViewHolder.radioButton.isChecked = item.checked
                this@OptionViewHolder.titleView.isChecked = item.checked
            }
        }
    }
}
