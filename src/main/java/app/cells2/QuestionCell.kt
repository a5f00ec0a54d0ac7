/*
 * Wraps one quiz question for display and builds its holder.
 */
package app.cells2

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.QuestionResponse

class QuestionCell(
    val question: QuestionResponse
) : Cell {
    override val viewType: Int = R.layout.include_question_cell
    /**
     * The key comes from the question's NO alone, so it stays the same when answers change.
     */
    override val contentKey: String = "${question.NO}"

    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks
    ): QuestionViewHolder {
        return QuestionViewHolder(itemView, support)
    }
}
