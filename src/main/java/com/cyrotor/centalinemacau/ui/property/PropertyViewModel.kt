/*
 * Exposes property, favorite and browsing-record requests to the UI as LiveData, with a new
 * LiveData for each call. Each method builds a request from its arguments, gets a Flow from the
 * MacauRepository and collects it inside a liveData builder, so the work starts only once the
 * returned LiveData has an active observer. Each value that reaches collect is wrapped in
 * Resource.Success. An exception thrown upstream is emitted once as Resource.Error, and that
 * LiveData then gets no further values. The view model keeps no state of its own, so callers must
 * hold and observe the LiveData each call returns.
 */
package com.cyrotor.centalinemacau.ui.property

import resource.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.request.CancelFavoriteRequest
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse
import com.cyrotor.centalinemacau.data.response.BuildingListResponse
import com.cyrotor.centalinemacau.data.response.BuildingPropertyBrowseResponse
import com.cyrotor.centalinemacau.data.response.BuildingPropertyFollowResponse
import com.cyrotor.centalinemacau.data.response.BuildingPropertyLookResponse
import com.cyrotor.centalinemacau.data.response.BuildingPropertyResponse
import com.cyrotor.centalinemacau.data.response.BuildingPropertyTransactionResponse
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.AddPropertyRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.PropertyBrowseRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.PropertyRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * The repository is the only dependency and every method shares it, so whoever creates this view
 * model must supply one.
 */
class PropertyViewModel(
    private val macaoRepository: MacauRepository
) : ViewModel() {

    /**
     * Asking for another page means calling again and observing the new LiveData, because an
     * earlier LiveData is never updated with later pages.
     */
    fun getPagedListTakelook(
        pageIndex: Int,
        propertyNo: String
    ): LiveData<Resource<ResponseResult<ResponseResultHeader<BuildingPropertyLookResponse>>>> = liveData {
        // catch sits before collect, so it handles only failures from the repository flow, and an
        // exception thrown inside the collect block is not turned into Resource.Error.
        macaoRepository.getPagedListTakelook(
            PropertyBrowseRequest(
                propertyNo,
                pageIndex
            )
        )
            .catch { exception ->
                emit(Resource.Error(exception))
            }
            .collect { data ->
                emit(Resource.Success(data))
            }
    }

    fun getPagedListBrowserHistory(
        pageIndex: Int,
        propertyNo: String
    ): LiveData<Resource<ResponseResult<ResponseResultHeader<BuildingPropertyBrowseResponse>>>> = liveData {
        // Builds the same PropertyBrowseRequest as the look, follow and transaction methods, and
        // only the repository call differs.
        macaoRepository.getPagedListBrowserHistory(
            PropertyBrowseRequest(
                propertyNo,
                pageIndex
            )
        )
            .catch { exception ->
                emit(Resource.Error(exception))
            }
            .collect { data ->
                emit(Resource.Success(data))
            }
    }

    fun getRopertyFollow(
        pageIndex: Int,
        propertyNo: String
    ): LiveData<Resource<ResponseResult<ResponseResultHeader<BuildingPropertyFollowResponse>>>> = liveData {
        macaoRepository.getRopertyFollow(
            PropertyBrowseRequest(
                propertyNo,
                pageIndex
            )
        )
            .catch { exception ->
                emit(Resource.Error(exception))
            }
            .collect { data ->
                emit(Resource.Success(data))
            }
    }

    /**
     * Lists the user's buildings page by page, and unlike the browse requests, PropertyRequest
     * carries only the page index and no property number.
     */
    fun getPagedListByUser(
        pageIndex: Int
    ): LiveData<Resource<ResponseResult<ResponseResultHeader<BuildingListResponse>>>> = liveData {
        macaoRepository.getPagedListByUser(
            PropertyRequest(
                pageIndex
            )
        )
            .catch { exception ->
                emit(Resource.Error(exception))
            }
            .collect { data ->
                emit(Resource.Success(data))
            }
    }

    /**
     * Fetches one property's building detail with no paging, so the result is not wrapped in
     * ResponseResultHeader.
     */
    fun getRopertyBuilding(
        propertyNo: String
    ): LiveData<Resource<ResponseResult<BuildingPropertyResponse>>> = liveData {
        macaoRepository.getRopertyBuilding(propertyNo)
            .catch { exception ->
                emit(Resource.Error(exception))
            }
            .collect { data ->
                emit(Resource.Success(data))
            }
    }

    /**
     * The payload inside the header is nullable, so observers of a Success must handle a null
     * transaction response.
     */
    fun getRopertyTransaction(
        pageIndex: Int,
        propertyNo: String
    ): LiveData<Resource<ResponseResult<ResponseResultHeader<BuildingPropertyTransactionResponse?>>>> = liveData {
        macaoRepository.getRopertyTransaction(
            PropertyBrowseRequest(
                propertyNo,
                pageIndex
            )
        )
            .catch { exception ->
                emit(Resource.Error(exception))
            }
            .collect { data ->
                emit(Resource.Success(data))
            }
    }

    /**
     * CancelFavoriteRequest takes type before propertyId, the reverse of this method's parameters,
     * and since both are Strings, reordering either list swaps the values without a compile error.
     */
    fun cancelFavorite(propertyId: String, type: String): LiveData<Resource<ResponseResult<RemoveFavoriteResponse>>> = liveData {
        macaoRepository.cancelFavorite(
            CancelFavoriteRequest(
                type,
                propertyId
            )
        )
            .catch { exception ->
                emit(Resource.Error(exception))
            }
            .collect { data ->
                emit(Resource.Success(data))
            }
    }

    /**
     * Passes the bare propertyId to the repository, with no request object and no type, unlike
     * cancelFavorite.
     */
    fun addFavorite(propertyId: String): LiveData<Resource<ResponseResult<AddFavoriteResponse>>> = liveData {
        macaoRepository.addFavorite(propertyId)
            .catch { exception ->
                emit(Resource.Error(exception))
            }
            .collect { data ->
                emit(Resource.Success(data))
            }
    }

    fun addRoperty(propertyNo: String): LiveData<Resource<ResponseResult<CommonResponse>>> = liveData {
        // The named argument binds propertyNo to its parameter whatever order AddPropertyRequest
        // declares.
        macaoRepository.addProperty(AddPropertyRequest(propertyNo = propertyNo))
            .catch { exception ->
                emit(Resource.Error(exception))
            }
            .collect { data ->
                emit(Resource.Success(data))
            }
    }
}
