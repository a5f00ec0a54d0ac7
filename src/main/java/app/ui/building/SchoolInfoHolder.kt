/*
 * Binds a SchoolInfoCell into text views and turns taps on two of them into range-change events on
 * the outer callbacks. The address gets a fixed label prefix. estateNum goes into the view with id
 * R.id.area and buildingNum into R.id.buildingName.
 */
package app.ui.building

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class SchoolInfoHolder(
    itemView: View,
    callbacks: CellCallbacks,
) : CellViewHolder(itemView, callbacks) {
    private val addressView: AppCompatTextView
    private val estateView: AppCompatTextView
    private val nameView: AppCompatTextView
    private val buildingNameView: AppCompatTextView
    private val extraView: AppCompatTextView

    init {
        addressView = itemView.findViewById(R.id.address)
        estateView = itemView.findViewById(R.id.name)
        nameView = itemView.findViewById(R.id.area)
        buildingNameView = itemView.findViewById(R.id.buildingName)
        extraView = itemView.findViewById(R.id.extra)
        nameView.setOnDebouncedClickListener {
            // Index 0 marks the view showing estateNum and index 1 the building view, so the
            // receiver can tell which was tapped. The position is read at tap time.
            callbacks.dispatchRangeChanged(absoluteAdapterPosition, 0)
        }
        buildingNameView.setOnDebouncedClickListener {
            callbacks.dispatchRangeChanged(absoluteAdapterPosition, 1)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        (cell as? SchoolInfoCell)?.run {
            // Kotlin's string template turns a null address into the text "null" after the prefix.
            addressView.text = "地址: $address"
            nameView.text = estateNum
            buildingNameView.text = buildingNum
        }
    }
}
