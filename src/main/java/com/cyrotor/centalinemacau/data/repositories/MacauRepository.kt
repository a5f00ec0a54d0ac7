/*
 * Wraps each MacaoApi call in a cold Kotlin Flow so that callers can collect results without
 * blocking their own thread. Nearly every method builds flow { emit(api.x(...)) } and then applies
 * flowOn(Dispatchers.IO). As a result the request runs only when the flow is collected, it runs on
 * the IO dispatcher, it emits one value, and any exception thrown by the api reaches the collector
 * unchanged. Arguments pass through untouched, and the only state is the api reference, so the
 * methods can be called in any order. getRecentChatHistory is a plain suspend call with no flow,
 * and getEstate360 hands its collector to phoneGetListCoroutine.
 */
package com.cyrotor.centalinemacau.data.repositories

import app.repository.phoneGetListCoroutine
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.entities.JSALiPayEntity
import com.cyrotor.centalinemacau.data.entities.JSMPayEntity
import com.cyrotor.centalinemacau.data.entities.JSWxPayEntity
import com.cyrotor.centalinemacau.data.network.MacaoApi
import com.cyrotor.centalinemacau.data.request.ActivityListRequest
import com.cyrotor.centalinemacau.data.request.AddNotesReqeust
import com.cyrotor.centalinemacau.data.request.AddPropertyLookRecordRequest
import com.cyrotor.centalinemacau.data.request.AdvertiseRequest
import com.cyrotor.centalinemacau.data.request.AgencyBindingRequest
import com.cyrotor.centalinemacau.data.request.AgencyInteractionRequest
import com.cyrotor.centalinemacau.data.request.AgentBuildingListRequest
import com.cyrotor.centalinemacau.data.request.ArticleRequest
import com.cyrotor.centalinemacau.data.request.BindAgencyListRequest
import com.cyrotor.centalinemacau.data.request.BindInvitedPersonRequest
import com.cyrotor.centalinemacau.data.request.BrowserHistoryRequest
import com.cyrotor.centalinemacau.data.request.BuildingComparisonRequest
import com.cyrotor.centalinemacau.data.request.BuildingDetailRequest
import com.cyrotor.centalinemacau.data.request.CancelFavoriteRequest
import com.cyrotor.centalinemacau.data.request.ComplaintRequest
import com.cyrotor.centalinemacau.data.request.CouponAdvertiseRequest
import com.cyrotor.centalinemacau.data.request.CouponListRequest
import com.cyrotor.centalinemacau.data.request.CreateGroupChatRequest
import com.cyrotor.centalinemacau.data.request.CustomerInteractionRequest
import com.cyrotor.centalinemacau.data.request.CustomerListRequest
import com.cyrotor.centalinemacau.data.request.EstateBookListRequest
import com.cyrotor.centalinemacau.data.request.EstateBuildingListRequest
import com.cyrotor.centalinemacau.data.request.EstateComparisonRequest
import com.cyrotor.centalinemacau.data.request.EstateEvaluateFavourRequest
import com.cyrotor.centalinemacau.data.request.EstateEvaluateListRequest
import com.cyrotor.centalinemacau.data.request.EstateEvaluateRequest
import com.cyrotor.centalinemacau.data.request.EvaluationRecordRequest
import com.cyrotor.centalinemacau.data.request.EvaluationRequest
import com.cyrotor.centalinemacau.data.request.FavoriteListRequest
import com.cyrotor.centalinemacau.data.request.FeedBackRequest
import com.cyrotor.centalinemacau.data.request.HouseInfoForVideoRequest
import com.cyrotor.centalinemacau.data.request.InformationPlatformRequest
import com.cyrotor.centalinemacau.data.request.InformationPlatformTabRequest
import com.cyrotor.centalinemacau.data.request.MapHouseResourceRequest
import com.cyrotor.centalinemacau.data.request.NearByBuildingListRequest
import com.cyrotor.centalinemacau.data.request.NearByShopRequest
import com.cyrotor.centalinemacau.data.request.NotesRequest
import com.cyrotor.centalinemacau.data.request.PayInfoRequest
import com.cyrotor.centalinemacau.data.request.PayWaysRequest
import com.cyrotor.centalinemacau.data.request.PhotoRequest
import com.cyrotor.centalinemacau.data.request.QueryPropertyLookRecordRequest
import com.cyrotor.centalinemacau.data.request.ReceiveCouponRequest
import com.cyrotor.centalinemacau.data.request.RegionRequest
import com.cyrotor.centalinemacau.data.request.SaleActivityListRequest
import com.cyrotor.centalinemacau.data.request.SaveOnLinePlayRequest
import com.cyrotor.centalinemacau.data.request.SendVerificationCodeRequest
import com.cyrotor.centalinemacau.data.request.ShortageRegistrationRequest
import com.cyrotor.centalinemacau.data.request.StaffInfoForBuildingRequest
import com.cyrotor.centalinemacau.data.request.StaffLoginRequest
import com.cyrotor.centalinemacau.data.request.SyncAAddRequest
import com.cyrotor.centalinemacau.data.request.SystemFeedbackRequest
import com.cyrotor.centalinemacau.data.request.SystemNotificationDetailRequest
import com.cyrotor.centalinemacau.data.request.Take360Request
import com.cyrotor.centalinemacau.data.request.ThirdVerificationRequest
import com.cyrotor.centalinemacau.data.request.TransferWaitHandleToAgentRequest
import com.cyrotor.centalinemacau.data.request.UpdateRemarkNameRequest
import com.cyrotor.centalinemacau.data.request.UpdateUserAvatarRequest
import com.cyrotor.centalinemacau.data.request.UpdateUserInfoRequest
import com.cyrotor.centalinemacau.data.request.UpdateUserPhoneNumberRequest
import com.cyrotor.centalinemacau.data.request.UploadPhotoOrVideoRequest
import com.cyrotor.centalinemacau.data.request.UserCouponListRequest
import com.cyrotor.centalinemacau.data.request.UserLoginForPhoneRequest
import com.cyrotor.centalinemacau.data.request.UserLoginForWeChatRequest
import com.cyrotor.centalinemacau.data.request.WriteOffCouponRequest
import com.cyrotor.centalinemacau.data.response.AccessHistoryResponse
import com.cyrotor.centalinemacau.data.response.ActivityDetailResponse
import com.cyrotor.centalinemacau.data.response.ActivityListResponse
import com.cyrotor.centalinemacau.data.response.AddBrowserHistoryResponse
import com.cyrotor.centalinemacau.data.response.AddEvaluationResponseResponse
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse
import com.cyrotor.centalinemacau.data.response.AddNotesResponse
import com.cyrotor.centalinemacau.data.response.AddSaveOnLinePlayResponse
import com.cyrotor.centalinemacau.data.response.AddVoteResponse
import com.cyrotor.centalinemacau.data.response.AdvertiseResponse
import com.cyrotor.centalinemacau.data.response.AgencyInteractionListHeader
import com.cyrotor.centalinemacau.data.response.ArticleResponse
import com.cyrotor.centalinemacau.data.response.BindFavoriteAgencyResponse
import com.cyrotor.centalinemacau.data.response.BindInvitedPersonResponse
import com.cyrotor.centalinemacau.data.response.BuildingComparisonHeader
import com.cyrotor.centalinemacau.data.response.BuildingDetailResponse
import com.cyrotor.centalinemacau.data.response.BuildingFrameResponse
import com.cyrotor.centalinemacau.data.response.BuildingListHeader
import com.cyrotor.centalinemacau.data.response.BuildingListResponse
import com.cyrotor.centalinemacau.data.response.BuildingPropertyBrowseResponse
import com.cyrotor.centalinemacau.data.response.BuildingPropertyFollowResponse
import com.cyrotor.centalinemacau.data.response.BuildingPropertyLookResponse
import com.cyrotor.centalinemacau.data.response.BuildingPropertyResponse
import com.cyrotor.centalinemacau.data.response.BuildingPropertyTransactionResponse
import com.cyrotor.centalinemacau.data.response.BuyHouseReasonListResult
import com.cyrotor.centalinemacau.data.response.BuyHouseReasonResponse
import com.cyrotor.centalinemacau.data.response.BuyHouseReasonResult
import com.cyrotor.centalinemacau.data.response.ChangeWaitHandleStateResponse
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.ComplaintResponse
import com.cyrotor.centalinemacau.data.response.CouponBackgroundImageResponse
import com.cyrotor.centalinemacau.data.response.CouponListResponse
import com.cyrotor.centalinemacau.data.response.CreateGroupChatResponse
import com.cyrotor.centalinemacau.data.response.CustomerInteractionListHeader
import com.cyrotor.centalinemacau.data.response.CustomerResponse
import com.cyrotor.centalinemacau.data.response.Estate360DetailHeader
import com.cyrotor.centalinemacau.data.response.Estate360Response
import com.cyrotor.centalinemacau.data.response.EstateBookDetailResponse
import com.cyrotor.centalinemacau.data.response.EstateBuildingListResponse
import com.cyrotor.centalinemacau.data.response.EstateComparisonResponse
import com.cyrotor.centalinemacau.data.response.EstateEvaluateListResponse
import com.cyrotor.centalinemacau.data.response.EvaluationRecordResponse
import com.cyrotor.centalinemacau.data.response.FeedbackResponse
import com.cyrotor.centalinemacau.data.response.HomeModuleResponse
import com.cyrotor.centalinemacau.data.response.HouseExpertInfoResponse
import com.cyrotor.centalinemacau.data.response.HtmlDesignResponse
import com.cyrotor.centalinemacau.data.response.InformationPlatformResponse
import com.cyrotor.centalinemacau.data.response.InformationPlatformTabResponse
import com.cyrotor.centalinemacau.data.response.LiveBroadcastRoomsResponse
import com.cyrotor.centalinemacau.data.response.LoginForPhoneResponse
import com.cyrotor.centalinemacau.data.response.MapMarkPointResponse
import com.cyrotor.centalinemacau.data.response.MoListResponse
import com.cyrotor.centalinemacau.data.response.NotesResponse
import com.cyrotor.centalinemacau.data.response.OneHandBuildingResponse
import com.cyrotor.centalinemacau.data.response.OneHandDetailResponse
import com.cyrotor.centalinemacau.data.response.OneHandListItem
import com.cyrotor.centalinemacau.data.response.PayWaysResponse
import com.cyrotor.centalinemacau.data.response.PropertyDorleNiaResponse
import com.cyrotor.centalinemacau.data.response.PropertyLookRecordResponse
import com.cyrotor.centalinemacau.data.response.QuestionResponse
import com.cyrotor.centalinemacau.data.response.ReceiveCouponResponse
import com.cyrotor.centalinemacau.data.response.RecentChatHistoryResponse
import com.cyrotor.centalinemacau.data.response.RegionResponse
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import com.cyrotor.centalinemacau.data.response.RemovePhotoResponse
import com.cyrotor.centalinemacau.data.response.SearchResponse
import com.cyrotor.centalinemacau.data.response.SendVerificationCodeResponse
import com.cyrotor.centalinemacau.data.response.ShopDetailResponse
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import com.cyrotor.centalinemacau.data.response.StaffLoginResponse
import com.cyrotor.centalinemacau.data.response.SystemFeedBackResponse
import com.cyrotor.centalinemacau.data.response.SystemMessageResponse
import com.cyrotor.centalinemacau.data.response.SystemNotificationDetailResponse
import com.cyrotor.centalinemacau.data.response.ThirdWriteOffResponse
import com.cyrotor.centalinemacau.data.response.TransactionItemResponse
import com.cyrotor.centalinemacau.data.response.TransferWaitHandleToAgentResponse
import com.cyrotor.centalinemacau.data.response.UnregisterUserAccountResponse
import com.cyrotor.centalinemacau.data.response.UpdateRemarkNameResponse
import com.cyrotor.centalinemacau.data.response.UpdateUserAvatarResponse
import com.cyrotor.centalinemacau.data.response.UpdateUserInfoResponse
import com.cyrotor.centalinemacau.data.response.UpdateUserPhoneNumberResponse
import com.cyrotor.centalinemacau.data.response.UploadPhotoOrVideoResponse
import com.cyrotor.centalinemacau.data.response.UploadSingleFileResponse
import com.cyrotor.centalinemacau.data.response.UserCouponListResponse
import com.cyrotor.centalinemacau.data.response.UserInfoResponse
import com.cyrotor.centalinemacau.data.response.UserLoginForWeChatResponse
import com.cyrotor.centalinemacau.data.response.VersionResponse
import com.cyrotor.centalinemacau.data.response.WriteOffCouponResponse
import com.cyrotor.centalinemacau.data.response.WxShareHistoryResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.AddPropertyRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.CommonKeyAndEstateNoRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.CommonSchoolRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.EstateDynamicAndUnitRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.MiniQrCodePostRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.MiniQrCodeRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.PersonalMenuRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.PropertyBrowseRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.PropertyRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.SchoolListRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.ShareRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.EstateDynamicResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.EstateUnitResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.PersonalMenulistResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ReturnRateResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SaleActivitylistResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SchoolDetailsResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SchoolListResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SchoolResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Holds the one MacaoApi instance that every method delegates to. Because api is a public val,
 * callers can also reach it directly, and doing so skips the Dispatchers.IO switch that each
 * wrapper applies.
 */
