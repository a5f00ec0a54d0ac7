/*
 * Fills a floating-window callback builder for the estate video. The create result runs
 * VideoPlayerSetup with this activity and estate. Showing the window does nothing, and dismissing
 * it runs StopPlayerAction, which releases the players.
 */
package com.cyrotor.centalinemacau.ui.estate360

import android.view.View
import com.cyrotor.centalinemacau.data.response.Estate360Response
import floatcallback.FloatCallbacks

class PlayerCallbackRegistrar(
    private val activity: Estate360DetailActivity,
    private val estate: Estate360Response,
    private val view: View
) : (FloatCallbacks.Builder) -> Unit {
    override fun invoke(callback: FloatCallbacks.Builder) {
        callback.createResult(
            VideoPlayerSetup(activity, estate)
        )
        callback.show(EmptyClickListener)
        callback.dismiss(
            StopPlayerAction(view)
        )
    }

}
