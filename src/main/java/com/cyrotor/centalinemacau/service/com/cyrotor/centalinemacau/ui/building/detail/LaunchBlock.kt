/*
 * Registers a new ImageIndexResultSyncHandler, built from the activity and its list binding, as a
 * job on whichever LaunchScope this function is invoked with.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

import app.binding.BuildingDetailListBinding
import app.permission.LaunchScope
internal class LaunchBlock(
    private val activity: PrivateBuildingDetailActivity,
    private val binding: BuildingDetailListBinding
) : (LaunchScope) -> Unit {
    override operator fun invoke(scope: LaunchScope) {
        scope.addJob(ImageIndexResultSyncHandler(activity, binding))
    }
}