class MacauRepository(val api: MacaoApi) {
    /**
     * The type argument of ResponseResult is nullable here, so a collector must cope with a
     * missing payload. userLoginForPhone further down declares a non-null one.
     */
    fun userLoginForWeChat(
        request: UserLoginForWeChatRequest
    ): Flow<ResponseResult<UserLoginForWeChatResponse?>> = flow {
        // flow {} is cold, so every collection runs this block again. Collecting the returned flow
        // twice therefore sends the login request twice.
        emit(api.userLoginForWeChat(request))
    }.flowOn(Dispatchers.IO)

    /**
     * Shares PayInfoRequest with getWechatPayInfo and fetchPayInfo. Which api method receives the
     * request decides the payment entity that comes back, for example JSALiPayEntity here and
     * JSMPayEntity in fetchPayInfo.
     */
    fun getAliPayInfo(
        request: PayInfoRequest
    ): Flow<ResponseResult<JSALiPayEntity?>> = flow {
        // flowOn(Dispatchers.IO) affects only this upstream block. Operators that the caller adds
        // after this method still run in the collector's own context.
        emit(api.getAliPayInfo(request))
    }.flowOn(Dispatchers.IO)

    // 楼盘详情-成交记录
    fun getRopertyTransaction(
        request: PropertyBrowseRequest
    ): Flow<ResponseResult<ResponseResultHeader<BuildingPropertyTransactionResponse?>>> = flow {
        // Delegates to the capitalised api method GetRopertyTransaction. The payload is wrapped
        // twice, ResponseResult around ResponseResultHeader, and the innermost type is nullable.
        emit(api.GetRopertyTransaction(request))
    }.flowOn(Dispatchers.IO)

