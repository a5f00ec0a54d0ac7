package com.cyrotor.centalinemacau.ui.estatebook.detail

import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.AddBrowserHistoryResponse
import resource.Resource

/**
 * Emits the result of a history insert as a success resource.
 */
class InsertHistorySuccessHandler(
    private val scope: LiveDataScope<Resource<ResponseResult<AddBrowserHistoryResponse>>>
) {
    /**
     * Any result, whatever its contents, is wrapped as a success; inspecting it is left to
     * observers.
     */
    suspend operator fun invoke(result: ResponseResult<AddBrowserHistoryResponse>) {
        scope.emit(Resource.Success(result))
    }
}
