/*
 * Binds a quiz question with up to five lettered answers, A to E. Every bind redraws everything
 * from the cell and ignores payloads. The heading depends on whether the question allows multiple
 * answers. Each option's background marks whether its letter is among the correct answers, and
 * each radio button shows whether the user's answer contains that letter. The fifth option is
 * shown only when its text exists.
 */
package app.cells2

import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setGone
import app.util.setViewBackgroundColorRes
import app.util.setVisible
import com.cyrotor.centalinemacau.R

class QuestionViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    val numberLabel: AppCompatTextView = itemView.findViewById(R.id.question_label)
    val titleLabel: AppCompatTextView = itemView.findViewById(com.cyrotor.centalinemacau.R.id.title)
    /**
     * Option rows, radio buttons and answer texts below are numbered 1 to 5, matching letters A to
     * E in bind2.
     */
    val option1Layout: ConstraintLayout = itemView.findViewById(R.id.option_1)
    val option2Layout: ConstraintLayout = itemView.findViewById(R.id.option_2)
    val option3Layout: ConstraintLayout = itemView.findViewById(R.id.option_3)
    val option4Layout: ConstraintLayout = itemView.findViewById(R.id.option_4)
    val option5Layout: ConstraintLayout = itemView.findViewById(R.id.option_5)

    val radio1: AppCompatRadioButton = itemView.findViewById(R.id.radio_1)
    val radio2: AppCompatRadioButton = itemView.findViewById(R.id.radio_2)
    val radio3: AppCompatRadioButton = itemView.findViewById(R.id.radio_3)
    val radio4: AppCompatRadioButton = itemView.findViewById(R.id.radio_4)
    val radio5: AppCompatRadioButton = itemView.findViewById(R.id.radio_5)

    val answer1Text: AppCompatTextView = itemView.findViewById(R.id.answer_1_text)
    val answer2Text: AppCompatTextView = itemView.findViewById(R.id.answer_2_text)
    val answer3Text: AppCompatTextView = itemView.findViewById(R.id.answer_3_text)
    val answer4Text: AppCompatTextView = itemView.findViewById(R.id.answer_4_text)
    val answer5Text: AppCompatTextView = itemView.findViewById(R.id.answer_5_text)

    override fun bind2(item: Cell, payloads: List<Any>) {
        if (item is QuestionCell) {
            // numberLabel shows a heading chosen by multiAns, not the question number.
            this@QuestionViewHolder.numberLabel.text =
                itemView.resources.getString(
                    if (item.question.multiAns) R.string.challenge_question_multi_answer_title
                    else R.string.challenge_question_single_answer_title
                )
            // The title is inserted into a formatted string resource rather than set directly.
            this@QuestionViewHolder.titleLabel.text = itemView.resources.getString(
                R.string.challenge_question_number,
                item.question.title
            )

            // Correct options get the translucent blue background and others go transparent. Both
            // cases must be set because a recycled holder keeps the previous question's colors.
            // For example, correctAns "AC" highlights options 1 and 3.
            this.option1Layout.setViewBackgroundColorRes(
                if(item.question.correctAns.contains("A")) R.color.blue_E6E7FF_15 else android.R.color.transparent
            )
            // A null userAnswer leaves the radio unchecked. With userAnswer "BD", only radio2 and
            // radio4 end up checked.
            this.radio1.isChecked = item.question.userAnswer?.contains("A") ?: false
            this.answer1Text.text = itemView.resources.getString(
                R.string.challenge_question_answer_1,
                item.question.ans_1
            )

            this.option2Layout.setViewBackgroundColorRes(
                if(item.question.correctAns.contains("B")) R.color.blue_E6E7FF_15 else android.R.color.transparent
            )
            this.radio2.isChecked = item.question.userAnswer?.contains("B") ?: false
            this.answer2Text.text = itemView.resources.getString(
                R.string.challenge_question_answer_2,
                item.question.ans_2
            )

            this.option3Layout.setViewBackgroundColorRes(
                if(item.question.correctAns.contains("C")) R.color.blue_E6E7FF_15 else android.R.color.transparent
            )
            this.radio3.isChecked = item.question.userAnswer?.contains("C") ?: false
            this.answer3Text.text = itemView.resources.getString(
                R.string.challenge_question_answer_3,
                item.question.ans_3
            )

            this.option4Layout.setViewBackgroundColorRes(
                if(item.question.correctAns.contains("D")) R.color.blue_E6E7FF_15 else android.R.color.transparent
            )
            this.radio4.isChecked = item.question.userAnswer?.contains("D") ?: false
            this.answer4Text.text = itemView.resources.getString(
                R.string.challenge_question_answer_4,
                item.question.ans_4
            )

            // The fifth background is set before the visibility check, so it applies even to a
            // hidden row.
            this.option5Layout.setViewBackgroundColorRes(
                if(item.question.correctAns.contains("E")) R.color.blue_E6E7FF_15 else android.R.color.transparent
            )
            // A null or empty ans_5 removes the whole fifth row from layout. Otherwise the row is
            // made visible again, which is needed when the holder last showed a question without a
            // fifth answer.
            if (item.question.ans_5.isNullOrEmpty()) {
                this.option5Layout.setGone()
            } else {
                this.option5Layout.setVisible()
                // The radio and text for E are only updated when the row is visible.
                this.radio5.isChecked = item.question.userAnswer?.contains("E") ?: false
                this.answer5Text.text = itemView.resources.getString(
                    R.string.challenge_question_answer_5,
                    item.question.ans_5
                )
            }
        }
    }
}
