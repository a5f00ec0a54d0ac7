/*
 * Shows a confirmation dialog with a caption and confirm and cancel buttons. Either button
 * dismisses the dialog and then runs its callback. Back presses and outside taps do not close it.
 */
package com.cyrotor.centalinemacau.widgets

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.WhetherToConfirmDialogBinding
import app.util.setOnDebouncedClickListener

/**
 * Both callbacks run with the dialog as receiver, and each defaults to doing nothing. Re-created by
 * the framework (rotation, process restore) it has lost its text and callbacks and closes.
 */
class WhetherToConfirmDialog(
    private val hintText: String = "",
    val confirm: WhetherToConfirmDialog.() -> Unit = {},
    val cancel: WhetherToConfirmDialog.() -> Unit = {},
) : DialogFragment() {

    // Lazy, so it is inflated once per instance from the fragment's own layoutInflater on first
    // use in onCreateView.
    private val binding by lazy { WhetherToConfirmDialogBinding.inflate(layoutInflater) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A transparent window background leaves only the inflated layout's own drawing visible.
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) return dismiss()
        binding.caption.text = hintText
        binding.tvConfirm.setOnDebouncedClickListener {
            // Dismiss is requested before the callback runs, for both buttons.
            dismiss()
            confirm.invoke(this)
        }
        binding.tvCancel.setOnDebouncedClickListener {
            dismiss()
            cancel.invoke(this)
        }
        // Only the two buttons can close the dialog from here on.
        isCancelable = false
    }

}
