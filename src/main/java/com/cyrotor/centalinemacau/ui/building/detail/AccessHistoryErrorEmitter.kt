/*
 * Wraps a throwable from an access-history request in Resource.Error and pushes it into the
 * LiveData scope given at construction.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.AccessHistoryResponse
import kotlinx.coroutines.flow.FlowCollector

internal class AccessHistoryErrorEmitter(
    private val liveData: LiveDataScope<Resource<ResponseResult<AccessHistoryResponse>>>
) {
    suspend fun onError(
        collector: FlowCollector<ResponseResult<AccessHistoryResponse>>,
        throwable: Throwable
    ) {
        // Nothing is rethrown, so a failure caught in a flow ends as an emitted value.
        liveData.emit(Resource.Error(throwable))
    }
}
