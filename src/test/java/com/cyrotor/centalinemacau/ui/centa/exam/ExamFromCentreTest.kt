/*
 * Runs the exam across four activities, on the fixed screen that @Config sets. The centre comes
 * from home tool 0. Its fifth menu row turns the view pager to page 2, where ExamFragment's start
 * button launches AgentExamActivity. After the backend's three questions are answered,
 * ExamResultActivity and then ExamAnalyzeActivity are built, each by open from the intent the
 * previous screen started. With 2 of 3 right, the result gets CORRECT 2 and CORRECT_PERCENT 66.
 */
package com.cyrotor.centalinemacau.ui.centa.exam

import android.content.Intent
import android.widget.TextView
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import app.cells2.OptionCell
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.centa.CentaActivity
import com.cyrotor.centalinemacau.ui.centa.ExamFragment
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.await
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.cells
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.holder
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.shown
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.press
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.tapTool
import com.cyrotor.centalinemacau.ui.main.BackendRule
import com.cyrotor.centalinemacau.ui.main.MainActivityTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The exam from the centre's menu: the backend's questions, answering, the result and its analysis (on the start command's screen). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ExamFromCentreTest {
    @get:Rule val backend = BackendRule()

    /**
     * Builds the activity from the intent and takes it through create, start and resume.
     */
    private fun <T : FragmentActivity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().get()

    @Test
    fun answeringTheQuestionsGivesTheResultAndItsAnalysis() {
        // The home tool menu's "Moving" entry opens the centre; its fifth menu entry is the exam.
        val centre = open(CentaActivity::class.java, tapTool(MainActivityTest.launch(), 0, CentaActivity::class.java))
        // Row index 4 is the centre's fifth menu entry.
        holder(centre.binding.recyclerView, 4).performClick()
        await("exam page") { centre.binding.viewPager.currentItem == 2 }
        // single() fails unless there is exactly one ExamFragment.
        val page = centre.supportFragmentManager.fragments.filterIsInstance<ExamFragment>().single()
        page.bindingView.startExam.performClick()
        val exam = open(AgentExamActivity::class.java, MainActivityTest.nextStarted(centre, AgentExamActivity::class.java))

        // The questions load asynchronously; the test waits until option rows appear.
        await("questions") { cells(exam.binding.recyclerView).any { it is OptionCell } }
        // titleText counts answered questions, 0 here and 3 once all three are answered; countText
        // is the three questions in all.
        assertEquals("0", exam.binding.titleText.text.toString())
        assertEquals("3", exam.binding.countText.text.toString())
        // Answered by the labels the rows show: question 1 (B, then A) right, question 2 (AC, several)
        // half answered so wrong, question 3 (B) right; each row keeps its option's text.
        val list = exam.binding.recyclerView
        // Gives null for rows without a title view, so those rows never match an answer's label.
        fun label(at: Int) = holder(list, at).findViewById<TextView?>(R.id.title)?.text?.toString()
        // Question 1's options show under the bar and the counts, and take a finger's tap.
        for (answer in listOf("False", "True")) {
            // On this single-answer question the second tap replaces the first, so "True" is the
            // answer that stays.
            val at = cells(list).indexOfFirst { (it as? OptionCell)?.title == answer }
            // A layout pass and an idle loop bind the row at that position;
            // findViewHolderForAdapterPosition gives null for an unbound row, and the !! would
            // then throw.
            list.rootView.requestLayout()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            press(list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById(R.id.title))
        }
        for (answer in listOf("Provisional agreement", "The buyer")) {
            // Each pick is found by its shown label and followed by an idle loop, so the list
            // rebinds before the next label is searched.
            holder(list, cells(list).indices.first { label(it) == answer }).performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        // Every option row still shows its own cell's title after the answers rebound the list.
        for (at in cells(list).indices) (cells(list)[at] as? OptionCell)?.let { assertEquals(it.title, label(at)) }
        assertEquals("3", exam.binding.titleText.text.toString())
        press(exam.binding.actionButton)

        val resultIntent = MainActivityTest.nextStarted(exam, ExamResultActivity::class.java)
        // Questions 1 and 3 are right and question 2 is not, so 2 of 3: 200 / 3 truncates to 66.
        assertEquals(2, resultIntent.getIntExtra("CORRECT", -1))
        assertEquals(66, resultIntent.getIntExtra("CORRECT_PERCENT", -1))
        val result = open(ExamResultActivity::class.java, resultIntent)
        // The title is EXAM_CORRECT formatted with the count, 2.
        assertEquals(result.getString(R.string.EXAM_CORRECT, 2), result.binding.title.text.toString())
        assertTrue(result.binding.subtitle.text.contains("66"))

        // The analysis and the retake show their words.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The idle above lets both result buttons be laid out before they are checked.
        assertTrue(shown(result.binding.leftText) && shown(result.binding.rightText))
        assertEquals(result.getString(R.string.exam_retake), result.binding.rightText.text.toString())
        result.binding.leftText.performClick()
        val analysis = open(ExamAnalyzeActivity::class.java, MainActivityTest.nextStarted(result, ExamAnalyzeActivity::class.java))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The analysis pager has one page per question, so 3, and opens on the first, "1/3".
        assertEquals(3, analysis.binding.viewPager.adapter!!.itemCount)
        assertEquals("1/3", analysis.binding.titleText.text.toString())
        // The first question's options show, its right answer (A) tinted.
        val question = (analysis.binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        // Shown options 1 and 4 bracket the first question's option rows.
        assertTrue(shown(question.findViewById(R.id.answer_1_text)) && shown(question.findViewById(R.id.answer_4_text)))
        val tint = analysis.getColor(R.color.blue_E6E7FF_15)
        // Option 1, the right answer, has the tint colour; option 2 has colour 0. The cast fails
        // if a background is not a ColorDrawable.
        assertEquals(listOf(tint, 0), listOf(R.id.option_1, R.id.option_2).map { (question.findViewById<View>(it).background as ColorDrawable).color })
    }
}
