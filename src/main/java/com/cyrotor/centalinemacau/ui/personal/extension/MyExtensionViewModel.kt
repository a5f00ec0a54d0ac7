/*
 * Exposes the repository's invitation-binding, invitation-list, invited-person and remark-name
 * calls to the UI as LiveData. Each method builds a new liveData block that, once observed,
 * collects the repository's flow and wraps every emitted response in Resource.Success. An
 * exception thrown upstream is caught and delivered once as Resource.Error, after which the flow
 * ends. Every call starts its own request, and the methods share no state.
 */
package com.cyrotor.centalinemacau.ui.personal.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import resource.Resource
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.request.BindInvitedPersonRequest
import com.cyrotor.centalinemacau.data.request.UpdateRemarkNameRequest
import com.cyrotor.centalinemacau.data.response.BindInvitedPersonResponse
import com.cyrotor.centalinemacau.data.response.UpdateRemarkNameResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class MyExtensionViewModel(
    private val stateHandle: SavedStateHandle,
    private val repository: MacauRepository
) : ViewModel() {

    val loading = MutableLiveData<Boolean>()

    /**
     * catch only sees failures from the repository flow above it, so the error is emitted through
     * this@liveData as a value instead of being rethrown.
     */
    fun bindingInvitedPerson(keyId:String,code:String): LiveData<Resource<ResponseResult<BindInvitedPersonResponse>>> = liveData {
        repository.bindingInvitedPerson(BindInvitedPersonRequest(code, keyId))
            .catch { this@liveData.emit(Resource.Error(it)) }
            .collect { emit(Resource.Success(it)) }
    }

    fun requestInvitationPersons(code: String): LiveData<Resource<ResponseListResult<BindInvitedPersonResponse>>> = liveData {
        repository.getInvitationPersons(code).catch { this@liveData.emit(Resource.Error(it)) }
            .collect { emit(Resource.Success(it)) }
    }

    fun requestInvitedPerson(code: String): LiveData<Resource<ResponseResult<BindInvitedPersonResponse>>> = liveData {
        repository.getInvitedPerson(code).catch { this@liveData.emit(Resource.Error(it)) }
            .collect { emit(Resource.Success(it)) }
    }

    fun updateRemarkName(remarkedKeyId: String, remarkName: String): LiveData<Resource<ResponseResult<UpdateRemarkNameResponse>>> = liveData {
        // The request takes the remark name first and the key id second, the reverse of this
        // method's parameter order.
        val updateRemarkNameRequest = UpdateRemarkNameRequest(remarkName, remarkedKeyId)
        repository.setRemarksName(updateRemarkNameRequest).catch { this@liveData.emit(Resource.Error(it)) }
            .collect { emit(Resource.Success(it)) }
    }

}
