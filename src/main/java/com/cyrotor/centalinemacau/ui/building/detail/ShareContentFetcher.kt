/*
 * Asks the repository to share a building by its id and emits the outcome into a LiveData scope.
 * Each flow result goes to shareResultEmitter as Success, and a flow exception goes to
 * shareErrorHandler.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.ShareRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

suspend fun shareContentFetcher(
    liveData: LiveDataScope<Resource<ResponseResult<ShareResponse>>>,
    id: String,
    viewModel: BuildingDetailViewModel,
) {
    val request = ShareRequest(
        objectTypeName = "Building",
        objectId = id,
    )
    // This catch covers only the repository flow, not exceptions raised inside the collect block.
    viewModel.repository.share(request).catch { exception ->
        shareErrorHandler(liveData, exception)
    }.collect {
        shareResultEmitter(liveData, it)
    }
}
