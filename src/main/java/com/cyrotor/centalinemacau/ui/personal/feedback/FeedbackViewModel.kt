/*
 * Wraps a feedback string in a SystemFeedbackRequest, sends it through MacauRepository and exposes
 * the outcome as LiveData of Resource: each response emitted becomes Success, and an exception
 * from the repository flow becomes Error.
 */
package com.cyrotor.centalinemacau.ui.personal.feedback

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import resource.Resource
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.request.SystemFeedbackRequest
import com.cyrotor.centalinemacau.data.response.SystemFeedBackResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class FeedbackViewModel @Inject constructor(
    private val repository: MacauRepository
) : ViewModel() {

    /**
     * The liveData builder starts this block only when the LiveData gains an active observer.
     */
    fun saveReportingRecordSystem(reason: String): LiveData<Resource<ResponseResult<SystemFeedBackResponse>>> = liveData {
        val systemFeedbackRequest = SystemFeedbackRequest(reason)
        repository.saveReportingRecordSystem(systemFeedbackRequest)
            .catch {
                emit(Resource.Error(it))
            }
            .collect {
                emit(Resource.Success(it))
            }
    }

}
