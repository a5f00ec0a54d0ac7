/*
 * Exposes the estate book screen's backend calls as LiveData of Resource values. Each function
 * wraps a repository flow in a liveData builder. Every value the flow yields becomes
 * Resource.Success, and an exception thrown by the flow becomes Resource.Error. Each call returns
 * a new LiveData, and its request runs once that LiveData gets an active observer. Nothing is
 * cached between calls, and savedStateHandle is held but never read here.
 */
package com.cyrotor.centalinemacau.ui.estatebook

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.request.CancelFavoriteRequest
import com.cyrotor.centalinemacau.data.request.EstateBookListRequest
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse
import com.cyrotor.centalinemacau.data.response.OneHandBuildingResponse
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.MiniPageRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.MiniQrCodePostRequest
import config.ApiConfig
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import resource.Resource
import app.session.UserSession

class EstateBookViewModel(
    private val repository: MacauRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    // 屋苑篩選與導航列表
    fun getFilterListAndNavigationList(name: String): LiveData<Resource<ResponseListResult<NavigationAndFilterResponse>>> =
        liveData {
            // catch sits before collect, so it only handles failures thrown upstream by the
            // repository flow. Those failures are emitted as a single Error in place of any
            // further values.
            repository.getFilterListAndNavigationList(name)
                .catch { emit(Resource.Error(it)) }
                .collect { emit(Resource.Success(it)) }
        }

    // 取得房產書清單
    fun estateBookList(district: String, estateName: String, pageIndex: Int): LiveData<Resource<ResponseResult<ResponseResultHeader<OneHandBuildingResponse>>>> =
        liveData {
            // Paging is left to the caller: each pageIndex needs a separate call and gives a
            // separate LiveData.
            repository.estateBookList(EstateBookListRequest(district, estateName, pageIndex))
                .catch { emit(Resource.Error(it)) }
                .collect { emit(Resource.Success(it)) }
        }

    // 取消收藏
    fun cancelFavorite(propertyId: String, type: String): LiveData<Resource<ResponseResult<RemoveFavoriteResponse>>> =
        liveData {
            // Named arguments route the caller's type into buildingType. Swapping the two String
            // parameters at the call site would not be caught by the compiler.
            repository.cancelFavorite(CancelFavoriteRequest(buildingType = type, propertyId = propertyId))
                .catch { emit(Resource.Error(it)) }
                .collect { emit(Resource.Success(it)) }
        }

    // 新增收藏
    fun addFavorite(propertyId: String): LiveData<Resource<ResponseResult<AddFavoriteResponse>>> =
        liveData {
            // Unlike cancelFavorite, adding needs only the property id.
            repository.addFavorite(propertyId)
                .catch { emit(Resource.Error(it)) }
                .collect { emit(Resource.Success(it)) }
        }

    // 取得海報
    fun getPoster(code: String, posterEnum: String): LiveData<Resource<ResponseResult<CommonResponse>>> = liveData {
        val page = ApiConfig.miniPagePath
        // The staff suffix is appended only when UserSession.isUserTypeOne is true. For example,
        // code "A1" with staffNo "S9" gives scenePrefix + "A1&staffNo=S9"; otherwise the result is
        // scenePrefix + "A1".
        val scene = "${ApiConfig.scenePrefix}${code}${if (UserSession.isUserTypeOne) "&staffNo=${UserSession.staffNo}" else ""}"
        val miniPageRequest = MiniPageRequest(scene, page, false)
        // code is used both as the request id and inside the scene string.
        val data = MiniQrCodePostRequest(id = code, codeModel = miniPageRequest, posterEnum = posterEnum, shareUrlEnum = 4)

        repository.getPoster(data)
            .catch { emit(Resource.Error(it)) }
            .collect { emit(Resource.Success(it)) }
    }
}
