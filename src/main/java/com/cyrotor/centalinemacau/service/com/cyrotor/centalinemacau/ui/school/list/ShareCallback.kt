/*
 * Starts sharing one building. It builds the share title from the building's property and hands
 * the image loading and sending to a ShareImageTask on a new thread. It then records the share
 * through the activity's WxShareHistoryViewModel.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.list

import app.buildinglist.BuildingPropertyCell
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.vm.WxShareHistoryViewModel
import kotlin.concurrent.thread

internal class ShareCallback(
    private val activity: SchoolFilterBuildingActivity,
    private val cell: BuildingPropertyCell,
    private val shareUrl: String?
) : Function3<Int, Int, ShareResponse?, Unit> {
    override fun invoke(num: Int, num2: Int, shareResponse: ShareResponse?) {
        onShare(num, num2, shareResponse)
    }

    /**
     * The ShareResponse argument is never read; only the share type and image index shape what
     * happens.
     */
    fun onShare(shareType: Int, imageIndex: Int, result: ShareResponse?) {
        val shareTitle = activity.buildShareTitle(cell.buildingProperty)
        // the image is loaded and shared on a background thread
        thread(block = ShareImageTask(cell, activity, shareType, shareUrl, shareTitle, imageIndex))
        // The history entry is written right after the thread starts, without waiting for the
        // share to finish.
        val viewModel: WxShareHistoryViewModel = activity.wxShareHistoryViewModel
        val schoolFilterBuildingActivity = activity
        val simpleName = schoolFilterBuildingActivity.javaClass.simpleName
        viewModel.insertWxShareHistory(schoolFilterBuildingActivity, simpleName, shareTitle, shareUrl, 1, shareType)
    }
}
