package repository

import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.entities.JSWxPayEntity
import com.cyrotor.centalinemacau.data.network.MacaoApi
import com.cyrotor.centalinemacau.data.request.CouponListRequest
import com.cyrotor.centalinemacau.data.request.CustomerInteractionRequest
import com.cyrotor.centalinemacau.data.request.EstateBuildingListRequest
import com.cyrotor.centalinemacau.data.request.EstateEvaluateListRequest
import com.cyrotor.centalinemacau.data.request.NearByBuildingListRequest
import com.cyrotor.centalinemacau.data.request.PayInfoRequest
import com.cyrotor.centalinemacau.data.response.AddBrowserHistoryResponse
import com.cyrotor.centalinemacau.data.response.ArticleResponse
import com.cyrotor.centalinemacau.data.response.BuildingListResponse
import com.cyrotor.centalinemacau.data.response.CouponListResponse
import com.cyrotor.centalinemacau.data.response.CustomerInteractionListHeader
import com.cyrotor.centalinemacau.data.response.Estate360DetailHeader
import com.cyrotor.centalinemacau.data.response.EstateBuildingListResponse
import com.cyrotor.centalinemacau.data.response.EstateEvaluateListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Wraps each MacaoApi call in a cold flow, so nothing is requested until a collector starts, and
 * each new collection repeats the request.
 */
class MacauRepository(val api: MacaoApi) {

    /**
     * flowOn(Dispatchers.IO) moves only the upstream api call onto the IO pool; the collector
     * still receives the value on its own dispatcher, so UI code may collect here directly.
     */
    fun getCouponList(request: CouponListRequest) = flow {
        // Emits exactly one value per collection; an exception from the api call is not caught
        // here and reaches the collector, which must handle it with catch or a try block.
        emit(api.getCouponList(request))
    }.flowOn(Dispatchers.IO)

    fun getVideoDetail(keyId: String) = flow {
        emit(api.getVideoDetail(keyId))
    }.flowOn(Dispatchers.IO)

    fun getCustomerInteraction(request: CustomerInteractionRequest) = flow {
        emit(api.getCustomerInteraction(request))
    }.flowOn(Dispatchers.IO)

    fun getWechatPayInfo(request: PayInfoRequest) = flow {
        emit(api.getWechatPayInfo(request))
    }.flowOn(Dispatchers.IO)

    fun getDetailWithCode(code: String) = flow {
        emit(api.getDetailWithCode(code))
    }.flowOn(Dispatchers.IO)

    /**
     * Every collection sends another insert, so collecting twice records the same propertyId
     * twice.
     */
    fun insertHistory(propertyId: String) = flow {
        emit(api.insertHistory(propertyId))
    }.flowOn(Dispatchers.IO)

    fun getEstateBuildingList(request: EstateBuildingListRequest) = flow {
        emit(api.getEstateBuildingList(request))
    }.flowOn(Dispatchers.IO)

    fun nearbyBuildings(request: NearByBuildingListRequest) = flow {
        emit(api.nearbyBuildings(request))
    }.flowOn(Dispatchers.IO)

    fun getEstateEvaluateList(request: EstateEvaluateListRequest) = flow {
        emit(api.getEstateEvaluateList(request))
    }.flowOn(Dispatchers.IO)
}
