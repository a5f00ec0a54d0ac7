/*
 * Tests ExamScoring's pure rules on QuestionResponse values built by question(), with no Android
 * runtime. A single-answer tap replaces the answer, and a multi-answer tap toggles its letter.
 * Scoring compares the set of letters regardless of order. correctPercent truncates and gives 0
 * when there are no questions.
 */
package com.cyrotor.centalinemacau.ui.centa.exam

import com.cyrotor.centalinemacau.data.response.QuestionResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The exam's rules: answering by taps, the score and its percentage. */
class ExamScoringTest {

    private fun question(no: Int, correct: String, multi: Boolean, answer: String? = null, fifth: String? = null) =
        QuestionResponse("Q$no", "a", "b", "c", "d", fifth, correct, multi, no, answer)

    @Test
    fun singleAnswerTakesTheLastTapAndMultiAnswerToggles() {
        // The answer was "B"; tapping "C" gives "C".
        assertEquals("C", ExamScoring.answerAfterTap(question(1, "A", false, "B"), "C"))
        val multi = question(2, "AC", true, "C")
        // "C" plus a tap on "A" gives "AC"; a tap on "C" of "AC" then removes it, leaving "A".
        assertEquals("AC", ExamScoring.answerAfterTap(multi, "A"))
        multi.userAnswer = "AC"
        assertEquals("A", ExamScoring.answerAfterTap(multi, "C"))
    }

    @Test
    fun onlyTheExactSetOfLettersScores() {
        // "CA" matches "AC" because order is ignored; "A" alone and no answer both score wrong.
        assertTrue(ExamScoring.isCorrect(question(1, "AC", true, "CA")))
        assertFalse(ExamScoring.isCorrect(question(2, "AC", true, "A")))
        assertFalse(ExamScoring.isCorrect(question(3, "B", false, null)))
        val exam = listOf(question(1, "A", false, "A"), question(2, "B", false, "C"), question(3, "D", false, "D"))
        assertEquals(2, ExamScoring.correctCount(exam))
        assertEquals(66, ExamScoring.correctPercent(2, 3))
        // Zero questions give 0, not a division by zero.
        assertEquals(0, ExamScoring.correctPercent(0, 0))
    }

    @Test
    fun anEmptyFifthOptionIsNotShown() {
        assertEquals(listOf("A", "B", "C", "D"), ExamScoring.options(question(1, "A", false)).map { it.first })
        assertEquals("E", ExamScoring.options(question(2, "E", false, fifth = "e")).last().first)
    }
}
