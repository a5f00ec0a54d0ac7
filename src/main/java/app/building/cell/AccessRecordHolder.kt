/*
 * Shows the week, month and favorite counts from an access-history cell as text with a unit
 * suffix, and falls back to zero for any missing count.
 */
package app.building.cell

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class AccessRecordHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    private val weekFeedbacks: AppCompatTextView = itemView.findViewById(R.id.weekFeedbacks)
    private val monthFeedbacks: AppCompatTextView = itemView.findViewById(R.id.monthFeedbacks)
    private val favoriteCount: AppCompatTextView = itemView.findViewById(R.id.favoriteCount)

    @SuppressLint("SetTextI18n")
    override fun bind2(
        cell: Cell, payloads: List<Any>,
    ) {
        // Cells of any other type leave the three views as they were.
        if (cell !is AccessRecordCell) return


        // Each view is reset before the optional value is applied, so a reused view never keeps an
        // earlier row's count when this one is null. For example, null shows "0次" and a count of
        // 12 shows "12次".
        weekFeedbacks.text = "0次"
        cell.response.weekFeedBacksCount?.toInt()?.let { count ->
            weekFeedbacks.text = "${count}次"
        }

        monthFeedbacks.text = "0次"
        cell.response.moonFeedBacksCount?.toInt()?.let { count ->
            monthFeedbacks.text = "${count}次"
        }


        // The favorite count uses the suffix 人, so a count of 3 shows "3人".
        favoriteCount.text = "0人"
        cell.response.favoriteCount?.toInt()?.let { count ->
            favoriteCount.text = "${count}人"
        }
    }
}
