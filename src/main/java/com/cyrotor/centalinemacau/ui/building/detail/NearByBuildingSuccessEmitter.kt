/*
 * Wraps each nearby-building list result in Resource.Success and pushes it into the LiveData scope
 * given at construction.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.response.BuildingListResponse

internal class NearByBuildingSuccessEmitter(
    private val liveData: LiveDataScope<Resource<ResponseListResult<BuildingListResponse>>>
) {
    suspend fun emit(result: ResponseListResult<BuildingListResponse>) {
        // emit suspends until the LiveData value has been set.
        liveData.emit(Resource.Success(result))
    }
}
