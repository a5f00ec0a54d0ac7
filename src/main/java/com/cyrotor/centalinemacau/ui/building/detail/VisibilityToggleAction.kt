package com.cyrotor.centalinemacau.ui.building.detail

import android.content.Intent

/** Updates the compare state from the returned result. */
class VisibilityToggleAction(private val activity: BuildingDetailActivity) {
    fun toggleVisibility(data: Intent?) {
        data?.let {
            // The flag is the negation of VS_STATE, so a missing extra sets isCompared to true.
            activity.isCompared = !it.getBooleanExtra("VS_STATE", false)
            activity.updateScrollState()
        }
    }
}
