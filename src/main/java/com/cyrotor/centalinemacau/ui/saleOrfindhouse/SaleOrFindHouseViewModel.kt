/*
 * Turns form input into request objects, sends them through MacauRepository and returns each
 * result as LiveData of Resource. Each method opens its own liveData block, which the androidx
 * builder runs once the LiveData gains an active observer. The repository flow's failure becomes
 * Resource.Error and each value becomes Resource.Success. No state is kept between calls apart
 * from the repository, so every call returns a separate LiveData and starts its own request.
 */
package com.cyrotor.centalinemacau.ui.saleOrfindhouse

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import resource.Resource
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.request.RegionRequest
import com.cyrotor.centalinemacau.data.request.SaveOnLinePlayRequest
import com.cyrotor.centalinemacau.data.request.ShortageRegistrationRequest
import com.cyrotor.centalinemacau.data.response.AddSaveOnLinePlayResponse
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.RegionResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.ShareRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * The repository is passed in through the constructor and is the only dependency the calls share.
 */
class SaleOrFindHouseViewModel(
    private val repository: MacauRepository
) : ViewModel() {

    /**
     * Copies the six strings unchanged into one SaveOnLinePlayRequest; the caller gets the same
     * LiveData type whether the save succeeds or fails.
     */
    fun addSaveOnLinePlay(
        contractType: String,
        name: String,
        mobileArea: String,
        mobileNumber: String,
        propertyName: String,
        follower: String
    ): LiveData<Resource<ResponseResult<AddSaveOnLinePlayResponse>>> =
        liveData {
            // The contact way goes as ContactStaus, the area code as ContactText and the property
            // name as RealEstate.
            val request = SaveOnLinePlayRequest(
                onlinePlayName = name,
                contactStaus = contractType,
                contactText = mobileArea,
                callNumber = mobileNumber,
                realEstate = propertyName,
                follower = follower
            )
            // catch sits before collectLatest, so it only covers failures from the repository
            // flow; after it emits Error the flow ends and no Success follows.
            repository.addSaveOnLinePlay(request)
                .catch { emit(Resource.Error(it)) }
                .collectLatest { emit(Resource.Success(it)) }
        }

    fun getRegionList(): LiveData<Resource<ResponseListResult<RegionResponse>>> =
        liveData {
            // Built with no arguments, so only RegionRequest's defaults are sent and the region
            // list is never filtered here.
            val request = RegionRequest()
            repository.getRegionName(request)
                .catch { emit(Resource.Error(it)) }
                .collectLatest { emit(Resource.Success(it)) }
        }

    fun getShareContent(): LiveData<Resource<ResponseResult<ShareResponse>>> = liveData {
        // The fixed key "OnlineSale" is the only input, so every call asks for the same share
        // model.
        val request = ShareRequest("OnlineSale")
        repository.getShareModel(request)
            .catch { emit(Resource.Error(it)) }
            .collectLatest { emit(Resource.Success(it)) }
    }

    fun saveShortageRegistration(
        name: String,
        mobileArea: String,
        mobileNumber: String,
        whatsApp: String,
        district: String,
        street: String,
        building: String,
        buildingUnit: String,
        floors: String,
        towards: String,
        price: String,
        roomType: String,
        grossArea: String
    ): LiveData<Resource<ResponseResult<CommonResponse>>> =
        liveData {
            // All values stay strings, and nothing is validated here.
            val request = ShortageRegistrationRequest(
                name = name,
                mobileArea = mobileArea,
                mobileNumber = mobileNumber,
                whatsApp = whatsApp,
                district = district,
                street = street,
                building = building,
                buildingUnit = buildingUnit,
                floors = floors,
                towards = towards,
                price = price,
                roomType = roomType,
                grossArea = grossArea
            )
            // Success and failure reach the observer through one LiveData, so the screen has to
            // check which Resource subtype it got.
            repository.saveShortageRegistration(request)
                .catch { emit(Resource.Error(it)) }
                .collectLatest { emit(Resource.Success(it)) }
        }
}
