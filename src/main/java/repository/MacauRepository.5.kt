package repository

import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.network.MacaoApi
import com.cyrotor.centalinemacau.data.request.AddNotesReqeust
import com.cyrotor.centalinemacau.data.request.EvaluationRequest
import com.cyrotor.centalinemacau.data.request.InformationPlatformRequest
import com.cyrotor.centalinemacau.data.request.ReceiveCouponRequest
import com.cyrotor.centalinemacau.data.response.AddEvaluationResponseResponse
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse
import com.cyrotor.centalinemacau.data.response.AddNotesResponse
import com.cyrotor.centalinemacau.data.response.BindInvitedPersonResponse
import com.cyrotor.centalinemacau.data.response.InformationPlatformResponse
import com.cyrotor.centalinemacau.data.response.QuestionResponse
import com.cyrotor.centalinemacau.data.response.ReceiveCouponResponse
import com.cyrotor.centalinemacau.data.response.RemovePhotoResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import nk.x0_2

// Each call wraps one API request in a flow that runs on a background dispatcher.
class MacauRepository(val api: MacaoApi) {

    /**
     * Each function returns a cold flow, so nothing is sent until the flow is collected, and every
     * new collection sends the request again. Collectors that must not repeat a write (favorite,
     * coupon, notes) should collect once.
     */
    fun getIFTList(request: InformationPlatformRequest): Flow<ResponseResult<ResponseResultHeader<InformationPlatformResponse>>> = flow {
        // Exactly one value is emitted. An exception from the call is not caught here and reaches
        // the collector.
        emit(api.getIFTList(request))
    }.flowOn(x0_2.b())

    fun questionList(): Flow<ResponseResult<ResponseResultHeader<QuestionResponse>>> = flow {
        emit(api.questionList())
    }.flowOn(x0_2.b())

    fun addEvaluation(request: EvaluationRequest)
            : Flow<ResponseResult<AddEvaluationResponseResponse>> = flow {
        emit(api.addEvaluation(request))
    }.flowOn(x0_2.b())

    /**
     * This returns a list result, unlike getInvitedPerson below, which takes the same code but
     * returns a single-object result.
     */
    fun getInvitationPersons(code: String):
            Flow<ResponseListResult<BindInvitedPersonResponse>> = flow {
        emit(api.getInvitationPersons(code))
    }.flowOn(x0_2.b())

    fun receiveCoupon(request: ReceiveCouponRequest): Flow<ResponseResult<ReceiveCouponResponse>> = flow {
        emit(api.receiveCoupon(request))
    }.flowOn(x0_2.b())

    /**
     * Collecting this twice sends two add requests for the same propertyId.
     */
    fun addFavorite(propertyId: String): Flow<ResponseResult<AddFavoriteResponse>> = flow {
        emit(api.addFavorite(propertyId))
    }.flowOn(x0_2.b())

    fun getInvitedPerson(code: String): Flow<ResponseResult<BindInvitedPersonResponse>> = flow {
        emit(api.getInvitedPerson(code))
    }.flowOn(x0_2.b())

    fun removePhoto(keyId: String):
            Flow<ResponseResult<RemovePhotoResponse>> = flow {
        emit(api.removePhoto(keyId))
    }.flowOn(x0_2.b())

    fun addNotes(request: AddNotesReqeust): Flow<ResponseResult<AddNotesResponse>> = flow {
        emit(api.addNotes(request))
    }.flowOn(x0_2.b())
}
