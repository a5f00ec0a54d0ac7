/*
 * Exposes the repository's video-booking request to the UI as LiveData, wrapping each response in
 * a success resource and any flow failure in an error resource.
 */
package com.cyrotor.centalinemacau.ui.personal.take360

import resource.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.request.Take360Request
import com.cyrotor.centalinemacau.data.response.Take360Response
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class Take360ViewModel(private val repository: MacauRepository) : ViewModel() {



    /**
     * Each call builds a fresh LiveData, so every call sends a separate request.
     */
    fun addBookVideo(
        contractType: String,
        name: String,
        mobileArea: String,
        mobileNumber: String,
        propertyName: String,
        bookTime: String
    ): LiveData<Resource<ResponseResult<Take360Response>>> = liveData {
        // Placing catch before collectLatest means it handles only exceptions thrown upstream by
        // the repository flow.
        repository.addBookVideo(Take360Request(contractType, name, mobileArea, mobileNumber, propertyName, bookTime))
            .catch { emit(Resource.Error(it)) }
            .collectLatest { emit(Resource.Success(it)) }
    }

}
