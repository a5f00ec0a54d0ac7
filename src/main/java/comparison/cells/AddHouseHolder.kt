/*
 * Binds the add-button row. It looks up the image button once in the constructor. On click, it
 * reports a range change at the holder's current adapter position, tagged with
 * ComparisonActivity.CLICK_TYPE_ADD.
 */
package comparison.cells

import com.cyrotor.centalinemacau.R
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.ui.comparison.ComparisonActivity

/**
 * 添加点击类
 */
class AddHouseHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    val addHouse = itemView.findViewById<AppCompatImageView>(R.id.addHouseButton)

    init {
        addHouse.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, ComparisonActivity.CLICK_TYPE_ADD)
        }
    }
}
