/*
 * Reports a failed poster request by emitting the throwable as Resource.Error into the LiveData
 * scope; posterFetcher calls it from its catch branch.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.CommonResponse

suspend fun posterErrorHandler(
    liveData: LiveDataScope<Resource<ResponseResult<CommonResponse>>>,
    throwable: Throwable,
) {
    liveData.emit(Resource.Error(throwable))
}
