/*
 * Handles a failed share call in two ways. ShareErrorHandler, used as a (Throwable) -> Unit
 * callback, ignores the error and opens the shop share dialog when the detail has a share URL.
 * shareErrorHandler emits the throwable as an error Resource.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import app.adapter.Cell
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageShopDialog
import holder.ShopHolder
import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse

/**
 * 微信分享 error callback 處理。
 */
internal class ShareErrorHandler(
    private val cell: Cell,
    private val activity: BuildingDetailActivity,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // The cast throws if cell is not a ShopHolder; with no shareUrl nothing is shown.
        val data = cell as ShopHolder
        val shareUrl = data.detail.shareUrl
        if (shareUrl != null) {
            WxShareShowImageShopDialog(data.detail, data.saleType, onShareClick = ShareResponseHandler(activity, cell, shareUrl))
                .show(activity.supportFragmentManager, "")
        }
    }
}

suspend fun shareErrorHandler(
    liveData: LiveDataScope<Resource<ResponseResult<ShareResponse>>>,
    throwable: Throwable
) {
    liveData.emit(Resource.Error(throwable))
}
