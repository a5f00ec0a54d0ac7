package app.repository

import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.entities.JSMPayEntity
import com.cyrotor.centalinemacau.data.network.MacaoApi
import com.cyrotor.centalinemacau.data.request.ActivityListRequest
import com.cyrotor.centalinemacau.data.request.AddPropertyLookRecordRequest
import com.cyrotor.centalinemacau.data.request.AgentBuildingListRequest
import com.cyrotor.centalinemacau.data.request.ArticleRequest
import com.cyrotor.centalinemacau.data.request.ComplaintRequest
import com.cyrotor.centalinemacau.data.request.PayInfoRequest
import com.cyrotor.centalinemacau.data.request.SaleActivityListRequest
import com.cyrotor.centalinemacau.data.response.ArticleResponse
import com.cyrotor.centalinemacau.data.response.BuildingListResponse
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.ComplaintResponse
import com.cyrotor.centalinemacau.data.response.LiveBroadcastRoomsResponse
import com.cyrotor.centalinemacau.data.response.PropertyLookRecordResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.AddPropertyRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SaleActivitylistResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// Repository functions that wrap the API calls, each emitting the single API result as a flow
// on the IO dispatcher.
class MacauRepository(val api: MacaoApi) {

    /**
     * The flow is cold: the API call runs once per collector, so collecting twice sends the
     * request twice. flowOn moves only the upstream call to IO; the collector stays on its own
     * dispatcher.
     */
    fun fetchArticleList(request: ArticleRequest): Flow<ResponseResult<ResponseResultHeader<ArticleResponse>>> = flow {
        emit(api.getListWithNoStyle(request))
    }.flowOn(Dispatchers.IO)


    fun fetchSaleActivityPage(req: SaleActivityListRequest): Flow<ResponseResult<ResponseResultHeader<SaleActivitylistResponse>>> = flow {
        emit(api.saleActivityPagedList(req))
    }.flowOn(Dispatchers.IO)

    /**
     * The result is not wrapped in ResponseResultHeader, unlike the list fetches, so callers read
     * the record response directly.
     */
    fun addPropertyLookRecord(request :AddPropertyLookRecordRequest): Flow<ResponseResult<PropertyLookRecordResponse>> = flow {
        emit(api.addPropertyLook(request))
    }.flowOn(Dispatchers.IO)

    fun fetchLiveBroadcastRoomList(request: ActivityListRequest): Flow<ResponseResult<ResponseResultHeader<LiveBroadcastRoomsResponse>>> = flow {
        emit(api.getLiveBroadCastRoomList(request))
    }.flowOn(Dispatchers.IO)


    fun fetchSalesBuildingList(request: AgentBuildingListRequest): Flow<ResponseResult<ResponseResultHeader<BuildingListResponse>>> = flow{
        emit(api.salesBuilding(request))
    }.flowOn(Dispatchers.IO)

    /**
     * The API member is named AddRoperty and must be called by that exact name.
     */
    fun addProperty(request: AddPropertyRequest): Flow<ResponseResult<CommonResponse>> = flow{
        emit(api.AddRoperty(request))
    }.flowOn(Dispatchers.IO)

    /**
     * An exception thrown by the API call is not caught here; it reaches the collector and ends
     * the flow without emitting.
     */
    fun fetchPayInfo(request:PayInfoRequest): Flow<ResponseResult<JSMPayEntity>> = flow {
        emit(api.getMPayInfo(request))
    }.flowOn(Dispatchers.IO)

    /**
     * Each collection submits the complaint again, so a retried or re-collected flow can save a
     * duplicate record.
     */
    fun saveComplaint(request: ComplaintRequest): Flow<ResponseResult<ComplaintResponse>> = flow {
        emit(api.saveReportingRecord(request))
    }.flowOn(Dispatchers.IO)

}
