/*
 * Requests the shops near one position and relays the outcome into a LiveData scope. Each list the
 * repository flow emits becomes Resource.Success, and a failure becomes Resource.Error.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.request.NearByShopRequest
import com.cyrotor.centalinemacau.data.response.ShopDetailResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

internal class NearbyShopsListFetcher(
    private val posY: String,
    private val posX: String,
    private val model: BuildingDetailViewModel
) {
    suspend fun collectNearbyShops(
        liveData: LiveDataScope<Resource<ResponseListResult<ShopDetailResponse>>>
    ) {
        // posY goes to positionY and posX to positionX, both passed on unchanged as strings.
        model.repositoryOf().nearByShops(
            request = NearByShopRequest(
                positionY = posY,
                positionX = posX
            )
        ).catch {
            // catch only sees failures from the upstream request flow, not from the success
            // emitter below, and ends the flow normally.
            NearbyShopsErrorEmitter(liveData).onError(this, it)
        }.collect {
            NearbyShopsSuccessEmitter(liveData).emit(it)
        }
    }
}
