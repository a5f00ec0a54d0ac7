/*
 * Turns the repository's activity-list flow for one page into LiveData for the UI. Each call
 * builds a page request, collects the flow inside a liveData builder, and emits every response as
 * Resource.Success and any upstream exception as Resource.Error.
 */
package com.cyrotor.centalinemacau.ui.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import resource.Resource
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.request.ActivityListRequest
import com.cyrotor.centalinemacau.data.response.ActivityListResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class EventListViewModel(
    private val repository: MacauRepository,
    private val stateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Each call creates a new LiveData, so each page gets its own stream; its block starts only
     * once that LiveData has an active observer.
     */
    fun getActivityList(pageIndex: Int): LiveData<Resource<ResponseResult<ResponseResultHeader<ActivityListResponse>>>> = liveData {
        val request = ActivityListRequest(pageIndex)
        repository.getActivityList(request)
            .catch { emit(Resource.Error(it)) }
            .collect { response ->
                emit(Resource.Success(response))
            }
    }

}
