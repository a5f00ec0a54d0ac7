/*
 * Wraps three repository calls for estate comments (posting a comment, posting a favour on a
 * comment and fetching a page of comments) as LiveData of Resource. Each method builds a request
 * from its arguments and collects the repository flow inside a liveData builder. Each emitted
 * value becomes Resource.Success and an upstream exception becomes Resource.Error. No state is
 * shared, and every call returns a new LiveData that starts its request once observed.
 */
package com.cyrotor.centalinemacau.ui.estatebook.comments

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import resource.Resource
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.request.EstateEvaluateFavourRequest
import com.cyrotor.centalinemacau.data.request.EstateEvaluateListRequest
import com.cyrotor.centalinemacau.data.request.EstateEvaluateRequest
import com.cyrotor.centalinemacau.data.response.EstateEvaluateFavourResponse
import com.cyrotor.centalinemacau.data.response.EstateEvaluateListResponse
import com.cyrotor.centalinemacau.data.response.EstateEvaluateResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class CommentsListViewModel(
    private val repository: MacauRepository
): ViewModel() {

    fun addEstateEvaluate(estatesKeyId: String, content: String):
            LiveData<Resource<ResponseResult<EstateEvaluateResponse>>> = liveData {
        val request = EstateEvaluateRequest(estatesKeyId, content)
        // catch sits before collect, so it handles only failures from the repository flow; after
        // it emits Error the flow ends and no Success follows.
        repository.addEstateEvaluate(request)
            .catch {
                emit(Resource.Error(it))
            }
            .collect {
                emit(Resource.Success(it))
            }
    }

    fun addEstateEvaluateFavour(evaluateKeyId: String, favourType: Int):
            LiveData<Resource<ResponseResult<EstateEvaluateFavourResponse>>> = liveData {
        val request = EstateEvaluateFavourRequest(evaluateKeyId, favourType)
        repository.addEstateEvaluateFavour(request)
            .catch {
                emit(Resource.Error(it))
            }
            .collect {
                emit(Resource.Success(it))
            }
    }

    fun getEstateEvaluateList(estatesKeyId: String, pageIndex: Int):
            LiveData<Resource<ResponseResult<ResponseResultHeader<EstateEvaluateListResponse>>>> = liveData {
        // pageIndex is passed through unchanged, so the caller pages by calling again with the
        // next index.
        val request = EstateEvaluateListRequest(estatesKeyId, pageIndex)
        repository.getEstateEvaluateList(request)
            .catch {
                emit(Resource.Error(it))
            }
            .collect {
                emit(Resource.Success(it))
            }
    }


}
