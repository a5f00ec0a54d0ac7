/*
 * Requests a QR code poster for a building and forwards the outcome into a LiveData scope. It
 * builds a scene from the id and the user's session, then collects the repository's postMiniQrCode
 * flow. Each result goes through posterResultEmitter as Success, and an upstream exception goes
 * through posterErrorHandler as Error.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.MiniPageRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.MiniQrCodePostRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import app.session.UserSession
import config.ApiConfig

suspend fun posterFetcher(liveData: LiveDataScope<Resource<ResponseResult<CommonResponse>>>,
                    id: String,
                    posterEnum: String,
                    viewModel: BuildingDetailViewModel,
) {

    val posterUrl = ApiConfig.miniPage
    // Staff members get their number appended to the scene so the QR code is attributed to them
    val scene = ApiConfig.sceneBaseUrl + id + if (UserSession.isUserTypeOne) {
        "&staffNo=${UserSession.staffNo}"
    } else {
        ""
    }
    // For example, id "42" and staffNo "7" give a scene of sceneBaseUrl + "42&staffNo=7"; for
    // other users the scene is just sceneBaseUrl + "42".
    val request = MiniQrCodePostRequest(id, 1, posterEnum, MiniPageRequest(scene = scene, page = posterUrl, checkPath = false))
    // catch only sees exceptions from the flow upstream of it, so an exception thrown while
    // emitting inside collect reaches the caller instead.
    viewModel.repository.postMiniQrCode(request)
        .catch { exception ->
            posterErrorHandler(liveData, exception)
        }.collect {
            posterResultEmitter(liveData, it)
        }
}
