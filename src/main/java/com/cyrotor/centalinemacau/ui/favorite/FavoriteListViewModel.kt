/*
 * Exposes favorite-property actions to the UI: cancelling a favorite, binding an agency to a
 * favorited property, and loading a page of favorites. Each action builds a request, collects the
 * MacauRepository flow inside a liveData builder and wraps each value as Resource.Success or a
 * thrown error as Resource.Error. A separate staff-info LiveData is set by callers and observed by
 * lifecycle owners.
 */
package com.cyrotor.centalinemacau.ui.favorite

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import app.repository.UserKeyRepository

import resource.Resource

import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.request.AgencyBindingRequest
import com.cyrotor.centalinemacau.data.request.CancelFavoriteRequest
import com.cyrotor.centalinemacau.data.request.FavoriteListRequest
import com.cyrotor.centalinemacau.data.response.BindFavoriteAgencyResponse
import com.cyrotor.centalinemacau.data.response.PropertyDorleNiaResponse
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * Each call returns a fresh LiveData, so observers of an earlier call never receive later results.
 */
class FavoriteListViewModel(private val repository: UserKeyRepository,private val macaoRepository: MacauRepository,private val stateHandle: SavedStateHandle) : ViewModel() {
    private val staffInfo = MutableLiveData<StaffInfoHeader>()
    // 取消收藏
    fun cancelFavorite(propertyId:String,type:String): LiveData<Resource<ResponseResult<RemoveFavoriteResponse>>> =
        liveData {
            // The request constructor takes type before propertyId, the reverse of this method's
            // parameter order.
            val request = CancelFavoriteRequest(type,propertyId)
            // The flow runs only while the returned LiveData has an active observer, and no
            // Loading state is emitted first.
            macaoRepository.cancelFavorite(request)
                .catch { emit(Resource.Error(it)) }
                .collect {
                    emit(
                        Resource.Success(data = it)
                    )
                }
        }

    // 綁定地産代理
    fun favoritePropertyBindingAgency(request: AgencyBindingRequest): LiveData<Resource<ResponseResult<BindFavoriteAgencyResponse>>> =
        liveData {
            macaoRepository.favoritePropertyBindingAgency(request)
                .catch { emit(Resource.Error(it)) }
                .collect {
                    emit(
                        Resource.Success(data = it)
                    )
                }
        }

    // 获取收藏列表
    fun getFavoriteList(
        pageIndex: Int
    ): LiveData<Resource<ResponseResult<ResponseResultHeader<PropertyDorleNiaResponse>>>> =
        liveData {
            // pageIndex is passed through unchecked, so the page numbering follows the
            // repository's request contract.
            val request = FavoriteListRequest(pageIndex)
            macaoRepository.getFavoriteList(request)
                .catch { emit(Resource.Error(it)) }
                .collect {
                    emit(
                        Resource.Success(data = it)
                    )
                }
        }

    fun setStaffInfo(staffInfo: StaffInfoHeader) {
        // Assigning value must happen on the main thread.
        this.staffInfo.value = staffInfo
    }

    fun observeStaffInfo(lifecycleOwner: LifecycleOwner, observer: Observer<StaffInfoHeader>) {
        // The observer is removed when lifecycleOwner is destroyed and receives the latest value
        // on becoming active.
        staffInfo.observe(lifecycleOwner,observer)
    }
}
