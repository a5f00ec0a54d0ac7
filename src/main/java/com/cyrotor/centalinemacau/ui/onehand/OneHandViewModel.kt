/*
 * Turns repository calls for one-hand building listings, details, favorites, browsing history,
 * followed buildings and nearby estates into LiveData for the UI. Each method returns a fresh
 * liveData builder whose block collects one repository Flow, emitting Resource.Success for every
 * value and Resource.Error if the upstream Flow throws. Two list queries first serialize a
 * caller-supplied Map to a JSON request body. The methods share no state, so each call starts its
 * own request once the returned LiveData gets an active observer, and nothing caches or
 * deduplicates results between calls.
 */
package com.cyrotor.centalinemacau.ui.onehand

import resource.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import app.util.KvStore
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.network.MacaoApi
import com.cyrotor.centalinemacau.data.request.CancelFavoriteRequest
import com.cyrotor.centalinemacau.data.request.NearByBuildingListRequest
import com.cyrotor.centalinemacau.data.response.AddBrowserHistoryResponse
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse
import com.cyrotor.centalinemacau.data.response.BuildingListResponse
import com.cyrotor.centalinemacau.data.response.FocusOneHandDetail
import com.cyrotor.centalinemacau.data.response.MoListResponse
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse
import com.cyrotor.centalinemacau.data.response.OneHandBuildingResponse
import com.cyrotor.centalinemacau.data.response.OneHandDetailResponse
import com.cyrotor.centalinemacau.data.response.OneHandListItem
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class OneHandViewModel internal constructor(private val repository: MacauRepository,
                                            private val macaoApi: MacaoApi) :
        ViewModel() {
    /**
     * No method in this class writes this list; it is a holder that callers set and observe
     * themselves, independent of the request LiveData returned below.
     */
    val oneHandItems = MutableLiveData<List<OneHandListItem>>()
    fun getOneHandList(map: Map<String, Any?>): LiveData<Resource<ResponseResult<ResponseResultHeader<OneHandBuildingResponse>>>> =
            liveData {
                // A raw Map adapter serializes keys and values with Moshi's built-in adapters, so
                // a map of {"page": 1} becomes {"page":1}; a new Moshi instance is built on every
                // call.
                var json = Moshi.Builder().build().adapter(Map::class.java).toJson(map)
                val requestBody = json.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
              // catch only handles exceptions thrown upstream of it, so after Resource.Error is
              // emitted the Flow completes and the LiveData receives nothing more.
              repository.getOneHandList(requestBody)
                        .catch { emit(Resource.Error(it)) }
                        .collectLatest { response ->
                            emit(Resource.Success(response))
                        }
            }

    fun getOneHandDetail(keyId: String): LiveData<Resource<ResponseResult<OneHandDetailResponse>>> =
            liveData {
                // The block starts only when the returned LiveData becomes active, and the
                // liveData builder cancels it if observers stay away past its timeout, so the
                // request can be cut short on screen changes.
                repository.getOneHandDetail(keyId)
                        .catch { emit(Resource.Error(it)) }
                        .collectLatest { response ->
                            emit(Resource.Success(response))
                        }
            }

    fun getFilterListAndNavigationList(name: String): LiveData<Resource<ResponseListResult<NavigationAndFilterResponse>>> =
            liveData {
                repository.getFilterListAndNavigationList(name)
                        .catch { emit(Resource.Error(it)) }
                        .collectLatest { response ->
                            emit(Resource.Success(response))
                        }
            }

    fun addFavorite(propertyId: String): LiveData<Resource<ResponseResult<AddFavoriteResponse>>> {
        // Calling this again creates a separate LiveData and a second request; observers of an
        // earlier call never see the new result.
        return liveData {
            repository.addFavorite(propertyId)
                    .catch { emit(Resource.Error(it)) }
                    .collectLatest { response ->
                        emit(Resource.Success(response))
                    }
        }
    }

    fun cancelFavorite(propertyId: String, type: String): LiveData<Resource<ResponseResult<RemoveFavoriteResponse>>> {
        return liveData {
            // CancelFavoriteRequest takes type first and propertyId second, the reverse of this
            // method's parameter order.
            repository.cancelFavorite(CancelFavoriteRequest(type, propertyId))
                    .catch { emit(Resource.Error(it)) }
                    .collectLatest { response ->
                        emit(Resource.Success(response))
                    }
        }
    }


    fun insertHistory(propertyId: String): LiveData<Resource<ResponseResult<AddBrowserHistoryResponse>>> {
        return liveData {
            repository.insertHistory(propertyId)
                    .catch { emit(Resource.Error(it)) }
                    .collectLatest { response ->
                        emit(Resource.Success(response))
                    }
        }
    }


    fun allFocusOneHand(): LiveData<Resource<MoListResponse<OneHandListItem?>?>> =
            liveData {
                // Values may be null at both levels, so a Success can wrap a null response and
                // observers must check for that.
                repository.allFocusOneHand()
                        .catch { emit(Resource.Error(it)) }
                        .collectLatest { param ->
                            emit(Resource.Success(param))
                        }
            }

    fun getFocusOneHandDetail(code: String): LiveData<Resource<FocusOneHandDetail>> =
            liveData {
                // The user key is read from KvStore when the block runs, not when this method is
                // called, so it reflects whatever is stored at the moment the LiveData is first
                // observed.
                repository.getFocusOneHandDetail(KvStore.getString("USER_KEY_ID"), code)
                        .catch { emit(Resource.Error(it)) }
                        .collectLatest { param ->
                            emit(Resource.Success(param))
                        }
            }

    fun getNearByList(estatesNo: String): LiveData<Resource<ResponseListResult<BuildingListResponse>>> = liveData {
        // The estate number is wrapped in a request object rather than passed as a bare string,
        // unlike the detail lookups above.
        repository.nearbyBuildings(NearByBuildingListRequest(estatesNo))
            .catch { emit(Resource.Error(it)) }
            .collectLatest { response ->
                emit(Resource.Success(response))
            }
    }

    fun schoolNearbyEstateList(map: Map<String, Any?>): LiveData<Resource<ResponseResult<ResponseResultHeader<OneHandBuildingResponse>>>> = liveData {
        // Same Map-to-JSON conversion as getOneHandList, sent with a UTF-8 JSON media type, but
        // routed to the school estate list endpoint.
        var json = Moshi.Builder().build().adapter(Map::class.java).toJson(map)
        val requestBody = json.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        repository.schoolEstateBookList(requestBody)
            .catch { emit(Resource.Error(it)) }
            .collectLatest { response ->
                emit(Resource.Success(response))
            }
    }
}
