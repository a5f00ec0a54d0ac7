/*
 * Wraps the shop detail screen's network calls (mini-program QR code, shop detail, nearby shops,
 * and adding or removing a favorite) as LiveData of Resource. Each method builds a request from
 * its arguments, then, inside a liveData block, collects the matching repository Flow. It emits
 * Resource.Success for every value and Resource.Error if the upstream flow throws. A request
 * starts only when its returned LiveData gets an active observer, and each call creates a fresh
 * LiveData. The QR code path also reads UserSession and ApiConfig to build its scene string.
 */
package com.cyrotor.centalinemacau.ui.shops.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import config.ApiConfig
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import resource.Resource
import app.session.UserSession
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.request.CancelFavoriteRequest
import com.cyrotor.centalinemacau.data.request.NearByShopRequest
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import com.cyrotor.centalinemacau.data.response.ShopDetailResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.MiniQrCodeRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class ShopsDetailViewModel(
    private val repository: MacauRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {


    fun getUnlimitedQRCode(shopId: String): LiveData<Resource<ResponseResult<CommonResponse>>> = liveData {
        //打开小程序的路径
        val page = ApiConfig.miniPagePath
        // Type-one users get their staff number appended, so shopId "12" with staffNo "S7" gives
        // h5BaseUrl + "12&StaffNo=S7", while other users get h5BaseUrl + "12".
        val scene = if (UserSession.isUserTypeOne){
            ApiConfig.h5BaseUrl + shopId+"&StaffNo="+ UserSession.staffNo
        }else{
            ApiConfig.h5BaseUrl + shopId
        }
        val body = MiniQrCodeRequest(scene,page= page)
        // catch sits before collect, so it turns only exceptions thrown by the repository flow
        // into a single Resource.Error emission.
        repository.getUnlimitedQRCode(body)
            .catch { exception ->
                emit(Resource.Error(exception))
            }
            .collect { data -> emit(Resource.Success(data)) }
    }

    fun getShopDetail(id: String): LiveData<Resource<ResponseResult<ShopDetailResponse>>> = liveData {
        repository.getShopDetail(id)
            .catch { exception ->
                emit(Resource.Error(exception))
            }
            .collect { list -> emit(Resource.Success(list)) }
    }

    fun getNearbyShopsList(posY: String, posX: String): LiveData<Resource<ResponseListResult<ShopDetailResponse>>> = liveData {
        // posY is passed first and posX second, in the same order as this method's parameters.
        val body = NearByShopRequest(posY, posX)
        repository.getNearbyShopsList(body)
            .catch { exception ->
                emit(Resource.Error(exception))
            }
            .collect { list -> emit(Resource.Success(list)) }
    }

    fun cancelFavorite(propertyId: String, type: String): LiveData<Resource<ResponseResult<RemoveFavoriteResponse>>> = liveData {
        // The type argument travels as buildingType alongside the property id.
        val body =  CancelFavoriteRequest(buildingType = type, propertyId = propertyId)
        repository.cancelFavorite(body)
            .catch { exception ->
                emit(Resource.Error(exception))
            }
            .collect { data -> emit(Resource.Success(data)) }
    }

    /**
     * Unlike cancelFavorite, only the property id is sent, with no building type.
     */
    fun addFavorite(propertyId: String): LiveData<Resource<ResponseResult<AddFavoriteResponse>>> = liveData {
        repository.addFavorite(propertyId)
            .catch { exception ->
                emit(Resource.Error(exception))
            }
            .collect { data -> emit(Resource.Success(data)) }
    }
}
