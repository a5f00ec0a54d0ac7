/*
 * Turns the repository's question-list flow into LiveData that observers read as Resource values:
 * each upstream value arrives as Success, and an upstream exception arrives as one Error.
 */
package com.cyrotor.centalinemacau.ui.centa.exam

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import resource.Resource
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.QuestionResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

@HiltViewModel
class AgentExamViewModel @Inject constructor(
    private val repository: MacauRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Each call builds a new LiveData, so each new observed instance runs
     * repository.questionList() again; the block starts once the LiveData gets an active observer.
     */
    fun questionList(): LiveData<Resource<ResponseResult<ResponseResultHeader<QuestionResponse>>>> = liveData {
        // catch only handles exceptions thrown upstream of it, so after an Error the flow
        // completes and no Success follows.
        repository.questionList().catch { e ->
            emit(Resource.Error(e))
        }.collect {
            emit(Resource.Success(it))
        }
    }
}
