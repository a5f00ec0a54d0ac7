/*
 * Turns the repository's flow for a single activity's detail into LiveData for the UI, emitting
 * each response as Resource.Success and any upstream exception as Resource.Error.
 */
package com.cyrotor.centalinemacau.ui.event.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import resource.Resource
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.ActivityDetailResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class EventDetailViewModel(
    private val macaoRepository: MacauRepository,
    private val stateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A new LiveData is built per call and collects only while observed; catch handles exceptions
     * from the repository flow, not ones thrown inside collect.
     */
    fun getActivityDetail(activityTimeKey: String): LiveData<Resource<ResponseResult<ActivityDetailResponse>>> = liveData {
        macaoRepository.getActivityDetail(activityTimeKey)
            .catch { emit(Resource.Error(it)) }
            .collect { response ->
                emit(Resource.Success(response))
            }
    }

}
