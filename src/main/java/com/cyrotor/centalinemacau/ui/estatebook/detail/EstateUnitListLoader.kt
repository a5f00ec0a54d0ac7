/*
 * Unlike the other loaders, takes a ready-made unit-list flow from the caller instead of building
 * a request. It relays each value into the LiveData scope as Success and an upstream exception as
 * a single Error.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.EstateUnitResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

//獲取物業對應的總單元清單
internal object EstateUnitListLoader {

    suspend fun load(
        scope: LiveDataScope<Resource<ResponseResult<ResponseResultHeader<EstateUnitResponse>>>>,
        flow: Flow<ResponseResult<ResponseResultHeader<EstateUnitResponse>>>
    ) {
        // Collection runs in the caller's coroutine, and load returns only after the flow ends.
        flow
            .catch { e -> scope.emit(Resource.Error(e)) }
            .collect { result -> scope.emit(Resource.Success(result)) }
    }
}
