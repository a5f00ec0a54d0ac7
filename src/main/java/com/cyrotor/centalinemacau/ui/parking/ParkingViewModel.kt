/*
 * Exposes the parking screen's network requests as LiveData. Each method starts a liveData builder
 * that collects a repository Flow, emitting Resource.Success for every value and Resource.Error if
 * the flow throws. Every call builds a new LiveData, and its request runs only once that LiveData
 * has an active observer.
 */
package com.cyrotor.centalinemacau.ui.parking

import resource.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import app.session.UserSession
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.request.CancelFavoriteRequest
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse
import com.cyrotor.centalinemacau.data.response.BuildingListHeader
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.MiniQrCodeRequest
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import config.ApiConfig

class ParkingViewModel(
    private val repository: MacauRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel(){



    fun addFavorite(propertyId: String) = liveData{
        // The catch sits upstream of collect, so it turns only repository flow failures into
        // Error, and no Success follows one.
        repository.addFavorite(propertyId).catch {
            emit(Resource.Error(it))
        }.collect {
            emit(Resource.Success(it))
        }
    }


    fun cancelFavorite(propertyId: String, type: String) = liveData{
        // The constructor takes type first, then propertyId, the reverse of this method's
        // parameter order.
        val cancelFavoriteRequest = CancelFavoriteRequest(type, propertyId)
        repository.cancelFavorite(cancelFavoriteRequest).catch {
            emit(Resource.Error(it))
        }.collect {
            emit(Resource.Success(it))
        }
    }

    fun getBuildingList(map: Map<String, Any>) = liveData{
        // Moshi's raw Map adapter writes the map as a JSON object, so mapOf("page" to 1) becomes
        // {"page":1}.
        val json = Moshi.Builder().build().adapter(Map::class.java).toJson(map)
        // The JSON goes in the request body, labelled as UTF-8 JSON.
        val requestBody = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        repository.getBuildingList(requestBody).catch {
            emit(Resource.Error(it))
        }.collect {
            emit(Resource.Success(it))
        }
    }

    fun getFilterListAndNavigationList(name: String) = liveData{
        repository.getFilterListAndNavigationList(name).catch {
            emit(Resource.Error(it))
        }.collect {
            emit(Resource.Success(it))
        }
    }

    fun getUnlimitedQRCode(propertyId: String) = liveData{
        val page = ApiConfig.page
        // propertyId is joined to baseUrl with no separator, so baseUrl must already end where the
        // id belongs.
        var scene = ApiConfig.baseUrl + propertyId
        // Staff users get their staff number appended to the scene
        if(UserSession.isUserTypeOne){
            val staffNumber = UserSession.staffNo
            // The staff number is added as an extra "&StaffNo=" query parameter after the id.
            scene = "$scene&StaffNo=$staffNumber"
        }
        repository.getUnlimitedQRCode(
            MiniQrCodeRequest(scene, page)
        ).catch {
            emit(Resource.Error(it))
        }.collect {
            emit(Resource.Success(it))
        }
    }

}
