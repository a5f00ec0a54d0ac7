/*
 * Stores a new notes message on the activity and refreshes the left icon to match it.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import com.cyrotor.centalinemacau.R
import app.binding.BuildingDetailBinding

/** Handles updating notes and the left image. */
class NotesImageUpdater(private val activity: BuildingDetailActivity, private val binding: BuildingDetailBinding) {
    fun updateNotes(message: String) {
        activity.notes = message
        // An empty message shows ic_notes_active, and any other text shows ic_edit_active.
        binding.imageLeft.setImageResource(if(activity.notes.isNullOrEmpty()) R.drawable.ic_notes_active else R.drawable.ic_edit_active)
    }
}
