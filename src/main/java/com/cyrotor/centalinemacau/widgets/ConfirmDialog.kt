/*
 * Shows a message with confirm and cancel buttons in a dialog whose window background is
 * transparent, so only the inflated layout is visible. Each button closes the dialog and then runs
 * its own constructor callback. Back press or an outside touch also closes it, but runs neither
 * callback.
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
import app.binding.ConfirmDialogBinding
import app.util.setOnDebouncedClickListener

/**
 * Every parameter has a default, so a no-argument instance gets an empty message and callbacks
 * that do nothing.
 */
class ConfirmDialog(
    content: String = "",
    val confirm: () -> Unit = {},
    val cancel: () -> Unit = {}
) : DialogFragment() {

    private val message = content
    // The binding is created on first use in onCreateView and then reused by onViewCreated.
    private val binding by lazy{
        ConfirmDialogBinding.inflate(layoutInflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.thirdText.text = message
        // The debounced listener ignores rapid repeat taps, and dismiss is requested before the
        // callback runs.
        binding.tvConfirm.setOnDebouncedClickListener {
            dismiss()
            confirm()
        }

        binding.tvCancel.setOnDebouncedClickListener {
            dismiss()
            cancel()
        }
        // Cancelling this way does not call cancel.
        isCancelable = true
    }
}
