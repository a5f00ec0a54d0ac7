/*
 * Handles the reply to an add-favorite request. On success it marks the cell's building as a
 * favorite and asks the activity's adapter to rebind that row; on failure nothing changes.
 */
package com.cyrotor.centalinemacau.ui.estate360

import app.building.cell.BuildingListCell
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse

/**
 * The cell and position must refer to the same row, or a different row is redrawn than the one
 * whose flag was set.
 */
class AddFavoriteCallback(private val cell: BuildingListCell, private val activity: Estate360DetailActivity, private val position: Int) : Function1<ResponseResult<AddFavoriteResponse>, Unit> {
    override fun invoke(it: ResponseResult<AddFavoriteResponse>) {
        if (it.success) {
            cell.buildingProperty.isFavorite = true
            activity.genericAdapter.notifyItemChanged(position)
        }
    }
}
