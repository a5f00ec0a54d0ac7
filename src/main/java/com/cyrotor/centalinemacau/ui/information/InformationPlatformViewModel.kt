/*
 * Turns two repository calls for the information platform into LiveData for the UI. Each method
 * builds a request, collects the repository Flow inside a liveData builder, and wraps each value
 * in Resource.Success. An exception from upstream is wrapped in Resource.Error.
 */
package com.cyrotor.centalinemacau.ui.information

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import resource.Resource
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.request.InformationPlatformRequest
import com.cyrotor.centalinemacau.data.request.InformationPlatformTabRequest
import com.cyrotor.centalinemacau.data.response.InformationPlatformResponse
import com.cyrotor.centalinemacau.data.response.InformationPlatformTabResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class InformationPlatformViewModel(
    private val repository: MacauRepository,
    private val savedStateHandle: SavedStateHandle
): ViewModel() {
    /**
     *  信息平台列表
     */
    fun getIFTList(
        pageIndex:Int,
        pageSize:Int,
        tabId:Int?,
        isRotation: Boolean
    ):LiveData<Resource<ResponseResult<ResponseResultHeader<InformationPlatformResponse>>>> {
        val liveData = liveData {
            // A null tabId becomes an empty type string; tabId 3 becomes "3".
            val type:String = tabId?.toString()?:""
            // The category string is fixed, so only paging, the rotation flag and the tab type
            // vary between calls.
            val request = InformationPlatformRequest(pageIndex,pageSize,"IFTVideo",isRotation,type)
            repository.getIFTList(request)
                .catch { emit(Resource.Error(it)) }
                .collect {
                    emit(Resource.Success(it))
                }
        }
        // Each call returns a new LiveData whose block starts once it gets an active observer, so
        // a repeated call sends a new request.
        return liveData
    }


    /**
     *  信息平台，获取选项卡名称
     */
    fun getOptionsName(
    ):LiveData<Resource<ResponseResult<List<InformationPlatformTabResponse>>>> {
        val liveData = liveData {
            val request = InformationPlatformTabRequest()
            // Same pattern as getIFTList, with a request that takes no arguments.
            repository.getOptionsName(request)
                .catch { emit(Resource.Error(it)) }
                .collect {
                    emit(Resource.Success(it))
                }
        }
        return liveData
    }
}