    /**
     * 首页模块配置
     */
    fun getAppHomeModuleConfig(): Flow<ResponseListResult<HomeModuleResponse?>> = flow {
        // Takes no argument and keeps no cache, so each collection fetches the module config
        // again. The result uses the ResponseListResult envelope rather than ResponseResult.
        emit(api.getAppHomeModuleConfig())
    }.flowOn(Dispatchers.IO)

    fun getSchoolByName(req: String):Flow<ResponseResult<SchoolResponse?>> = flow {
        // The raw string goes straight to the api, and this method does no trimming or blank
        // check. Any handling of an empty name happens in the api method.
        emit(api.getSchoolByName(req))
    }.flowOn(Dispatchers.IO)


    fun getAppMenuByName(name: String): Flow<ResponseResult<HtmlDesignResponse?>> = flow {
        // Same single-string pass-through as getSchoolByName, but the result is an
        // HtmlDesignResponse.
        emit(api.getAppMenuByName(name))
    }.flowOn(Dispatchers.IO)

    fun getSchoolDetails(req: String):Flow<ResponseResult<SchoolDetailsResponse?>> = flow {
        // req is forwarded untouched, so validating the identifier is left to the caller or the
        // api.
        emit(api.getSchoolDetails(req))
    }.flowOn(Dispatchers.IO)

    fun getBindingAgencyList(request: BindAgencyListRequest):Flow<ResponseResult<ResponseResultHeader<StaffInfoHeader?>>> = flow {
        // The paged header type is nullable inside the envelope, so a collector has to check it
        // before reading list data.
        emit(api.getBindingAgencyList(request))
    }.flowOn(Dispatchers.IO)

    fun getSchoolPagedList(req: SchoolListRequest):Flow<ResponseResult<ResponseResultHeader<SchoolListResponse?>>> = flow {
        // The result is a ResponseResultHeader page of SchoolListResponse. Any page number or size
        // travels inside SchoolListRequest, and this method never changes it.
        emit(api.getSchoolPagedList(req))
    }.flowOn(Dispatchers.IO)

    /**
     * ä¿¡æ¯å¹³å°æ‰“å¼€çš„é‚£ä¸ªå±•ç¤ºé€‰é¡¹tabçš„æŽ¥å£
     */
    fun getOptionsName(request: InformationPlatformTabRequest): Flow<ResponseResult<List<InformationPlatformTabResponse>>> = flow {
       // The value is kept in a local only so it can be emitted. The List element type is
       // non-null, unlike the nullable payloads at the top of the class.
       val apiResult = api.getOptionsName(request)
        emit(apiResult)
    }.flowOn (Dispatchers.IO)

    /**
     * æ ¸é”€okçš„æŽ¥å£
     */
    fun thirdWriteOffCoupon(request: ThirdVerificationRequest): Flow<ResponseResult<ThirdWriteOffResponse>> = flow {
       // Each collection sends the write-off again. Adding a retry operator or collecting the flow
       // a second time therefore repeats the call against the api.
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
        // The whole CommonSchoolRequest object is passed on, so any referer or id that the api
        // needs must already be set by the caller.
        val apiResult =api.estateBookDetail(schoolData)
        emit(apiResult)
    }.flowOn(Dispatchers.IO)

    /**
     * æˆ‘çš„æˆ¿å±‹tabæµè§ˆè®°å½•
     */
    fun getPagedListBrowserHistory(request: PropertyBrowseRequest): Flow<ResponseResult<ResponseResultHeader<BuildingPropertyBrowseResponse>>> = flow {
        // Calls the capitalised api method GetPagedListBrowserHistory. The result is a paged
        // header, and its type arguments are non-null.
        emit(api.GetPagedListBrowserHistory(request))
    }.flowOn(Dispatchers.IO)

    /**
     * æˆäº¤ä¸€è§ˆ
     */
    fun transactionList(body: RequestBody): Flow<ResponseResult<ResponseResultHeader<TransactionItemResponse>>> = flow {
        // The caller builds the okhttp3 RequestBody, including its media type and encoding. This
        // method adds no fields and does not inspect the body.
        emit(api.transactionList(body))
    }.flowOn(Dispatchers.IO)

    /**
     * é™¢æ ¡ä¸€æ‰‹ä¹¦åˆ—è¡¨æŽ¥å£
     */
    fun estateBookList(request: EstateBookListRequest): Flow<ResponseResult<ResponseResultHeader<OneHandBuildingResponse>>> = flow {
        // Takes a typed EstateBookListRequest. schoolEstateBookList instead takes a raw
        // RequestBody and lets the api infer its result type.
        emit(api.estateBookList(request))
    }.flowOn(Dispatchers.IO)

    /**
     * æˆ‘çš„æˆ¿å±‹tabæˆ‘çš„æˆ¿å±‹
     */
    fun getPagedListByUser(request: PropertyRequest): Flow<ResponseResult<ResponseResultHeader<BuildingListResponse>>> = flow {
        // Calls GetPagedListByUser. The result is a BuildingListResponse page inside
        // ResponseResultHeader, which differs from the BuildingListHeader that getBuildingList
        // returns.
        emit(api.GetPagedListByUser(request))
    }.flowOn(Dispatchers.IO)

    /**
     * è½¬å•
     */

    fun transferWaitHandleToOtherAgent(request: TransferWaitHandleToAgentRequest): Flow<ResponseResult<TransferWaitHandleToAgentResponse>> = flow {
        // A state-changing call with no guard against repeats, so every new collection issues the
        // transfer again.
        emit(api.transferWaitHandleToOtherAgent(request))
    }.flowOn(Dispatchers.IO)

    /**
     * Has no declared return type, so the type is inferred from api.getCouponList. Changing that
     * api signature silently changes the type this method returns to every caller.
     */
    fun getCouponList(request: CouponListRequest) = flow {
        emit(api.getCouponList(request))
    }.flowOn(Dispatchers.IO)

    fun getVideoDetail(keyId: String) = flow {
        // keyId is forwarded as is. The emitted type comes from api.getVideoDetail because no type
        // is declared here.
        emit(api.getVideoDetail(keyId))
    }.flowOn(Dispatchers.IO)

