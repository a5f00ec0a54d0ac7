/*
 * When a response arrives, opens the shop share dialog for a shop cell. The shop's shareUrl
 * becomes the shareKey, and the response data becomes the tag.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import app.adapter.Cell
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageShopDialog
import shop.ShopDetailHolder

class ShopShareDialogHandler(
    private val cell: Cell,
    private val activity: BuildingDetailActivity,
) : (ResponseResult<CommonResponse>) -> Unit {
    override fun invoke(it: ResponseResult<CommonResponse>) {
        val shopCell = (cell as ShopDetailHolder)
        // No dialog is shown when shareUrl is null. Inside apply, this is the shareUrl passed to
        // ShopShareCallback.
        shopCell.getShopDetail().shareUrl?.apply {
            // A null data in the response gives the tag the string "null".
            WxShareShowImageShopDialog(
                shopDetail = shopCell.getShopDetail(),
                saleType = shopCell.getSaleType(),
                tag = it.data?.value.toString(),
                callback = ShopShareCallback(activity,cell,this)
            ).show(activity.supportFragmentManager, "")
        }
    }
}
