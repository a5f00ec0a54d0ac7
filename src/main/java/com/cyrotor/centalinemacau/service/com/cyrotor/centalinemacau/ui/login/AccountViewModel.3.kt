package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.request.LoginForPhoneRequest
import com.cyrotor.centalinemacau.data.request.UpdateUserPhoneNumberRequest
import com.cyrotor.centalinemacau.data.response.LoginForPhoneResponse
import com.cyrotor.centalinemacau.data.response.UpdateUserPhoneNumberResponse
import com.cyrotor.centalinemacau.data.response.UploadSingleFileResponse
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import resource.Resource

/**
 * Wraps each repository Flow in a LiveData builder so the request starts when the result is first
 * observed and is cancelled if observers stay away past the builder's timeout.
 */
class AccountViewModel(private val macaoRepository: MacaoRepository) : ViewModel() {

    //验证手机号
    @Suppress("unused")
    suspend fun userLoginForPhone(get_login_for_phone: LoginForPhoneRequest?) = liveData<Resource<ResponseResult<LoginForPhoneResponse>>> {
        macaoRepository.userLoginForPhone(get_login_for_phone)
            .catch { this@liveData.emit(Resource.Error(it)) }
            .collectLatest { emit(Resource.Success(it)) }
    }

    @Suppress("unused")
    suspend fun updateUserPhoneNumber(areaCode: String, phoneNumber: String, verifyCode: String) = liveData<Resource<ResponseResult<UpdateUserPhoneNumberResponse>>>{
        val updateUserPhoneNumberRequest = UpdateUserPhoneNumberRequest(areaCode, phoneNumber, verifyCode)
        macaoRepository.updateUserPhoneNumber(updateUserPhoneNumberRequest)
            .catch { this@liveData.emit(Resource.Error(it)) }
            .collectLatest { emit(Resource.Success(it)) }
    }

    @Suppress("unused")
    suspend fun uploadSingleFile(path: String) = liveData<Resource<ResponseResult<UploadSingleFileResponse>>>{
        val file = File(path)
        // No media type is given, so the part carries no Content-Type; a missing path is not
        // checked here and only fails when the body is written.
        val pdf = file.asRequestBody()
        // This is the multipart form field name the server reads the file from.
        val uploadFile = "file"
        val multipart = MultipartBody.Part.createFormData(
            uploadFile,
            file.name, pdf
        )

        macaoRepository.uploadSingleFile(multipart)
            .catch { this@liveData.emit(Resource.Error(it)) }
            .collectLatest { emit(Resource.Success(it)) }
    }

    /**
     * For callers that build the part themselves, such as with a custom field name or media type.
     */
    @Suppress("unused")
    suspend fun uploadSingleFile(multipart: MultipartBody.Part) = liveData<Resource<ResponseResult<UploadSingleFileResponse>>>{
        macaoRepository.uploadSingleFile(multipart)
            .catch { this@liveData.emit(Resource.Error(it)) }
            .collectLatest { emit(Resource.Success(it)) }
    }
}
