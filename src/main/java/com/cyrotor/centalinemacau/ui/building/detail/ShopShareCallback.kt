/*
 * Handles the result of the shop share dialog. It builds the title from the shop detail and picks
 * the platform-1 share entry. It then starts ShopShareImageTask on a new thread and writes a
 * share-history record through the activity's view model.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import app.adapter.Cell
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import kotlin.concurrent.thread
import shop.ShopDetailHolder

class ShopShareCallback(
    private val activity: BuildingDetailActivity,
    private val cell: Cell,
    private val shareKey: String
) : (Int, Int, ShareResponse?) -> Unit {
    override fun invoke(
        lp: Int,
        position: Int,
        response: ShareResponse?
    ) {
        // The cell must be a ShopDetailHolder or the cast throws, and the title is computed before
        // the thread starts.
        val title = activity.formatShopSummary((cell as ShopDetailHolder).getShopDetail())
        // First share entry whose platform is 1
        val shareData = response?.shareUrlList?.firstOrNull { it.sharePlatform == 1 }
        thread(
            block = ShopShareImageTask(
                cell,
                activity,
                shareData,
                lp,
                response,
                shareKey,
                title,
                position
            )
        )
        // History is written directly through the view model with the activity's simple class name
        // and a fixed value of 3. This runs right after the thread starts, without waiting for it.
        activity.wxShareHistoryViewModel.insertWxShareHistory(activity,
            activity::class.java.simpleName,
            title,
            shareKey,
            3,
            lp)
    }

}
