/*
 * Wraps two repository calls as LiveData of Resource for the UI: fetching buy-house reasons and
 * submitting a sync-add request. Each call runs the repository flow inside a liveData block, where
 * catch turns upstream exceptions into Resource.Error and collect maps results whose success flag
 * is true to Resource.Success.
 */
package com.cyrotor.centalinemacau.ui.interaction.customer.detail

import resource.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.request.SyncAAddRequest
import com.cyrotor.centalinemacau.data.response.BuyHouseReasonResponse
import com.cyrotor.centalinemacau.data.response.BuyHouseReasonResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class SynchronizationViewModel(private val macaoRepository: MacauRepository) : ViewModel() {

    fun getReasonList(staffNo: String): LiveData<Resource<List<BuyHouseReasonResponse>?>> {
        return liveData {
            // catch only handles exceptions from the flow above it; an exception thrown inside the
            // collect lambda is not turned into Resource.Error.
            macaoRepository.getBuyHouseReasonList(staffNo)
                .catch { e ->
                    emit(Resource.Error(e))
                }
                .collect { result ->
                    // Unsuccessful responses are not reported here
                    if (result.success == true) {
                        // result.data is emitted even when null, which the nullable list type
                        // allows.
                        emit(Resource.Success(result.data))
                    }
                }
        }
    }

    /**
     * The whole response wrapper is emitted on success, not just its data field.
     */
    fun syncAAdd(staffNo: String, request: SyncAAddRequest): LiveData<Resource<BuyHouseReasonResult<Any>>> {
        return liveData {
            macaoRepository.syncAAdd(staffNo, request)
                .catch { e ->
                    emit(Resource.Error(e))
                }
                .collect { result ->
                    if (result.success == true) {
                        emit(Resource.Success(result))
                    } else {
                        // A null success flag also lands here, because the check above only
                        // accepts true.
                        emit(Resource.Error(Throwable(result.errorMsg)))
                    }
                }
        }
    }

}
