/*
 * Wraps each access-history result in Resource.Success and pushes it into the LiveData scope given
 * at construction.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.AccessHistoryResponse

internal class AccessHistorySuccessEmitter(
    private val liveData: LiveDataScope<Resource<ResponseResult<AccessHistoryResponse>>>
) {
    suspend fun emit(result: ResponseResult<AccessHistoryResponse>) {
        // emit suspends until the LiveData value has been set.
        liveData.emit(Resource.Success(result))
    }
}
