/*
 * Exposes two agent-screen queries to the UI as LiveData. Each one collects a repository Flow,
 * wraps every emitted value in Resource.Success and turns an upstream exception into
 * Resource.Error. The agent query first serializes its map into a JSON request body.
 */
package com.cyrotor.centalinemacau.ui.agent

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import resource.Resource
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class AgentListViewModel constructor(
    private val repository: MacauRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Each call builds a new LiveData, so calling it again starts a separate request rather than
     * reusing an earlier one.
     */
    fun getAgentList(queryMap: Map<String, Any>): LiveData<Resource<ResponseResult<ResponseResultHeader<StaffInfoHeader>>>> =
        liveData {
            // The raw Map adapter writes the whole query map as one JSON object string.
            val param = Moshi.Builder().build().adapter(Map::class.java).toJson(queryMap)
            val requestBody = param.toRequestBody("application/json;charset=utf-8".toMediaType())

            // catch sits before collect, so it only handles errors thrown upstream. Exceptions
            // raised inside the collect block are not converted.
            repository.getAgentList(requestBody).catch {
                    e -> emit(Resource.Error(e))
            }.collect {
                response -> emit(Resource.Success(response))
            }
        }

    fun getFilterListAndNavigationList(
        name: String
    ): LiveData<Resource<ResponseListResult<NavigationAndFilterResponse>>> {
        // The block starts the repository request only once the LiveData gains an active observer.
        return liveData {
            repository.getFilterListAndNavigationList(name)
                .catch { e ->
                    emit(Resource.Error(e))
                }.collect { result ->
                    emit(Resource.Success(result))
                }
        }
    }
}
