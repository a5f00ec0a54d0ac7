/*
 * Fills one evaluation record row with the property name as title, the apply date, and a result
 * line. The result text, and whether the evaluation-date line shows, depend on the record's isEva
 * state. Only EvaluationRecordCell cells are bound, and any other cell leaves the views as they
 * were.
 */
package evaluation.ui

import android.annotation.SuppressLint
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

import app.util.setGone
import app.util.setVisible

import com.cyrotor.centalinemacau.R

class EvaluationRecordViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    private val titleView = itemView.findViewById<AppCompatTextView>(R.id.tv_title)
    private val applyTimeView = itemView.findViewById<AppCompatTextView>(R.id.tv_apply_time)
    private val resultView = itemView.findViewById<AppCompatTextView>(R.id.tv_result)
    private val evaluationTimeView = itemView.findViewById<AppCompatTextView>(R.id.tv_evaluation_time)

    @SuppressLint("SetTextI18n")
    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell is EvaluationRecordCell) {
            val c = cell
            with(itemView) {
                titleView.text = c.response.propertyName
                val applyTimeTitle = context.resources.getString(R.string.evaluation_apply_apply_time)
                val evaluationTimeTitle = context.resources.getString(R.string.evaluation_apply_evaluation_time)
                // substring(0, 10) keeps the first ten characters of the timestamp, and a null
                // createAt shows as null after the colon.
                applyTimeView.text = "$applyTimeTitle:${c.response.createAt?.substring(0, 10)}"
                // Null means still pending, so it shows a fixed judge message and hides the date
                // line. True shows the amount plus a unit, and false shows evaReason. Both decided
                // states make the date line visible again, because a reused row may have hidden
                // it.
                when (c.response.isEva) {
                    null -> {
                        resultView.text = resources.getString(R.string.evaluation_evaluation_judge)
                        evaluationTimeView.setGone()
                    }
                    true -> {
                        val apply = context.resources.getString(R.string.evaluation_apply_unit)
                        resultView.text = "${c.response.evaMoney}$apply"
                        evaluationTimeView.setVisible()
                        evaluationTimeView.text = "$evaluationTimeTitle:${c.response.evaDate?.substring(0, 10)}"
                    }
                    false -> {
                        resultView.text = c.response.evaReason
                        evaluationTimeView.setVisible()
                        evaluationTimeView.text = "$evaluationTimeTitle:${c.response.evaDate?.substring(0, 10)}"
                    }
                }
            }
        }
    }
}
