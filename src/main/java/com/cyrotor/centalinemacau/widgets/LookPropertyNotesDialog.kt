package com.cyrotor.centalinemacau.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import app.util.observeResult
import app.util.setOnDebouncedClickListener
import app.util.showFragmentToastMessage
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.look.notes.LookNotesViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The notes a user keeps on a property seen at a viewing (arguments PROPERTY_ID and NOTES): the
 * text is saved to the server and handed back through onSaved. Re-created by the framework
 * (rotation, process restore) it has no onSaved and closes.
 */
@AndroidEntryPoint
class LookPropertyNotesDialog(private val onSaved: (String) -> Unit = {}) : Hilt_LookPropertyNotesDialog() {
    private val viewModel: LookNotesViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_look_property_notes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) return dismiss()
        val propertyId = arguments?.getString("PROPERTY_ID").orEmpty()
        val input = view.findViewById<EditText>(R.id.notesContent)
        input.setText(arguments?.getString("NOTES").orEmpty())
        view.findViewById<View>(R.id.cancel).setOnDebouncedClickListener { dismiss() }
        view.findViewById<View>(R.id.confirm).setOnDebouncedClickListener {
            val text = input.text.toString()
            viewModel.addNotes(propertyId, text).observeResult(viewLifecycleOwner) {
                onSuccess {
                    if (it.success) {
                        onSaved(text)
                        dismiss()
                    } else {
                        showFragmentToastMessage(it.errorMsg ?: getString(R.string.command_service_error))
                    }
                }
                onError { showFragmentToastMessage(getString(R.string.command_service_error)) }
            }
        }
    }
}