    fun getCustomerInteraction(request: CustomerInteractionRequest) = flow {
        // Inferred return type, as in getCouponList. The emitted value is whatever
        // api.getCustomerInteraction returns.
        emit(api.getCustomerInteraction(request))
    }.flowOn(Dispatchers.IO)

    fun getWechatPayInfo(request: PayInfoRequest) = flow {
        // Shares PayInfoRequest with getAliPayInfo, but its return type is inferred from
        // api.getWechatPayInfo rather than declared.
        emit(api.getWechatPayInfo(request))
    }.flowOn(Dispatchers.IO)

    fun getDetailWithCode(code: String) = flow {
        // The code string goes to the api without checks. No return type is declared, so it
        // follows the api method.
        emit(api.getDetailWithCode(code))
    }.flowOn(Dispatchers.IO)

    fun insertHistory(propertyId: String) = flow {
        // Each collection calls api.insertHistory once more, so re-collecting the same flow
        // records the propertyId again.
        emit(api.insertHistory(propertyId))
    }.flowOn(Dispatchers.IO)

    fun getEstateBuildingList(request: EstateBuildingListRequest) = flow {
        // Forwards EstateBuildingListRequest unchanged. The emitted type is inferred from the api
        // method.
        emit(api.getEstateBuildingList(request))
    }.flowOn(Dispatchers.IO)

    fun nearbyBuildings(request: NearByBuildingListRequest) = flow {
        // Forwards NearByBuildingListRequest unchanged, with the return type inferred from
        // api.nearbyBuildings.
        emit(api.nearbyBuildings(request))
    }.flowOn(Dispatchers.IO)

    fun getEstateEvaluateList(request: EstateEvaluateListRequest) = flow {
        // Forwards the list request unchanged. Paging, if the request carries it, is left entirely
        // to the api.
        emit(api.getEstateEvaluateList(request))
    }.flowOn(Dispatchers.IO)

    fun personalMenuList(request: PersonalMenuRequest): Flow<ResponseListResult<PersonalMenulistResponse>> {
        // Uses a block body with return, yet behaves exactly like the expression-bodied wrappers:
        // the request is lazy, runs on IO, and emits once.
        return flow {
            emit(api.personalMenuList(request))
        }.flowOn(Dispatchers.IO)
    }

    fun getEstateReturnRate(request: CommonKeyAndEstateNoRequest): Flow<ResponseResult<ReturnRateResponse>> {
        return flow {
            // Same lazy IO pattern, emitting a ResponseResult<ReturnRateResponse> built from the
            // key and estate number request.
            emit(api.getEstateReturnRate(request))
        }.flowOn(Dispatchers.IO)
    }

    // Emits a pair of two 360 results built from the same query map
    fun getEstate360(map: Map<String, Any>): Flow<Pair<ResponseResult<ResponseResultHeader<Estate360Response>>?, ResponseResult<ResponseResultHeader<Estate360Response>>>> = flow {
        // Emission is delegated instead of done here. The query map, this repository and the
        // FlowCollector (this inside flow {}) are handed to phoneGetListCoroutine, which decides
        // what it emits and how many Pairs. flow {} rejects emission from another coroutine, so
        // any emit it makes must happen in this same coroutine. The first Pair element is typed
        // nullable and the second is not.
        phoneGetListCoroutine(map, this@MacauRepository, this)
    }.flowOn(
        Dispatchers.IO
    )



    fun getEstatesComparison(request: EstateComparisonRequest): Flow<ResponseListResult<EstateComparisonResponse>> {
        return flow {
            // Emits one ResponseListResult holding the comparison rows. The estate set being
            // compared is whatever EstateComparisonRequest carries.
            emit(api.getEstatesComparison(request))
        }.flowOn(Dispatchers.IO)
    }

    fun privateDomainDetail(request: BuildingDetailRequest): Flow<ResponseResult<BuildingDetailResponse>> {
        return flow {
            // Uses the same request and response types as estateDetail but calls
            // api.buildingPrivateDetail rather than api.buildingDetail. Swapping the two methods
            // changes which endpoint is hit.
            emit(api.buildingPrivateDetail(request))
        }.flowOn(Dispatchers.IO)
    }

    fun getEvaluationRecordList(request: EvaluationRecordRequest): Flow<ResponseResult<ResponseResultHeader<EvaluationRecordResponse>>> {
        return flow {
            // Returns a paged ResponseResultHeader of evaluation records, and the request is
            // forwarded without changes.
            emit(api.getEvaluationRecordList(request))
        }.flowOn(Dispatchers.IO)
    }

    fun queryFeedBackList(request: FeedBackRequest): Flow<ResponseResult<List<FeedbackResponse>>> {
        return flow {
            // The payload is a plain List wrapped in ResponseResult, with no paging header.
            // Callers get whatever the api returns in a single emission.
            emit(api.queryFeedBackList(request))
        }.flowOn(Dispatchers.IO)
    }

    fun getFavoriteList(request: FavoriteListRequest): Flow<ResponseResult<ResponseResultHeader<PropertyDorleNiaResponse>>> {
        return flow {
            // Emits the same response type as getBrowserHistoryList, so one list adapter can
            // render either result.
            emit(api.getFavoriteList(request))
        }.flowOn(Dispatchers.IO)
    }


    fun queryNotes(request: NotesRequest): Flow<ResponseResult<NotesResponse>> {
        return flow {
            // Forwards NotesRequest and emits a single NotesResponse rather than a page.
            emit(api.queryNotes(request))
        }.flowOn(Dispatchers.IO)
    }

    fun fetchArticleList(request: ArticleRequest): Flow<ResponseResult<ResponseResultHeader<ArticleResponse>>> = flow {
        // The public name differs from the api method it calls, getListWithNoStyle. Search for
        // that api name when tracing this endpoint.
        emit(api.getListWithNoStyle(request))
    }.flowOn(Dispatchers.IO)


    fun fetchSaleActivityPage(req: SaleActivityListRequest): Flow<ResponseResult<ResponseResultHeader<SaleActivitylistResponse>>> = flow {
        // Wraps api.saleActivityPagedList. The paging fields live in SaleActivityListRequest.
        emit(api.saleActivityPagedList(req))
    }.flowOn(Dispatchers.IO)

    fun addPropertyLookRecord(request :AddPropertyLookRecordRequest): Flow<ResponseResult<PropertyLookRecordResponse>> = flow {
        // Calls api.addPropertyLook. Re-collecting the flow adds another look record through the
        // api.
        emit(api.addPropertyLook(request))
    }.flowOn(Dispatchers.IO)

    fun fetchLiveBroadcastRoomList(request: ActivityListRequest): Flow<ResponseResult<ResponseResultHeader<LiveBroadcastRoomsResponse>>> = flow {
        // Takes the same ActivityListRequest as getActivityList, but it calls
        // getLiveBroadCastRoomList and returns live-room pages.
        emit(api.getLiveBroadCastRoomList(request))
    }.flowOn(Dispatchers.IO)


