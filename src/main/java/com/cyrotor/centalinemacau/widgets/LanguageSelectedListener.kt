/*
 * Changes the text of the binding's labelOne when the spinner selection changes, reading the
 * strings through the spinner's resources: position 0 gives label_one_zh_cn and position 1 gives
 * label_one_zh_tw.
 */
package com.cyrotor.centalinemacau.widgets

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.cyrotor.centalinemacau.R
import app.binding.SpinnerItemBinding

class LanguageSelectedListener(
    private val binding: SpinnerItemBinding, private val spinner: Spinner
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?, view: View?, position: Int, id: Long
    ) {
        // Any position past 1 matches neither branch, so the label keeps its current text.
        when (position) {
            0 -> {
                binding.labelOne.text = spinner.resources.getString(R.string.label_one_zh_cn)
            }
            1 -> {
                binding.labelOne.text = spinner.resources.getString(R.string.label_one_zh_tw)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
