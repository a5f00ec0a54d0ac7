/*
 * Wraps a fetched list of information platform tab responses in Resource.Success and emits it into
 * the given LiveData scope, which pushes it to observers.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.InformationPlatformTabResponse

suspend fun optionsNameResultEmitter(
    liveData: LiveDataScope<Resource<ResponseResult<List<InformationPlatformTabResponse>>>>,
    result: ResponseResult<List<InformationPlatformTabResponse>>,
) {
    liveData.emit(Resource.Success(result))
}
