/*
 * Singleton callback for add-browser-history results; it ignores whatever result it receives and
 * does nothing.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.AddBrowserHistoryResponse

object BrowserHistoryObserver : Function1<ResponseResult<AddBrowserHistoryResponse>, Unit> {
    override fun invoke(it: ResponseResult<AddBrowserHistoryResponse>) {
    }
}
