/*
 * Builds a mini QR code request from the given path plus session data, fetches it through the
 * repository for the view model, and emits each result or failure into a LiveData scope.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.MiniQrCodeRequest
import app.session.UserSession
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import config.ApiConfig

class UnlimitedQrCodeFetcher(private val path: String, private val viewModel: BuildingDetailViewModel) {

    suspend operator fun invoke(scope: LiveDataScope<Resource<ResponseResult<CommonResponse>>>) {
        val page = ApiConfig.getPagePath()
        // A type-one user gets a StaffNo parameter appended; for example, path "a=1" gives the
        // scene base + "a=1&StaffNo=" + staffNo, while other users get the base + path only.
        val scene =
            if (UserSession.isUserTypeOne) {
                ApiConfig.getSceneBase() + path + "&" + "StaffNo=${UserSession.staffNo}"
            } else ApiConfig.getSceneBase() + path

        repositoryOf(viewModel).unlimitedQrCode(
            MiniQrCodeRequest(
                scene,
                page
            )
        ).catch {
            scope.emit(Resource.Error(it))
        }.collect {
            scope.emit(Resource.Success(it))
        }
    }
}
