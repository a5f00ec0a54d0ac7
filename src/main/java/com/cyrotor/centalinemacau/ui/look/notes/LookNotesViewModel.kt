/*
 * Wraps repository flows for property notes, photos and file uploads as LiveData that the UI can
 * observe. Each method builds its request from plain arguments, collects the repository flow
 * inside a liveData builder, and emits a Resource for every value or failure. Every call returns a
 * new LiveData, whose block starts when it gains an active observer, so nothing is requested until
 * the caller observes the result. No state is shared between methods.
 */
package com.cyrotor.centalinemacau.ui.look.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.request.AddNotesReqeust
import com.cyrotor.centalinemacau.data.request.NotesRequest
import com.cyrotor.centalinemacau.data.request.PhotoRequest
import com.cyrotor.centalinemacau.data.request.UploadPhotoOrVideoInner
import com.cyrotor.centalinemacau.data.request.UploadPhotoOrVideoRequest
import com.cyrotor.centalinemacau.data.response.AddNotesResponse
import com.cyrotor.centalinemacau.data.response.NotesResponse
import com.cyrotor.centalinemacau.data.response.PhotoResponse
import com.cyrotor.centalinemacau.data.response.RemovePhotoResponse
import com.cyrotor.centalinemacau.data.response.UploadPhotoOrVideoResponse
import resource.Resource
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import app.repository.UserKeyRepository
import java.io.File

class LookNotesViewModel(
    private val accountRepository: UserKeyRepository,private val macaoRepository: MacauRepository,
) : ViewModel() {
    fun addNotes(propertyId: String, content: String): LiveData<Resource<ResponseResult<AddNotesResponse>>> = liveData {
        macaoRepository.addNotes(
            AddNotesReqeust(content = content, propertyId = propertyId)
        ).catch {
            // The catch operator only intercepts exceptions thrown upstream by the repository
            // flow, so a failure inside the collect block below is not turned into Resource.Error.
            emit(Resource.Error(it))
        }.collectLatest {
            // Because collectLatest is used, a newer value from the flow cancels any emit still
            // suspended for an older one, so observers always end on the latest response.
            emit(Resource.Success(data = it))
        }
    }

    fun queryNotes(propertyId: String): LiveData<Resource<ResponseResult<NotesResponse>>> = liveData {
        macaoRepository.queryNotes(
            NotesRequest(propertyId = propertyId)
        ).catch {
            emit(Resource.Error(it))
        }.collectLatest {
            emit(Resource.Success(data = it))
        }
    }

    fun queryPhotos(propertyId: String): LiveData<Resource<ResponseListResult<PhotoResponse>>> = liveData {
        macaoRepository.queryPhotos(
            PhotoRequest(propertyId = propertyId)
        ).catch {
            emit(Resource.Error(it))
        }.collectLatest {
            emit(Resource.Success(data = it))
        }
    }

    fun removePhoto(keyId: String): LiveData<Resource<ResponseResult<RemovePhotoResponse>>> = liveData {
        macaoRepository.removePhoto(keyId).catch {
            emit(Resource.Error(it))
        }.collectLatest {
            emit(Resource.Success(data = it))
        }
    }

    fun uploadMultipleFile(filePaths: List<String>): LiveData<Resource<ResponseListResult<String>>> = liveData {
        val body = filePaths.map {
            val file = File(it)
            // Every part shares the form field name "file", so two paths give two parts both named
            // "file", each carrying its own file name; the file's contents are read only when
            // OkHttp writes the body.
            MultipartBody.Part.createFormData(name = "file", file.name, file.asRequestBody())
        }
        macaoRepository.uploadMultipleFile(body).catch {
            emit(Resource.Error(it))
        }.collectLatest {
            emit(Resource.Success(data = it))
        }
    }

    fun uploadPhotoOrVideo(propertyId: String, paths: List<String>): LiveData<Resource<ResponseResult<UploadPhotoOrVideoResponse>>> = liveData {
        macaoRepository.uploadPhotoOrVideo(
            UploadPhotoOrVideoRequest(
                data = paths.map { UploadPhotoOrVideoInner(path = it) }, propertyId = propertyId
            )
        ).catch {
            emit(Resource.Error(it))
        }.collectLatest {
            emit(Resource.Success(data = it))
        }
    }
}
