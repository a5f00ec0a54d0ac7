/*
 * Applies the result of a launched screen to one building row. The VS_STATE and FAVORITE_STATE
 * extras overwrite the cell's flags, and then only that position is redrawn.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.list

import android.content.Intent
import app.buildinglist.BuildingPropertyCell

internal class LaunchResultCallback(
    private val building: BuildingPropertyCell,
    private val activity: SchoolFilterBuildingActivity,
    private val position: Int
) : Function1<Intent?, Unit> {
    override fun invoke(intent: Intent?) {
        onResult(intent)
    }

    fun onResult(intent: Intent?) {
        // A null intent leaves the row untouched, while a missing extra reads as false and so
        // clears its flag.
        if (intent != null) {
            val booleanExtra = intent.getBooleanExtra("VS_STATE", false)
            val booleanExtra2 = intent.getBooleanExtra("FAVORITE_STATE", false)
            this.building.vs = booleanExtra
            this.building.buildingProperty.favorite = booleanExtra2
            this.activity.genericAdapter.notifyItemChanged(this.position)
        }
    }
}
