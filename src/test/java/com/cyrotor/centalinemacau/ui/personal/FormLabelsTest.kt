/*
 * Opens the valuation form from the mine tab and waits for the phone field to be filled in. It
 * lays out the form and checks that each field's label is the shown "*" TextView whose bottom edge
 * sits nearest above the field's top, all in window coordinates. It then fills the form, submits,
 * waits for the activity to finish, and checks the contact method in the last record of the
 * backend's evaluation collection.
 */
package com.cyrotor.centalinemacau.ui.personal

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.await
import com.cyrotor.centalinemacau.ui.main.BackendRule
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.mineTab
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.open
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.relayout
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.tap
import com.cyrotor.centalinemacau.ui.personal.evaluation.EvaluationActivity
import com.cyrotor.centalinemacau.ui.personal.evaluation.EvaluationApplyFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A form as a user fills it: each label stands right above the field it names, and the choices made are sent. */
@RunWith(RobolectricTestRunner::class)
class FormLabelsTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun theValuationFormLabelsEachFieldAndSendsTheChosenContactMethod() {
        val evaluation = open(mineTab(), "Valuation", EvaluationActivity::class.java)
        val form = evaluation.supportFragmentManager.fragments.filterIsInstance<EvaluationApplyFragment>().single()
        with(form.bindingView) {
            await("phone filled in") { phone.text.toString() == "66001234" }
            // Positions are read from the laid-out views, so the form is laid out again before any
            // label is measured.
            relayout(root)
            assertEquals("*" + form.getString(R.string.estate), labelAbove(root, inputOne))
            assertEquals("*" + form.getString(R.string.name), labelAbove(root, inputTwo))
            assertEquals("*" + form.getString(R.string.ApiMobile), labelAbove(root, phone))
            // Tapping optionTwo and then optionOne checks that the last choice, not the first, is
            // the one sent.
            tap(optionTwo)
            tap(optionOne)
            tap(inputOne)
            inputOne.setText("Harbour View 12A")
            inputTwo.setText("Ben Ho")
            checkBox.performClick()
            tap(submit)
        }
        // The activity finishing is taken as the sign that the submit was accepted.
        await("applied") { evaluation.isFinishing }
        assertEquals("電話", backend.collection("evaluation").last()["ContractType"])
    }

    /** The text of the nearest required-field label ("*…") above [field]. */
    private fun labelAbove(root: View, field: View): String {
        val top = IntArray(2).also { field.getLocationInWindow(it) }[1]
        // Example: labels with bottoms at 100 and 180 above a field whose top is 200 give the one
        // at 180. A label whose bottom equals the top still counts, and !! fails the test if no
        // label lies above.
        return labels(root).filter { bottom(it) <= top }.maxByOrNull { bottom(it) }!!.text.toString()
    }

    private fun bottom(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1] + view.height

    private fun labels(view: View): List<TextView> = when {
        // Labels that are not shown are skipped, so a required-field label in a hidden part of the
        // form is never matched.
        view is TextView && view.text.startsWith("*") && view.isShown -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { labels(view.getChildAt(it)) }
        else -> emptyList()
    }
}
