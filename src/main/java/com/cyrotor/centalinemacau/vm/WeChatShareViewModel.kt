/*
 * Turns the repository's building-detail, share-content and staff-info flows into LiveData for the
 * UI, with each value wrapped as a Resource. Each call starts a new liveData block that collects
 * its flow. Each emitted value becomes Resource.Success, and a failure in the flow becomes
 * Resource.Error.
 */
package com.cyrotor.centalinemacau.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.request.BuildingDetailRequest
import com.cyrotor.centalinemacau.data.request.StaffInfoForBuildingRequest
import com.cyrotor.centalinemacau.data.response.BuildingDetailResponse
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.ShareRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import resource.Resource

class WeChatShareViewModel(
    private val repository: MacauRepository, private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    fun estateDetail(
        propertyId: String,
        isPrivateDomain: Boolean = false
    ): LiveData<Resource<ResponseResult<BuildingDetailResponse>>> = liveData {
        // The private-domain lookup sends the id as keyID, while the normal lookup sends it as
        // propertyId, so the request field depends on this flag.
        if (isPrivateDomain) {
            repository.privateDomainDetail(BuildingDetailRequest(keyID = propertyId)).catch {
                // catch only sees failures from the repository flow, not from later steps; it
                // turns them into an Error value instead of failing the liveData block.
                emit(Resource.Error(it))
            }.collectLatest {
                // collectLatest cancels work on an earlier value once a newer one arrives, so only
                // the most recent result is sure to reach the observer.
                emit(Resource.Success(it))
            }
        } else {
            repository.estateDetail(BuildingDetailRequest(propertyId = propertyId)).catch {
                emit(Resource.Error(it))
            }.collectLatest {
                emit(Resource.Success(it))
            }
        }
    }

    fun getShareContent(
        tag: String,
        keyId: String? = "",
        title: String? = "",
        imgUrl: String? = ""
    ): LiveData<Resource<ResponseResult<ShareResponse>>> = liveData {
        // ShareRequest takes imgUrl before title, which is the reverse of this method's parameter
        // order.
        repository.getShareModel(ShareRequest(tag, keyId, imgUrl, title)).catch {
            emit(Resource.Error(it))
        }.collectLatest {
            emit(Resource.Success(it))
        }
    }

    fun staffDetail(
        propertyId: String,
        propertyType: Int
    ): LiveData<Resource<ResponseListResult<StaffInfoHeader>>> = liveData {
        // The result is a list wrapper, since the building can have several staff entries.
        repository.getStaffInfoForBuilding(StaffInfoForBuildingRequest(propertyId, propertyType)).catch {
            emit(Resource.Error(it))
        }.collectLatest {
            emit(Resource.Success(it))
        }
    }
}
