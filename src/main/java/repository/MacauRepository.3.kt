package repository

import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.network.MacaoApi
import com.cyrotor.centalinemacau.data.request.CouponAdvertiseRequest
import com.cyrotor.centalinemacau.data.request.StaffInfoForBuildingRequest
import com.cyrotor.centalinemacau.data.request.UserCouponListRequest
import com.cyrotor.centalinemacau.data.response.BuildingListHeader
import com.cyrotor.centalinemacau.data.response.BuyHouseReasonListResult
import com.cyrotor.centalinemacau.data.response.BuyHouseReasonResponse
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.CouponBackgroundImageResponse
import com.cyrotor.centalinemacau.data.response.CouponListResponse
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import com.cyrotor.centalinemacau.data.response.UserCouponListResponse
import com.cyrotor.centalinemacau.data.response.UserInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.MiniQrCodeRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

/**
 * Repository that wraps the Macau API calls for staff, building, buy-house reason,
 * QR code, coupon and user data as flows running on the IO dispatcher.
 */
class MacauRepository(
    val api: MacaoApi,
) {

    fun getStaffInfo(userKeyId: String): Flow<ResponseResult<StaffInfoHeader>> {
        // Cold flow: the request is sent once per collection, never at creation, so collecting
        // twice makes two calls.
        return flow {
            // An exception thrown by the API call is not caught here. It reaches the collector,
            // which must handle it with catch or try.
            emit(api.getStaffInfo(userKeyId))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The prebuilt body is forwarded as is. No request object is built for this call, unlike the
     * other endpoints.
     */
    fun getBuildingList(body: RequestBody): Flow<ResponseResult<BuildingListHeader>> {
        return flow {
            emit(api.getBuildingList(body))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Returns a list result rather than a single-header result, even though it shares the
     * StaffInfoHeader type with getStaffInfo.
     */
    fun getStaffInfoForBuilding(staffInfoForBuildingRequest: StaffInfoForBuildingRequest): Flow<ResponseListResult<StaffInfoHeader>> {
        return flow {
            emit(api.getStaffInfoForBuilding(staffInfoForBuildingRequest))
        }.flowOn(Dispatchers.IO)
    }

    fun getBuyHouseReasonList(staffNo: String): Flow<BuyHouseReasonListResult<BuyHouseReasonResponse>> {
        return flow {
            emit(api.getBuyHouseReasonList(staffNo))
        }.flowOn(Dispatchers.IO)
    }


    fun getUnlimitedQRCode(req: MiniQrCodeRequest): Flow<ResponseResult<CommonResponse>> {
        return flow {
            emit(api.getUnlimitedQRCode(req))
        }.flowOn(Dispatchers.IO)
    }

    fun getCouponAdvertise(request: CouponAdvertiseRequest): Flow<ResponseResult<ResponseResultHeader<CouponListResponse>>> {
        return flow {
            emit(api.getCouponAdvertise(request))
        }.flowOn(Dispatchers.IO)
    }

    fun getUserCouponList(request: UserCouponListRequest): Flow<ResponseResult<ResponseResultHeader<UserCouponListResponse>>> {
        return flow {
            emit(api.getUserCouponList(request))
        }.flowOn(Dispatchers.IO)
    }

    fun getCouponImage(): Flow<ResponseResult<CouponBackgroundImageResponse>> {
        return flow {
            emit(api.getCouponImage())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Marked suspend although it only builds a cold flow, so callers must invoke it from a
     * coroutine. A null id is passed to the API unchanged.
     */
    suspend fun getUserInfo(userKeyIdRequest: String?): Flow<ResponseResult<UserInfoResponse>> {
        return flow {
            emit(api.getUserInfo(userKeyIdRequest))
        }.flowOn(Dispatchers.IO)
    }

}