    fun fetchSalesBuildingList(request: AgentBuildingListRequest): Flow<ResponseResult<ResponseResultHeader<BuildingListResponse>>> = flow{
        // Calls api.salesBuilding and returns the same BuildingListResponse page type as
        // getPagedListByUser.
        emit(api.salesBuilding(request))
    }.flowOn(Dispatchers.IO)

    fun addProperty(request: AddPropertyRequest): Flow<ResponseResult<CommonResponse>> = flow{
        // Calls the capitalised api method AddRoperty and emits a generic CommonResponse.
        emit(api.AddRoperty(request))
    }.flowOn(Dispatchers.IO)

    fun fetchPayInfo(request:PayInfoRequest): Flow<ResponseResult<JSMPayEntity>> = flow {
        // Calls api.getMPayInfo with the shared PayInfoRequest and returns JSMPayEntity.
        emit(api.getMPayInfo(request))
    }.flowOn(Dispatchers.IO)

    fun saveComplaint(request: ComplaintRequest): Flow<ResponseResult<ComplaintResponse>> = flow {
        // Calls api.saveReportingRecord. saveReportingRecordSystem below calls a separate api
        // method with a different request type.
        emit(api.saveReportingRecord(request))
    }.flowOn(Dispatchers.IO)

    fun addSaveOnLinePlay(request: SaveOnLinePlayRequest) = flow {
        // The return type is inferred, and the request is forwarded without changes.
        emit(
            api.addSaveOnlinePlay(
                request
            )
        )
    }.flowOn(Dispatchers.IO)
	    
    fun getMapRoomList(mapHouseResourceRequest: MapHouseResourceRequest) = flow {
        // The map query object is passed through, and the result type follows api.getMapRoomList.
        emit(
            api.getMapRoomList(mapHouseResourceRequest)
        )
    }.flowOn(Dispatchers.IO)

    fun saveReportingRecordSystem(request: SystemFeedbackRequest) = flow {
        // Takes a SystemFeedbackRequest, unlike saveComplaint. The return type is inferred from
        // the api.
        emit(
            api.saveReportingRecordSystem(
                request
            )
        )
    }.flowOn(Dispatchers.IO)

    fun addVote(quarterValue: String) = flow {
        // quarterValue is passed as a raw string. Each collection sends one more vote call.
        emit(
            api.addVote(
                quarterValue
            )
        )
    }.flowOn(Dispatchers.IO)

    fun getMapBuildingList(sellType: String) = flow {
        // sellType is a free string passed straight to the api, and this method does no mapping or
        // validation.
        emit(
            api.getMapBuildingList(
                sellType
            )
        )
    }.flowOn(Dispatchers.IO)

    fun saveShortageRegistration(request: ShortageRegistrationRequest) = flow {
        // Forwards the registration request unchanged, with the return type inferred.
        emit(
            api.saveShortageRegistration(
                request
            )
        )
    }.flowOn(Dispatchers.IO)

    fun addWxShareHistory(request: RequestBody) = flow {
        // Takes a caller-built RequestBody, so the caller decides the share payload and its
        // content type.
        emit(
            api.addWxShareHistory(request)
        )
    }.flowOn(Dispatchers.IO)

    fun schoolEstateBookList(
        body: RequestBody
    ) = flow {
        // A RequestBody variant of the book list, with its result type inferred from the api.
        emit(api.schoolEstateBookList(body))
    }.flowOn(Dispatchers.IO)

    fun allFocusOneHand() = flow {
        // Takes no arguments and keeps no cache, so every collection fetches the full list again.
        emit(api.allFocusOneHand())
    }.flowOn(Dispatchers.IO)

    fun getNearbyShopsList(request: NearByShopRequest): Flow<ResponseListResult<ShopDetailResponse>> = flow {
        // Emits a ResponseListResult of shop details for the area described in the request.
        emit(api.getNearbyShopsList(request))
    }.flowOn(Dispatchers.IO)

    fun search(name: String): Flow<ResponseListResult<SearchResponse>> = flow {
        // The name goes through untouched. Callers that search while the user types start a new
        // request for each flow they collect.
        emit(api.search(name))
    }.flowOn(Dispatchers.IO)

    fun bindingInvitedPerson(request: BindInvitedPersonRequest): Flow<ResponseResult<BindInvitedPersonResponse>> = flow {
        // Binds the invited person described by the request. Collecting again repeats the binding
        // call.
        emit(api.bindingInvitedPerson(request))
    }.flowOn(Dispatchers.IO)

    fun getOfficialNews(): Flow<ResponseResult<ResponseResultHeader<SystemMessageResponse>>> = flow {
        // Takes no arguments and returns a paged header of system messages.
        emit(api.getOfficialNews())
    }.flowOn(Dispatchers.IO)

    fun searchHouseExpertInformation(name: String): Flow<ResponseResult<HouseExpertInfoResponse>> = flow {
        // The name string is forwarded untouched to the expert search.
        emit(api.searchHouseExpertInformation(name))
    }.flowOn(Dispatchers.IO)

    fun cancelFavorite(request: CancelFavoriteRequest): Flow<ResponseResult<RemoveFavoriteResponse>> = flow {
        // Uses a CancelFavoriteRequest, while addFavorite takes only a propertyId string, so the
        // two calls are not symmetric in their input.
        emit(api.cancelFavorite(request))
    }.flowOn(Dispatchers.IO)

    fun getOfficialNewsDetail(request: SystemNotificationDetailRequest): Flow<ResponseResult<ResponseResultHeader<SystemNotificationDetailResponse>>> = flow {
        // Returns the detail wrapped in ResponseResultHeader. getOneNewsDetail returns the same
        // detail type without that header.
        emit(api.getOfficialNewsDetail(request))
    }.flowOn(Dispatchers.IO)

    fun sendVerificationCode(request: SendVerificationCodeRequest): Flow<ResponseResult<SendVerificationCodeResponse>> = flow {
        // No throttling is applied here, so each collection asks the api to send another code.
        emit(api.sendVerificationCode(request))
    }.flowOn(Dispatchers.IO)

    fun changeWaitHandleState(keyId: String): Flow<ResponseResult<ChangeWaitHandleStateResponse>> = flow {
        // keyId is the only input, and the result reports the changed wait-handle state.
        emit(api.changeWaitHandleState(keyId))
    }.flowOn(Dispatchers.IO)

    fun getOneHandDetail(keyId: String): Flow<ResponseResult<OneHandDetailResponse>> = flow {
        // Fetches a single one-hand detail by keyId, with no caching between calls.
        emit(api.getOneHandDetail(keyId))
    }.flowOn(Dispatchers.IO)

    fun setRemarksName(request: UpdateRemarkNameRequest): Flow<ResponseResult<UpdateRemarkNameResponse>> = flow {
        // Forwards the remark-name update unchanged.
        emit(api.setRemarksName(request))
    }.flowOn(Dispatchers.IO)

    fun checkVersion(): Flow<ResponseResult<VersionResponse>> = flow {
        // Takes no input, and each collection performs a fresh version check.
        emit(api.checkVersion())
    }.flowOn(Dispatchers.IO)

