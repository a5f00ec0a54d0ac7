/*
 * Requests the buildings near one property and relays the outcome into a LiveData scope. Each list
 * the repository flow emits becomes Resource.Success, and a failure becomes Resource.Error.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.request.NearByBuildingListRequest
import com.cyrotor.centalinemacau.data.response.BuildingListResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

internal class NearByBuildingListFetcher(
    private val propertyId: String,
    private val model: BuildingDetailViewModel
) {
    suspend fun collectNearbyBuildings(
        liveData: LiveDataScope<Resource<ResponseListResult<BuildingListResponse>>>
    ) {
        // Each call builds a new request from the stored property id and starts a new collection.
        model.repositoryOf().nearByBuildingList(
            request = NearByBuildingListRequest(
                propertyId = propertyId
            )
        ).catch {
            // catch only sees failures from the upstream request flow and ends it normally, so
            // collect returns after the error is emitted.
            NearByBuildingErrorEmitter(liveData).onError(this, it)
        }.collect {
            NearByBuildingSuccessEmitter(liveData).emit(it)
        }
    }
}
