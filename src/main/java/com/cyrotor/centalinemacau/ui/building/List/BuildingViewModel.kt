/*
 * Exposes building-list, favorite, QR-code and share requests to the UI as LiveData. Each method
 * builds its request from its arguments, calls the matching MacauRepository flow inside a liveData
 * builder, and maps every emitted value to Resource.Success. If the upstream flow throws, it maps
 * that to a single Resource.Error and the flow ends. Every call returns a new LiveData. No state
 * is shared between calls, so methods can be called in any order.
 */
package com.cyrotor.centalinemacau.ui.building.List

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import app.util.isOnSaleStatus
import resource.Resource
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.request.AdvertiseRequest
import com.cyrotor.centalinemacau.data.request.CancelFavoriteRequest
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse
import com.cyrotor.centalinemacau.data.response.AdvertiseResponse
import com.cyrotor.centalinemacau.data.response.BuildingListHeader
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.HouseExpertInfoResponse
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.MiniQrCodeRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.ShareRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.session.UserSession
import config.ApiConfig

class BuildingViewModel(
    private val repository: MacauRepository,
    private val savedStateHandle: SavedStateHandle
): ViewModel() {

    fun getAdvertise(): LiveData<Resource<ResponseResult<ResponseResultHeader<AdvertiseResponse>>>> = liveData {
        val body = AdvertiseRequest(1)
        // catch sits before collectLatest, so it handles only failures from the repository flow,
        // not from the emit inside collectLatest. collectLatest cancels a still-suspended emit for
        // an older value when a newer value arrives.
        repository.getAdvertise(body).catch { emit(Resource.Error(it)) }.collectLatest { emit(Resource.Success(it)) }
    }

    fun getBuildingList(map: Map<String, Any>): LiveData<Resource<ResponseResult<BuildingListHeader>>> = liveData {
        // The filter map is sent as a JSON request body
        val json = Moshi.Builder().build().adapter(Map::class.java).toJson(map)
        // Moshi's adapter for a raw Map writes keys and values as plain JSON, so mapOf("page" to
        // 1) is sent as {"page":1}. A new Moshi instance is built on every call.
        val requestLogin = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        repository.getBuildingList(requestLogin).catch { emit(Resource.Error(it)) }.collectLatest { emit(Resource.Success(it)) }
    }

    /**
     * Builds the same JSON body as getBuildingList, but sends it to the repository's
     * private-domain endpoint.
     */
    fun getPrivateDomainBuildingList(map: Map<String, Any>): LiveData<Resource<ResponseResult<BuildingListHeader>>> = liveData {
        val json = Moshi.Builder().build().adapter(Map::class.java).toJson(map)
        val requestLogin = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        repository.getPrivateDomainBuildingList(requestLogin).catch { emit(Resource.Error(it)) }.collectLatest { emit(Resource.Success(it)) }
    }

    /**
     * Passes the name through unchanged. The result is a ResponseListResult rather than a
     * ResponseResult.
     */
    fun getFilterListAndNavigationList(name: String): LiveData<Resource<ResponseListResult<NavigationAndFilterResponse>>> = liveData {
        repository.getFilterListAndNavigationList(name).catch { emit(Resource.Error(it)) }.collectLatest { emit(Resource.Success(it)) }
    }

    fun addFavorite(propertyId: String): LiveData<Resource<ResponseResult<AddFavoriteResponse>>> = liveData {
        repository.addFavorite(propertyId).catch { emit(Resource.Error(it)) }.collectLatest { emit(Resource.Success(it)) }
    }

    fun cancelFavorite(propertyId: String, type: String): LiveData<Resource<ResponseResult<RemoveFavoriteResponse>>> = liveData {
        // CancelFavoriteRequest takes type first and propertyId second, the reverse of this
        // method's parameter order.
        val body = CancelFavoriteRequest(type, propertyId)
        repository.cancelFavorite(body).catch { emit(Resource.Error(it)) }.collectLatest { emit(Resource.Success(it)) }
    }

    fun searchHouseExpertInformation(name: String): LiveData<Resource<ResponseResult<HouseExpertInfoResponse>>> = liveData {
        repository.searchHouseExpertInformation(name).catch { emit(Resource.Error(it)) }.collectLatest { emit(Resource.Success(it)) }
    }

    fun getUnlimitedQRCode(keyId: String): LiveData<Resource<ResponseResult<CommonResponse>>> = liveData {
        val path = ApiConfig.page()
        // The staff number is appended to the scene for staff users
        val scene = if (UserSession.isUserTypeOne) {
            // No separator is inserted between the base URL and keyId, so ApiConfig.baseUrl() must
            // already end with whatever should come before the key. For example, keyId "42" and
            // staffNo "S1" give baseUrl + "42&StaffNo=S1".
            ApiConfig.baseUrl() + keyId + "&StaffNo=" + UserSession.staffNo
        } else {
            // For non-staff users, the same keyId "42" gives only baseUrl + "42".
            ApiConfig.baseUrl() + keyId
        }
        val body = MiniQrCodeRequest(scene, path)
        repository.getUnlimitedQRCode(body).catch { emit(Resource.Error(it)) }.collectLatest { emit(Resource.Success(it)) }
    }

    fun getShareContent(rentalType: String): LiveData<Resource<ResponseResult<ShareResponse>>> = liveData {
        // Any rentalType for which isOnSaleStatus is false, including unrecognised values, falls
        // through to "RentBuilding".
        val type = if (rentalType.isOnSaleStatus()) {
            "SellBuilding"
        } else "RentBuilding"
        val body = ShareRequest(type)
        repository.getShareModel(body).catch { emit(Resource.Error(it)) }.collectLatest { emit(Resource.Success(it)) }
    }
}
