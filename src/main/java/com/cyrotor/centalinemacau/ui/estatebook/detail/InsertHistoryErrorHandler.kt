/*
 * Wraps a failed browser-history insert as Resource.Error and emits it on the LiveData scope the
 * handler was built with, so observers see failures the same way as successes.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.AddBrowserHistoryResponse
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

/**
 * Emits a failed history insert as an error resource.
 */
class InsertHistoryErrorHandler(
    private val scope: LiveDataScope<Resource<ResponseResult<AddBrowserHistoryResponse>>>
) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseResult<AddBrowserHistoryResponse>>,
        throwable: Throwable
    ) {
        // The throwable is passed on unchanged.
        scope.emit(Resource.Error(throwable))
    }
}
