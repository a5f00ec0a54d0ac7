package com.cyrotor.centalinemacau.ui.estatebook.detail

import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref

class ShareRequestHandler(
    private val activity: EstateBookDetailActivity,
    private val nameRef: Ref.ObjectRef<String>,
    private val key: String
) : (Int, Int, ShareResponse?) -> Unit {
    /**
     * Builds the share title and description, starts image sharing on a new thread, and records
     * the share in history with the channel it went to.
     */
    fun handleShare(platform: Int, imageIndex: Int, response: ShareResponse?) {
        val estateBook = activity.bookDetail
        // Missing name, region and house type become empty strings. Their separating spaces still
        // stay in the title.
        val title = "${estateBook.estateName ?: ""} ${activity.bookDetail.region ?: ""} ${nameRef.element} ${activity.bookDetail.houseType ?: ""}"
        // Share link entry whose platform is 1, if the response has one
        val shareUrl = Ref.ObjectRef<ShareUrlListData?>()
        if (response != null) {
            shareUrl.element = response.shareUrlList?.find { it.sharePlatform == 1 }
        }
        // The remark is used first, with the address as fallback.
        val desc =
            activity.bookDetail.reMark ?: activity.bookDetail.address
        thread(
            block = ShareImageTask(
                activity = activity,
                shareUrlRef = shareUrl,
                platform = platform,
                response = response,
                key = key,
                title = title,
                desc = desc,
                imageIndex = imageIndex
            )
        )
        // History is written right after the thread starts, without waiting for the share to
        // finish.
        activity.wxShareHistoryViewModel.insertWxShareHistory(
            activity,
            activity.javaClass.simpleName,
            title,
            key,
            4,
            platform
        )
    }

    override fun invoke(p1: Int, p2: Int, p3: ShareResponse?) {
        handleShare(p1, p2, p3)
    }
}
