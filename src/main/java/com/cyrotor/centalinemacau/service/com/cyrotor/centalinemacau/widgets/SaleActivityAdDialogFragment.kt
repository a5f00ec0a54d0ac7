/*
 * Shows one sale-activity picture from data.pictrueUrl in a dialog with a close button. Tapping
 * the picture passes the same data object to callback and then dismisses; the close button
 * dismisses without calling back. onResume sizes the window to 80% of the screen width and 60% of
 * its height and removes the window background. The default data has a null pictrueUrl, so the
 * framework-created instance gets no picture address.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.widgets

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SaleActivitylistResponse
import com.google.android.material.imageview.ShapeableImageView
import image.ImageLoader
import app.navigation.ScreenUtils
import app.util.setOnDebouncedClickListener

/**
 * The constructor holds the ad item, and the callback receives that same item when the image is
 * tapped. Re-created by the framework (rotation, process restore) it has neither and closes.
 */
class SaleActivityAdDialogFragment(
    val data: SaleActivitylistResponse = SaleActivitylistResponse(0, null, null, null, null, null, null, null, null, null),
    val callback: (SaleActivitylistResponse) -> Unit = {}
): DialogFragment() {

    @SuppressLint("UseRequireInsteadOfGet", "CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // dismiss() does not stop the view below from being built and returned.
        if (savedInstanceState != null) dismiss()
        val view = inflater.inflate(R.layout.dialog_sale_activity, container, false)

        val image = view.findViewById<ShapeableImageView>(R.id.image)
        val closeButton = view.findViewById<AppCompatImageView>(R.id.closeButton)

        ImageLoader(this).load(image, data.pictrueUrl)

        closeButton.setOnDebouncedClickListener { dismiss() }
        // callback runs before dismiss, so the receiver acts while the dialog is still attached.
        image.setOnDebouncedClickListener {
            callback(data)
            dismiss()
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        val screenHeight = ScreenUtils.getScreenHeight(requireContext())
        val screenWidth = ScreenUtils.getScreenWidth(requireContext())
        // For example, a 1080×2340 screen gives a 864×1404 window.
        val width = (screenWidth * 0.8).toInt()
        val height = (screenHeight * 0.6).toInt()
        dialog?.window?.setLayout(width, height)
        // With no window background drawable, only the layout's own drawing shows around the
        // content.
        dialog?.window?.setBackgroundDrawable(null)
    }
}
