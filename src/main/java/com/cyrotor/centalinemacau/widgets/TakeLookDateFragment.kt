/*
 * A date picker dialog showing a CalendarView capped at today. On confirm it passes the chosen day
 * to block as epoch milliseconds, or the current time if no day was tapped. Cancel calls nothing.
 */
package com.cyrotor.centalinemacau.widgets

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.CalendarView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.util.applyButtonColors
import java.text.SimpleDateFormat
import java.util.Locale

class TakeLookDateFragment(private val block : (Long) -> Unit = {}): DialogFragment() {

    // Holds year, zero-based month and day as CalendarView reports them; null until the user taps
    // a day.
    private var selectedDate: Triple<Int, Int, Int>? = null
    private fun onDateChanged(view: CalendarView, year: Int, month: Int, dayOfMonth: Int) {
        selectedDate = Triple(year, month, dayOfMonth)

    }

    private fun onDateConfirmed(dialog: DialogInterface, which: Int) {
        if (selectedDate == null) {
            block(System.currentTimeMillis())
            return
        }
        // The month gets 1 added because CalendarView counts from 0, so month 11 becomes 12. The
        // text parses as midnight in the default time zone, and block is skipped if parsing yields
        // null.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            .parse("${selectedDate!!.first}-${selectedDate!!.second + 1}-${selectedDate!!.third}")
        date?.let {
            block(it.time)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = CalendarView(requireContext())
        val nowMillis = System.currentTimeMillis()
        view.date = nowMillis
        // Setting maxDate to now keeps future days from being picked.
        view.maxDate = nowMillis
        view.setOnDateChangeListener { v, y, m, d -> onDateChanged(v, y, m, d) }
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(view)
        builder.setPositiveButton("確定") { dialog, which -> onDateConfirmed(dialog, which) }
        builder.setNegativeButton("取消", null)
        return builder.create().applyButtonColors()
    }

}
