/*
 * Exposes the shop screen's repository calls as LiveData of Resource. Each method wraps a flow
 * from MacauRepository in a liveData block, which runs once the LiveData gets an active observer.
 * Every value the flow yields becomes Resource.Success, and an exception thrown upstream of
 * collect becomes a single Resource.Error. getShopList first turns a parameter map into a JSON
 * request body. getUnlimitedQRCode first builds its request from ApiConfig and UserSession.
 */
package com.cyrotor.centalinemacau.ui.shops

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.request.CancelFavoriteRequest
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import com.cyrotor.centalinemacau.data.response.ShopDetailResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.MiniQrCodeRequest
import com.squareup.moshi.Moshi
import resource.Resource
import config.ApiConfig
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import app.session.UserSession

class ShopsViewModel(
    private val repository: MacauRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * catch sits before collect, so it only handles failures from the repository flow, not from
     * the emit inside collect.
     */
    fun addFavorite(propertyId: String): LiveData<Resource<ResponseResult<AddFavoriteResponse>>> = liveData {
        repository.addFavorite(propertyId)
            .catch { emit(Resource.Error(it)) }
            .collect {
                emit(Resource.Success(it))
            }
    }

    fun cancelFavorite(propertyId: String, type:String): LiveData<Resource<ResponseResult<RemoveFavoriteResponse>>> = liveData {
        // The constructor takes type first and propertyId second, the reverse of this method's
        // parameter order.
        val cancelFavoriteRequest = CancelFavoriteRequest(type,propertyId)
        repository.cancelFavorite(cancelFavoriteRequest)
            .catch { emit(Resource.Error(it)) }
            .collect {
                emit(Resource.Success(it))
            }
    }

    fun getFilterListAndNavigationList(name: String): LiveData<Resource<ResponseListResult<NavigationAndFilterResponse>>> =
        liveData {
            repository.getFilterListAndNavigationList(name)
                .catch { emit(Resource.Error(it)) }
                .collect {
                    emit(Resource.Success(it))
                }
        }

    fun getShopList(map: Map<String, Any>): LiveData<Resource<ResponseResult<ResponseResultHeader<ShopDetailResponse>>>> = liveData {
        val moshi = Moshi.Builder().build()
        // Every map value must be a type Moshi's built-in adapters can write. Otherwise toJson
        // throws before the flow exists, and the catch below never sees it.
        val jsonParams = moshi.adapter(Map::class.java).toJson(map)
        // The repository receives a ready JSON body, not the map.
        val body = jsonParams.toRequestBody("application/json;charset=utf-8".toMediaType())

        repository.getShopList(body)
            .catch { emit(Resource.Error(it)) }
            .collect {
                emit(Resource.Success(it))
            }
    }

    fun getUnlimitedQRCode(shopId: String): LiveData<Resource<ResponseResult<CommonResponse>>> = liveData {
        val scene = ApiConfig.pagePath

        // For shopId "42" and staffNo "S1", a type-one user gets baseUrl + "42&StaffNo=S1", and
        // any other user gets baseUrl + "42".
        val temp = if (UserSession.isUserTypeOne) {
            ApiConfig.baseUrl + shopId + "&StaffNo=" + UserSession.staffNo
        } else {
            ApiConfig.baseUrl + shopId
        }
        // The built URL goes first and the page path goes second as the scene.
        val miniQrCodeRequest = MiniQrCodeRequest(temp, scene)
        repository.getUnlimitedQRCode(miniQrCodeRequest).catch { emit(Resource.Error(it)) }
            .collect { emit(Resource.Success(it)) }
    }



}
