package app.repository

import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.network.MacaoApi
import com.cyrotor.centalinemacau.data.request.BindInvitedPersonRequest
import com.cyrotor.centalinemacau.data.request.CancelFavoriteRequest
import com.cyrotor.centalinemacau.data.request.NearByShopRequest
import com.cyrotor.centalinemacau.data.request.SendVerificationCodeRequest
import com.cyrotor.centalinemacau.data.request.SystemNotificationDetailRequest
import com.cyrotor.centalinemacau.data.response.BindInvitedPersonResponse
import com.cyrotor.centalinemacau.data.response.ChangeWaitHandleStateResponse
import com.cyrotor.centalinemacau.data.response.HouseExpertInfoResponse
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import com.cyrotor.centalinemacau.data.response.SearchResponse
import com.cyrotor.centalinemacau.data.response.SendVerificationCodeResponse
import com.cyrotor.centalinemacau.data.response.ShopDetailResponse
import com.cyrotor.centalinemacau.data.response.SystemMessageResponse
import com.cyrotor.centalinemacau.data.response.SystemNotificationDetailResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// Each call wraps a single API request in a flow that runs on the IO dispatcher.
class MacauRepository(
    val api: MacaoApi,
) {
    /**
     * The flow is cold: the request is sent only when a collector starts, and again for every new
     * collector. Exactly one value is emitted; an exception from the API call is not caught here
     * and reaches the collector.
     */
    fun getNearbyShopsList(request: NearByShopRequest): Flow<ResponseListResult<ShopDetailResponse>> = flow {
        emit(api.getNearbyShopsList(request))
    }.flowOn(Dispatchers.IO)

    /**
     * The name is passed to the API unchanged; an empty string is not filtered out here.
     */
    fun search(name: String): Flow<ResponseListResult<SearchResponse>> = flow {
        emit(api.search(name))
    }.flowOn(Dispatchers.IO)

    /**
     * Re-collecting repeats the binding request with the same request object.
     */
    fun bindingInvitedPerson(request: BindInvitedPersonRequest): Flow<ResponseResult<BindInvitedPersonResponse>> = flow {
        emit(api.bindingInvitedPerson(request))
    }.flowOn(Dispatchers.IO)

    fun getOfficialNews(): Flow<ResponseResult<ResponseResultHeader<SystemMessageResponse>>> = flow {
        emit(api.getOfficialNews())
    }.flowOn(Dispatchers.IO)

    fun searchHouseExpertInformation(name: String): Flow<ResponseResult<HouseExpertInfoResponse>> = flow {
        emit(api.searchHouseExpertInformation(name))
    }.flowOn(Dispatchers.IO)

    /**
     * Re-collecting repeats the cancel request for the same favorite.
     */
    fun cancelFavorite(request: CancelFavoriteRequest): Flow<ResponseResult<RemoveFavoriteResponse>> = flow {
        emit(api.cancelFavorite(request))
    }.flowOn(Dispatchers.IO)

    fun getOfficialNewsDetail(request: SystemNotificationDetailRequest): Flow<ResponseResult<ResponseResultHeader<SystemNotificationDetailResponse>>> = flow {
        emit(api.getOfficialNewsDetail(request))
    }.flowOn(Dispatchers.IO)

    /**
     * Each collection sends a new verification code, so re-collecting (for example after a
     * configuration change) resends it.
     */
    fun sendVerificationCode(request: SendVerificationCodeRequest): Flow<ResponseResult<SendVerificationCodeResponse>> = flow {
        emit(api.sendVerificationCode(request))
    }.flowOn(Dispatchers.IO)

    /**
     * Collecting this flow twice sends the state change twice, so callers should collect it once
     * per intended change.
     */
    fun changeWaitHandleState(keyId: String): Flow<ResponseResult<ChangeWaitHandleStateResponse>> = flow {
        emit(api.changeWaitHandleState(keyId))
    }.flowOn(Dispatchers.IO)
}
