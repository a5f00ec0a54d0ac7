/*
 * Success callback for a CommonResponse result. When the shop detail has a share URL, it shows
 * WxShareShowImageShopDialog with the result's data.value as miniQrCode, and the user's choice
 * goes to ShareResultHandler. Without a share URL nothing is shown.
 */
package com.cyrotor.centalinemacau.ui.shops.detail

import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageShopDialog
import estate.cell.ShopDetailSaleCell

class ShareDialogHandler(
    private val scope: ShopDetailSaleCell,
    private val activity: ShopsDetailActivity
) : Function1<ResponseResult<CommonResponse>, Unit> {

    override fun invoke(it: ResponseResult<CommonResponse>) {
        scope.detail.shareUrl?.let { shareUrl ->
            WxShareShowImageShopDialog(
                scope.detail,
                scope.saleType,
                miniQrCode = it.data?.value.toString(),
                block = ShareResultHandler(activity, scope, shareUrl)
            ).show(activity.supportFragmentManager, "")
        }
    }
}
