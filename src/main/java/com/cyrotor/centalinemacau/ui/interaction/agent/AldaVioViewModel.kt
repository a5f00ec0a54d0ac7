/*
 * Fetches one page of the agency-binding list and exposes it as LiveData, wrapping each value the
 * flow emits as a success and an upstream failure as an error.
 */
package com.cyrotor.centalinemacau.ui.interaction.agent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import app.repository.UserKeyRepository
import resource.Resource
import com.cyrotor.centalinemacau.data.request.BindAgencyListRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class AldaVioViewModel(
    private val repository: UserKeyRepository,
    macaoRepository: MacauRepository,
    stateHandle: SavedStateHandle
) : ViewModel() {

    private val macaoRepository = macaoRepository
    private val state = stateHandle

    /**
     * Each call returns a new LiveData whose block starts only once it gains an active observer.
     */
    fun getBindingAgencyList(pageIndex: Int) = liveData {
        val bindagencylistrequest = BindAgencyListRequest(pageIndex)
        macaoRepository.getBindingAgencyList(bindagencylistrequest)
            .catch {
                // Only exceptions thrown upstream of catch arrive here; after this error is
                // emitted the flow completes, so no further success follows.
                emit(Resource.Error(it))
            }.collect {
                emit(Resource.Success(it))
            }
    }
}
