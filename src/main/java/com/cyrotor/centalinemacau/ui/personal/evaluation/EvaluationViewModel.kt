/*
 * Wraps MacauRepository flow calls as LiveData of Resource. Each function builds a request object
 * and collects the repository flow inside a liveData builder. It emits Success for each value and
 * Error if the flow throws. Every call returns a new LiveData.
 */
package com.cyrotor.centalinemacau.ui.personal.evaluation

import resource.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.request.EvaluationRecordRequest
import com.cyrotor.centalinemacau.data.request.EvaluationRequest
import com.cyrotor.centalinemacau.data.response.AddEvaluationResponseResponse
import com.cyrotor.centalinemacau.data.response.EvaluationRecordResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class EvaluationViewModel(private val repository: MacauRepository) : ViewModel(){

    fun addEvaluation(contractType:String, name: String, mobileArea: String, mobileNumber: String, propertyName:String): LiveData<Resource<ResponseResult<AddEvaluationResponseResponse>>> =
        liveData<Resource<ResponseResult<AddEvaluationResponseResponse>>>{
            // Arguments are positional and ordered differently from this function's parameters, so
            // keep them matched to EvaluationRequest's constructor.
            val request = EvaluationRequest(name, contractType, mobileArea, mobileNumber, propertyName)
            repository.addEvaluation(request)
                .catch { emit(Resource.Error(it)) }
                .collect{ emit(Resource.Success(it)) }
        }

    /**
     * The defaults request the first page of 20, which is what EvaluationRecordFragment uses.
     */
    fun getEvaluationRecordList(pageIndex:Int=1,pageSize:Int=20): LiveData<Resource<ResponseResult<ResponseResultHeader<EvaluationRecordResponse>>>> =
        liveData<Resource<ResponseResult<ResponseResultHeader<EvaluationRecordResponse>>>>{
            val request = EvaluationRecordRequest(pageIndex, pageSize)
            repository.getEvaluationRecordList(request)
                .catch { emit(Resource.Error(it)) }
                .collect{ emit(Resource.Success(it)) }
        }

}
