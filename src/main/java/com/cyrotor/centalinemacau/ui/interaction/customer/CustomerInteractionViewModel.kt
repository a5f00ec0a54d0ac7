/*
 * Turns three repository flows into LiveData for a screen: a page of bound customers, one user's
 * interaction list, and a change to a customer's remark name. Each method builds a request object
 * and collects the repository flow inside a liveData builder. Each value is wrapped as
 * Resource.Success, and an upstream failure as Resource.Error. Every call returns a new LiveData,
 * so the request runs when that LiveData is first observed.
 */
package com.cyrotor.centalinemacau.ui.interaction.customer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import app.repository.UserKeyRepository
import resource.Resource
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.request.CustomerInteractionRequest
import com.cyrotor.centalinemacau.data.request.CustomerListRequest
import com.cyrotor.centalinemacau.data.request.UpdateRemarkNameRequest
import com.cyrotor.centalinemacau.data.response.CustomerInteractionListHeader
import com.cyrotor.centalinemacau.data.response.CustomerResponse
import com.cyrotor.centalinemacau.data.response.UpdateRemarkNameResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class CustomerInteractionViewModel(
    private val repository: UserKeyRepository,
    private val macaoRepository: MacauRepository,
    private val stateHandle: SavedStateHandle
) : ViewModel() {

    val loading: MutableLiveData<Boolean> = MutableLiveData()

    fun getBindingCustomer(
        pageIndex: Int,
    ): LiveData<Resource<ResponseResult<ResponseResultHeader<CustomerResponse>>>> {
        // The block starts when an observer becomes active. If observers are gone past the
        // builder's timeout, it is cancelled and rerun from the start on reactivation, repeating
        // the request.
        return liveData {
            val obj = CustomerListRequest(
                pageIndex = pageIndex
            )
            // catch sits before collectLatest, so it handles only errors thrown by the repository
            // flow. After it emits Error the flow ends, so no Success follows.
            macaoRepository.getBindingCustomer(obj)
                .catch { throwable -> emit(Resource.Error(throwable)) }
                .collectLatest { events -> emit(Resource.Success(events)) }
        }
    }


    fun getCustomerInteraction(
        agencyKeyId: String
    ): LiveData<Resource<ResponseResult<CustomerInteractionListHeader>>> {
        return liveData {
            // The agencyKeyId argument is sent as the request's userKeyId.
            val obj = CustomerInteractionRequest(
                userKeyId = agencyKeyId
            )
            macaoRepository.getCustomerInteraction(obj)
                .catch { throwable -> emit(Resource.Error(throwable)) }
                .collectLatest { events -> emit(Resource.Success(events)) }
        }
    }


    fun updateRemarkName(
        remarkedKeyId: String,
        remarkName: String
    ): LiveData<Resource<ResponseResult<UpdateRemarkNameResponse>>> {
        return liveData {
            // The new text goes in remark and the target's key goes in remarkedKeyId.
            val request = UpdateRemarkNameRequest(
                remark = remarkName,
                remarkedKeyId = remarkedKeyId
            )
            macaoRepository.setRemarksName(request)
                .catch { throwable -> emit(Resource.Error(throwable)) }
                .collectLatest { events -> emit(Resource.Success(events)) }
        }
    }


}
