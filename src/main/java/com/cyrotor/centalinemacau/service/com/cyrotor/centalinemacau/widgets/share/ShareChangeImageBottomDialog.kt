package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.widgets.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.util.dpToPx
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The poster chooser of PosterAdDialogFragment: one entry per poster that the mode offers (a
 * building 4, an estate book 1, an article 2), and the background chooser of
 * AgentScanDialogFragment's card (mode 2: its three backgrounds); the picked index goes to block.
 * Re-created by the framework (rotation, process restore) it has neither mode nor block and closes.
 */
@AndroidEntryPoint
class ShareChangeImageBottomDialog(
    val mode: Int = 0,
    val block: (Int) -> Unit = {}
) : Hilt_ShareChangeImageBottomDialog() {

    private val choiceCount: Int
        get() = when (mode) {
            1 -> 4
            2 -> 3
            4 -> 1
            6 -> 2
            else -> 0
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (savedInstanceState != null) dismiss()
        val context = inflater.context
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        for (index in 0 until choiceCount) {
            val entry = AppCompatTextView(context)
            entry.text = getString(R.string.share_poster_choice, index + 1)
            val padding = 16f.dpToPx()
            entry.setPadding(padding, padding, padding, padding)
            entry.setOnDebouncedClickListener {
                block(index)
                dismiss()
            }
            list.addView(entry)
        }
        return list
    }
}
