/*
 * Sets up a launch by registering a LaunchResultCallback for the same building, activity and
 * position, so whatever the launched screen returns updates that row.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.list

import app.buildinglist.BuildingPropertyCell
import app.permission.LaunchScope
internal class LaunchBlock(
    private val building: BuildingPropertyCell,
    private val activity: SchoolFilterBuildingActivity,
    private val position: Int
) : Function1<LaunchScope, Unit> {
    override fun invoke(launchScope: LaunchScope) {
        launchScope.onResult(LaunchResultCallback(this.building, this.activity, this.position))
    }
}
