/*
 * Shows the agent's prize summary as a clickable row whose title and arrow reflect the prize
 * count.
 */
package app.prize.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setImageRes
import app.util.setOnDebouncedClickListener
import app.util.setTextRes
import com.cyrotor.centalinemacau.R

class AgentPrizeExpandHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    val title = itemView.findViewById<AppCompatTextView>(com.cyrotor.centalinemacau.R.id.title)

    val image = itemView.findViewById<AppCompatImageView>(com.cyrotor.centalinemacau.R.id.image)

    init {
        itemView.setOnDebouncedClickListener {
            // Sends the holder's absolute adapter position as read at click time, with a count of
            // 0.
            support.dispatchRangeChanged(absoluteAdapterPosition, 0)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        if (cell is AgentPrizeExpandCell) {
            // One or more prizes show the count in prize_achieved with a down arrow; zero or
            // negative shows prize_not_achieved and a right arrow.
            if (cell.prizeCount >= 1) {
                title.text = itemView.resources.getString(R.string.prize_achieved, cell.prizeCount)
                image.setImageRes(R.drawable.ic_arrow_down)
            } else {
                title.setTextRes(R.string.prize_not_achieved)
                image.setImageRes(R.drawable.ic_arrow_right)
            }
        }
    }
}
