/*
 * Exposes agent-detail requests to the UI as LiveData streams of Resource values. Each method
 * builds its request and calls the matching MacauRepository flow inside a liveData builder, so the
 * work starts only once the returned LiveData has an active observer. Every result becomes
 * Resource.Success and an upstream exception becomes Resource.Error. The methods share no mutable
 * state, and each call creates a new, independent LiveData.
 */
package com.cyrotor.centalinemacau.ui.agent.detail

import resource.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import app.session.UserSession
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.request.AgentBuildingListRequest
import com.cyrotor.centalinemacau.data.request.CancelFavoriteRequest
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse
import com.cyrotor.centalinemacau.data.response.BuildingListResponse
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import com.cyrotor.centalinemacau.data.response.ShopDetailResponse
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.MiniQrCodeRequest
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import config.ApiConfig

class AgentViewModel (private val repository: MacauRepository, private val savedStateHandle: SavedStateHandle): ViewModel() {

    /**
     * catch only sees failures from the repository flow above it, and collectLatest wraps each
     * value that flow emits as a Success.
     */
    fun getStaffInfo(staffKeyId: String): LiveData<Resource<ResponseResult<StaffInfoHeader>>> = liveData {
        repository.getStaffInfo(
            staffKeyId
        ).catch {
            emit(Resource.Error(it))
        }.collectLatest {
            emit(Resource.Success(it))
        }
    }

    /**
     * The page defaults to 1 with 20 items, so callers that pass only staffKeyId get the first
     * twenty shops.
     */
    fun getShopForAgent(pageIndex: Int = 1,pageSize: Int = 20,staffKeyId: String): LiveData<Resource<ResponseResult<ResponseResultHeader<ShopDetailResponse>>>>  = liveData {
        val buildingListRequestBody: MutableMap<String, Any> = mutableMapOf()
        buildingListRequestBody["PageIndex"] = pageIndex
        buildingListRequestBody["PageSize"] = pageSize
        buildingListRequestBody["staffKeyId"] = staffKeyId
        // The shops are sorted by ADDDATE in descending order, so the newest come first.
        buildingListRequestBody["OrderBy"] = "ADDDATE desc"
        // The map is serialized with its keys exactly as written, for example
        // {"PageIndex":1,"PageSize":20,"staffKeyId":"A1","OrderBy":"ADDDATE desc"}. It is then
        // sent as a UTF-8 JSON body.
        val json = Moshi.Builder().build()
            .adapter(Map::class.java)
            .toJson(buildingListRequestBody)
        repository.getShopForAgent(
            json.toRequestBody("application/json;charset=utf-8".toMediaType())
        ).catch {
            emit(Resource.Error(it))
        }.collectLatest {
            emit(Resource.Success(it))
        }
    }

    fun salesBuilding(agentKeyId: String, saleType: String): LiveData<Resource<ResponseResult<ResponseResultHeader<BuildingListResponse>>>> = liveData{
        // The agent key is passed as keyId, and saleType selects which building list is fetched.
        val salesBuildingRequest = AgentBuildingListRequest(saleType = saleType, keyId = agentKeyId)
        repository.fetchSalesBuildingList(salesBuildingRequest).catch {
            emit(Resource.Error(it))
        }.collectLatest {
            emit(Resource.Success(it))
        }
    }

    fun addFavorite(propertyId: String): LiveData<Resource<ResponseResult<AddFavoriteResponse>>> = liveData {
        repository.addFavorite(
            propertyId
        ).catch {
            emit(Resource.Error(it))
        }.collectLatest {
            emit(Resource.Success(it))
        }
    }

    fun cancelFavorite(propertyId: String, type: String): LiveData<Resource<ResponseResult<RemoveFavoriteResponse>>> = liveData {
        // CancelFavoriteRequest takes type first and propertyId second, which is the reverse of
        // this method's parameter order.
        repository.cancelFavorite(
            CancelFavoriteRequest(type, propertyId)
        ).catch {
            emit(Resource.Error(it))
        }.collectLatest {
            emit(Resource.Success(it))
        }
    }

    fun getUnlimitedQRCode(keyId: String): LiveData<Resource<ResponseResult<CommonResponse>>> = liveData {
        val page = ApiConfig.qrCodePage
        // The staff number is appended to the scene when the session qualifies for it
        val scene = if (UserSession.isUserTypeOne){
            // For example, keyId "K1" with staffNo "S9" produces the prefix followed by
            // "K1&StaffNo=S9".
            ApiConfig.qrCodeUrlPrefix + keyId + "&StaffNo=${UserSession.staffNo}"
        } else{
            ApiConfig.qrCodeUrlPrefix + keyId
        }
        // The scene and page are passed by name, so the request does not depend on
        // MiniQrCodeRequest's parameter order.
        val getUnlimitedQRCodeRequest = MiniQrCodeRequest(
            scene = scene,
            page = page
        )
        repository.getUnlimitedQRCode(
            getUnlimitedQRCodeRequest
        ).catch {
            emit(Resource.Error(it))
        }.collectLatest {
            emit(Resource.Success(it))
        }
    }
}
