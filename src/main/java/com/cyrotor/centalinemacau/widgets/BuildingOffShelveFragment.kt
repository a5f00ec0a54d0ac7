/*
 * Shows a notice that cannot be cancelled, 80% of the screen wide on a transparent window
 * background, whose text depends on `type`. The confirm button is the only way to close it: it
 * requests dismissal and then runs `callback`. Types 0 to 3 replace the layout's text, and any
 * other value, including the default -1, keeps whatever text the layout itself holds.
 */
package com.cyrotor.centalinemacau.widgets

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Re-created by the framework (rotation, process restore) it has neither type nor callback and
 * closes; a building's detail shows it again when it loads.
 */
@AndroidEntryPoint
class BuildingOffShelveFragment constructor(
        val type: Int = -1,
        val callback: () -> Unit = {}
) : DialogFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        if (savedInstanceState != null) dismiss()
        val rootView = inflater.inflate(R.layout.building_detail_off_shelve_layout, container, false)
        val contentView: AppCompatTextView = rootView.findViewById(R.id.content)
        val confirm: AppCompatTextView = rootView.findViewById(R.id.confirm)
        // The type numbers do not follow the string suffixes: 1 shows status_3, 2 shows status_4
        // and 3 shows status_2.
        when(type){
            0-> contentView.setText(getString(R.string.building_off_shelve_status_1))
            1-> contentView.setText(getString(R.string.building_off_shelve_status_3))
            2-> contentView.setText(getString(R.string.building_off_shelve_status_4))
            3-> contentView.setText(getString(R.string.building_off_shelve_status_2))
        }
        // Dismissal is requested before `callback` runs.
        confirm.setOnDebouncedClickListener { dismiss();callback() }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Both outside taps and back are disabled, so confirm is the only exit.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        val screenWidth = requireContext().resources.displayMetrics.widthPixels
        val deviceW: Double = screenWidth * 0.8
        // `toInt` truncates; a 1079 px screen gives 863.2, so 863 px wide.
        dialog?.window?.setLayout(deviceW.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
