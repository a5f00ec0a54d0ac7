/*
 * Builds an alert dialog with a calendar and a 24-hour time picker, both starting at the current
 * moment plus one day. On confirm it passes `callback` a string shaped "yyyy-MM-dd HH:mm:00". The
 * two listeners write `selectedDate`, `hour` and `minute`, which the positive button reads. Those
 * fields are already filled at creation, so if the user touches nothing, the result is tomorrow at
 * the current time. The `time` argument only positions the calendar's view.
 */
package com.cyrotor.centalinemacau.widgets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.CalendarView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.util.applyButtonColors
import com.cyrotor.centalinemacau.R
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class CalendarAndDateDialogFragment(
        private val time: Long = System.currentTimeMillis(),
        private val callback: (String) -> Unit = {}
) : DialogFragment() {

    private var hour: String = "00"
    private var minute: String = "00"
    private var selectedDate: Triple<Int, Int, Int>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_calendar_view, null, false)
        val timeZone = TimeZone.getTimeZone("GMT+8")
        // `setDefault` changes the default zone for the whole process, so every later `Calendar`
        // or date formatting in the app uses GMT+8, not just this dialog.
        TimeZone.setDefault(timeZone)
        val cal = Calendar.getInstance()
        cal.time = Date(System.currentTimeMillis())
        // `minDate` at 148 uses this same shifted instant, so days before tomorrow cannot be
        // picked.
        cal.add(Calendar.DAY_OF_MONTH, 1)
        // These start zero-padded, for example "09", matching the padding applied when the picker
        // reports a change.
        hour = cal.get(Calendar.HOUR_OF_DAY).toString().padStart(2, '0')
        minute = cal.get(Calendar.MINUTE).toString().padStart(2, '0')
        // `Calendar` months are zero-based, which is why 163 adds one.
        selectedDate = Triple(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
        val cv: CalendarView = view.findViewById(R.id.calendarView)
        val tp: TimePicker = view.findViewById(R.id.dialog_time_picker)
        // `selectedDate` is not derived from `time`; it stays tomorrow until the user taps a day.
        cv.date = time
        cv.minDate = cal.timeInMillis
        cv.setOnDateChangeListener { view, year, month, dayOfMonth ->
            selectedDate = Triple(year, month, dayOfMonth)
        }
        tp.hour = cal.get(Calendar.HOUR_OF_DAY)
        tp.minute = cal.get(Calendar.MINUTE)
        tp.setIs24HourView(true)
        tp.setOnTimeChangedListener { view, hourOfDay, minute ->
            this.hour = if (hourOfDay < 10) "0${hourOfDay}" else "${hourOfDay}"
            this.minute = if (minute < 10) "0${minute}" else "${minute}"
        }
        val alertDialog = AlertDialog.Builder(requireContext())
                .setView(view)
                .setPositiveButton("確定") { _, _ ->
                    selectedDate?.run {
                        // Example: `Triple(y, 0, 5)` with hour "09" and minute "07" gives "y-01-05
                        // 09:07:00".
                        val m = second + 1
                        val month = if (m < 10) "0${m}" else "${m}"
                        val day = if (third < 10) "0${third}" else "${third}"
                        callback("${first}-${month}-${day} ${hour}:${minute}:00")
                    }
                            ?: callback("")
                }
                .setNegativeButton("取消", null)
                .create()
        return alertDialog.applyButtonColors()
    }
}
