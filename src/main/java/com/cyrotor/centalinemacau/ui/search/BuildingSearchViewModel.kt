/*
 * Exposes two locally observed device lists and a remote building search to the UI, each wrapped
 * for observation.
 */
package com.cyrotor.centalinemacau.ui.search

import resource.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.repository.DeviceRepository
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.response.SearchResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class BuildingSearchViewModel(
    private val databaseRepository: DeviceRepository,
    private val macaoRepository: MacauRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Both lists come from the same DAO and differ only in the type value passed to observeByType.
     */
    val primaryResults = databaseRepository.getDeviceDatabase().deviceDao().observeByType(0)
    val secondaryResults = databaseRepository.getDeviceDatabase().deviceDao().observeByType(1)

    /**
     * Each call returns a new LiveData whose block starts only once it has an active observer.
     */
    fun search(name: String): LiveData<Resource<ResponseListResult<SearchResponse>>> = liveData {
        // Because catch precedes collect, an upstream failure is emitted as Resource.Error and
        // ends the flow, so no further Success follows.
        macaoRepository.search(name)
            .catch { emit(Resource.Error(it)) }
            .collect { emit(Resource.Success(it)) }
    }
}
