package app.repository

import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.network.MacaoApi
import com.cyrotor.centalinemacau.data.request.BuildingDetailRequest
import com.cyrotor.centalinemacau.data.request.EstateComparisonRequest
import com.cyrotor.centalinemacau.data.request.EvaluationRecordRequest
import com.cyrotor.centalinemacau.data.request.FavoriteListRequest
import com.cyrotor.centalinemacau.data.request.FeedBackRequest
import com.cyrotor.centalinemacau.data.request.NotesRequest
import com.cyrotor.centalinemacau.data.response.BuildingDetailResponse
import com.cyrotor.centalinemacau.data.response.Estate360Response
import com.cyrotor.centalinemacau.data.response.EstateComparisonResponse
import com.cyrotor.centalinemacau.data.response.EvaluationRecordResponse
import com.cyrotor.centalinemacau.data.response.FeedbackResponse
import com.cyrotor.centalinemacau.data.response.NotesResponse
import com.cyrotor.centalinemacau.data.response.PropertyDorleNiaResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.CommonKeyAndEstateNoRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.PersonalMenuRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.PersonalMenulistResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ReturnRateResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Every method returns a cold Flow, so no request is sent until the flow is collected, and each
 * new collection calls the api again.
 */
class MacauRepository(private val api: MacaoApi) {

    /**
     * flowOn(Dispatchers.IO) runs the api call on the IO dispatcher, while the caller still
     * collects on its own context. Collectors get exactly one value, or the api's exception if the
     * call fails.
     */
    fun personalMenuList(request: PersonalMenuRequest): Flow<ResponseListResult<PersonalMenulistResponse>> {
        return flow {
            emit(api.personalMenuList(request))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The request is captured when this method is called. If it is mutated before collection, the
     * call sends the mutated values.
     */
    fun getEstateReturnRate(request: CommonKeyAndEstateNoRequest): Flow<ResponseResult<ReturnRateResponse>> {
        return flow {
            emit(api.getEstateReturnRate(request))
        }.flowOn(Dispatchers.IO)
    }

    // Emits a pair of two 360 results built from the same query map
    fun getEstate360(map: Map<String, Any?>): Flow<Pair<ResponseResult<ResponseResultHeader<Estate360Response>>, ResponseResult<ResponseResultHeader<Estate360Response>>>> = flow(
        PhoneGetListCoroutine(map, this)
    ).flowOn(
        Dispatchers.IO
    )



    /**
     * The response is emitted as returned, with no check on its status. Callers must handle an
     * error result or an empty list themselves.
     */
    fun getEstatesComparison(request: EstateComparisonRequest): Flow<ResponseListResult<EstateComparisonResponse>> {
        return flow {
            emit(api.getEstatesComparison(request))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The public name differs from the api method it calls, buildingPrivateDetail.
     */
    fun privateDomainDetail(request: BuildingDetailRequest): Flow<ResponseResult<BuildingDetailResponse>> {
        return flow {
            emit(api.buildingPrivateDetail(request))
        }.flowOn(Dispatchers.IO)
    }

    fun getEvaluationRecordList(request: EvaluationRecordRequest): Flow<ResponseResult<ResponseResultHeader<EvaluationRecordResponse>>> {
        return flow {
            emit(api.getEvaluationRecordList(request))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The feedback list sits directly inside ResponseResult, with no ResponseResultHeader around
     * it, unlike the evaluation and favorite lists.
     */
    fun queryFeedBackList(request: FeedBackRequest): Flow<ResponseResult<List<FeedbackResponse>>> {
        return flow {
            emit(api.queryFeedBackList(request))
        }.flowOn(Dispatchers.IO)
    }

    fun getFavoriteList(request: FavoriteListRequest): Flow<ResponseResult<ResponseResultHeader<PropertyDorleNiaResponse>>> {
        return flow {
            emit(api.getFavoriteList(request))
        }.flowOn(Dispatchers.IO)
    }


    /**
     * This follows the same single-call, IO-dispatched pattern as the methods above.
     */
    fun queryNotes(request: NotesRequest): Flow<ResponseResult<NotesResponse>> {
        return flow {
            emit(api.queryNotes(request))
        }.flowOn(Dispatchers.IO)
    }

}
