/*
 * Builds a focusable popup whose content is a ListView over the area-code string array, sized to
 * its content with a white background. The click handler reads from the same names array the
 * adapter shows, so a tapped position maps straight to its entry.
 */
package app.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import com.cyrotor.centalinemacau.R

/**
 * Drop-down list of the area codes (R.array.area_codes, e.g. "+853"). A tap hands the picked
 * entry to onPicked and closes the list.
 */
class AreaCodePopupWindow(context: Context, private val onPicked: (String) -> Unit) : PopupWindow(context) {
    init {
        // The array is read once, when the popup is built.
        val names = context.resources.getStringArray(R.array.area_codes)
        contentView = ListView(context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, names)
            setOnItemClickListener { _, _, position, _ ->
                onPicked(names[position])
                dismiss()
            }
        }
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }
}
