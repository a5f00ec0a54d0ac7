package com.cyrotor.centalinemacau.widgets

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.ImageOverlayBinding
import app.util.getStatusBarHeight
import app.util.setOnDebouncedClickListener

/**
 * Full-screen chooser between two headers; the callback gets 0 for the left one and 1 for the
 * right one, then the dialog closes. Re-created by the framework (rotation, process restore) it has
 * no callback and closes.
 */
class SwitchUserHeaderDialog(val callback: (Int) -> Unit = {}): DialogFragment() {

    private lateinit var binding: ImageOverlayBinding


    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ImageOverlayBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val width = requireContext().resources.displayMetrics.widthPixels
        // Height leaves out the status bar so the dialog sits below it rather than under it.
        val height = requireContext().resources.displayMetrics.heightPixels - requireContext().getStatusBarHeight()
        dialog?.window?.setLayout(width, height)
        // Fully transparent background, so only the overlay layout shows instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0x00000000))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) return dismiss()

        binding.leftHeader.setOnDebouncedClickListener {
            callback(0)
            dismiss()
        }
        binding.rightHeader.setOnDebouncedClickListener {
            callback(1)
            dismiss()
        }
    }


}