    fun getOneHandList(body: RequestBody): Flow<ResponseResult<ResponseResultHeader<OneHandBuildingResponse>>> =
        flow {
            // A RequestBody-based list. getOneHandList and estateBookList return the same
            // OneHandBuildingResponse page type.
            emit(api.getOneHandList(body))
        }.flowOn(Dispatchers.IO)

    fun staffLogin(request: StaffLoginRequest): Flow<ResponseResult<StaffLoginResponse>> = flow {
        // Staff login sits beside userLoginForPhone and userLoginForWeChat. Each uses its own
        // request and response types.
        emit(api.staffLogin(request))
    }.flowOn(Dispatchers.IO)

    fun createTeam(request: CreateGroupChatRequest): Flow<ResponseResult<CreateGroupChatResponse>> = flow {
        // Creates a group chat from the request, and each collection issues one creation call.
        emit(api.createTeam(request))
    }.flowOn(Dispatchers.IO)

    fun getOneNewsDetail(request: String): Flow<ResponseResult<SystemNotificationDetailResponse>> = flow {
        // The string argument is passed directly to api.getOneNews.
        emit(api.getOneNews(request))
    }.flowOn(Dispatchers.IO)

    fun syncAAdd(staffNo: String, request: SyncAAddRequest): Flow<BuyHouseReasonResult<Any>> = flow {
        // staffNo and the request go to the api as separate arguments. The envelope is
        // BuyHouseReasonResult<Any> rather than ResponseResult, so ResponseResult handling does
        // not apply to it.
        emit(api.syncAAdd(staffNo, request))
    }.flowOn(Dispatchers.IO)

    fun destroyCoupon(request: WriteOffCouponRequest): Flow<ResponseResult<WriteOffCouponResponse>> = flow {
        // Calls api.destroyCoupon with a WriteOffCouponRequest. thirdWriteOffCoupon uses a
        // different request type and api method.
        emit(api.destroyCoupon(request))
    }.flowOn(Dispatchers.IO)

 
    fun estateDetail(buildingDetailRequest: BuildingDetailRequest): Flow<ResponseResult<BuildingDetailResponse>> =
        flow {
            // Calls api.buildingDetail. privateDomainDetail takes the same request type but calls
            // buildingPrivateDetail.
            emit(api.buildingDetail(buildingDetailRequest))
        }.flowOn(Dispatchers.IO)


    fun getPagedListTakelook(request: PropertyBrowseRequest): Flow<ResponseResult<ResponseResultHeader<BuildingPropertyLookResponse>>> =
        flow {
            // Calls the capitalised api method GetPagedListTakelook and returns
            // BuildingPropertyLookResponse pages.
            emit(api.GetPagedListTakelook(request))
        }.flowOn(Dispatchers.IO)


    fun unRegisterUserAccount(): Flow<ResponseResult<UnregisterUserAccountResponse>> =
        flow {
            // Takes no arguments, so the account being removed is decided entirely on the api
            // side.
            emit(api.unRegisterUserAccount())
        }.flowOn(Dispatchers.IO)


    fun estateDynamicList(req: EstateDynamicAndUnitRequest): Flow<ResponseResult<ResponseResultHeader<EstateDynamicResponse>>> =
        flow {
            // Shares EstateDynamicAndUnitRequest with estateUnitList, and only the api method and
            // the page type differ.
            emit(api.estateDynamicList(req))
        }.flowOn(Dispatchers.IO)


    fun getPayWays(request: PayWaysRequest): Flow<ResponseListResult<PayWaysResponse>> =
        flow {
            // Emits a ResponseListResult of payment options for the given request.
            emit(api.getPayWays(request))
        }.flowOn(Dispatchers.IO)

    fun updateUserInfo(request: UpdateUserInfoRequest): Flow<ResponseResult<UpdateUserInfoResponse>> =
        flow {
            // Forwards the profile update unchanged.
            emit(api.updateUserInfo(request))
        }.flowOn(Dispatchers.IO)


    fun estateUnitList(req: EstateDynamicAndUnitRequest): Flow<ResponseResult<ResponseResultHeader<EstateUnitResponse>>> =
        flow {
            // Uses the same request type as estateDynamicList and returns EstateUnitResponse
            // pages.
            emit(api.estateUnitList(req))
        }.flowOn(Dispatchers.IO)


    fun getPoster(request: MiniQrCodePostRequest): Flow<ResponseResult<CommonResponse>> =
        flow {
            // Emits a generic CommonResponse. Reading the poster data out of it is left to the
            // caller.
            emit(api.getPoster(request))
        }.flowOn(Dispatchers.IO)

    fun updateUserPhoneNumber(request: UpdateUserPhoneNumberRequest): Flow<ResponseResult<UpdateUserPhoneNumberResponse>> {
        return flow {
            // Forwards the new phone number request without local checks.
            emit(api.updateUserPhoneNumber(request))
        }.flowOn(Dispatchers.IO)
    }

    fun favoritePropertyBindingAgency(request: AgencyBindingRequest): Flow<ResponseResult<BindFavoriteAgencyResponse>> {
        return flow {
            // Binds an agency to a favourite property and returns BindFavoriteAgencyResponse.
            emit(api.favoritePropertyBindingAgency(request))
        }.flowOn(Dispatchers.IO)
    }

    fun getPrivateDomainBuildingList(body: RequestBody): Flow<ResponseResult<BuildingListHeader>> {
        return flow {
            // Calls api.getPrivateBuildingList with a caller-built body. The result is a
            // BuildingListHeader without an extra ResponseResultHeader layer.
            emit(api.getPrivateBuildingList(body))
        }.flowOn(Dispatchers.IO)
    }

    fun uploadMultipleFile(partList: List<MultipartBody.Part>): Flow<ResponseListResult<String>> {
        return flow {
            // The parts list goes through as is, including an empty list. The result is a list of
            // strings inside ResponseListResult.
            emit(api.uploadMultipleFile(partList))
        }.flowOn(Dispatchers.IO)
    }

    fun getActivityDetail(key: String): Flow<ResponseResult<ActivityDetailResponse>> {
        return flow {
            // Fetches a single activity by key and emits one ResponseResult.
            emit(api.getActivityDetail(key))
        }.flowOn(Dispatchers.IO)
    }

    fun getReceiveCouponList(): Flow<ResponseResult<CommonResponse>> {
        return flow {
            // Takes no arguments and emits a generic CommonResponse.
            emit(api.getReceiveCouponList())
        }.flowOn(Dispatchers.IO)
    }

    fun uploadPhotoOrVideo(request: UploadPhotoOrVideoRequest): Flow<ResponseResult<UploadPhotoOrVideoResponse>> {
        return flow {
            // The media is described by the request object rather than by multipart parts, unlike
            // uploadSingleFile and uploadMultipleFile.
            emit(api.uploadPhotoOrVideo(request))
        }.flowOn(Dispatchers.IO)
    }

