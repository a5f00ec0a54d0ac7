/*
 * Wraps a throwable from a nearby-shops request in Resource.Error and pushes it into the LiveData
 * scope given at construction.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.response.ShopDetailResponse
import kotlinx.coroutines.flow.FlowCollector

internal class NearbyShopsErrorEmitter(
    private val liveData: LiveDataScope<Resource<ResponseListResult<ShopDetailResponse>>>
) {
    suspend fun onError(
        collector: FlowCollector<ResponseListResult<ShopDetailResponse>>,
        throwable: Throwable
    ) {
        // Nothing is rethrown, so a failure caught in a flow ends as an emitted value.
        liveData.emit(Resource.Error(throwable))
    }
}
