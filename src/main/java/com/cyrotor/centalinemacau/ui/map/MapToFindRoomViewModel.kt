/*
 * Exposes the map-search calls to the UI as LiveData of Resource values. Each method opens a new
 * liveData block that collects one repository Flow. While the block runs, each value the Flow
 * produces is wrapped as Resource.Success. An exception thrown upstream becomes Resource.Error.
 * Every method follows the same collect-and-wrap path.
 */
package com.cyrotor.centalinemacau.ui.map

import resource.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.request.CancelFavoriteRequest
import com.cyrotor.centalinemacau.data.request.MapHouseResourceRequest
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse
import com.cyrotor.centalinemacau.data.response.BuildingListHeader
import com.cyrotor.centalinemacau.data.response.MapMarkPointResponse
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * Every request here goes through repository.
 */
class MapToFindRoomViewModel(val repository: MacauRepository,
                             val savedStateHandle: SavedStateHandle):ViewModel() {

    /**
     *  获取地图的标记点
     */
    fun getMapBuildingList(sellType:String): LiveData<Resource<ResponseListResult<MapMarkPointResponse>>> = liveData{
        // Each call returns a fresh LiveData, so calling this twice starts two separate requests,
        // and each one runs once it has an active observer.
        repository.getMapBuildingList(sellType)
            .catch {
                // Because catch sits before collectLatest, it only handles failures from the
                // repository flow, not from the collect block below.
                emit(Resource.Error(it))
            }
            .collectLatest {
                // collectLatest cancels an emit still suspended when a newer value arrives, so
                // observers may see only the latest result.
                emit(Resource.Success(it))
            }
    }

    /**
     *  获取地图某栋楼的楼盘列表
     */
    fun getMapRoomList(mapHouseResourceRequest: MapHouseResourceRequest): LiveData<Resource<ResponseResult<BuildingListHeader>>> = liveData{
        repository.getMapRoomList(mapHouseResourceRequest)
            .catch {
                emit(Resource.Error(it))
            }
            .collectLatest {
                emit(Resource.Success(it))
            }
    }

    /**
     * 添加收藏
     */
    fun addFavorite(propertyId:String): LiveData<Resource<ResponseResult<AddFavoriteResponse>>> = liveData {
        repository.addFavorite(propertyId)
            .catch {
                emit(Resource.Error(it))
            }
            .collectLatest {
                emit(Resource.Success(it))
            }
    }

    /**
     * 取消收藏
     */
    fun cancelFavorite(propertyId:String,type:String):LiveData<Resource<ResponseResult<RemoveFavoriteResponse>>> = liveData {
        // The caller's type goes into BuildingType and propertyId into PropertyId; swapping the
        // two arguments would send each value to the wrong field.
        repository.cancelFavorite(CancelFavoriteRequest(buildingType = type, propertyId = propertyId))
            .catch {
                // A failed cancel reaches the observer as Resource.Error.
                emit(Resource.Error(it))
            }
            .collectLatest {
                emit(Resource.Success(it))
            }
    }
}
