package app.repository

import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.network.MacaoApi
import com.cyrotor.centalinemacau.data.request.MapHouseResourceRequest
import com.cyrotor.centalinemacau.data.request.SaveOnLinePlayRequest
import com.cyrotor.centalinemacau.data.request.ShortageRegistrationRequest
import com.cyrotor.centalinemacau.data.request.SystemFeedbackRequest
import com.cyrotor.centalinemacau.data.response.AddSaveOnLinePlayResponse
import com.cyrotor.centalinemacau.data.response.AddVoteResponse
import com.cyrotor.centalinemacau.data.response.BuildingListHeader
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.MapMarkPointResponse
import com.cyrotor.centalinemacau.data.response.MoListResponse
import com.cyrotor.centalinemacau.data.response.OneHandBuildingResponse
import com.cyrotor.centalinemacau.data.response.OneHandListItem
import com.cyrotor.centalinemacau.data.response.SystemFeedBackResponse
import com.cyrotor.centalinemacau.data.response.WxShareHistoryResponse
import uk.c0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// Repository whose functions return flows of results from the remote API,
// each run on the IO dispatcher.
class MacauRepository(val api: MacaoApi) {

    /**
     * Cold flow: the API call runs only when a collector starts, and again on every new
     * collection, so collecting twice sends the request twice.
     */
    fun addSaveOnLinePlay(request: SaveOnLinePlayRequest) = flow {
        // Exactly one value is emitted per collection; if the API call throws, nothing is emitted
        // and the exception reaches the collector.
        emit(
            api.addSaveOnlinePlay(
                request
            )
        )
    }.flowOn(Dispatchers.IO)
	    
    /**
     * flowOn moves only the upstream call onto Dispatchers.IO; the collector keeps running in its
     * own context, so callers may collect on the main thread.
     */
    fun getMapRoomList(mapHouseResourceRequest: MapHouseResourceRequest) = flow {
        emit(
            api.getMapRoomList(mapHouseResourceRequest)
        )
    }.flowOn(Dispatchers.IO)

    fun saveReportingRecordSystem(request: SystemFeedbackRequest) = flow {
        emit(
            api.saveReportingRecordSystem(
                request
            )
        )
    }.flowOn(Dispatchers.IO)

    fun addVote(quarterValue: String) = flow {
        emit(
            api.addVote(
                quarterValue
            )
        )
    }.flowOn(Dispatchers.IO)

    fun getMapBuildingList(sellType: String) = flow {
        emit(
            api.getMapBuildingList(
                sellType
            )
        )
    }.flowOn(Dispatchers.IO)

    fun saveShortageRegistration(request: ShortageRegistrationRequest) = flow {
        emit(
            api.saveShortageRegistration(
                request
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * The request is passed through unchanged; this class never reads or checks its contents.
     */
    fun addWxShareHistory(request: c0_2) = flow {
        emit(
            api.addWxShareHistory(request)
        )
    }.flowOn(Dispatchers.IO)

    fun schoolEstateBookList(
        body: c0_2
    ) = flow {
        emit(api.schoolEstateBookList(body))
    }.flowOn(Dispatchers.IO)

    /**
     * Takes no arguments, so each collection issues the same call and may return different results
     * as server data changes.
     */
    fun allFocusOneHand() = flow {
        emit(api.allFocusOneHand())
    }.flowOn(Dispatchers.IO)

}
