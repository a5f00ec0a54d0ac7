package comparison.cells

import com.cyrotor.centalinemacau.R
import android.annotation.SuppressLint
import android.view.View
import androidx.constraintlayout.widget.Group
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setGone

/**
 * Shows all module groups, then hides some by the cell type.
 */
class BottomRightTypeHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    val moduleGroup3 = itemView.findViewById<Group>(R.id.thirdModuleGroup)
    val moduleGroup1 = itemView.findViewById<Group>(R.id.firstModuleGroup)
    val moduleGroup2 = itemView.findViewById<Group>(R.id.secondModuleGroup)

    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        // Cells of any other class are ignored and leave the view unchanged.
        if (cell !is BottomRightTypeCell) return
        // Groups are shown again first, so a recycled holder drops groups hidden by an earlier
        // "小区" or "租" bind.
        moduleGroup1.visibility = View.VISIBLE
        moduleGroup2.visibility = View.VISIBLE
        moduleGroup3.visibility = View.VISIBLE
        when (cell.type) {
            "小区" -> {
                setGone(moduleGroup1)
                setGone(moduleGroup2)
                setGone(moduleGroup3)
            }
            "租", "放租", "R" -> setGone(moduleGroup3)
            else -> {}
        }
    }
}
