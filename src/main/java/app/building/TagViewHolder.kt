/*
 * Binds a TagCell into the tag layout. The title view is looked up once, then each bind maps the
 * tag number to a label string and a text colour resource.
 */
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
     * Payloads are ignored. Cells of other types, and tags other than 1 to 3, leave the title with
     * whatever text and colour it last had.
     */
    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell is TagCell) {
            // Each tag value picks its own label text and colour resource.
            when(cell.tag) {
                1 -> {
                    title.applyTitle(R.string.tag_label_one, R.color.tag_one_color)
                }
                2 -> {
                    title.applyTitle(R.string.tag_label_two, R.color.tag_two_color)
                }
                3 -> {
                    title.applyTitle(R.string.tag_label_three, R.color.tag_three_color)
                }
            }
        }
    }

    /**
     * Resolves the string through the view's own context, then applies the colour.
     */
    fun AppCompatTextView.applyTitle(strId: Int, colorId: Int) {
        text = context.getString(strId)
        setTextColorRes(colorId)
    }
}
