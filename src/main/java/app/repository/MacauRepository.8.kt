package app.repository

import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.network.MacaoApi
import com.cyrotor.centalinemacau.data.request.ActivityListRequest
import com.cyrotor.centalinemacau.data.request.AgencyBindingRequest
import com.cyrotor.centalinemacau.data.request.UpdateUserPhoneNumberRequest
import com.cyrotor.centalinemacau.data.request.UploadPhotoOrVideoRequest
import com.cyrotor.centalinemacau.data.response.ActivityDetailResponse
import com.cyrotor.centalinemacau.data.response.ActivityListResponse
import com.cyrotor.centalinemacau.data.response.BindFavoriteAgencyResponse
import com.cyrotor.centalinemacau.data.response.BuildingListHeader
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.RecentChatHistoryResponse
import com.cyrotor.centalinemacau.data.response.UpdateUserPhoneNumberResponse
import com.cyrotor.centalinemacau.data.response.UploadPhotoOrVideoResponse
import com.cyrotor.centalinemacau.data.response.UploadSingleFileResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Repository functions that call the remote API for user, agency, activity,
// upload and chat requests; each API result is emitted on the IO dispatcher.
class MacauRepository constructor(
    val api: MacaoApi
){
    fun updateUserPhoneNumber(request: UpdateUserPhoneNumberRequest): Flow<ResponseResult<UpdateUserPhoneNumberResponse>> {
        // The flow is cold: no request is sent until it is collected, and each new collection
        // sends the request again.
        return flow {
            // Exceptions thrown by the API call are not caught here, so a network failure ends the
            // flow with that exception and the collector must handle it.
            emit(api.updateUserPhoneNumber(request))
        }.flowOn(Dispatchers.IO)
    }

    fun favoritePropertyBindingAgency(request: AgencyBindingRequest): Flow<ResponseResult<BindFavoriteAgencyResponse>> {
        return flow {
            emit(api.favoritePropertyBindingAgency(request))
        }.flowOn(Dispatchers.IO)
    }

    fun getPrivateDomainBuildingList(body: RequestBody): Flow<ResponseResult<BuildingListHeader>> {
        return flow {
            emit(api.getPrivateBuildingList(body))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The parts are passed on as given, with no check for an empty list; the result is a list of
     * strings rather than a single object.
     */
    fun uploadMultipleFile(partList: List<MultipartBody.Part>): Flow<ResponseListResult<String>> {
        return flow {
            emit(api.uploadMultipleFile(partList))
        }.flowOn(Dispatchers.IO)
    }

    fun getActivityDetail(key: String): Flow<ResponseResult<ActivityDetailResponse>> {
        return flow {
            emit(api.getActivityDetail(key))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * This takes no arguments, so every collection makes the same request.
     */
    fun getReceiveCouponList(): Flow<ResponseResult<CommonResponse>> {
        return flow {
            emit(api.getReceiveCouponList())
        }.flowOn(Dispatchers.IO)
    }

    fun uploadPhotoOrVideo(request: UploadPhotoOrVideoRequest): Flow<ResponseResult<UploadPhotoOrVideoResponse>> {
        return flow {
            emit(api.uploadPhotoOrVideo(request))
        }.flowOn(Dispatchers.IO)
    }

    fun getActivityList(request: ActivityListRequest): Flow<ResponseResult<ResponseResultHeader<ActivityListResponse>>> {
        return flow {
            emit(api.getActivityList(request))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Unlike the other calls, this one returns no Flow and does not switch dispatchers, so it runs
     * on whatever context the caller's coroutine uses; callers must invoke it from a coroutine and
     * pick the thread themselves.
     */
    suspend fun getRecentChatHistory(): ResponseResult<ResponseResultHeader<RecentChatHistoryResponse>> {
        return api.getRecentChatHistory()
    }

    /**
     * flowOn moves only the upstream request to IO; values are still collected in the caller's
     * context.
     */
    fun uploadSingleFile(filePart: MultipartBody.Part): Flow<ResponseResult<UploadSingleFileResponse>> {
        return flow {
            emit(api.uploadSingleFile(filePart))
        }.flowOn(Dispatchers.IO)
    }
}
