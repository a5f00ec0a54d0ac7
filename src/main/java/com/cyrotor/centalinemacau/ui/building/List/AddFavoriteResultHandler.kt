/*
 * Handles an add-favourite response for one list cell: on success it marks the cell's property as
 * favourite and redraws that row, while a failed response changes nothing.
 */
package com.cyrotor.centalinemacau.ui.building.List

import app.buildinglist.BuildingPropertyCell
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse

class AddFavoriteResultHandler(
    private val cell: BuildingPropertyCell,
    private val activity: BuildingListActivity,
    private val position: Int
) : (ResponseResult<AddFavoriteResponse>) -> Unit {
    override fun invoke(it: ResponseResult<AddFavoriteResponse>) {
        if (it.success) {
            cell.buildingProperty.run {
                isFavorite = true
            }
            activity.genericAdapter.notifyItemChanged(position)
        }
    }
}
