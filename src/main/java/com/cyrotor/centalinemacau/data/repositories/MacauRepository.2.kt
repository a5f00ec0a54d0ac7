package com.cyrotor.centalinemacau.data.repositories

import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.network.MacaoApi
import com.cyrotor.centalinemacau.data.request.EstateBookListRequest
import com.cyrotor.centalinemacau.data.request.InformationPlatformTabRequest
import com.cyrotor.centalinemacau.data.request.ThirdVerificationRequest
import com.cyrotor.centalinemacau.data.request.TransferWaitHandleToAgentRequest
import com.cyrotor.centalinemacau.data.response.BuildingListResponse
import com.cyrotor.centalinemacau.data.response.BuildingPropertyBrowseResponse
import com.cyrotor.centalinemacau.data.response.EstateBookDetailResponse
import com.cyrotor.centalinemacau.data.response.InformationPlatformTabResponse
import com.cyrotor.centalinemacau.data.response.OneHandBuildingResponse
import com.cyrotor.centalinemacau.data.response.ThirdWriteOffResponse
import com.cyrotor.centalinemacau.data.response.TransactionItemResponse
import com.cyrotor.centalinemacau.data.response.TransferWaitHandleToAgentResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.CommonSchoolRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.PropertyBrowseRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.PropertyRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

/**
 * Each method returns a cold flow: nothing is requested until the flow is collected, and every new
 * collection calls the api again. Each flow emits exactly one result and then completes.
 */
class MacauRepository(
    val api: MacaoApi
) {
    /**
     * ä¿¡æ¯å¹³å°æ‰“å¼€çš„é‚£ä¸ªå±•ç¤ºé€‰é¡¹tabçš„æŽ¥å£
     */
    fun getOptionsName(request: InformationPlatformTabRequest): Flow<ResponseResult<List<InformationPlatformTabResponse>>> = flow {
       // This call runs on Dispatchers.IO because of flowOn. The collector still receives the
       // value in its own context. No catch is applied, so an exception from the api reaches the
       // collector and ends the flow without an emission.
       val apiResult = api.getOptionsName(request)
        emit(apiResult)
    }.flowOn (Dispatchers.IO)

    /**
     * æ ¸é”€okçš„æŽ¥å£
     */
    fun thirdWriteOffCoupon(request: ThirdVerificationRequest): Flow<ResponseResult<ThirdWriteOffResponse>> = flow {
       // The same single-call pattern applies here. Collecting the flow twice sends the request
       // twice.
       val apiResult = api.thirdWriteOffCoupon(request)
        emit(apiResult)
    }.flowOn (Dispatchers.IO)

    /**
     *é™¢æ ¡ä¸€æ‰‹ä¹¦è¯¦æƒ…æŽ¥å£
     * referer é™¢æ ¡ä¸€æ‰‹ä¹¦å†™"school"
     * data -- json
     * ID
     */
    fun estateBookDetail(schoolData: CommonSchoolRequest): Flow<ResponseResult<EstateBookDetailResponse>> = flow {
        // The request object is passed through unchanged; the repository adds no fields.
        val apiResult =api.estateBookDetail(schoolData)
        emit(apiResult)
    }.flowOn(Dispatchers.IO)

    /**
     * æˆ‘çš„æˆ¿å±‹tabæµè§ˆè®°å½•
     */
    fun getPagedListBrowserHistory(request: PropertyBrowseRequest): Flow<ResponseResult<ResponseResultHeader<BuildingPropertyBrowseResponse>>> = flow {
        // The paged result arrives wrapped in ResponseResultHeader, unlike the non-paged calls
        // above.
        emit(api.GetPagedListBrowserHistory(request))
    }.flowOn(Dispatchers.IO)

    /**
     * æˆäº¤ä¸€è§ˆ
     */
    fun transactionList(body: RequestBody): Flow<ResponseResult<ResponseResultHeader<TransactionItemResponse>>> = flow {
        // The body is prebuilt by the caller and passed through as is. Its content type and
        // encoding are decided upstream.
        emit(api.transactionList(body))
    }.flowOn(Dispatchers.IO)

    /**
     * é™¢æ ¡ä¸€æ‰‹ä¹¦åˆ—è¡¨æŽ¥å£
     */
    fun estateBookList(request: EstateBookListRequest): Flow<ResponseResult<ResponseResultHeader<OneHandBuildingResponse>>> = flow {
        emit(api.estateBookList(request))
    }.flowOn(Dispatchers.IO)

    /**
     * æˆ‘çš„æˆ¿å±‹tabæˆ‘çš„æˆ¿å±‹
     */
    fun getPagedListByUser(request: PropertyRequest): Flow<ResponseResult<ResponseResultHeader<BuildingListResponse>>> = flow {
        // This is another paged call; its result is wrapped in ResponseResultHeader.
        emit(api.GetPagedListByUser(request))
    }.flowOn(Dispatchers.IO)

    /**
     * è½¬å•
     */

    fun transferWaitHandleToOtherAgent(request: TransferWaitHandleToAgentRequest): Flow<ResponseResult<TransferWaitHandleToAgentResponse>> = flow {
        // Collecting this flow again re-sends the request. Collectors should not re-collect it to
        // retry unless repeating the request is acceptable.
        emit(api.transferWaitHandleToOtherAgent(request))
    }.flowOn(Dispatchers.IO)

}
