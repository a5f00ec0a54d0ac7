package repository

import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.network.MacaoApi
import com.cyrotor.centalinemacau.data.request.BrowserHistoryRequest
import com.cyrotor.centalinemacau.data.request.BuildingComparisonRequest
import com.cyrotor.centalinemacau.data.request.CustomerListRequest
import com.cyrotor.centalinemacau.data.response.AccessHistoryResponse
import com.cyrotor.centalinemacau.data.response.BuildingComparisonHeader
import com.cyrotor.centalinemacau.data.response.BuildingFrameResponse
import com.cyrotor.centalinemacau.data.response.CustomerResponse
import com.cyrotor.centalinemacau.data.response.PropertyDorleNiaResponse
import com.cyrotor.centalinemacau.data.response.ShopDetailResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.ShareRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

// Wraps the remote API calls as flows that run on the IO dispatcher.
class MacauRepository(val api: MacaoApi) {


    fun getBindingCustomer(request: CustomerListRequest): Flow<ResponseResult<ResponseResultHeader<CustomerResponse>>> {
        // The flow is cold, so no request is made until it is collected, and each new collector
        // sends the request again.
        return flow {
            // A failing call throws inside the flow and reaches the collector, which must catch
            // it. Nothing is emitted in that case.
            val response = api.getBindingCustomer(request)
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Each method emits exactly one value and then completes. Only the upstream call runs on the
     * IO dispatcher, while collection stays on the collector's context.
     */
    fun getShareModel(shareType: ShareRequest): Flow<ResponseResult<ShareResponse>> {
        return flow {
            val response = api.GetShareModel(shareType)
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    //楼盘浏览历史列表
    fun getBrowserHistoryList(request: BrowserHistoryRequest): Flow<ResponseResult<ResponseResultHeader<PropertyDorleNiaResponse>>> {
        return flow {
            val response = api.getBrowserHistoryList(request)
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    fun getShopDetail(id: String): Flow<ResponseResult<ShopDetailResponse>> {
        return flow {
            val response = api.getShopDetail(id)
            emit(response)
        }.flowOn(Dispatchers.IO)
    }


    /**
     * 获取楼盘浏览记录
     *
     * @param id 楼盘id
     */
    fun getBuildingAccessHistory(id: String): Flow<ResponseResult<AccessHistoryResponse>> {
        return flow {
            val response = api.getBuildingAccessHistory(id)
            emit(response)
        }.flowOn(Dispatchers.IO)
    }


    /**
     * The body is passed through unchanged, so the caller must build the whole request payload.
     */
    fun getShopForAgent(body: RequestBody): Flow<ResponseResult<ResponseResultHeader<ShopDetailResponse>>> {
        return flow {
            val response = api.getShopForAgent(body)
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    //楼盘对比
    fun getBuildingComparison(request: BuildingComparisonRequest): Flow<ResponseListResult<BuildingComparisonHeader>> {
        // This emits a ResponseListResult rather than the ResponseResult used by the other
        // methods.
        return flow {
            val response = api.getBuildingComparison(request)
            emit(response)
        }.flowOn(Dispatchers.IO)
    }


    fun getShopList(body: RequestBody): Flow<ResponseResult<ResponseResultHeader<ShopDetailResponse>>> {
        return flow {
            val response = api.getShopList(body)
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Unlike the other methods, this emits the bare response type rather than a ResponseResult
     * wrapper, so callers read its fields directly.
     */
    fun getBuildingFrame(KeyId: String): Flow<BuildingFrameResponse> {
        return flow {
            val response = api.getBuildingFrame(KeyId)
            emit(response)
        }.flowOn(Dispatchers.IO)
    }
}
