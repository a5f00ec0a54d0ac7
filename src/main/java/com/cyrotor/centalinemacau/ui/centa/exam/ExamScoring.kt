package com.cyrotor.centalinemacau.ui.centa.exam

import com.cyrotor.centalinemacau.data.response.QuestionResponse

/** The exam's rules: the options a question shows, how a tap changes its answer, and the score. */
object ExamScoring {
    /**
     * A letter follows the option's position, so an empty ans_3 leaves A, B, D rather than A, B,
     * C.
     */
    private val LETTERS = listOf("A", "B", "C", "D", "E")

    /** The question's options as (letter, text), the empty ones (a fifth option most often) left out. */
    fun options(question: QuestionResponse): List<Pair<String, String>> =
        listOf(question.ans_1, question.ans_2, question.ans_3, question.ans_4, question.ans_5)
            .mapIndexedNotNull { index, text -> if (text.isNullOrEmpty()) null else LETTERS[index] to text }

    /**
     * A single-answer question takes the tapped letter; a multi-answer one adds it or, when
     * already chosen, takes it away. The letters are kept in order, e.g. "AC".
     */
    fun answerAfterTap(question: QuestionResponse, letter: String): String {
        // A single-answer question has no unselect: tapping the chosen letter again keeps it.
        if (!question.multiAns) return letter
        // The answer is split into one-letter strings, and the set collapses any repeated letter.
        val chosen = question.userAnswer.orEmpty().map { it.toString() }.toMutableSet()
        // remove fails when the letter is absent, so the tap toggles it: "AC" with C gives "A",
        // with B gives "ABC".
        if (!chosen.remove(letter)) chosen += letter
        return chosen.sorted().joinToString("")
    }

    /** A question counts as right when the chosen letters are exactly the correct ones, in any order. */
    fun isCorrect(question: QuestionResponse): Boolean =
        question.userAnswer.orEmpty().toSortedSet() == question.correctAns.toSortedSet()

    /**
     * isCorrect compares character sets, so "CA" matches "AC". An empty answer counts only when
     * correctAns is empty too.
     */
    fun correctCount(questions: List<QuestionResponse>): Int = questions.count { isCorrect(it) }

    /** Whole percent, rounded down: 2 right of 3 give 66. */
    fun correctPercent(correct: Int, total: Int): Int = if (total == 0) 0 else correct * 100 / total
}
