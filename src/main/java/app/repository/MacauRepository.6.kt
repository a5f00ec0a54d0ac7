package app.repository

import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.network.MacaoApi
import com.cyrotor.centalinemacau.data.request.CreateGroupChatRequest
import com.cyrotor.centalinemacau.data.request.StaffLoginRequest
import com.cyrotor.centalinemacau.data.request.SyncAAddRequest
import com.cyrotor.centalinemacau.data.request.UpdateRemarkNameRequest
import com.cyrotor.centalinemacau.data.request.WriteOffCouponRequest
import com.cyrotor.centalinemacau.data.response.BuyHouseReasonResult
import com.cyrotor.centalinemacau.data.response.CreateGroupChatResponse
import com.cyrotor.centalinemacau.data.response.OneHandBuildingResponse
import com.cyrotor.centalinemacau.data.response.OneHandDetailResponse
import com.cyrotor.centalinemacau.data.response.StaffLoginResponse
import com.cyrotor.centalinemacau.data.response.SystemNotificationDetailResponse
import com.cyrotor.centalinemacau.data.response.UpdateRemarkNameResponse
import com.cyrotor.centalinemacau.data.response.VersionResponse
import com.cyrotor.centalinemacau.data.response.WriteOffCouponResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

/**
 * Each method wraps one MacaoApi call in a cold Flow, so no request is sent until the Flow is
 * collected, and it is sent again on every new collection.
 */
class MacauRepository(
    val api: MacaoApi
) {

    /**
     * flowOn(Dispatchers.IO) moves only the upstream emit, the API call, onto the IO dispatcher;
     * the collector keeps running in its own context.
     */
    fun getOneHandDetail(keyId: String): Flow<ResponseResult<OneHandDetailResponse>> = flow {
        // Each of these flows emits exactly one value and then completes; an exception thrown by
        // the API call ends the flow and reaches the collector unless it is caught downstream.
        emit(api.getOneHandDetail(keyId))
    }.flowOn(Dispatchers.IO)

    fun setRemarksName(request: UpdateRemarkNameRequest): Flow<ResponseResult<UpdateRemarkNameResponse>> = flow {
        emit(api.setRemarksName(request))
    }.flowOn(Dispatchers.IO)

    fun checkVersion(): Flow<ResponseResult<VersionResponse>> = flow {
        emit(api.checkVersion())
    }.flowOn(Dispatchers.IO)

    fun getOneHandList(body: RequestBody): Flow<ResponseResult<ResponseResultHeader<OneHandBuildingResponse>>> =
        flow {
            emit(api.getOneHandList(body))
        }.flowOn(Dispatchers.IO)

    fun staffLogin(request: StaffLoginRequest): Flow<ResponseResult<StaffLoginResponse>> = flow {
        emit(api.staffLogin(request))
    }.flowOn(Dispatchers.IO)

    fun createTeam(request: CreateGroupChatRequest): Flow<ResponseResult<CreateGroupChatResponse>> = flow {
        emit(api.createTeam(request))
    }.flowOn(Dispatchers.IO)

    fun getOneNewsDetail(request: String): Flow<ResponseResult<SystemNotificationDetailResponse>> = flow {
        emit(api.getOneNews(request))
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike the other calls, the result is a BuyHouseReasonResult<Any> rather than a
     * ResponseResult, so callers cannot handle it with the same result type.
     */
    fun syncAAdd(staffNo: String, request: SyncAAddRequest): Flow<BuyHouseReasonResult<Any>> = flow {
        emit(api.syncAAdd(staffNo, request))
    }.flowOn(Dispatchers.IO)

    fun destroyCoupon(request: WriteOffCouponRequest): Flow<ResponseResult<WriteOffCouponResponse>> = flow {
        emit(api.destroyCoupon(request))
    }.flowOn(Dispatchers.IO)

}
