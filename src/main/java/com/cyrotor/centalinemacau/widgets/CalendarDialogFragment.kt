/*
 * Shows a bare calendar in an alert dialog with days before tomorrow blocked. On confirm it passes
 * `callback` the chosen day as epoch milliseconds at midnight in the default time zone.
 * `selectedDate` is set only by the date listener, so if the user never taps a day, `callback`
 * receives `time` unchanged.
 */
package com.cyrotor.centalinemacau.widgets

import android.app.Dialog
import android.os.Bundle
import android.widget.CalendarView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.util.applyButtonColors
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarDialogFragment(
        private val time: Long = System.currentTimeMillis(),
        private val callback: (Long) -> Unit = {}
) : DialogFragment() {

    companion object {
        const val TAG = "CalendarDialogFragment"
    }

    private var selectedDate: Triple<Int, Int, Int>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val cal = Calendar.getInstance()
        cal.time = Date(System.currentTimeMillis())
        // This moment, one day ahead, becomes `minDate` at 206.
        cal.add(Calendar.DAY_OF_MONTH, 1)
        val cv = CalendarView(requireContext())
        cv.date = time
        cv.minDate = cal.timeInMillis
        cv.setOnDateChangeListener { view, year, month, dayOfMonth ->
            selectedDate = Triple(year, month, dayOfMonth)
        }
        val alertDialog = AlertDialog.Builder(requireContext())
                .setView(cv)
                .setPositiveButton("確定") { _, _ ->
                    selectedDate?.run {
                        // The month is zero-based and gets one added. Example: `Triple(y, 2, 9)`
                        // gives "y-3-9"; numeric parsing accepts single-digit fields because '-'
                        // separates them.
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse("$first-${second + 1}-$third")
                                ?.let {cd->
                                    callback(cd.time)
                                }
                    } ?: callback(time)
                }
                .setNegativeButton("取消", null)
                .create()

        return alertDialog.applyButtonColors()

    }
}
