/*
 * Turns the repository's browser-history flow into LiveData for the view. Each value is wrapped in
 * Success, and an upstream failure becomes one Error item.
 */
package com.cyrotor.centalinemacau.ui.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import resource.Resource
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.request.BrowserHistoryRequest
import com.cyrotor.centalinemacau.data.response.PropertyDorleNiaResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class HistoryViewModel(
    private val macaoRepository: MacauRepository
) : ViewModel() {

    fun getBrowserHistoryList(pageIndex: Int, userKeyId: String): LiveData<Resource<ResponseResult<ResponseResultHeader<PropertyDorleNiaResponse>>>> = liveData {
        val request = BrowserHistoryRequest(pageIndex, userKeyId = userKeyId)
        // Because catch sits before collect, it handles only upstream failures. After an Error is
        // emitted the flow is finished and no further values arrive.
        macaoRepository.getBrowserHistoryList(request)
                .catch { emit(Resource.Error(it)) }
                .collect { emit(Resource.Success(it)) }
    }
}
