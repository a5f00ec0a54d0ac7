/*
 * Shows one feedback record as a list row. FeedbackRecordCell supplies the layout id, a content
 * key and the holder, and FeedbackRecordViewHolder writes the record's time and text into two
 * views.
 */
package app.cells

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.FeedbackResponse

/**
 * One feedback left after a viewing: when it was written and what it says.
 */
class FeedbackRecordCell(val record: FeedbackResponse) : Cell {
    override val viewType: Int
        get() = R.layout.cell_feedback_record

    /**
     * The three fields are joined with no separator, and a null field appears in the key as the
     * text null.
     */
    override val contentKey: String
        get() = "${record.lookKeyId}${record.createdTime}${record.feedBack}"

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder =
        FeedbackRecordViewHolder(itemView, support)
}

class FeedbackRecordViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    private val date: AppCompatTextView = itemView.findViewById(R.id.date)
    private val content: AppCompatTextView = itemView.findViewById(R.id.content)

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is FeedbackRecordCell) {
            // orEmpty makes a null time or text show as an empty view rather than the word null.
            date.text = cell.record.createdTime.orEmpty()
            content.text = cell.record.feedBack.orEmpty()
        }
    }
}
