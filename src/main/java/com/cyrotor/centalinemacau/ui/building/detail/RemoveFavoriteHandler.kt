/*
 * Reacts to a remove-favorite result by flipping the activity's favorite flag, refreshing its
 * scroll state and reloading account data, except on the NEARBY page.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.ResultForwarder

/** Handles removal of favorites. */
class RemoveFavoriteHandler(private val pageName: String, private val activity: BuildingDetailActivity) {
    fun onRemoved(result: ResponseResult<RemoveFavoriteResponse>) {
        if(pageName == "NEARBY"){
            return
        }
        activity.isFavorite = !activity.isFavorite
        activity.updateScrollState()
        val liveData = activity.accountViewModel.refreshAccount()
        // The activity is the lifecycle owner, so this observation ends once the activity is
        // destroyed.
        liveData.observe(activity, LambdaObserver(ResultForwarder(CallbackPair<Any>())))
    }
}
