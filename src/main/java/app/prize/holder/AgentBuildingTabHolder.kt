/*
 * Binds a three-button toggle group to a tab index in both directions. bind2 checks the button
 * matching the cell's position, and the listener added at construction turns each newly checked
 * button back into an index, which goes to support.dispatchRangeChanged with a count of 1. The
 * group and its caller therefore share one index.
 */
package app.prize.holder

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.google.android.material.button.MaterialButtonToggleGroup

class AgentBuildingTabHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    companion object {
        // Reports the tab index of the checked button (0, 1 or 2).
        fun onButtonChecked(
            support: CellCallbacks,
            group: MaterialButtonToggleGroup,
            checkedId: Int,
            isChecked: Boolean,
        ) {
            // Unchecks are ignored, so only the button being selected reports; any id other than
            // button1 or button2 counts as index 2.
            if (isChecked) {
                when (checkedId) {
                    R.id.button1 -> {
                        support.dispatchRangeChanged(0, 1)
                    }

                    R.id.button2 -> {
                        support.dispatchRangeChanged(1, 1)
                    }

                    else -> {
                        support.dispatchRangeChanged(2, 1)
                    }
                }
            }
        }
    }

    val toggleGroup = itemView.findViewById<MaterialButtonToggleGroup>(R.id.toggle_group)

    init {
        toggleGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            onButtonChecked(support, group, checkedId, isChecked)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        // Positions other than 0 and 1, including negative ones, select button3, matching the
        // listener's fallback to index 2.
        if (cell is AgentBuildingTabCell) {
            val buttonId = when (cell.position) {
                0 -> {
                    R.id.button1
                }

                1 -> {
                    R.id.button2
                }

                else -> {
                    R.id.button3
                }
            }
            toggleGroup.check(buttonId)
        }
    }
}
