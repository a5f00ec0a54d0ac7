/*
 * Runs when the user confirms a dialog. It passes the stored index, turned into a string, to the
 * activity's onConfirmed together with the cell and its adapter position.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.list

import app.buildinglist.BuildingPropertyCell
import com.cyrotor.centalinemacau.widgets.WhetherToConfirmDialog

internal class ConfirmDialogAction(
    private val activity: SchoolFilterBuildingActivity,
    private final val index: Int,
    private val cell: BuildingPropertyCell,
    private val position: Int
) : Function1<WhetherToConfirmDialog, Unit> {
    override fun invoke(whetherToConfirmDialog: WhetherToConfirmDialog) {
        onConfirm(whetherToConfirmDialog)
    }

    /**
     * The dialog argument is never read; only the values captured at construction reach the
     * activity.
     */
    fun onConfirm(it: WhetherToConfirmDialog) {
        val schoolFilterBuildingActivity = activity
        val valueOf = index.toString()
        schoolFilterBuildingActivity.onConfirmed(valueOf, cell, position)
    }
}
