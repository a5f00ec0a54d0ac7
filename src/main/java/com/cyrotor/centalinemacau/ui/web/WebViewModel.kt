/*
 * Exposes a lookup of a payment order's state as LiveData for observers.
 */
package com.cyrotor.centalinemacau.ui.web

import resource.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.PayResultResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class WebViewModel(private val repository: MacauRepository) : ViewModel() {

    /**
     * Each call returns a new LiveData that runs the repository flow once observed. It wraps each
     * emitted result in Success and an upstream failure in Error.
     */
    fun queryPayOrderState(orderNumber: String): LiveData<Resource<ResponseResult<PayResultResponse>>> {
        return liveData {
            repository
                .queryPayOrderState(orderNumber)
                .catch { emit(Resource.Error(it)) }
                .collectLatest { emit(Resource.Success(it)) }
        }
    }
}
