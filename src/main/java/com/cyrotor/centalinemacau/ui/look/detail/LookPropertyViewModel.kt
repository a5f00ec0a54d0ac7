/*
 * Exposes a property's building detail to the UI as LiveData. estateDetail wraps the id in a
 * BuildingDetailRequest, collects the repository's flow and emits each response as
 * Resource.Success. An exception thrown upstream is emitted once as Resource.Error and ends the
 * stream.
 */
package com.cyrotor.centalinemacau.ui.look.detail

import resource.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.request.BuildingDetailRequest
import com.cyrotor.centalinemacau.data.response.BuildingDetailResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class LookPropertyViewModel @Inject constructor(private val repository: MacauRepository, private val savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Each call returns a new LiveData, and the liveData builder starts this block only when that
     * LiveData gets an active observer.
     */
    fun estateDetail(propertyId: String): LiveData<Resource<ResponseResult<BuildingDetailResponse>>> = liveData<Resource<ResponseResult<BuildingDetailResponse>>> {
        val request = BuildingDetailRequest(propertyId)
        repository.estateDetail(request)
            .catch { e-> emit(Resource.Error(e)) }
            .collect { response -> emit(Resource.Success(response)) }
    }

}
