package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login

import resource.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.request.StaffLoginRequest
import com.cyrotor.centalinemacau.data.request.UpdateUserAvatarRequest
import com.cyrotor.centalinemacau.data.request.UpdateUserInfoRequest
import com.cyrotor.centalinemacau.data.response.StaffLoginResponse
import com.cyrotor.centalinemacau.data.response.UpdateUserAvatarResponse
import com.cyrotor.centalinemacau.data.response.UpdateUserInfoResponse
import com.cyrotor.centalinemacau.data.response.UpdateUserPhoneNumberResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * Each public call builds a new liveData block, and nothing is shared between calls. The block
 * runs only while the returned LiveData has an active observer.
 */
class AccountViewModel : ViewModelExtension() {
    /**
     * Staff Login
     */
    fun staffLogin(
        phoneNumber: String,
        staffNumber: String,
        verifyCode: String,
    ): LiveData<Resource<ResponseResult<StaffLoginResponse>>> = liveData {
        // phoneNumber fills employeeID and staffNumber fills name, so the argument order here
        // decides which field the server receives.
        val request =
            StaffLoginRequest(
                employeeID = phoneNumber,
                name = staffNumber,
                verifyCode = verifyCode,
            )
        // catch only intercepts failures thrown upstream of it, so an exception from emit inside
        // collect is not turned into Resource.Error. After an error the flow stops, so at most one
        // Error value is emitted.
        macaoRepository.staffLogin(request)
            .catch { StaffLoginErrorHandler(this@liveData, it) }
            .collect { StaffLoginSuccessHandler(this@liveData, it) }
    }

    /**
     * Errors are passed on as Resource.Error carrying the throwable itself. Nothing here retries
     * the call or logs the failure.
     */
    private suspend fun StaffLoginErrorHandler(
        state: LiveDataScope<Resource<ResponseResult<StaffLoginResponse>>>,
        throwable: Throwable
    ) {
        state.emit(Resource.Error(throwable))
    }

    private suspend fun StaffLoginSuccessHandler(
        state: LiveDataScope<Resource<ResponseResult<StaffLoginResponse>>>,
        response: ResponseResult<StaffLoginResponse>,
    ) {
        state.emit(Resource.Success(response))
    }

    /**
     * Update User Avatar
     */
    fun updateUserInfo(
        path: String,
    ): LiveData<Resource<ResponseResult<UpdateUserAvatarResponse>>> = liveData {
        // Only the path is sent. This overloads updateUserInfo but reaches a different repository
        // call and response type from the four-argument version.
        val request =
            UpdateUserAvatarRequest(
                path = path,
            )
        macaoRepository.updateUserAvatar(request)
            .catch { UpdateAvatarErrorHandler(this@liveData, it) }
            .collect { UpdateAvatarSuccessHandler(this@liveData, it) }
    }

    private suspend fun UpdateAvatarErrorHandler(
        state: LiveDataScope<Resource<ResponseResult<UpdateUserAvatarResponse>>>,
        throwable: Throwable
    ) {
        state.emit(Resource.Error(throwable))
    }

    private suspend fun UpdateAvatarSuccessHandler(
        state: LiveDataScope<Resource<ResponseResult<UpdateUserAvatarResponse>>>,
        response: ResponseResult<UpdateUserAvatarResponse>,
    ) {
        state.emit(Resource.Success(response))
    }

    /**
     * Update User Info
     */
    fun updateUserInfo(
        name: String,
        path: String,
        wechat: String,
        phoneNumber: String,
    ): LiveData<Resource<ResponseResult<UpdateUserInfoResponse>>> = liveData {
        // the fifth request field keeps its default value
        val request =
            UpdateUserInfoRequest(
                name,
                path,
                wechat,
                phoneNumber,
            )
        macaoRepository.updateUserInfo(request)
            .catch { UpdateUserInfoErrorHandler(this@liveData, it) }
            .collect { UpdateUserInfoSuccessHandler(this@liveData, it) }
    }

    private suspend fun UpdateUserInfoErrorHandler(
        state: LiveDataScope<Resource<ResponseResult<UpdateUserInfoResponse>>>,
        throwable: Throwable
    ) {
        state.emit(Resource.Error(throwable))
    }
    private suspend fun UpdateUserInfoSuccessHandler(
        state: LiveDataScope<Resource<ResponseResult<UpdateUserInfoResponse>>>,
        response: ResponseResult<UpdateUserInfoResponse>,
    ) {
        state.emit(Resource.Success(response))
    }

    /**
     * Update User PhoneNumber
     */
    fun updateUserPhoneNumber(
        name: String,
        path: String,
        wechat: String,
        phoneNumber: String,
    ): LiveData<Resource<ResponseResult<UpdateUserPhoneNumberResponse>>> = liveData {
        // This sends the same UpdateUserInfoRequest as updateUserInfo, so a phone number change
        // also carries name, path and wechat.
        val request =
            UpdateUserInfoRequest(
                name,
                path,
                wechat,
                phoneNumber,
            )
        // Every value the repository emits becomes a separate Success, so observers may get more
        // than one result for one call.
        macaoRepository.updateUserPhoneNumber(request)
            .catch { UpdatePhoneNumberErrorHandler(this@liveData, it) }
            .collect { UpdatePhoneNumberSuccessHandler(this@liveData, it) }
    }

    private suspend fun UpdatePhoneNumberErrorHandler(
        state: LiveDataScope<Resource<ResponseResult<UpdateUserPhoneNumberResponse>>>,
        throwable: Throwable
    ) {
        state.emit(Resource.Error(throwable))
    }

    private suspend fun UpdatePhoneNumberSuccessHandler(
        state: LiveDataScope<Resource<ResponseResult<UpdateUserPhoneNumberResponse>>>,
        response: ResponseResult<UpdateUserPhoneNumberResponse>,
    ) {
        state.emit(Resource.Success(response))
    }
}
