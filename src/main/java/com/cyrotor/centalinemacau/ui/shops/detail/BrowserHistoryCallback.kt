/*
 * A stateless singleton that receives the browse-history response and hands each result to a
 * handler with an empty body, so nothing on screen changes.
 */
package com.cyrotor.centalinemacau.ui.shops.detail

import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.AddBrowserHistoryResponse

object BrowserHistoryCallback : (ResponseResult<AddBrowserHistoryResponse>) -> Unit {
    override fun invoke(it: ResponseResult<AddBrowserHistoryResponse>) {
        handleBrowserHistory(it)
    }

    // The result of recording the browse history is ignored.
    private fun handleBrowserHistory(it: ResponseResult<AddBrowserHistoryResponse>) {
    }
}
