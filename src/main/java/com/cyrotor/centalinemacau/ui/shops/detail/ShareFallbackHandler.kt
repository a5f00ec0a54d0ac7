/*
 * Receives a chosen mode, an image index and a share response. It starts ShareImageFallbackAction
 * on a new thread, then records a share history entry on the calling thread without waiting for
 * that thread to finish.
 */
package com.cyrotor.centalinemacau.ui.shops.detail

import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import estate.cell.ShopDetailSaleCell
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref

class ShareFallbackHandler(
    private val activity: ShopsDetailActivity,
    private val scope: ShopDetailSaleCell,
    private val shareUrl: String
) : Function3<Int, Int, ShareResponse?, Unit> {

    override operator fun invoke(mode: Int, index: Int, response: ShareResponse?) {

        val summary = activity.buildSummaryText(scope.detail)
        // Keeps the first shareUrlList entry whose sharePlatform is 1. A null response or no match
        // leaves null, which the action checks when choosing a bitmap.
        val shareUrlHolder = Ref.ObjectRef<ShareUrlListData?>().apply { element =
            response?.shareUrlList?.firstOrNull { it.sharePlatform == 1 }
        }

        thread(block = ShareImageFallbackAction(
            scope,
            activity,
            shareUrlHolder,
            mode,
            response,
            shareUrl,
            summary,
            index
        ))

        activity.wxShareHistoryViewModel.insertWxShareHistory(
            activity,
            activity::class.java.simpleName,
            summary,
            shareUrl,
            3,
            mode
        )
    }
}
