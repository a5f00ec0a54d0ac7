package com.cyrotor.centalinemacau.ui.building.detail

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse

/**
 * Turns a share request failure into Resource.Error so observers see it instead of a crashed
 * coroutine.
 */
suspend fun shareErrorHandler(
    liveData: LiveDataScope<Resource<ResponseResult<ShareResponse>>>,
    throwable: Throwable
) {
    liveData.emit(Resource.Error(throwable))
}
