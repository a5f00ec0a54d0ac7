/*
 * Exposes repository calls for the school-filtered building list screen as LiveData. Each method
 * returns a new liveData block that runs its request when observed, collects the repository Flow,
 * and wraps each value in Resource.Success or a failure in Resource.Error. The only shared state
 * is the injected repository.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.list

import resource.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.request.CancelFavoriteRequest
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse
import com.cyrotor.centalinemacau.data.response.BuildingListHeader
import com.cyrotor.centalinemacau.data.response.HouseExpertInfoResponse
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.squareup.moshi.Moshi
class SchoolFilterBuildingViewModel(private val repository: MacauRepository) : ViewModel() {

    fun getBuildingList(
        map: Map<String, Any>
    ) =
        liveData<Resource<ResponseResult<BuildingListHeader>>> {
            // The filter map is sent as a JSON request body
            val mapAdapter = Moshi.Builder().build().adapter(Map::class.java)
            // Moshi's built-in Map adapter serializes values by their runtime type, so
            // mapOf("page" to 1) becomes {"page":1}; values must be types Moshi can serialize.
            val json = mapAdapter.toJson(map)
            val request: RequestBody = json.toRequestBody(
                "application/json;charset=utf-8".toMediaTypeOrNull()
            )
            // catch only intercepts exceptions thrown upstream of it; after emitting Error the
            // flow completes, so no Success follows a failure.
            repository.getBuildingList(request).catch { cause ->
                emit(Resource.Error(cause))
            }.collect { data ->
                emit(Resource.Success(data))
            }
        }

    fun getFilterListAndNavigationList(
        name: String
    ) =
        liveData<Resource<ResponseListResult<NavigationAndFilterResponse>>> {
            // The name is passed to the repository unchanged, and every value the flow emits
            // reaches observers as its own Success.
            repository.getFilterListAndNavigationList(name).catch { cause ->
                emit(Resource.Error(cause))
            }.collect { data ->
                emit(Resource.Success(data))
            }
        }

    fun searchHouseExpertInformation(
        name: String
    ) =
        liveData<Resource<ResponseResult<HouseExpertInfoResponse>>> {
            // Uses the same error and success wrapping as the other methods, so observers handle
            // every result the same way.
            repository.searchHouseExpertInformation(name).catch { cause ->
                emit(Resource.Error(cause))
            }.collect { data ->
                emit(Resource.Success(data))
            }
        }

    fun addFavorite(
        propertyId: String
    ) =
        liveData<Resource<ResponseResult<AddFavoriteResponse>>> {
            repository.addFavorite(propertyId).catch { cause ->
                emit(Resource.Error(cause))
            }.collect { data ->
                emit(Resource.Success(data))
            }
        }

    fun cancelFavorite(
        propertyId: String, type: String
    ) =
        liveData<Resource<ResponseResult<RemoveFavoriteResponse>>> {
            // The constructor takes type first and then propertyId, the reverse of this method's
            // parameter order.
            val request = CancelFavoriteRequest(type, propertyId)
            repository.cancelFavorite(request).catch { cause ->
                emit(Resource.Error(cause))
            }.collect { data ->
                emit(Resource.Success(data))
            }
        }
}
