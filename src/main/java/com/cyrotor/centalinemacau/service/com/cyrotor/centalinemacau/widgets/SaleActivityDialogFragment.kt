package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.DialogFragment
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SaleActivitylistResponse
import image.ImageLoader
import app.util.setOnDebouncedClickListener

/**
 * Lists the sale activities by their pictures; tapping one hands it to the callback and closes the
 * dialog. Closing it any other way hands nothing on.
 */
class SaleActivityDialogFragment(
    val data: List<SaleActivitylistResponse>,
    val callback: (SaleActivitylistResponse?) -> Unit
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val column = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val loader = ImageLoader(this)
        data.forEach { activity ->
            val image = ImageView(requireContext()).apply {
                adjustViewBounds = true
                contentDescription = activity.title
            }
            loader.load(image, activity.pictrueUrl)
            image.setOnDebouncedClickListener {
                callback(activity)
                dismiss()
            }
            column.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return ScrollView(requireContext()).apply { addView(column) }
    }
}
