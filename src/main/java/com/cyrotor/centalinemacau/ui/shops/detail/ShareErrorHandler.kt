/*
 * Failure counterpart of ShareDialogHandler: the error is ignored and the same dialog opens
 * without miniQrCode, so sharing still goes through ShareResultHandler. Without a share URL
 * nothing is shown.
 */
package com.cyrotor.centalinemacau.ui.shops.detail

import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageShopDialog
import estate.cell.ShopDetailSaleCell

class ShareErrorHandler(
    private val scope: ShopDetailSaleCell,
    private val activity: ShopsDetailActivity,
) : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        scope.detail.shareUrl?.let { shareUrl ->
            WxShareShowImageShopDialog(
                scope.detail,
                scope.saleType,
                block = ShareResultHandler(activity, scope, shareUrl)
            ).show(activity.supportFragmentManager, "")
        }
    }
}
