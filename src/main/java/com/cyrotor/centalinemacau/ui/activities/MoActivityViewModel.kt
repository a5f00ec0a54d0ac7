/*
 * Turns the repository's activity-list flow into LiveData of Resource values for the activity list
 * screen.
 */
package com.cyrotor.centalinemacau.ui.activities

import resource.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.request.ActivityListRequest
import com.cyrotor.centalinemacau.data.response.ActivityListResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class MoActivityViewModel(
    private val repository: MacauRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Each call builds a new liveData block that runs while observed; each item the flow emits
     * becomes Resource.Success, and an exception thrown upstream becomes one Resource.Error, after
     * which the flow completes and nothing more is emitted.
     */
    fun loadActivityList(pageIndex: Int) : LiveData<Resource<ResponseResult<ResponseResultHeader<ActivityListResponse>>>> = liveData {
        // The request carries only the page number passed in by the screen.
        val request = ActivityListRequest(pageIndex)
        repository.getActivityList(request).catch {
            emit(Resource.Error(it))
        }.collect {
            emit(Resource.Success<ResponseResult<ResponseResultHeader<ActivityListResponse>>>(it))
        }
    }
}
