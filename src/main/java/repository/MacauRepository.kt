package repository

import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.network.MacaoApi
import com.cyrotor.centalinemacau.data.request.AdvertiseRequest
import com.cyrotor.centalinemacau.data.request.AgencyInteractionRequest
import com.cyrotor.centalinemacau.data.request.RegionRequest
import com.cyrotor.centalinemacau.data.request.UpdateUserAvatarRequest
import com.cyrotor.centalinemacau.data.request.UserLoginForPhoneRequest
import com.cyrotor.centalinemacau.data.response.AdvertiseResponse
import com.cyrotor.centalinemacau.data.response.AgencyInteractionListHeader
import com.cyrotor.centalinemacau.data.response.BuildingPropertyFollowResponse
import com.cyrotor.centalinemacau.data.response.BuildingPropertyResponse
import com.cyrotor.centalinemacau.data.response.LoginForPhoneResponse
import com.cyrotor.centalinemacau.data.response.RegionResponse
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import com.cyrotor.centalinemacau.data.response.UpdateUserAvatarResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.PropertyBrowseRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import uk.c0_2

// Wrappers around MacaoApi: each call is emitted once as a flow that runs on the IO dispatcher.
class MacauRepository(
    val macaoApi: MacaoApi
) {
    /**
     * Runs the request when collected, not when this is called; a new collector repeats the
     * network call, and a thrown error reaches the collector instead of being caught here.
     */
    fun getAdvertise(request: AdvertiseRequest): Flow<ResponseResult<ResponseResultHeader<AdvertiseResponse>>> =
        flow { emit(macaoApi.getAdvertise(request)) }.flowOn(Dispatchers.IO)

    /**
     * The list result is emitted whole, and an empty list still arrives as one value.
     */
    fun getRegionName(request: RegionRequest): Flow<ResponseListResult<RegionResponse>> =
        flow { emit(macaoApi.getRegionName(request)) }.flowOn(Dispatchers.IO)
    /**
     * Every collection uploads again, so a retry or a second collector sends the avatar twice.
     */
    fun uploadUserAvatar(request: UpdateUserAvatarRequest): Flow<ResponseResult<UpdateUserAvatarResponse>> =
        flow { emit(macaoApi.uploadUserAvatar(request)) }.flowOn(Dispatchers.IO)
    fun getAgencyInteraction(request: AgencyInteractionRequest): Flow<ResponseResult<AgencyInteractionListHeader>> =
        flow { emit(macaoApi.getAgencyInteraction(request)) }.flowOn(Dispatchers.IO)
    /**
     * Takes a raw String instead of a request object; the value is handed to GetRopertyBuilding as
     * is, with no check for empty input.
     */
    fun getRopertyBuilding(request: String): Flow<ResponseResult<BuildingPropertyResponse>> =
        flow { emit(macaoApi.GetRopertyBuilding(request)) }.flowOn(Dispatchers.IO)
    /**
     * The login result is only emitted; nothing here stores the response, so the caller must keep
     * whatever it needs from it.
     */
    fun userLoginForPhone(request: UserLoginForPhoneRequest): Flow<ResponseResult<LoginForPhoneResponse>> =
        flow { emit(macaoApi.userLoginForPhone(request)) }.flowOn(Dispatchers.IO)
    /**
     * The body is passed to the API unchanged, so any validation of its contents happens outside
     * this repository.
     */
    fun getAgentList(body: c0_2): Flow<ResponseResult<ResponseResultHeader<StaffInfoHeader>>> =
        flow { emit(macaoApi.getAgentList(body)) }.flowOn(Dispatchers.IO)
    fun getRopertyFollow(request: PropertyBrowseRequest): Flow<ResponseResult<ResponseResultHeader<BuildingPropertyFollowResponse>>> =
        flow { emit(macaoApi.GetRopertyFollow(request)) }.flowOn(Dispatchers.IO)
}
