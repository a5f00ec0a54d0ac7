/*
 * Handles the user's pick in the share dialog opened after a successful share-info reply. It takes
 * the first share URL entry for platform 1, starts ShareImageBuilder on a new thread, and then
 * calls startShare without waiting for that thread.
 */
package com.cyrotor.centalinemacau.ui.estate360

import app.adapter.Cell
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import kotlin.concurrent.thread

class ShareUrlSelector(
    private val activity: Estate360DetailActivity,
    private val title: String,
    private val shareUrl: String,
    private val cell: Cell
) : Function3<Int, Int, ShareResponse?, Unit> {
    override fun invoke(type: Int, position: Int, model: ShareResponse?) {
        // If the model is null, or no entry has platform 1, this is null and the builder uses its
        // other image cases.
        val shareUrlListData = model?.shareUrlList?.firstOrNull { it.sharePlatform == 1 }

        // the share image is prepared on a background thread
        thread(block = ShareImageBuilder(cell, activity, shareUrlListData, type, model, shareUrl, title, position))
        // This runs at once on the calling thread, at the same time as the image work.
        activity.startShare(title, shareUrl, type)
    }
}
