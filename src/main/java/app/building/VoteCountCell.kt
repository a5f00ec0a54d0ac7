/*
 * Shows a vote's rising, stable and falling counts as one list row. VoteCountCell supplies the
 * content key, layout id and holder, and VoteCountViewHolder writes all three counts into a single
 * text view.
 */
package app.building

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.AddVoteResponse

/** The vote result's counts (rising, stable, falling), shown above the voted buildings. */
class VoteCountCell(val vote: AddVoteResponse) : Cell {
    /**
     * For example, counts 3, 5 and 1 give "3-5-1". A null count appears as "null" in this key but
     * as 0 in the row.
     */
    override val contentKey: String get() = "${vote.increasing}-${vote.stable}-${vote.decreasing}"

    override val viewType: Int get() = R.layout.item_vote_count

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder =
        VoteCountViewHolder(itemView, support)
}

class VoteCountViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    private val title: AppCompatTextView = itemView.findViewById(R.id.title)

    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell is VoteCountCell) {
            title.text = "↑ ${cell.vote.increasing ?: 0}   → ${cell.vote.stable ?: 0}   ↓ ${cell.vote.decreasing ?: 0}"
        }
    }
}
