/*
 * Wraps a throwable from a request for a list of information-platform tabs in Resource.Error and
 * pushes it into the LiveData scope given at construction.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.InformationPlatformTabResponse
import kotlinx.coroutines.flow.FlowCollector

internal class OptionsNameErrorEmitter(
    private val liveData: LiveDataScope<Resource<ResponseResult<List<InformationPlatformTabResponse>>>>
) {
    suspend fun onError(
        collector: FlowCollector<ResponseResult<List<InformationPlatformTabResponse>>>,
        throwable: Throwable
    ) {
        // Nothing is rethrown, so a failure caught in a flow ends as an emitted value.
        liveData.emit(Resource.Error(throwable))
    }
}
