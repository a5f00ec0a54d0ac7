package com.cyrotor.centalinemacau.ui.building.detail

import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.AddBrowserHistoryResponse

/** Ignores the result of adding browser history. */
object AddHistoryResultIgnorer {
    /**
     * The result is dropped on both success and failure.
     */
    fun ignoreResult(result: ResponseResult<AddBrowserHistoryResponse>) {
    }
}
