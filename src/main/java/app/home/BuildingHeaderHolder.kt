/*
 * Draws the three-tab header of a BuildingHeaderCell and passes tab taps to the cell callbacks.
 * Each tab sends its own number (1, 2 or 3) together with 0x04 through dispatchRangeChanged. A
 * click does not restyle anything here. The look changes only when bind later gets a cell with a
 * new highLight.
 */
package app.home

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import app.util.setTextColorValue
import com.cyrotor.centalinemacau.R

class BuildingHeaderHolder(
    itemView: View,
    support: CellCallbacks,
) : CellViewHolder(itemView, support) {
    private val tab1 = itemView.findViewById<AppCompatTextView>(R.id.first_tab)
    private val tab2 = itemView.findViewById<AppCompatTextView>(R.id.second_tab)
    private val tab3 = itemView.findViewById<AppCompatTextView>(R.id.third_tab)

    init {
        // The first argument of each click matches the highLight value that bind uses to select
        // that same tab.
        tab1.setOnDebouncedClickListener {
            support.dispatchRangeChanged(0x01,0x04)
        }
        tab2.setOnDebouncedClickListener {
            support.dispatchRangeChanged(0x02,0x04)
        }
        tab3.setOnDebouncedClickListener {
            support.dispatchRangeChanged(0x03,0x04)
        }
    }


    /**
     * Payloads are ignored. Only highLight values 1 to 3 are styled. Any other value, or a cell of
     * another type, leaves the tabs as the last bind left them, which matters because holders are
     * reused. For example, highLight 2 makes tab2 20sp and blue, while tabs 1 and 3 become 18sp
     * and gray.
     */
    override fun bind(cell: Cell, payloads: List<Any>) = with(itemView) {
        if (cell is BuildingHeaderCell) {
            when (cell.highLight) {
                0x01 -> {
                    tab1.setTextSize(20f)
                    tab1.setTextColorValue(context.resources.getColor(R.color.color_blue_decimal))
                    tab2.setTextSize(18f)
                    tab2.setTextColorValue(context.resources.getColor(R.color.text_ff9e9e9e))
                    tab3.setTextSize(18f)
                    tab3.setTextColorValue(context.resources.getColor(R.color.text_ff9e9e9e))
                }
                0x02 -> {
                    tab1.setTextSize(18f)
                    tab1.setTextColorValue(context.resources.getColor(R.color.text_ff9e9e9e))
                    tab2.setTextSize(20f)
                    tab2.setTextColorValue(context.resources.getColor(R.color.color_blue_decimal))
                    tab3.setTextSize(18f)
                    tab3.setTextColorValue(context.resources.getColor(R.color.text_ff9e9e9e))
                }
                0x03 -> {
                    tab1.setTextSize(18f)
                    tab1.setTextColorValue(context.resources.getColor(R.color.text_ff9e9e9e))
                    tab2.setTextSize(18f)
                    tab2.setTextColorValue(context.resources.getColor(R.color.text_ff9e9e9e))
                    tab3.setTextSize(20f)
                    tab3.setTextColorValue(context.resources.getColor(R.color.color_blue_decimal))
                }
            }
        }
    }
}
