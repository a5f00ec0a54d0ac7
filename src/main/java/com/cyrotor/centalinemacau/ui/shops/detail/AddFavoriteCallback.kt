/*
 * Applies an add-favorite result to one sale cell: on success it marks the cell's detail as
 * favourite and rebinds that row with an "UPDATE" payload.
 */
package com.cyrotor.centalinemacau.ui.shops.detail

import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse
import estate.cell.ShopDetailSaleCell

class AddFavoriteCallback(
    private val cell: ShopDetailSaleCell,
    private val activity: ShopsDetailActivity,
    private val position: Int
) : (ResponseResult<AddFavoriteResponse>) -> Unit {
    override fun invoke(it: ResponseResult<AddFavoriteResponse>) {
        handleAddFavorite(it)
    }

    private fun handleAddFavorite(it: ResponseResult<AddFavoriteResponse>) {
        if (it.success) {
            cell.detail.isFavorite = true
            // position is fixed when the callback is built, so it must still index this cell when
            // the response arrives.
            activity.binding.listContent.bindCell(position, "UPDATE")
        }
    }
}
