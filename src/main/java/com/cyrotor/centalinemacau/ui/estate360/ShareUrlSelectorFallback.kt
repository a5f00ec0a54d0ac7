/*
 * Handles the user's pick in the share dialog shown after the share-info request failed. It finds
 * the platform 1 entry, starts ShareImageBuilderFallback on a new thread, and calls startShare
 * right away.
 */
package com.cyrotor.centalinemacau.ui.estate360

import app.adapter.Cell
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import kotlin.concurrent.thread

class ShareUrlSelectorFallback(
    private val activity: Estate360DetailActivity,
    private val title: String,
    private val shareUrl: String,
    private val cell: Cell
) : Function3<Int, Int, ShareResponse?, Unit> {
    override fun invoke(type: Int, position: Int, model: ShareResponse?) {
        // A null model gives null here, so only a building image or the launcher icon can be used.
        val shareUrlListData = model?.shareUrlList?.firstOrNull { it.sharePlatform == 1 }

        // the share image is prepared on a background thread
        thread(block = ShareImageBuilderFallback(cell, activity, shareUrlListData, type, model, shareUrl, title, position))
        // startShare does not wait for the background image work to finish.
        activity.startShare(title, shareUrl, type)
    }
}
