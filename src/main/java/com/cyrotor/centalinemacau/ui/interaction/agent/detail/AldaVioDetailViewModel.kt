/*
 * Turns the repository's agency interaction flow into LiveData for a screen: the caller passes an
 * agency id, and each value or upstream error is wrapped as a Resource success or error.
 */
package com.cyrotor.centalinemacau.ui.interaction.agent.detail

import resource.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import app.repository.UserKeyRepository
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.request.AgencyInteractionRequest
import com.cyrotor.centalinemacau.data.response.AgencyInteractionListHeader
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class AldaVioDetailViewModel(
    private val repository: UserKeyRepository,
    private val macaoRepository: MacauRepository,
    private val stateHandle: SavedStateHandle
) : ViewModel()  {

    /**
     * Each call returns a new LiveData whose block runs while it has an active observer, so
     * repeated calls repeat the request.
     */
    fun getAgencyInteraction(agencyId:String): LiveData<Resource<ResponseResult<AgencyInteractionListHeader>>> = liveData {
        val request = AgencyInteractionRequest(agencyId)
        // An upstream failure ends the flow with a single Error emission, but catch does not cover
        // failures inside the collector below.
        macaoRepository.getAgencyInteraction(request)
            .catch { e ->
                emit(Resource.Error(e))
            }
            .collectLatest {
                emit(Resource.Success(data = it))
            }
    }
}
