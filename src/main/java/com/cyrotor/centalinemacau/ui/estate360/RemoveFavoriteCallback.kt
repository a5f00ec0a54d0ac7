/*
 * Handles the reply to a remove-favorite request. On success it clears the building's favorite
 * flag and redraws that row; a failed reply leaves the flag and the list untouched.
 */
package com.cyrotor.centalinemacau.ui.estate360

import app.building.cell.BuildingListCell
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse

class RemoveFavoriteCallback(private val cell: BuildingListCell, private val activity: Estate360DetailActivity, private val position: Int) : Function1<ResponseResult<RemoveFavoriteResponse>, Unit> {
    override fun invoke(it: ResponseResult<RemoveFavoriteResponse>) {
        if (it.success) {
            // The flag is cleared only after the server reports success, so the shown state
            // follows the server.
            cell.buildingProperty.isFavorite = false
            activity.genericAdapter.notifyItemChanged(position)
        }
    }
}
