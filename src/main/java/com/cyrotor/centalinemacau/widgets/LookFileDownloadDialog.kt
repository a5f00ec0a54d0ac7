package com.cyrotor.centalinemacau.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.TwoTextBinding
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

/**
 * Asks whether to download the shown photo or video of a look record: the save row runs
 * [onDownload] and closes the dialog, cancel only closes it. Re-created by the framework (rotation,
 * process restore) it has lost [onDownload] and closes.
 */
class LookFileDownloadDialog(private val onDownload: () -> Unit = {}) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SaveImageDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (savedInstanceState != null) dismiss()
        val binding = TwoTextBinding.inflate(inflater, container, false)
        binding.saveImage.setOnDebouncedClickListener {
            onDownload()
            dismiss()
        }
        binding.cancel.setOnDebouncedClickListener { dismiss() }
        return binding.root
    }
}
