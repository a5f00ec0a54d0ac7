/*
 * Handles the reply to a remove-favorite request for one building row. On success it clears the
 * building's favorite flag and redraws only that adapter position, so the other rows keep their
 * state.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.list

import app.buildinglist.BuildingPropertyCell
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse

internal class RemoveFavoriteCallback(
    private val building: BuildingPropertyCell,
    private val activity: SchoolFilterBuildingActivity,
    private val position: Int
) : Function1<ResponseResult<RemoveFavoriteResponse>, Unit> {
    override fun invoke(responseResult: ResponseResult<RemoveFavoriteResponse>) {
        onResult(responseResult)
    }

    fun onResult(responseResult: ResponseResult<RemoveFavoriteResponse>) {
        // A failed reply leaves the favorite flag and the row unchanged.
        if (responseResult.success) {
            this.building.buildingProperty.favorite = false
            this.activity.genericAdapter.notifyItemChanged(this.position)
        }
    }
}
