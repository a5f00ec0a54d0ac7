/*
 * Wraps a QR code response in Resource.Success and emits it into the LiveData scope, so observers
 * receive the successful result.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.CommonResponse

suspend fun unlimitedQrResultEmitter(
    liveData: LiveDataScope<Resource<ResponseResult<CommonResponse>>>,
    result: ResponseResult<CommonResponse>
) {
    liveData.emit(Resource.Success(result))
}
