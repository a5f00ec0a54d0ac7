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
 * Hides module groups by the cell type and never shows them again once hidden.
 */
class BottomRightTypeHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    val moduleGroup3 = itemView.findViewById<Group>(R.id.thirdModuleGroup)
    val moduleGroup1 = itemView.findViewById<Group>(R.id.firstModuleGroup)
    val moduleGroup2 = itemView.findViewById<Group>(R.id.secondModuleGroup)

    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        // Cells of any other class are ignored and leave the view unchanged.
        if (cell !is BottomRightTypeCell) return
        // Groups are only ever hidden here, so a recycled holder keeps groups hidden by an earlier
        // "小区" or "租" bind.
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
