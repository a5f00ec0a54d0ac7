/*
 * Registers an ImageIndexResultHandler on the given launch scope, so a returned result can move
 * this screen's image list and indicator.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

import app.binding.BuildingDetailListBinding
import app.permission.LaunchScope
internal class ImageIndexLaunchBlock(
    private val activity: PrivateBuildingDetailActivity,
    private val binding: BuildingDetailListBinding
) : (LaunchScope) -> Unit {
    override fun invoke(scope: LaunchScope) {
        scope.addResultHandler(ImageIndexResultHandler(activity, binding))
    }
}
