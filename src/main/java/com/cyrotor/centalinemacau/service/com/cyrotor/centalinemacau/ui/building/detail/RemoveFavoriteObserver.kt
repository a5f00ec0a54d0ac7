/*
 * Handles a remove-favorite result by flipping the activity's favorite flag and refreshing its
 * menu icons, unless the source is NEARBY.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import app.util.observeResult

class RemoveFavoriteObserver(
    private val source: String,
    private val activity: PrivateBuildingDetailActivity
) : Function1<ResponseResult<RemoveFavoriteResponse>, Unit> {
    override fun invoke(result: ResponseResult<RemoveFavoriteResponse>) {
        if (source == "NEARBY") {
            return
        }
        // The flag is flipped without inspecting the result, so any result that arrives toggles
        // it.
        activity.isFavorite = !activity.isFavorite
        activity.refreshMenuIcons()
        // Reloads the account state without registering any result callbacks
        activity.accountViewModel.observeAccountState().observeResult(activity) {
        }
    }
}
