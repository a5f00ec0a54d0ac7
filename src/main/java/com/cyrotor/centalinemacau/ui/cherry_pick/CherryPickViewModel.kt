/*
 * Turns repository flows into LiveData of Resource values for the cherry-pick screen. Each method
 * starts a liveData block that collects one repository flow and wraps every emitted value in
 * Resource.Success. An exception thrown upstream of catch becomes a single Resource.Error, and
 * that stream then ends. Work starts once the returned LiveData gets an active observer, and the
 * repository is the only shared state.
 */
package com.cyrotor.centalinemacau.ui.cherry_pick

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.BuildingListHeader
import com.cyrotor.centalinemacau.data.response.HtmlDesignResponse
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.ShareRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import resource.Resource

class CherryPickViewModel(val repository: MacauRepository): ViewModel() {
    fun getAppMenuByName(name: String) = liveData {
        repository.getAppMenuByName(name)
                .catch { emit(Resource.Error(it)) }
                .collect { emit(Resource.Success(it)) }
    }

    // Get App Building List; the filter map is sent as a JSON body
    fun getBuildingList(map: Map<String, Any?>) = liveData {
        // A fresh Moshi instance serializes the untyped map, so its values must be types Moshi's
        // built-in adapters handle, such as strings, numbers, booleans, lists or nested maps.
        val json = Moshi.Builder().build().adapter(Map::class.java).toJson(map)
        val request = json.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        repository.getBuildingList(request)
                .catch { emit(Resource.Error(it)) }
                .collect { emit(Resource.Success(it)) }
    }

    fun getFilterListAndNavigationList(name: String) = liveData {
        repository.getFilterListAndNavigationList(name)
                .catch { emit(Resource.Error(it)) }
                .collect { emit(Resource.Success(it)) }
    }

    // Share module
    fun getShareContent(type: String) = liveData {
        // The share type is wrapped in a ShareRequest before the repository call.
        val param = ShareRequest(type)
        repository.getShareModel(param)
                .catch { emit(Resource.Error(it)) }
                .collect { emit(Resource.Success(it)) }
    }
}
