/*
 * Exposes transaction-screen data to the UI as LiveData. Each function wraps a repository Flow in
 * a liveData builder, which starts collecting when the LiveData gains an active observer. Every
 * collected value is emitted as Resource.Success, and an exception thrown upstream is emitted once
 * as Resource.Error. The three requests are independent and share no state.
 */
package com.cyrotor.centalinemacau.ui.transaction

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse
import com.cyrotor.centalinemacau.data.response.TransactionItemResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.ShareRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import resource.Resource

class TransactionViewModel @Inject constructor(
    private val repository: MacauRepository,
    private val stateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The catch operator sits before collect, so it handles only failures from the repository
     * flow, not from the Success emission.
     */
    fun getFilterListAndNavigationList(name: String): LiveData<Resource<ResponseListResult<NavigationAndFilterResponse>>> {
        return liveData {
            repository.getFilterListAndNavigationList(name)
                .catch { e ->
                    emit(Resource.Error(e))
                }.collect { d ->
                    emit(Resource.Success(d))
                }
        }
    }

    fun getShareContent(): LiveData<Resource<ResponseResult<ShareResponse>>> {
        return liveData {
            // The share request always carries the same fixed label, so this call takes no
            // arguments.
            val request = ShareRequest(
                "Transaction"
            )
            repository.getShareModel(request)
                .catch {
                    emit(Resource.Error(it))
                }.collect { d ->
                    emit(Resource.Success(d))
                }
        }
    }

    fun transactionList(
        map: Map<String, Any>,
    ): LiveData<Resource<ResponseResult<ResponseResultHeader<TransactionItemResponse>>>> {
        return liveData {
            // The filter map is sent as a JSON request body
            val jsonStr = Moshi.Builder()
                .build()
                .adapter(Map::class.java)
                .toJson(map)
            // The map becomes a single JSON object; for example, mapOf("page" to 1) is sent as
            // {"page":1}.
            val toJsonRequest: RequestBody =
                jsonStr.toRequestBody(
                    "application/json;charset=utf-8".toMediaType()
                )
            // Errors from building the body above are not covered by catch, which guards only the
            // repository flow.
            repository.transactionList(
                toJsonRequest
            ).catch {
                emit(Resource.Error(it))
            }.collect {
                emit(Resource.Success(it))
            }
        }
    }
}
