/*
 * Applies a remove-favorite result to one sale cell: on success it clears the cell's favourite
 * flag and rebinds that row with an "UPDATE" payload.
 */
package com.cyrotor.centalinemacau.ui.shops.detail

import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import estate.cell.ShopDetailSaleCell

class RemoveFavoriteCallback(
    private val cell: ShopDetailSaleCell,
    private val activity: ShopsDetailActivity,
    private val position: Int
) : (ResponseResult<RemoveFavoriteResponse>) -> Unit {
    override fun invoke(it: ResponseResult<RemoveFavoriteResponse>) {
        handleRemoveFavorite(it)
    }

    private fun handleRemoveFavorite(it: ResponseResult<RemoveFavoriteResponse>) {
        // A failed result changes nothing, and position must still index this cell when the
        // response arrives.
        if (it.success) {
            cell.detail.isFavorite = false
            activity.binding.listContent.bindCell(position, "UPDATE")
        }
    }
}
