/*
 * Wraps a poster QR code response in Resource.Success and emits it into the LiveData scope;
 * posterFetcher calls it once per flow result.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.CommonResponse

suspend fun posterResultEmitter(
    liveData: LiveDataScope<Resource<ResponseResult<CommonResponse>>>,
    result: ResponseResult<CommonResponse>,
) {
    liveData.emit(Resource.Success(result))
}
