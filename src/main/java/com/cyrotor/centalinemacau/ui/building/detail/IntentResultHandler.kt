/*
 * Applies a returned result Intent to the building detail screen by storing the notes text on the
 * activity and switching the notes and files icons to match.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import android.content.Intent
import com.cyrotor.centalinemacau.R
import app.binding.BuildingDetailBinding

/** Processes the activity result containing notes and files. */
class IntentResultHandler(private val activity: BuildingDetailActivity, private val binding: BuildingDetailBinding) {
    fun applyResult(data: Intent?) {
        // A null Intent leaves the notes and both icons unchanged.
        data?.let {
            // A missing NOTES extra is stored as empty, which selects ic_notes_active.
            activity.notes = it.getStringExtra("NOTES") ?: ""
            binding.imageLeft.setImageResource(if(activity.notes.isNullOrEmpty()) R.drawable.ic_notes_active else R.drawable.ic_edit_active)
            // A missing FILES extra counts as zero files and shows ic_files_active.
            val imagesCount = it.getIntExtra("FILES", 0)
            binding.imageRight.setImageResource(if(imagesCount == 0) R.drawable.ic_files_active else R.drawable.ic_files_added_active)
        }
    }
}
