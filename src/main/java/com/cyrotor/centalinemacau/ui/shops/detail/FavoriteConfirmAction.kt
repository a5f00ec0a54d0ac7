/*
 * Captures the favourite's id, cell and list position so that confirming the dialog forwards them
 * unchanged to the activity's fetchShopCardByType.
 */
package com.cyrotor.centalinemacau.ui.shops.detail

import estate.cell.ShopDetailSaleCell
import com.cyrotor.centalinemacau.widgets.WhetherToConfirmDialog

/**
 * 代表 WhetherToConfirmDialog -> Unit 的高阶函数实现。
 * 取收确认弹窗：用户点击确认后执行对应的请求。
 */
class FavoriteConfirmAction(
    private val activity: ShopsDetailActivity,
    private val id: String,
    private val cell: ShopDetailSaleCell,
    private val position: Int
) : (WhetherToConfirmDialog) -> Unit {

    /**
     * The dialog argument is ignored; only the captured values reach the activity.
     */
    override fun invoke(dialog: WhetherToConfirmDialog) {
        // 用户点击确认后，调用取收接口
        activity.fetchShopCardByType(id, cell, position)
    }

}
