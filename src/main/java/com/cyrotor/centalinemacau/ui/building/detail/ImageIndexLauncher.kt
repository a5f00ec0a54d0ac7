/*
 * Registers an ImageIndexResultHandler, built from this activity and binding, as the result
 * callback of the LaunchScope it receives.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import app.binding.BuildingDetailBinding
import app.permission.LaunchScope
class ImageIndexLauncher(
    private val activity: BuildingDetailActivity,
    private val binding: BuildingDetailBinding
) : (LaunchScope) -> Unit {
    override fun invoke(p1: LaunchScope) {
        launchCollector(p1)
    }

    private fun launchCollector(launchScope: LaunchScope) {
        launchScope.onResult(ImageIndexResultHandler(activity, binding))
    }
}
