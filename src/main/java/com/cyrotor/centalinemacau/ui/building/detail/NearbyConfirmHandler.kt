/*
 * When the confirm dialog returns, asks the activity to query nearby information for the stored
 * position, tagged "NEARBY".
 */
package com.cyrotor.centalinemacau.ui.building.detail

import com.cyrotor.centalinemacau.widgets.WhetherToConfirmDialog

class NearbyConfirmHandler(
    private val activity: BuildingDetailActivity,
    private val position: Int
) : (WhetherToConfirmDialog) -> Unit {

    override fun invoke(it: WhetherToConfirmDialog) {
        activity.queryNearbyInfo(position.toString(), "NEARBY")
    }
}
