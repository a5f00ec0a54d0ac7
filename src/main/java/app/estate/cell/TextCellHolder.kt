/*
 * Renders a TitleCell as a tappable chip: checked chips get white text on a filled background, and
 * the others get dark text on an outlined one. A tap reports only the row position.
 * BuildingListHolder answers such taps by rebuilding its chips with the new index checked.
 */
package app.estate.cell

import com.cyrotor.centalinemacau.R
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import app.util.setTextColorValue

class TextCellHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {

    val textView: AppCompatTextView = itemView.findViewById(R.id.textview)

    init {
        textView.setOnDebouncedClickListener(0L) {
            // absoluteAdapterPosition is the index in the inner list, which BuildingListHolder
            // uses as the building index.
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is TitleCell) {
            textView.text = cell.title
            // Both branches set the colour and the background, so a recycled chip never keeps the
            // wrong look.
            if (cell.isChecked) {
                textView.setTextColorValue(ContextCompat.getColor(textView.context, R.color.white),)
                textView.background = ContextCompat.getDrawable(textView.context, R.drawable.main_bg_r_16)
            } else {
                textView.setTextColorValue(ContextCompat.getColor(textView.context, R.color.black28))
                textView.background = ContextCompat.getDrawable(
                    textView.context,
                    R.drawable.main_stroke_bg_r_16
                )
            }
        }
    }
}
