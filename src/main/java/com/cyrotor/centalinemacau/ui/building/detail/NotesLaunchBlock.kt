package com.cyrotor.centalinemacau.ui.building.detail

import app.binding.BuildingDetailBinding
import app.permission.LaunchScope
/** Sets the result callback of the notes launch. */
class NotesLaunchBlock(private val activity: BuildingDetailActivity, private val binding: BuildingDetailBinding) {
    /**
     * Registers the result handler only; each result builds a fresh IntentResultHandler bound to
     * this activity and binding.
     */
    fun launchNotes(caller: LaunchScope) {
        caller.onResult(IntentResultHandler(activity, binding)::applyResult)
    }
}
