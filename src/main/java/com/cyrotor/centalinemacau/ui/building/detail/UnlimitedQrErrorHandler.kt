/*
 * Emits the given throwable as Resource.Error into the LiveData scope, so observers of the QR code
 * result see the failure.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.CommonResponse

suspend fun unlimitedQrErrorHandler(
    liveData: LiveDataScope<Resource<ResponseResult<CommonResponse>>>,
    throwable: Throwable
) {
    liveData.emit(Resource.Error(throwable))
}
