/*
 * Registers an IndexIntentHandler, built from this activity and binding, as the LaunchScope's
 * result callback, so a returned Intent moves the image list.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import app.binding.BuildingDetailBinding
import app.permission.LaunchScope
class IndexIntentLauncher(
    private val activity: BuildingDetailActivity,
    private val binding: BuildingDetailBinding
) : (LaunchScope) -> Unit {
    override fun invoke(p1: LaunchScope) {
        launchIntentHandler(p1)
    }

    private fun launchIntentHandler(p1: LaunchScope) {
        p1.onResult(IndexIntentHandler(activity, binding))
    }
}
