/*
 * Handles the reply to an add-favorite request for one building row. On success it marks the
 * building as a favorite and redraws only that adapter position, so the other rows keep their
 * state.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.list

import app.buildinglist.BuildingPropertyCell
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse

internal class AddFavoriteCallback(
    private val building: BuildingPropertyCell,
    private val activity: SchoolFilterBuildingActivity,
    private val position: Int
) : Function1<ResponseResult<AddFavoriteResponse>, Unit> {
    override fun invoke(responseResult: ResponseResult<AddFavoriteResponse>) {
        onResult(responseResult)
    }

    fun onResult(responseResult: ResponseResult<AddFavoriteResponse>) {
        // A failed reply leaves the favorite flag and the row unchanged.
        if (responseResult.success) {
            this.building.buildingProperty.favorite = true
            this.activity.genericAdapter.notifyItemChanged(this.position)
        }
    }
}
