/*
 * Sets comparisonSelected to the inverse of the intent's VS_STATE extra, true when the extra is
 * absent, then refreshes menu icons; a null intent changes nothing.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

import android.content.Intent

class ToggleStateFromIntent(
    private val activity: PrivateBuildingDetailActivity
) : Function1<Intent?, Unit> {
    override fun invoke(it: Intent?) {
        if (it != null) {
            activity.comparisonSelected = !it.getBooleanExtra("VS_STATE", false)
            activity.refreshMenuIcons()
        }
    }
}