    fun getActivityList(request: ActivityListRequest): Flow<ResponseResult<ResponseResultHeader<ActivityListResponse>>> {
        return flow {
            // Same ActivityListRequest as fetchLiveBroadcastRoomList, but this one returns
            // ActivityListResponse pages.
            emit(api.getActivityList(request))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Not wrapped in a flow and not moved to Dispatchers.IO. It runs in whatever context the
     * calling coroutine uses and returns the api result directly.
     */
    suspend fun getRecentChatHistory(): ResponseResult<ResponseResultHeader<RecentChatHistoryResponse>> {
        return api.getRecentChatHistory()
    }

    fun uploadSingleFile(filePart: MultipartBody.Part): Flow<ResponseResult<UploadSingleFileResponse>> {
        // Sends one multipart part and emits a single UploadSingleFileResponse.
        return flow {
            emit(api.uploadSingleFile(filePart))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * A compact one-line form of the same lazy, IO-dispatched, single-emission wrapper used
     * throughout the class.
     */
    fun getAdvertise(request: AdvertiseRequest): Flow<ResponseResult<ResponseResultHeader<AdvertiseResponse>>> =
        flow { emit(api.getAdvertise(request)) }.flowOn(Dispatchers.IO)

    /**
     * Emits a ResponseListResult of regions.
     */
    fun getRegionName(request: RegionRequest): Flow<ResponseListResult<RegionResponse>> =
        flow { emit(api.getRegionName(request)) }.flowOn(Dispatchers.IO)
    /**
     * Forwards the avatar update request, with the same single emission.
     */
    fun uploadUserAvatar(request: UpdateUserAvatarRequest): Flow<ResponseResult<UpdateUserAvatarResponse>> =
        flow { emit(api.uploadUserAvatar(request)) }.flowOn(Dispatchers.IO)
    /**
     * Emits AgencyInteractionListHeader directly inside ResponseResult, without a
     * ResponseResultHeader layer.
     */
    fun getAgencyInteraction(request: AgencyInteractionRequest): Flow<ResponseResult<AgencyInteractionListHeader>> =
        flow { emit(api.getAgencyInteraction(request)) }.flowOn(Dispatchers.IO)
    /**
     * Calls the capitalised api method GetRopertyBuilding with a raw string.
     */
    fun getRopertyBuilding(request: String): Flow<ResponseResult<BuildingPropertyResponse>> =
        flow { emit(api.GetRopertyBuilding(request)) }.flowOn(Dispatchers.IO)
    /**
     * Phone login has a non-null payload type, unlike userLoginForWeChat.
     */
    fun userLoginForPhone(request: UserLoginForPhoneRequest): Flow<ResponseResult<LoginForPhoneResponse>> =
        flow { emit(api.userLoginForPhone(request)) }.flowOn(Dispatchers.IO)
    /**
     * Agent list from a caller-built RequestBody, returned as StaffInfoHeader pages.
     */
    fun getAgentList(body: RequestBody): Flow<ResponseResult<ResponseResultHeader<StaffInfoHeader>>> =
        flow { emit(api.getAgentList(body)) }.flowOn(Dispatchers.IO)
    /**
     * Calls the capitalised api method GetRopertyFollow, using the same PropertyBrowseRequest as
     * the other property tabs.
     */
    fun getRopertyFollow(request: PropertyBrowseRequest): Flow<ResponseResult<ResponseResultHeader<BuildingPropertyFollowResponse>>> =
        flow { emit(api.GetRopertyFollow(request)) }.flowOn(Dispatchers.IO)

    fun getBindingCustomer(request: CustomerListRequest): Flow<ResponseResult<ResponseResultHeader<CustomerResponse>>> {
        return flow {
            // The response is stored in a local before emit, which behaves the same as emitting
            // the call result directly.
            val response = api.getBindingCustomer(request)
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    fun getShareModel(shareType: ShareRequest): Flow<ResponseResult<ShareResponse>> {
        return flow {
            // The parameter named shareType is a whole ShareRequest, and it is passed to the
            // capitalised api method GetShareModel.
            val response = api.GetShareModel(shareType)
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    //楼盘浏览历史列表
    fun getBrowserHistoryList(request: BrowserHistoryRequest): Flow<ResponseResult<ResponseResultHeader<PropertyDorleNiaResponse>>> {
        return flow {
            // Returns the same PropertyDorleNiaResponse page type as getFavoriteList.
            val response = api.getBrowserHistoryList(request)
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    fun getShopDetail(id: String): Flow<ResponseResult<ShopDetailResponse>> {
        return flow {
            // The shop id string is forwarded untouched.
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
            // id goes straight to the api, and each collection fetches the access history again.
            val response = api.getBuildingAccessHistory(id)
            emit(response)
        }.flowOn(Dispatchers.IO)
    }


    fun getShopForAgent(body: RequestBody): Flow<ResponseResult<ResponseResultHeader<ShopDetailResponse>>> {
        return flow {
            // Takes the same RequestBody input and page type as getShopList, but calls
            // api.getShopForAgent.
            val response = api.getShopForAgent(body)
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    //楼盘对比
    fun getBuildingComparison(request: BuildingComparisonRequest): Flow<ResponseListResult<BuildingComparisonHeader>> {
        return flow {
            // Emits a ResponseListResult of BuildingComparisonHeader rows. getEstatesComparison
            // uses a different request and row type.
            val response = api.getBuildingComparison(request)
            emit(response)
        }.flowOn(Dispatchers.IO)
    }


    fun getShopList(body: RequestBody): Flow<ResponseResult<ResponseResultHeader<ShopDetailResponse>>> {
        return flow {
            // Takes a caller-built body and returns ShopDetailResponse pages.
            val response = api.getShopList(body)
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    fun getBuildingFrame(KeyId: String): Flow<BuildingFrameResponse> {
        return flow {
            // Emits BuildingFrameResponse bare, with no ResponseResult envelope around it, so the
            // usual result unwrapping does not apply.
            val response = api.getBuildingFrame(KeyId)
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    fun getStaffInfo(userKeyId: String): Flow<ResponseResult<StaffInfoHeader>> {
        return flow {
            // userKeyId is forwarded as is, and the result is a single StaffInfoHeader.
            emit(api.getStaffInfo(userKeyId))
        }.flowOn(Dispatchers.IO)
    }

    fun getBuildingList(body: RequestBody): Flow<ResponseResult<BuildingListHeader>> {
        return flow {
            // Caller-built body. The result is BuildingListHeader inside ResponseResult, the same
            // type getPrivateDomainBuildingList returns.
            emit(api.getBuildingList(body))
        }.flowOn(Dispatchers.IO)
    }

    fun getStaffInfoForBuilding(staffInfoForBuildingRequest: StaffInfoForBuildingRequest): Flow<ResponseListResult<StaffInfoHeader>> {
        return flow {
            // Emits a list of StaffInfoHeader, unlike getStaffInfo, which returns a single header.
            emit(api.getStaffInfoForBuilding(staffInfoForBuildingRequest))
        }.flowOn(Dispatchers.IO)
    }

    fun getBuyHouseReasonList(staffNo: String): Flow<BuyHouseReasonListResult<BuyHouseReasonResponse>> {
        return flow {
            // Uses its own BuyHouseReasonListResult envelope and is keyed by staffNo, like
            // syncAAdd.
            emit(api.getBuyHouseReasonList(staffNo))
        }.flowOn(Dispatchers.IO)
    }


    fun getUnlimitedQRCode(req: MiniQrCodeRequest): Flow<ResponseResult<CommonResponse>> {
        return flow {
            // Emits a CommonResponse, the same envelope getPoster uses.
            emit(api.getUnlimitedQRCode(req))
        }.flowOn(Dispatchers.IO)
    }

    fun getCouponAdvertise(request: CouponAdvertiseRequest): Flow<ResponseResult<ResponseResultHeader<CouponListResponse>>> {
        return flow {
            // Returns CouponListResponse pages for the advertising slot described by the request.
            emit(api.getCouponAdvertise(request))
        }.flowOn(Dispatchers.IO)
    }

    fun getUserCouponList(request: UserCouponListRequest): Flow<ResponseResult<ResponseResultHeader<UserCouponListResponse>>> {
        return flow {
            // Returns the user's coupons as pages of UserCouponListResponse.
            emit(api.getUserCouponList(request))
        }.flowOn(Dispatchers.IO)
    }

    fun getCouponImage(): Flow<ResponseResult<CouponBackgroundImageResponse>> {
        return flow {
            // Takes no arguments and emits the coupon background image response.
            emit(api.getCouponImage())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getUserInfo(userKeyIdRequest: String?): Flow<ResponseResult<UserInfoResponse>> {
        return flow {
            // The suspend modifier only means callers must be inside a coroutine. The api call
            // itself runs later, on IO, when the returned flow is collected. A null
            // userKeyIdRequest is forwarded as null.
            emit(api.getUserInfo(userKeyIdRequest))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 获取导航和筛选列表
     */
    fun getFilterListAndNavigationList(name: String) =
        flow {
            // The return type is inferred from the api, and the name string is passed unchanged.
            emit(
                api.getFilterListAndNavigationList(name)
            )
        }.flowOn(Dispatchers.IO)

    /**
     * 查询支付订单状态
     */
    fun queryPayOrderState(orderNumber: String) =
        flow {
            // Queries the order state once for each collection. Polling requires the caller to
            // collect repeatedly, because nothing here repeats the call.
            emit(
                api.queryPayOrderState(orderNumber)
            )
        }.flowOn(Dispatchers.IO)

    /**
     * 预约视频
     */
    fun addBookVideo(request: Take360Request) =
        flow {
            // Each collection submits one more booking request.
            emit(api.addBookVideo(request))
        }.flowOn(Dispatchers.IO)

    /**
     * 获取关注的一手楼盘详情
     */
    fun getFocusOneHandDetail(userId: String, code: String) =
        flow {
            // Both strings are passed to the api in the same order, userId first and then code.
            emit(api.getFocusOneHandDetail(userId, code))
        }.flowOn(Dispatchers.IO)

    /**
     * 查询图片
     */
    fun queryPhotos(request: PhotoRequest) =
        flow {
            // Forwards PhotoRequest unchanged, with the return type inferred.
            emit(api.queryPhotos(request))
        }.flowOn(Dispatchers.IO)

    /**
     * 新增楼盘评价
     */
    fun addEstateEvaluate(request: EstateEvaluateRequest) =
        flow {
            // Each collection posts another evaluation through the api.
            emit(api.addEstateEvaluate(request))
        }.flowOn(Dispatchers.IO)

    /**
     * 根据视频keyId获取房屋信息
     */
    fun getHouseInfoByVideoKeyId(
        keyId: HouseInfoForVideoRequest
    ) =
        flow {
            // The parameter called keyId is a whole HouseInfoForVideoRequest object, not a string.
            emit(api.getHouseInfoByVideoKeyId(keyId))
        }.flowOn(Dispatchers.IO)

    /**
     * 查携看记录
     */
    fun queryPropertyLook(request: QueryPropertyLookRecordRequest) =
        flow {
            // Forwards the query request unchanged and emits the api result once.
            emit(api.queryPropertyLook(request))
        }.flowOn(Dispatchers.IO)

//点赞
    fun addEstateEvaluateFavour(request: EstateEvaluateFavourRequest) =
        flow {
            // Re-collecting sends another favour call, because nothing here prevents duplicates.
            emit(api.addEstateEvaluateFavour(request))
        }.flowOn(Dispatchers.IO)

    fun getIFTList(request: InformationPlatformRequest): Flow<ResponseResult<ResponseResultHeader<InformationPlatformResponse>>> = flow {
        // Returns pages of InformationPlatformResponse. getOptionsName supplies the tab list for
        // the same area.
        emit(api.getIFTList(request))
    }.flowOn(Dispatchers.IO)

    fun questionList(): Flow<ResponseResult<ResponseResultHeader<QuestionResponse>>> = flow {
        // Takes no input and returns paged questions.
        emit(api.questionList())
    }.flowOn(Dispatchers.IO)

    fun addEvaluation(request: EvaluationRequest)
            : Flow<ResponseResult<AddEvaluationResponseResponse>> = flow {
        // Forwards the evaluation request unchanged and emits a single
        // AddEvaluationResponseResponse.
        emit(api.addEvaluation(request))
    }.flowOn(Dispatchers.IO)

    fun getInvitationPersons(code: String):
            Flow<ResponseListResult<BindInvitedPersonResponse>> = flow {
        // Returns a list of invited persons for the code. getInvitedPerson returns just one.
        emit(api.getInvitationPersons(code))
    }.flowOn(Dispatchers.IO)

    fun receiveCoupon(request: ReceiveCouponRequest): Flow<ResponseResult<ReceiveCouponResponse>> = flow {
        // Each collection issues one more receive call for the coupon in the request.
        emit(api.receiveCoupon(request))
    }.flowOn(Dispatchers.IO)

    fun addFavorite(propertyId: String): Flow<ResponseResult<AddFavoriteResponse>> = flow {
        // Only the propertyId string is sent. Removing a favourite goes through cancelFavorite,
        // which takes a request object.
        emit(api.addFavorite(propertyId))
    }.flowOn(Dispatchers.IO)

    fun getInvitedPerson(code: String): Flow<ResponseResult<BindInvitedPersonResponse>> = flow {
        // Returns a single BindInvitedPersonResponse for the code, using the same type as
        // bindingInvitedPerson.
        emit(api.getInvitedPerson(code))
    }.flowOn(Dispatchers.IO)

    fun removePhoto(keyId: String):
            Flow<ResponseResult<RemovePhotoResponse>> = flow {
        // keyId is forwarded unchanged, and each collection issues another removal call.
        emit(api.removePhoto(keyId))
    }.flowOn(Dispatchers.IO)

    fun addNotes(request: AddNotesReqeust): Flow<ResponseResult<AddNotesResponse>> = flow {
        // Forwards the note request unchanged and emits one AddNotesResponse.
        emit(api.addNotes(request))
    }.flowOn(Dispatchers.IO)
}
