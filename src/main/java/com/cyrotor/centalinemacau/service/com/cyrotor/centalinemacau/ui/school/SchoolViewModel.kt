/*
 * Wraps MacauRepository calls for school lookups, school details, school lists and share content,
 * turning each repository flow into LiveData for the UI. Each method builds a new liveData block,
 * which runs once the LiveData has an active observer. The block collects the repository flow and
 * emits every value as Resource.Success. If the upstream flow throws, it emits Resource.Error
 * instead. The list and share methods first build request objects from their arguments, and the
 * only state the methods share is the repository.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school

import resource.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.filter.SearchParams
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.SchoolListRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.ShareRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SchoolDetailsResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SchoolListResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SchoolResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * Each call returns a fresh LiveData, so two calls with the same argument start two separate
 * repository collections.
 */
class SchoolViewModel(private val repository: MacauRepository) : ViewModel() {

    fun getSchoolByName(
        cke: String,
    ): LiveData<Resource<ResponseResult<SchoolResponse?>>>
    {
        return liveData {
            // catch only sees exceptions thrown upstream by the repository flow; after it emits
            // the Error the flow completes, so observers may see several Success values followed
            // by at most one Error.
            repository.getSchoolByName(cke)
                .catch {
                    emit(Resource.Error(it))
                }
                .collect {
                    emit(Resource.Success(it))
                }
        }
    }

    fun getSchoolDetails(
        keyId: String,
    ): LiveData<Resource<ResponseResult<SchoolDetailsResponse?>>>
    {
        return liveData {
            repository.getSchoolDetails(keyId)
                .catch {
                    emit(Resource.Error(it))
                }
                .collect {
                    emit(Resource.Success(it))
                }
        }
    }

    fun getSchoolPagedList(
        school: SearchParams,

    ): LiveData<Resource<ResponseResult<ResponseResultHeader<SchoolListResponse?>>>>
    {
        return liveData {
            // The second request field is always null here, and subtype and type are passed as
            // their toString results rather than as typed values.
            val request = SchoolListRequest(
                school.keyword,
                null,
                school.getSubType().toString(),
                school.getType().toString()
            )

            repository.getSchoolPagedList(request)
                .catch {
                    emit(Resource.Error(it))
                }
                .collect {
                    emit(Resource.Success(it))
                }
        }
    }

    fun getSchoolPagedList(
        type: String,
    ): LiveData<Resource<ResponseResult<ResponseResultHeader<SchoolListResponse?>>>>
    {
        return liveData {

            // Only the fourth field, the given type string, is set; the other three request fields
            // are null.
            val request = SchoolListRequest(null,null,null,type)
            repository.getSchoolPagedList(request)
                .catch {
                    emit(Resource.Error(it))
                }
                .collect {
                    emit(Resource.Success(it))
                }
        }
    }

    fun getShareContent(
        che: String,
    ): LiveData<Resource<ResponseResult<ShareResponse>>>
    {
        return liveData {
            // The che argument is wrapped in a ShareRequest because getShareModel takes a request
            // object.
            val request = ShareRequest(che)

            repository.getShareModel(request)
                .catch {
                    emit(Resource.Error(it))
                }
                .collect {
                    emit(Resource.Success(it))
                }
        }
    }

}
