/*
 * Wraps a share response in Resource.Success and emits it into the LiveData scope;
 * shareContentFetcher calls it once for each flow result.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse

suspend fun shareResultEmitter(
    liveData: LiveDataScope<Resource<ResponseResult<ShareResponse>>>,
    result: ResponseResult<ShareResponse>
) {
    liveData.emit(Resource.Success(result))
}
