package com.cyrotor.centalinemacau.ui.interaction.customer.detail

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.cyrotor.centalinemacau.R
import app.util.showFragmentToastResId

/**
 * Dialog that collects feedback text and hands the trimmed value to onConfirm; the callback lives
 * in the constructor, so it is not restored if the system recreates the fragment, and a re-created
 * one closes.
 */
class CustomerFeedbackFragment(private val onConfirm: (String) -> Unit) : DialogFragment() {
    constructor() : this({})

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState != null) dismiss()

        val contentView = View.inflate(requireContext(), R.layout.layout_customer_feedback, null)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(contentView)

        val btnConfirm = contentView.findViewById<AppCompatTextView>(R.id.btnConfirm)
        val btnCancel = contentView.findViewById<AppCompatTextView>(R.id.btnCancel)
        val et = contentView.findViewById<AppCompatEditText>(R.id.et)

        btnConfirm.setOnClickListener {
            // Whitespace-only input counts as empty: the user gets a toast and the dialog stays
            // open.
            if (et.text.toString().trim().isEmpty()) {
                this.showFragmentToastResId(R.string.customer_interaction_feedback_empty_tip)
            } else {
                // The text is trimmed again here, so the callback never receives leading or
                // trailing spaces.
                onConfirm(et.text.toString().trim())
                dismiss()

            }
        }
        btnCancel.setOnClickListener {
            dismiss()
        }

        return builder.create()
    }

    companion object {
        const val TAG = "CustomerFeedbackFragment"
    }
}
