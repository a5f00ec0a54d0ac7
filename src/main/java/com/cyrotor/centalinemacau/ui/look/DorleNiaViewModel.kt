/*
 * Exposes two repository queries to the UI as LiveData. Each method builds a request, collects the
 * repository's flow inside a liveData builder, and wraps every emitted value in Resource.Success,
 * or a thrown error in Resource.Error. The property-look query also reads the stored user id and
 * user type from KvStore to decide which ids go into the request.
 */
package com.cyrotor.centalinemacau.ui.look

import resource.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import app.repository.UserKeyRepository
import app.util.KvStore
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.request.FeedBackRequest
import com.cyrotor.centalinemacau.data.request.QueryPropertyLookRecordRequest
import com.cyrotor.centalinemacau.data.response.FeedbackResponse
import com.cyrotor.centalinemacau.data.response.PropertyDorleNiaHeader
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class DorleNiaViewModel(private val repository: UserKeyRepository, private val macaoRepository: MacauRepository, private val stateHandle: SavedStateHandle) :
    ViewModel() {

    /**
     * Returns a new LiveData on each call, and the request runs once that LiveData gains an active
     * observer.
     */
    fun queryFeedBackList(userKeyId: String, propertyId: String): LiveData<Resource<ResponseResult<List<FeedbackResponse>>>> =
        liveData<Resource<ResponseResult<List<FeedbackResponse>>>> {
            val queryProcessCountRequest = FeedBackRequest(userKeyId, propertyId)
            macaoRepository.queryFeedBackList(queryProcessCountRequest)
                .catch {
                    emit(Resource.Error(it))
                }.collect {
                    emit(Resource.Success(it))
                }
        }

    fun queryPropertyLook(pageIndex: Int, sellType: Int, userKeyId: String): LiveData<Resource<ResponseResult<ResponseResultHeader<PropertyDorleNiaHeader>>>> =
        liveData<Resource<ResponseResult<ResponseResultHeader<PropertyDorleNiaHeader>>>> {
            // The stored id is read on every query, so a change saved in KvStore takes effect on
            // the next call.
            val userKeyId1 = KvStore.getString("USER_KEY_ID")
            var queryPropertyLookRecordRequest: QueryPropertyLookRecordRequest? =null
            // User type 0 always queries by the stored user id
            if (KvStore.getInt("USER_TYPE") == 0) {
                queryPropertyLookRecordRequest = QueryPropertyLookRecordRequest(pageIndex = pageIndex, sellType = sellType, userKeyId = userKeyId1)
            } else {
                // For any user type other than 0, a non-empty caller id queries that user; with an
                // empty id, for example "", the stored id is sent as agencyKeyId and userKeyId
                // stays "".
                queryPropertyLookRecordRequest = if (userKeyId.isNotEmpty()) {
                    QueryPropertyLookRecordRequest(pageIndex = pageIndex, sellType = sellType, userKeyId = userKeyId)
                }else{
                    QueryPropertyLookRecordRequest(pageIndex = pageIndex, sellType = sellType, agencyKeyId = userKeyId1, userKeyId = userKeyId)
                }
            }
            macaoRepository.queryPropertyLook(queryPropertyLookRecordRequest)
                .catch {
                    emit(Resource.Error(it))
                }.collect {
                    emit(Resource.Success(it))
                }
        }


}
