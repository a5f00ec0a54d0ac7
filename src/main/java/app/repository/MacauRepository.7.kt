package app.repository

import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.network.MacaoApi
import com.cyrotor.centalinemacau.data.request.BuildingDetailRequest
import com.cyrotor.centalinemacau.data.request.PayWaysRequest
import com.cyrotor.centalinemacau.data.request.UpdateUserInfoRequest
import com.cyrotor.centalinemacau.data.response.BuildingDetailResponse
import com.cyrotor.centalinemacau.data.response.BuildingPropertyLookResponse
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.PayWaysResponse
import com.cyrotor.centalinemacau.data.response.UnregisterUserAccountResponse
import com.cyrotor.centalinemacau.data.response.UpdateUserInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.EstateDynamicAndUnitRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.MiniQrCodePostRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.PropertyBrowseRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.EstateDynamicResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.EstateUnitResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// Fetches building, property, estate and user data from the API as flows on the IO dispatcher.
class MacauRepository(val api: MacaoApi) {
 
    /**
     * Cold flow: nothing is sent until a collector starts it, and each new collector triggers a
     * fresh request, so collecting twice calls the API twice.
     */
    fun estateDetail(buildingDetailRequest: BuildingDetailRequest): Flow<ResponseResult<BuildingDetailResponse>> =
        flow {
            // Emits exactly one value; an exception from the call is not caught here and reaches
            // the collector as a flow failure.
            emit(api.buildingDetail(buildingDetailRequest))
        }.flowOn(Dispatchers.IO)


    /**
     * flowOn moves only the upstream API call to IO; the collector still receives the result on
     * its own dispatcher.
     */
    fun getPagedListTakelook(request: PropertyBrowseRequest): Flow<ResponseResult<ResponseResultHeader<BuildingPropertyLookResponse>>> =
        flow {
            emit(api.GetPagedListTakelook(request))
        }.flowOn(Dispatchers.IO)


    /**
     * Takes no parameters; as with every method here, re-collecting the returned flow repeats the
     * request.
     */
    fun unRegisterUserAccount(): Flow<ResponseResult<UnregisterUserAccountResponse>> =
        flow {
            emit(api.unRegisterUserAccount())
        }.flowOn(Dispatchers.IO)


    fun estateDynamicList(req: EstateDynamicAndUnitRequest): Flow<ResponseResult<ResponseResultHeader<EstateDynamicResponse>>> =
        flow {
            emit(api.estateDynamicList(req))
        }.flowOn(Dispatchers.IO)


    /**
     * Returns ResponseListResult rather than ResponseResult, so callers read a list-shaped
     * response type.
     */
    fun getPayWays(request: PayWaysRequest): Flow<ResponseListResult<PayWaysResponse>> =
        flow {
            emit(api.getPayWays(request))
        }.flowOn(Dispatchers.IO)

    fun updateUserInfo(request: UpdateUserInfoRequest): Flow<ResponseResult<UpdateUserInfoResponse>> =
        flow {
            emit(api.updateUserInfo(request))
        }.flowOn(Dispatchers.IO)


    fun estateUnitList(req: EstateDynamicAndUnitRequest): Flow<ResponseResult<ResponseResultHeader<EstateUnitResponse>>> =
        flow {
            emit(api.estateUnitList(req))
        }.flowOn(Dispatchers.IO)


    /**
     * Unlike the methods above, the response type here is the shared CommonResponse.
     */
    fun getPoster(request: MiniQrCodePostRequest): Flow<ResponseResult<CommonResponse>> =
        flow {
            emit(api.getPoster(request))
        }.flowOn(Dispatchers.IO)


}
