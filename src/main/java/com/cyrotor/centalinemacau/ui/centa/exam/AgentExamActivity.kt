/*
 * Runs the exam screen. The view model's result is copied into the questions list. Each question
 * becomes a text cell followed by its option cells. A tap stores the new answer in that question's
 * userAnswer and rebuilds the whole cell list. The questions list is the one state shared by the
 * tap handler, showQuestions and the submit button. ExamScoring decides the options, how a tap
 * changes an answer and the score. Submit hands the results to ExamResultActivity and closes this
 * screen.
 */
package com.cyrotor.centalinemacau.ui.centa.exam

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.ProgressListBinding
import app.cells2.OptionCell
import app.cells2.TextCell
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.setOnDebouncedClickListener
import app.util.showActivityToastMessage
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.QuestionResponse
import dagger.hilt.android.AndroidEntryPoint
import com.cyrotor.centalinemacau.ui.centa.exam.ExamScoring.answerAfterTap
import com.cyrotor.centalinemacau.ui.centa.exam.ExamScoring.correctCount
import com.cyrotor.centalinemacau.ui.centa.exam.ExamScoring.correctPercent
import com.cyrotor.centalinemacau.ui.centa.exam.ExamScoring.options
import image.ImageLoader

/**
 * The exam: every question of AgentExamViewModel's list with its options A to E; a tap on an option
 * answers it (one letter, or a set of letters where the question takes several), and submitting
 * scores the answers and opens ExamResultActivity with the count, the percentage and the answered
 * list under the keys it reads.
 */
@AndroidEntryPoint
class AgentExamActivity : Hilt_AgentExamActivity<ProgressListBinding>() {

    private val viewModel by viewModels<AgentExamViewModel>()
    private lateinit var genericAdapter: CellListAdapter
    /**
     * Holds the loaded questions and, through userAnswer, the answers given so far; every cell is
     * rebuilt from this list.
     */
    private val questions = mutableListOf<QuestionResponse>()

    override fun inflate(): ProgressListBinding = ProgressListBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callbacks = CellCallbacks(ImageLoader(this)).apply {
            onPositionSelected { position ->
                val cell = genericAdapter.currentList.getOrNull(position) as? OptionCell
                    ?: return@onPositionSelected
                // cell.id is the NO given to the option cell in showQuestions, so this finds the
                // question it belongs to; if two questions share a NO, only the first is updated.
                val question = questions.firstOrNull { it.NO == cell.id } ?: return@onPositionSelected
                question.userAnswer = answerAfterTap(question, cell.word)
                // Rebuilding every cell refreshes each option's selected flag and the answered
                // counters together.
                showQuestions()
            }
        }
        genericAdapter = CellListAdapter(callbacks)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = genericAdapter
        binding.actionButton.setOnDebouncedClickListener {
            // Submitting while no questions are loaded does nothing.
            if (questions.isEmpty()) return@setOnDebouncedClickListener
            val correct = correctCount(questions)
            startActivity(Intent(this, ExamResultActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        "CORRECT" to correct,
                        "CORRECT_PERCENT" to correctPercent(correct, questions.size),
                        "LIST" to ArrayList(questions)
                    )
                )
            })
            // Finishing closes the exam, so going back from the result screen does not return to
            // it.
            finish()
        }
        viewModel.questionList().observe(this, LambdaObserver(ResultForwarder(
            CallbackPair<ResponseResult<ResponseResultHeader<QuestionResponse>>>().apply {
                setContentListener {
                    // A new result replaces the whole list, so answers given before a reload are
                    // lost.
                    questions.clear()
                    questions += it.data.result.orEmpty()
                    showQuestions()
                }
                setErrorListener {
                    showActivityToastMessage(getString(R.string.command_service_error))
                }
            }
        )))
    }

    private fun showQuestions() {
        val cells = mutableListOf<Cell>()
        questions.forEach { question ->
            cells += TextCell(question.NO, question.title.orEmpty())
            options(question).forEach { (letter, text) ->
                cells += OptionCell(question.NO, letter, text, question.userAnswer.orEmpty().contains(letter))
            }
        }
        genericAdapter.replaceCells(cells) {}
        // A question counts as answered when its userAnswer is non-empty; for example, 3 answered
        // out of 10 shows 3 and 7.
        val answered = questions.count { !it.userAnswer.isNullOrEmpty() }
        binding.titleText.text = answered.toString()
        binding.countText.text = (questions.size - answered).toString()
        // coerceAtLeast(1) keeps the maximum above zero while the list is empty.
        binding.progressIndicator.max = questions.size.coerceAtLeast(1)
        binding.progressIndicator.progress = answered
    }
}
