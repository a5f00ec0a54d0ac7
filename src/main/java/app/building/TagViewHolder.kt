package app.building

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setTextColorRes
import com.cyrotor.centalinemacau.R

class TagViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    private val title: AppCompatTextView = itemView.findViewById(R.id.title)

    /**
     * Cells other than TagCell are ignored.
     */
    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell is TagCell) {
            // Each tag value picks its own label text and colour resource.
            when(cell.tag) {
                1 -> {
                    title.applyTitle(2131952262, 2131099745)
                }
                2 -> {
                    title.applyTitle(2131952572, 2131099709)
                }
                3 -> {
                    title.applyTitle(2131952573, 2131099724)
                }
            }
        }
    }

    /**
     * Sets the label from a string resource and its colour from a colour resource in one step.
     */
    fun AppCompatTextView.applyTitle(strId: Int, colorId: Int) {
        text = context.getString(strId)
        setTextColorRes(colorId)
    }
}
