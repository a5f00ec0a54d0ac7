/*
 * Opens a new ShopsDetailActivity for the tapped row when it is a ShopDetailSaleCell, passing its
 * id, saleType and transactionType as extras; other cell types are ignored.
 */
package com.cyrotor.centalinemacau.ui.shops.detail

import android.content.Intent
import androidx.core.os.bundleOf
import app.binding.DetailLayoutBinding
import estate.cell.ShopDetailSaleCell

/**
 * 代表 (Int) -> Unit 的高阶函数实现。
 * 当用户点击 item 打开详情页时被调用，跳转到 ShopsDetailActivity 并携带相关参数。
 */
class ShopItemOpenHandler(
    private val binding: DetailLayoutBinding,
    private val activity: ShopsDetailActivity
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // position must be a valid index into the current dataList.
        when (val item = binding.listContent.dataList[position]) {
            is ShopDetailSaleCell -> {
                // Calling toString() on a null id puts the string "null" into PROPERTY_ID rather
                // than leaving the key out.
                val dataBundle = bundleOf(
                    "PROPERTY_ID" to (item.detail.id.toString()),
                    "RENTAL_TYPE" to item.saleType,
                    "SALE_TYPE" to (item.detail.transactionType)
                )
                val intent = Intent(
                    activity,
                    ShopsDetailActivity::class.java
                )
                if (dataBundle != null) {
                    intent.putExtras(dataBundle)
                }
                activity.startActivity(intent)
            }
        }
    }

}
