/*
 * Handles a remove-favourite response for one list cell: on success it clears the favourite flag
 * on the cell's property and redraws that row, while a failed response changes nothing.
 */
package com.cyrotor.centalinemacau.ui.building.List

import app.buildinglist.BuildingPropertyCell
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse

class RemoveFavoriteResultHandler(
    private val cell: BuildingPropertyCell,
    private val activity: BuildingListActivity,
    private val position: Int
) : (ResponseResult<RemoveFavoriteResponse>) -> Unit {
    override fun invoke(it: ResponseResult<RemoveFavoriteResponse>) {
        if (it.success) {
            cell.buildingProperty.run {
                isFavorite = false
            }
            activity.genericAdapter.notifyItemChanged(position)
        }
    }
}
