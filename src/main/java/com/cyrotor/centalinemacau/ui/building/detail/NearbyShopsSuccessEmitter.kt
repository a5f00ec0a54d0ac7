/*
 * Wraps each nearby-shops list result in Resource.Success and pushes it into the LiveData scope
 * given at construction.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.response.ShopDetailResponse

internal class NearbyShopsSuccessEmitter(
    private val liveData: LiveDataScope<Resource<ResponseListResult<ShopDetailResponse>>>
) {
    suspend fun emit(result: ResponseListResult<ShopDetailResponse>) {
        // emit suspends until the LiveData value has been set.
        liveData.emit(Resource.Success(result))
    }
}
