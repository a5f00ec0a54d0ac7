/*
 * Wraps each repository call made by the 360 estate screens in its own LiveData and turns the flow
 * the repository returns into Resource values for the UI. Every method follows one path: a
 * liveData builder collects the repository flow and emits Resource.Success for each item, or emits
 * Resource.Error with the exception if the flow throws. Nothing is cached or shared between calls,
 * so each call returns a fresh LiveData that sends its own request. Only the QR code method builds
 * its request from other state, reading ApiConfig and UserSession.
 */
package com.cyrotor.centalinemacau.ui.estate360

import resource.Resource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import app.session.UserSession
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.request.CancelFavoriteRequest
import com.cyrotor.centalinemacau.data.request.HouseInfoForVideoRequest
import com.cyrotor.centalinemacau.data.request.NearByBuildingListRequest
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse
import com.cyrotor.centalinemacau.data.response.BuildingListResponse
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.Estate360DetailForHouseInfo
import com.cyrotor.centalinemacau.data.response.Estate360DetailHeader
import com.cyrotor.centalinemacau.data.response.Estate360Response
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.MiniQrCodeRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import config.ApiConfig

/**
 * Every method delegates to the repository passed in here.
 */
class Estate360ViewModel(
    private val repository: MacauRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The map goes to repository.getEstate360 unchanged. The builder's block runs only while the
     * LiveData has an active observer, so a caller that never observes sends no request.
     */
    fun phoneGetList(map: Map<String, @JvmSuppressWildcards Any>) = liveData {
        repository.getEstate360(map)
            .catch {
                // catch sees only exceptions thrown upstream by the repository flow, so a failure
                // ends the stream with a single Error and no further Success values follow.
                emit(Resource.Error(it))
            }
            .collect {
                // One Success is emitted per flow item, so a flow with several values gives the
                // observer several updates.
                emit(
                    Resource.Success(it)
                )
            }
    }

    fun getUnlimitedQRCode(keyId: String) = liveData {
        // page is read from ApiConfig on each call rather than stored, so it follows the config at
        // call time.
        val page = ApiConfig.getPagePath()
        // Staff users get their staff number appended to the scene
        val scene = if (UserSession.isUserTypeOne) {
            // For keyId "123", this gives the base URL followed by "123&StaffNo=" and the
            // session's staff number, while the other branch stops after "123". keyId is
            // concatenated as it is, with no encoding.
            ApiConfig.getBaseUrl() + keyId + "&StaffNo=" + UserSession.staffNo
        } else {
            ApiConfig.getBaseUrl() + keyId
        }
        // The scene and page are sent together in one MiniQrCodeRequest.
        repository.getUnlimitedQRCode(
            MiniQrCodeRequest(
                scene = scene,
                page = page
            )
        )
            .catch {
                emit(Resource.Error(it))
            }
            .collect {
                emit(
                    Resource.Success(it)
                )
            }
    }

    fun getHouseInfoByVideoKeyId(keyId: String) = liveData {
        repository.getHouseInfoByVideoKeyId(HouseInfoForVideoRequest(keyId))
            .catch {
                emit(Resource.Error(it))
            }
            .collect {
                emit(
                    Resource.Success(it)
                )
            }
    }

    fun addFavorite(propertyId: String) = liveData {
        repository.addFavorite(propertyId)
            .catch {
                emit(Resource.Error(it))
            }
            .collect {
                emit(
                    Resource.Success(it)
                )
            }
    }

    fun getNearByBuildingList(propertyNo: String) = liveData {
        // propertyNo is wrapped in a request object by named argument.
        repository.nearbyBuildings(NearByBuildingListRequest(propertyNo = propertyNo))
            .catch {
                emit(Resource.Error(it))
            }
            .collect {
                emit(
                    Resource.Success(it)
                )
            }
    }

    fun cancelFavorite(propertyId: String, type: String) = liveData {
        // type is sent as buildingType along with the id, whereas addFavorite passes only the id.
        repository.cancelFavorite(CancelFavoriteRequest(buildingType = type, propertyId = propertyId))
            .catch {
                emit(Resource.Error(it))
            }
            .collect {
                emit(
                    Resource.Success(it)
                )
            }
    }

    fun getFilterListAndNavigationList(name: String) = liveData {
        repository.getFilterListAndNavigationList(name)
            .catch {
                emit(Resource.Error(it))
            }
            .collect {
                emit(
                    Resource.Success(it)
                )
            }
    }

    /**
     * As with the other methods, calling this twice creates two LiveData objects and two requests.
     * Keeping the returned instance across observer changes avoids fetching again.
     */
    fun getVideoDetail(keyId: String) = liveData {
        repository.getVideoDetail(keyId)
            .catch {
                emit(Resource.Error(it))
            }
            .collect {
                emit(
                    Resource.Success(it)
                )
            }
    }
}
