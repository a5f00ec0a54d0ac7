/*
 * Declares the app's HTTP endpoints as one Retrofit service interface, with one suspend method per
 * remote call: logins, building and estate listings, favourites and browsing history, messages and
 * chat, coupons, payments, file uploads and property records. Callers invoke these methods from a
 * coroutine. The Retrofit instance that creates the interface turns each annotation into a request
 * and each response body into the declared type through its converter. Most results come wrapped
 * in ResponseResult or ResponseListResult, and paged lists are nested one level further in
 * ResponseResultHeader. A few paths outside /CenMacauCMSV4 return their type unwrapped. The
 * interface itself holds no state.
 */
package com.cyrotor.centalinemacau.data.network

import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.entities.JSALiPayEntity
import com.cyrotor.centalinemacau.data.entities.JSMPayEntity
import com.cyrotor.centalinemacau.data.entities.JSWxPayEntity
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
import com.cyrotor.centalinemacau.data.request.LiveBroadcastRequest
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
import com.cyrotor.centalinemacau.data.request.StaffCallUserPhoneRequest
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
import com.cyrotor.centalinemacau.data.response.Estate360DetailForHouseInfo
import com.cyrotor.centalinemacau.data.response.Estate360DetailHeader
import com.cyrotor.centalinemacau.data.response.Estate360Response
import com.cyrotor.centalinemacau.data.response.EstateBookDetailResponse
import com.cyrotor.centalinemacau.data.response.EstateBuildingListResponse
import com.cyrotor.centalinemacau.data.response.EstateComparisonResponse
import com.cyrotor.centalinemacau.data.response.EstateEvaluateFavourResponse
import com.cyrotor.centalinemacau.data.response.EstateEvaluateListResponse
import com.cyrotor.centalinemacau.data.response.EstateEvaluateResponse
import com.cyrotor.centalinemacau.data.response.EvaluationRecordResponse
import com.cyrotor.centalinemacau.data.response.FeedbackResponse
import com.cyrotor.centalinemacau.data.response.FocusOneHandDetail
import com.cyrotor.centalinemacau.data.response.HomeModuleResponse
import com.cyrotor.centalinemacau.data.response.HouseExpertInfoResponse
import com.cyrotor.centalinemacau.data.response.HtmlDesignResponse
import com.cyrotor.centalinemacau.data.response.InformationPlatformResponse
import com.cyrotor.centalinemacau.data.response.InformationPlatformTabResponse
import com.cyrotor.centalinemacau.data.response.LiveBroadcastResponse
import com.cyrotor.centalinemacau.data.response.LiveBroadcastRoomsResponse
import com.cyrotor.centalinemacau.data.response.LoginForPhoneResponse
import com.cyrotor.centalinemacau.data.response.MapMarkPointResponse
import com.cyrotor.centalinemacau.data.response.MoListResponse
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse
import com.cyrotor.centalinemacau.data.response.NotesResponse
import com.cyrotor.centalinemacau.data.response.OneHandBuildingResponse
import com.cyrotor.centalinemacau.data.response.OneHandDetailResponse
import com.cyrotor.centalinemacau.data.response.OneHandListItem
import com.cyrotor.centalinemacau.data.response.PayResultResponse
import com.cyrotor.centalinemacau.data.response.PayWaysResponse
import com.cyrotor.centalinemacau.data.response.PhotoResponse
import com.cyrotor.centalinemacau.data.response.PropertyDorleNiaHeader
import com.cyrotor.centalinemacau.data.response.PropertyDorleNiaResponse
import com.cyrotor.centalinemacau.data.response.PropertyLookRecordResponse
import com.cyrotor.centalinemacau.data.response.QuestionResponse
import com.cyrotor.centalinemacau.data.response.ReceiveCouponResponse
import com.cyrotor.centalinemacau.data.response.RecentChatHistoryResponse
import com.cyrotor.centalinemacau.data.response.RegionResponse
import com.cyrotor.centalinemacau.data.response.RemoveBrowserHistoryResponse
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import com.cyrotor.centalinemacau.data.response.RemovePhotoResponse
import com.cyrotor.centalinemacau.data.response.SearchResponse
import com.cyrotor.centalinemacau.data.response.SendVerificationCodeResponse
import com.cyrotor.centalinemacau.data.response.ShopDetailResponse
import com.cyrotor.centalinemacau.data.response.StaffCallUserPhoneResponse
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import com.cyrotor.centalinemacau.data.response.StaffLoginResponse
import com.cyrotor.centalinemacau.data.response.SystemFeedBackResponse
import com.cyrotor.centalinemacau.data.response.SystemMessageResponse
import com.cyrotor.centalinemacau.data.response.SystemNotificationDetailResponse
import com.cyrotor.centalinemacau.data.response.Take360Response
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

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

@Suppress("ClassName", "unused")
interface MacaoApi {
    /**
     * 登录, 微信
     */
    @POST("/CenMacauCMSV4/api/Login/WeChatLogin")
    suspend fun userLoginForWeChat(@Body request: UserLoginForWeChatRequest): ResponseResult<UserLoginForWeChatResponse?>

    /**
     * 登录, 电话号码
     */
    @POST("/CenMacauCMSV4/api/Login/UserLogin")
    suspend fun userLoginForPhone(@Body request: UserLoginForPhoneRequest): ResponseResult<LoginForPhoneResponse>

    /**
     * 获取视频详情
     */
    @GET("/CenMacauCMSV4/api/SearchByVideo/GetVideoDetail")
    suspend fun getVideoDetail(@Query("keyId") id: String?): ResponseResult<Estate360DetailHeader>

    /**
     * 添加评估
     */
    @POST("/CenMacauCMSV4/Api/Evaluation/AddEvaluation")
    suspend fun addEvaluation(@Body request: EvaluationRequest): ResponseResult<AddEvaluationResponseResponse>

    /**
     * 获取系统首页模块配置
     */
    @GET("/CenMacauCMSV4/Api/App/GetAppHome")
    suspend fun getAppHomeModuleConfig(): ResponseListResult<HomeModuleResponse?>


    /**
     * 获取广告
     */
    @POST("/CenMacauCMSV4/api/Advertise/GetAdvertises")
    suspend fun getAdvertise(@Body request: AdvertiseRequest): ResponseResult<ResponseResultHeader<AdvertiseResponse>>

    /**
     * 获取楼盘动态列表
     */
    @POST("/CenMacauCMSV4/api/EstatesDynamic/PagedList")
    suspend fun estateDynamicList(@Body request: EstateDynamicAndUnitRequest): ResponseResult<ResponseResultHeader<EstateDynamicResponse>>

    /**
     * 获取楼盘户型列表
     */
    @POST("/CenMacauCMSV4/api/EstatesUnit/PagedList")
    suspend fun estateUnitList(@Body request: EstateDynamicAndUnitRequest): ResponseResult<ResponseResultHeader<EstateUnitResponse>>

    /**
     * 获取活动列表
     */
    @POST("/CenMacauCMSV4/api/Activities/GetList")
    suspend fun getActivityList(@Body body: ActivityListRequest): ResponseResult<ResponseResultHeader<ActivityListResponse>>

    /**
     * 获取信息平台列表
     */
    @POST("/CenMacauCMSV4/Api/SearchByVideo/GetIFTList")
    suspend fun getIFTList(@Body body: InformationPlatformRequest): ResponseResult<ResponseResultHeader<InformationPlatformResponse>>

    /**
     * 根据名称获取菜单
     */
    @GET("/CenMacauCMSV4/api/AppMenu/GetAppMenuByName")
    suspend fun getAppMenuByName(@Query("name") name: String?): ResponseResult<HtmlDesignResponse?>


    /**
     * 设置 备注名称
     */
    @POST("/CenMacauCMSV4/Api/Staff/SetRemarksName")
    suspend fun setRemarksName(@Body body: UpdateRemarkNameRequest): ResponseResult<UpdateRemarkNameResponse>

    /**
     * 获取用户信息
     */
    @GET("/CenMacauCMSV4/Api/AppUser/GetAppUserSimple")
    suspend fun getUserInfo(@Query("KeyId") body: String?): ResponseResult<UserInfoResponse>

    /**
     * 获取销售楼盘
     */
    @POST("/CenMacauCMSV4/api/Building/PhoneGetSalesBuilding")
    suspend fun salesBuilding(@Body body: AgentBuildingListRequest): ResponseResult<ResponseResultHeader<BuildingListResponse>>

    /**
     * 获取一手楼盘列表
     */
    @POST("/CenMacauCMSV4/api/Estate/GetFirstList")
    suspend fun getOneHandList(@Body buildingRequest: RequestBody): ResponseResult<ResponseResultHeader<OneHandBuildingResponse>>

    /**
     * 获取直播列表
     */
    @POST("/CenMacauCMSV4/api/BroadCast/LiveBroadCastRoom")
    suspend fun getLiveBroadCastRoomList(@Body buildingRequest: LiveBroadcastRequest): ResponseResult<ResponseResultHeader<LiveBroadcastResponse>>

    /**
     * 获取 现场直播房间列表
     */
    @POST("/CenMacauCMSV4/Api/BroadCast/LiveBroadCastRoom")
    suspend fun getLiveBroadCastRoomList(@Body buildingRequest: ActivityListRequest): ResponseResult<ResponseResultHeader<LiveBroadcastRoomsResponse>>

    /**
     * 获取区域列表
     */
    @POST("/CenMacauCMSV4/Api/Dictionary/GetOptionsName")
    suspend fun getRegionName(@Body buildingRequest: RegionRequest): ResponseListResult<RegionResponse>

    /**
     * 获取一手楼盘详情
     */
    @GET("/CenMacauCMSV4/api/Estate/GetFirstHandEstate")
    suspend fun getOneHandDetail(@Query("KeyId") keyId: String?,): ResponseResult<OneHandDetailResponse>

    /**
     * 搜索
     */
    @GET("/CenMacauCMSV4//api/App/GetGlobalList")
    suspend fun search(@Query("name") name: String?): ResponseListResult<SearchResponse>

    /**
     * 获取商铺列表
     */
    @POST("/CenMacauCMSV4/Api/Shops/GetList")
    suspend fun getShopList(@Body buildingRequest: RequestBody): ResponseResult<ResponseResultHeader<ShopDetailResponse>>

    /**
     * 获取 私家楼 列表
     */
    @POST("/CenMacauCMSV4/api/PrivateBuilding/PhonePagedList")
    suspend fun getPrivateBuildingList(@Body buildingRequest: RequestBody): ResponseResult<BuildingListHeader>

    /**
     *  获取楼盘列表
     */
    @POST("/CenMacauCMSV4/api/Building/PhonePagedList")
    suspend fun getBuildingList(@Body buildingRequest: RequestBody): ResponseResult<BuildingListHeader>

    /**
     * 新增分享记录
     */
    @POST("/CenMacauCMSV4/api/AppBuried/AddList")
    suspend fun addWxShareHistory(@Body buildingRequest: RequestBody): ResponseResult<WxShareHistoryResponse>

    /**
     * 添加投票
     */
    @GET("/CenMacauCMSV4/api/QuarterVote/Add")
    suspend fun addVote(@Query("QuarterValue") quarterValue: String?): ResponseResult<AddVoteResponse>

    /**
     * 获取分享信息
     */
    @POST("/CenMacauCMSV4/Api/App/GetShareModel")
    suspend fun GetShareModel(@Body shareRequest: ShareRequest): ResponseResult<ShareResponse>

    /**
     * 添加收藏
     */
    @GET("/CenMacauCMSV4/api/BuildingFavorite/AddFavorite")
    suspend fun addFavorite(@Query("PropertyId") propertyId: String?): ResponseResult<AddFavoriteResponse>

    /**
     * 取消收藏
     */
    @POST("/CenMacauCMSV4/api/BuildingFavorite/CancelFavorite")
    suspend fun cancelFavorite(@Body cancelFavoriteRequest: CancelFavoriteRequest): ResponseResult<RemoveFavoriteResponse>

    /**
     * 添加浏览记录
     */
    @GET("/CenMacauCMSV4/api/PropertyBrowserHistory/InsertBrowserHistory")
    suspend fun insertHistory(@Query("PropertyId") propertyId: String?): ResponseResult<AddBrowserHistoryResponse>

    /**
     * 删除浏览记录
     */
    @POST("/CenMacauCMSV4/api/PropertyBrowserHistory/RemoveBrowserHistory")
    suspend fun removeBrowserHistory(@Query("PropertyId") propertyId: String?): ResponseResult<RemoveBrowserHistoryResponse>

    /**
     * 获取浏览记录列表
     */
    @POST("/CenMacauCMSV4/api/PropertyBrowserHistory/QueryBrowserHistory")
    suspend fun getBrowserHistoryList(@Body cancelFavoriteRequest: BrowserHistoryRequest): ResponseResult<ResponseResultHeader<PropertyDorleNiaResponse>>

    /**
     * 获取筛选和导航列表
     */
    @GET("/CenMacauCMSV4/api/AppMenu/TreeNodesByName")
    suspend fun getFilterListAndNavigationList(@Query("name") name: String?): ResponseListResult<NavigationAndFilterResponse>

    /**
     * 根据名字, 获取学校
     */
    @GET("/CenMacauCMSV4/api/AppMenu/GetAppMenuByName")
    suspend fun getSchoolByName(@Query("Name") name: String?): ResponseResult<SchoolResponse?>

    /**
     * 获取学校列表
     */
    @POST("/CenMacauCMSV4/api/Coordinate/PagedList")
    suspend fun getSchoolPagedList(@Body schoolListResponse: SchoolListRequest): ResponseResult<ResponseResultHeader<SchoolListResponse?>>

    /**
     * 获取学校详情
     */
    @GET("/CenMacauCMSV4/api/Coordinate/GetCoordinateOne")
    suspend fun getSchoolDetails(@Query("KeyId") keyId: String): ResponseResult<SchoolDetailsResponse?>

    /**
     * 根据学校  做筛选
     */
    @POST("/CenMacauCMSV4/api/Estate/PhoneGetEstateList")
    suspend fun schoolEstateBookList(@Body estateBookListRequest: RequestBody): ResponseResult<ResponseResultHeader<OneHandBuildingResponse>>

    /**
     * 获取楼盘列表
     */
    @POST("/CenMacauCMSV4/api/Estate/PhoneGetEstateList")
    suspend fun estateBookList(@Body estateBookListRequest: EstateBookListRequest): ResponseResult<ResponseResultHeader<OneHandBuildingResponse>>

    /**
     * 获取楼盘详情
     */
    @POST("/CenMacauCMSV4/api/Estate/PhoneGetDetail")
    suspend fun estateBookDetail(@Body schoolId: CommonSchoolRequest): ResponseResult<EstateBookDetailResponse>

    /**
     * 获取楼盘回报率
     */
    @POST("/CenMacauCMSV4/api/Estate/GetEstateReturnRate")
    suspend fun getEstateReturnRate(@Body escapeRequest: CommonKeyAndEstateNoRequest): ResponseResult<ReturnRateResponse>

    /**
     * 获取楼盘访问记录
     */
    @GET("/CenMacauCMSV4/Api/Building/GetBuildingdynamic")
    suspend fun getBuildingAccessHistory(@Query("Id") id: String): ResponseResult<AccessHistoryResponse>

    /**
     * 上传 文件
     */
    @Multipart
    @POST("/CenMacauCMSV4/api/File/UploadFileNotSave")
    suspend fun uploadSingleFile(@Part file: MultipartBody.Part): ResponseResult<UploadSingleFileResponse>

    /**
     * 上传 文件
     */
    @Multipart
    @POST("/CenMacauCMSV4/Api/File/UploadFileListNotSave")
    suspend fun uploadMultipleFile(@Part file: List<MultipartBody.Part>): ResponseListResult<String>

    /**
     * 上传头像
     */
    @POST("/CenMacauCMSV4/api/AppUser/UploadHeaderImg")
    suspend fun uploadUserAvatar(@Body file: UpdateUserAvatarRequest): ResponseResult<UpdateUserAvatarResponse>

    /**
     * 修改用户信息
     */
    @POST("/CenMacauCMSV4/Api/AppUser/EditAppUser")
    suspend fun updateUserInfo(@Body uploadSingleFile: UpdateUserInfoRequest): ResponseResult<UpdateUserInfoResponse>

    /**
     * 修改用户手机号
     */
    @POST("/CenMacauCMSV4/Api/AppUser/ModifyPhone")
    suspend fun updateUserPhoneNumber(@Body uploadSingleFile: UpdateUserPhoneNumberRequest): ResponseResult<UpdateUserPhoneNumberResponse>

    /**
     * 注销账号
     */
    @GET("/CenMacauCMSV4/api/AppUser/DeleteAppUser")
    suspend fun unRegisterUserAccount(): ResponseResult<UnregisterUserAccountResponse>

    /**
     * 获取消息列表
     */
    @GET("/CenMacauCMSV4/api/Distribute/GetStaffDistributeCountList")
    suspend fun getOfficialNews(): ResponseResult<ResponseResultHeader<SystemMessageResponse>>

    /**
     * 获取系统通知列表
     */
    @POST("/CenMacauCMSV4/api/Distribute/GetDistributeByStaffList")
    suspend fun getOfficialNewsDetail(@Body url: SystemNotificationDetailRequest): ResponseResult<ResponseResultHeader<SystemNotificationDetailResponse>>

    /**
     * 获取系统消息详情
     */
    @GET("/CenMacauCMSV4/api/Distribute/GetOne")
    suspend fun getOneNews(@Query("KeyId") keyId: String?): ResponseResult<SystemNotificationDetailResponse>

    /**
     * 投诉
     */
    @POST("/CenMacauCMSV4/api/Chat/SaveReportingRecord")
    suspend fun saveReportingRecord(@Body any: ComplaintRequest): ResponseResult<ComplaintResponse>

    /**
     * 系统反馈
     */
    @POST("/CenMacauCMSV4/api/App/SaveReportingRecordSystem")
    suspend fun saveReportingRecordSystem(@Body any: SystemFeedbackRequest): ResponseResult<SystemFeedBackResponse>

    /**
     * 缺货登记
     */
    @POST("/CenMacauCMSV4/Api/LackRegister/AddLackRegister")
    suspend fun saveShortageRegistration(@Body any: ShortageRegistrationRequest): ResponseResult<CommonResponse>

    /**
     * 获取最近的会话列表
     */
    @GET("/CenMacauCMSV4/api/Chat/GetAppPagedList")
    suspend fun getRecentChatHistory(): ResponseResult<ResponseResultHeader<RecentChatHistoryResponse>>

    /**
     * 创建群聊
     */
    @POST("/CenMacauCMSV4/Api/Chat/CreateTeam")
    suspend fun createTeam(@Body request: CreateGroupChatRequest): ResponseResult<CreateGroupChatResponse>

    /**
     * 员工电话通话
     */
    @POST("/CenMacauCMSV4/api/Staff/CallMemberPhone")
    suspend fun callPhone(@Body body: StaffCallUserPhoneRequest): ResponseResult<StaffCallUserPhoneResponse>

    /**
     * 检测是否有版本更新
     */
    @GET("/CenMacauCMSV4/Api/App/GetAPPVersion")
    suspend fun checkVersion(): ResponseResult<VersionResponse>

    /**
     * 转成已处理
     */
    @GET("/CenMacauCMSV4/api/Distribute/CheckFetch")
    suspend fun changeWaitHandleState(@Query("KeyId") keyId: String): ResponseResult<ChangeWaitHandleStateResponse>

    /**
     * 获取楼盘的经纪
     */
    @POST("/CenMacauCMSV4/Api/Staff/ShareURLGetStaff")
    suspend fun getStaffInfoForBuilding(@Body body: StaffInfoForBuildingRequest): ResponseListResult<StaffInfoHeader>

    /**
     * 转发给其他经纪
     */
    @POST("/CenMacauCMSV4/api/Distribute/DistributeUpdateStaff")
    suspend fun transferWaitHandleToOtherAgent(@Body body: TransferWaitHandleToAgentRequest): ResponseResult<TransferWaitHandleToAgentResponse>

    /**
     * 查询看楼记录
     */
    @POST("/CenMacauCMSV4/api/LookPropertyRecord/QueryPropertyLook")
    suspend fun queryPropertyLook(@Body request: QueryPropertyLookRecordRequest): ResponseResult<ResponseResultHeader<PropertyDorleNiaHeader>>

    /**
     * 答题 测试
     */
    @GET("/CenMacauCMSV4/api/TechTest/QuestionList")
    suspend fun questionList(): ResponseResult<ResponseResultHeader<QuestionResponse>>

    /**
     * 添加看楼记录
     */
    @POST("/CenMacauCMSV4/api/LookPropertyRecord/AddPropertyLook")
    suspend fun addPropertyLook(@Body request: AddPropertyLookRecordRequest): ResponseResult<PropertyLookRecordResponse>


    /**
     * 获取已咨询经纪列表
     */
    @POST("/CenMacauCMSV4/api/Staff/QueryAgencyInteraction")
    suspend fun getAgencyInteraction(@Body request: AgencyInteractionRequest): ResponseResult<AgencyInteractionListHeader>

    /**
     * 获取员工详情
     */
    @GET("/CenMacauCMSV4/api/Staff/GetStaff")
    suspend fun getStaffInfo(@Query("KeyId") keyId: String): ResponseResult<StaffInfoHeader>

    /**
     * 获取文章详情
     */
    @GET("/CenMacauCMSV4/api/Article/GetDetialWithCode")
    suspend fun getDetailWithCode(@Query("Code") keyId: String): ResponseResult<ArticleResponse>?

    /**
     * 获取文章列表
     */
    @POST("/CenMacauCMSV4/Api/Article/GetListWithNoStyle")
    suspend fun getListWithNoStyle(@Body request: ArticleRequest): ResponseResult<ResponseResultHeader<ArticleResponse>>

    /**
     * 收藏楼盘绑定经纪
     */
    @POST("/CenMacauCMSV4/api/BuildingFavorite/FavoriteBuildingBindStaff")
    suspend fun favoritePropertyBindingAgency(@Body request: AgencyBindingRequest): ResponseResult<BindFavoriteAgencyResponse>

    /**
     * 获取员工列表
     */
    @POST("/CenMacauCMSV4/api/Staff/GetStaffList")
    suspend fun getAgentList(@Body body: RequestBody): ResponseResult<ResponseResultHeader<StaffInfoHeader>>

    /**
     * 获取绑定的客户列表
     */
    @POST("/CenMacauCMSV4/api/Staff/GetBingCustomer")
    suspend fun getBindingCustomer(@Body request: CustomerListRequest): ResponseResult<ResponseResultHeader<CustomerResponse>>

    /**
     * 获取楼盘结构
     */
    @GET("/CentaEstate/Api/Building/getBuildingFrame")
    suspend fun getBuildingFrame(@Query("KeyID") keyId: String): BuildingFrameResponse

    /**
     * 预约视频
     */
    @POST("/CenMacauCMSV4/Api/SearchByVideo/AddBookVideo")
    suspend fun addBookVideo(@Body request: Take360Request): ResponseResult<Take360Response>

    /**
     * 获取楼盘周边房源
     */
    @POST("/CenMacauCMSV4/api/Building/PhoneGetNearbyListings")
    suspend fun nearbyBuildings(@Body request: NearByBuildingListRequest): ResponseListResult<BuildingListResponse>

    /**
     * 获取视频列表
     */
    @POST("/CenMacauCMSV4/api/SearchByVideo/PhoneGetList")
    suspend fun phoneGetList(@Body request: RequestBody): ResponseResult<ResponseResultHeader<Estate360Response>>

    /**
     * 添加笔记
     */
    @POST("/CenMacauCMSV4/api/Building/InsertNote")
    suspend fun addNotes(@Body any: AddNotesReqeust): ResponseResult<AddNotesResponse>

    /**
     * 根据 videoKeyId 获取房产信息
     */
    @POST("/CenMacauCMSV4/api/SearchByVideo/GetHousingByProVideoKeyId")
    suspend fun getHouseInfoByVideoKeyId(@Body keyId: HouseInfoForVideoRequest): ResponseResult<Estate360DetailForHouseInfo>?

    /**
     * 获取expert信息
     */
    @GET("/CenMacauCMSV4/Api/Building/StaffByBuildingCheCkName")
    suspend fun searchHouseExpertInformation(@Query("Name") name: String): ResponseResult<HouseExpertInfoResponse>

    /**
     * 获取建筑图片
     */
    @POST("/CenMacauCMSV4/api/Building/QueryPhoto")
    suspend fun queryPhotos(@Body any: PhotoRequest): ResponseListResult<PhotoResponse>

    /**
     * 删除图片
     */
    @GET("/CenMacauCMSV4/Api/Building/RemovePhoto")
    suspend fun removePhoto(@Query("KeyId") keyId: String): ResponseResult<RemovePhotoResponse>

    /**
     * 获取已保存的回馈
     */
    @POST("/CenMacauCMSV4/api/Building/QueryFeedBackList")
    suspend fun queryFeedBackList(@Body any: FeedBackRequest): ResponseResult<List<FeedbackResponse>>

    /**
     * 获取购房理由列表
     */
    @GET("/v1/MoAplusApi/api/Customer/GetList")
    suspend fun getBuyHouseReasonList(@Header("StaffNo") staffNo: String?, @Query("EnumType") enumType: Int = 2): BuyHouseReasonListResult<BuyHouseReasonResponse>

    /**
     * 上传图片或视频
     */
    @POST("/CenMacauCMSV4/api/Building/InsertPhotoOrVideo")
    suspend fun uploadPhotoOrVideo(@Body any: UploadPhotoOrVideoRequest): ResponseResult<UploadPhotoOrVideoResponse>

    /**
     * 查询笔记
     */
    @POST("/CenMacauCMSV4/api/Building/QueryNoteOne")
    suspend fun queryNotes(@Body any: NotesRequest): ResponseResult<NotesResponse>

    /**
     * 查看 楼盘概要
     */
    @POST("/CenMacauCMSV4/api/Building/PhoneGetBuilding")
    suspend fun buildingDetail(@Body any: BuildingDetailRequest): ResponseResult<BuildingDetailResponse>

    /**
     * 查看 私家楼楼盘概要
     */
    @POST("/CenMacauCMSV4/api/PrivateBuilding/PhoneGetPrivateBuilding")
    suspend fun buildingPrivateDetail(@Body any: BuildingDetailRequest): ResponseResult<BuildingDetailResponse>

    /**
     * 获取关注的一手楼盘详情
     */
    @GET("/v1/Api/Article/GetFocusOneHandDetail")
    suspend fun getFocusOneHandDetail(@Query("UserKeyId") userKeyId: String, @Query("code") code: String): FocusOneHandDetail

    /**
     * 获取关注的一手楼盘列表
     */
    @POST("/v1/Api/Article/GetAllFocusOneHand")
    suspend fun allFocusOneHand(): MoListResponse<OneHandListItem?>?

    /**
     * 第三方核销判断
     */
    @POST("/CenMacauCMSV4/Api/CouponStaff/ThirdWriteoffCoupon")
    suspend fun thirdWriteOffCoupon(@Body any: ThirdVerificationRequest): ResponseResult<ThirdWriteOffResponse>

    /**
     * 核销
     */
    @POST("/CenMacauCMSV4/Api/CouponStaff/WriteoffCoupon")
    suspend fun destroyCoupon(@Body any: WriteOffCouponRequest): ResponseResult<WriteOffCouponResponse>

    /**
     * 获取优惠券推送
     */
    @POST("/CenMacauCMSV4/api/CouponType/PhonePushGetPagedList")
    suspend fun getCouponAdvertise(@Body any: CouponAdvertiseRequest): ResponseResult<ResponseResultHeader<CouponListResponse>>

    /**
     * 获取用户优惠券列表
     */
    @POST("/CenMacauCMSV4/Api/Coupon/GetCouponList")
    suspend fun getUserCouponList(@Body any: UserCouponListRequest): ResponseResult<ResponseResultHeader<UserCouponListResponse>>

    /**
     * 获取优惠券列表
     */
    @POST("/CenMacauCMSV4/Api/CouponType/GetPageList")
    suspend fun getCouponList(@Body any: CouponListRequest): ResponseResult<ResponseResultHeader<CouponListResponse>>?

    /**
     * 获取优惠券背景图
     */
    @GET("/CenMacauCMSV4/api/CouponType/GetImg")
    suspend fun getCouponImage(): ResponseResult<CouponBackgroundImageResponse>

    /**
     * 获取已领取的优惠券列表
     */
    @GET("/CenMacauCMSV4/api/Coupon/ReceiveCouponList")
    suspend fun getReceiveCouponList(): ResponseResult<CommonResponse>

    /**
     * 领取 优惠券
     */
    @POST("/CenMacauCMSV4/Api/Coupon/ReceiveCoupon")
    suspend fun receiveCoupon(@Body any: ReceiveCouponRequest): ResponseResult<ReceiveCouponResponse>

    /**
     * 获取海报
     */
    @POST("/CenMacauCMSV4/api/App/GetPoster")
    suspend fun getPoster(@Body any: MiniQrCodePostRequest): ResponseResult<CommonResponse>

    /**
     * 获取小程序二维码
     */
    @POST("/CenMacauCMSV4/api/App/GetUnlimitedQRCode")
    suspend fun getUnlimitedQRCode(@Body any: MiniQrCodeRequest): ResponseResult<CommonResponse>

    /**
     * 获取楼盘楼栋列表
     */
    @POST("/CentaEstate/Api/Building/getEstateBuildingList")
    suspend fun getEstateBuildingList(@Body any: EstateBuildingListRequest): List<EstateBuildingListResponse>

    /**
     * 员工登录
     */
    @POST("/CenMacauCMSV4/api/Login/StaffLogin")
    suspend fun staffLogin(@Body any: StaffLoginRequest): ResponseResult<StaffLoginResponse>

    /**
     * 获取附近商铺
     */
    @POST("/CenMacauCMSV4/api/TopRoom/GetNearbyShopsList")
    suspend fun getNearbyShopsList(@Body any: NearByShopRequest): ResponseListResult<ShopDetailResponse>

    /**
     * Posts a SaveOnLinePlayRequest through the converter and reads an AddSaveOnLinePlayResponse
     * back inside ResponseResult. This path spells the segment "Api" with a capital A, where many
     * neighbouring paths use "api". Retrofit sends the path exactly as written, so changing the
     * case here changes the request URL.
     */
    @POST("/CenMacauCMSV4/Api/OnlinePlay/SaveOnlinePlay")
    suspend fun addSaveOnlinePlay(@Body any: SaveOnLinePlayRequest): ResponseResult<AddSaveOnLinePlayResponse>

    /**
     * 获取销售商铺列表
     */
    @POST("/CenMacauCMSV4/api/Shops/GetSalesShops")
    suspend fun getShopForAgent(@Body buildingRequest: RequestBody): ResponseResult<ResponseResultHeader<ShopDetailResponse>>

    /**
     * Reads one shop through a query parameter named "id" in lower case, where most single-record
     * lookups in this interface use "KeyId". The keyId argument is non-null, so the parameter is
     * always present in the URL. The result is a single ShopDetailResponse. The shop list
     * endpoints return that same type inside ResponseResultHeader, and getNearbyShopsList returns
     * it inside ResponseListResult, so a list item and a detail record share one shape.
     */
    @GET("/CenMacauCMSV4/api/Shops/GetSingle")
    suspend fun getShopDetail(@Query("id") keyId: String): ResponseResult<ShopDetailResponse>

    /**
     * Looks up invited users by the Code query parameter and reads them as a ResponseListResult.
     * getInvitedPerson, just below, instead reads a single BindInvitedPersonResponse from
     * ResponseResult for the same parameter name. Both lookups and bindingInvitedPerson share
     * BindInvitedPersonResponse as their item type. This path uses the "Api" segment, while
     * getInvitedPerson uses "api".
     */
    @GET("/CenMacauCMSV4/Api/Invitation/GetInvitationUserList")
    suspend fun getInvitationPersons(@Query("Code") id: String): ResponseListResult<BindInvitedPersonResponse>

    /**
     * The path ends in "?", and Retrofit adds the Code value to it as a query parameter. Code is
     * non-null, so it is always sent. The call returns one BindInvitedPersonResponse, unlike
     * getInvitationPersons, which returns a list for the same parameter name.
     */
    @GET("/CenMacauCMSV4/api/Invitation/GetInvitationUser?")
    suspend fun getInvitedPerson(@Query("Code") id: String): ResponseResult<BindInvitedPersonResponse>

    /**
     * Posts a BindInvitedPersonRequest body to the BindInvitationUser path. It reads back the same
     * BindInvitedPersonResponse type that the two invitation lookups above return, so the result
     * of a binding has the same shape as the lookup results.
     */
    @POST("/CenMacauCMSV4/Api/Invitation/BindInvitationUser")
    suspend fun bindingInvitedPerson(@Body buildingRequest: BindInvitedPersonRequest): ResponseResult<BindInvitedPersonResponse>

    /**
     * Posts a BuildingComparisonRequest and reads a flat ResponseListResult of
     * BuildingComparisonHeader rather than a paged ResponseResultHeader, so the whole comparison
     * arrives in one response with no page fields to follow. getEstatesComparison below uses the
     * same flat-list shape for estates.
     */
    @POST("/CenMacauCMSV4/api/Building/PhoneBuildingList")
    suspend fun getBuildingComparison(@Body buildingRequest: BuildingComparisonRequest): ResponseListResult<BuildingComparisonHeader>

    /**
     * Posts an EstateComparisonRequest to a path that selects estates by key id. The estates come
     * back as a ResponseListResult of EstateComparisonResponse: one flat list with no paging
     * wrapper, matching getBuildingComparison for buildings.
     */
    @POST("/CenMacauCMSV4/api/Estate/GetEstatesListByKeyId")
    suspend fun getEstatesComparison(@Body buildingRequest: EstateComparisonRequest): ResponseListResult<EstateComparisonResponse>

    /**
     * Reads estate reviews one page at a time. ResponseResult wraps ResponseResultHeader, which in
     * turn wraps the EstateEvaluateListResponse items; the other paged lists in this interface use
     * the same two-level shape. addEstateEvaluate and addEstateEvaluateFavour post to sibling
     * paths under /api/Estate.
     */
    @POST("/CenMacauCMSV4/api/Estate/GetEstatesEvaluateList")
    suspend fun getEstateEvaluateList(@Body buildingRequest: EstateEvaluateListRequest): ResponseResult<ResponseResultHeader<EstateEvaluateListResponse>>

    /**
     * Posts a new estate review built as an EstateEvaluateRequest and reads one
     * EstateEvaluateResponse. This call is separate from addEvaluation, which posts an
     * EvaluationRequest to /Api/Evaluation/AddEvaluation and uses different request and result
     * types.
     */
    @POST("/CenMacauCMSV4/api/Estate/AddEstatesEvaluate")
    suspend fun addEstateEvaluate(@Body buildingRequest: EstateEvaluateRequest): ResponseResult<EstateEvaluateResponse>

    /**
     * Posts an EstateEvaluateFavourRequest to the AddEstatesEvaluateFavour path and reads one
     * EstateEvaluateFavourResponse. As a POST with a body, it carries all its input in the
     * converted request object and sends nothing in the query string.
     */
    @POST("/CenMacauCMSV4/api/Estate/AddEstatesEvaluateFavour")
    suspend fun addEstateEvaluateFavour(@Body buildingRequest: EstateEvaluateFavourRequest): ResponseResult<EstateEvaluateFavourResponse>

    /**
     * Pages through evaluation records under /Api/Evaluation, the same controller prefix that
     * addEvaluation uses, and returns them inside ResponseResultHeader within ResponseResult. Its
     * request and item types are EvaluationRecordRequest and EvaluationRecordResponse, which are
     * separate from the estate review types used by getEstateEvaluateList.
     */
    @POST("/CenMacauCMSV4/Api/Evaluation/GetPagedList")
    suspend fun getEvaluationRecordList(@Body buildingRequest: EvaluationRecordRequest): ResponseResult<ResponseResultHeader<EvaluationRecordResponse>>

    /**
     * Pages through favourites and reads PropertyDorleNiaResponse items, the same item type that
     * getBrowserHistoryList returns, so favourite and history entries arrive in one shape. Adding
     * a favourite goes through addFavorite as a GET with a PropertyId query, and removing one goes
     * through cancelFavorite with a CancelFavoriteRequest body. All three calls sit under
     * /api/BuildingFavorite.
     */
    @POST("/CenMacauCMSV4/api/BuildingFavorite/QueryFavorite")
    suspend fun getFavoriteList(@Body buildingRequest: FavoriteListRequest): ResponseResult<ResponseResultHeader<PropertyDorleNiaResponse>>

    /**
     * Posts a CustomerInteractionRequest and reads CustomerInteractionListHeader directly inside
     * ResponseResult, with no ResponseResultHeader layer. getAgencyInteraction uses the same shape
     * for the agency side, under the same /api/Staff prefix.
     */
    @POST("/CenMacauCMSV4/api/Staff/QueryCustomerInteraction")
    suspend fun getCustomerInteraction(@Body any: CustomerInteractionRequest): ResponseResult<CustomerInteractionListHeader>

    /**
     * Posts a PersonalMenuRequest and reads the menu entries as a ResponseListResult of
     * PersonalMenulistResponse. This path is under /api/Menu, not /api/AppMenu; under
     * /api/AppMenu, getAppMenuByName, getSchoolByName and getFilterListAndNavigationList fetch
     * their data by name through a GET query.
     */
    @POST("/CenMacauCMSV4/api/Menu/MenuList")
    suspend fun personalMenuList(@Body any: PersonalMenuRequest): ResponseListResult<PersonalMenulistResponse>

    /**
     * Pages through entries under /api/Entry and reads SaleActivitylistResponse items inside
     * ResponseResultHeader. It is separate from getActivityList, which posts an
     * ActivityListRequest to /api/Activities/GetList and reads ActivityListResponse items.
     */
    @POST("/CenMacauCMSV4/api/Entry/PagedList")
    suspend fun saleActivityPagedList(@Body any: SaleActivityListRequest): ResponseResult<ResponseResultHeader<SaleActivitylistResponse>>

    /**
     * The three payment methods post the same PayInfoRequest and differ only in their path and in
     * the entity they read back: JSWxPayEntity here, JSMPayEntity for getMPayInfo and
     * JSALiPayEntity for getAliPayInfo. queryPayOrderState reads an order's outcome separately,
     * through the Ordernumber query.
     */
    @POST("/CenMacauCMSV4/Api/Payorder/AppWechaPay")
    suspend fun getWechatPayInfo(@Body any: PayInfoRequest): ResponseResult<JSWxPayEntity>

    /**
     * Posts a PayInfoRequest to the AppMaliPay path and reads a JSMPayEntity. The request type is
     * the same as for the WeChat and Alipay calls, so one request object fits any of the three;
     * only the path decides which entity type comes back.
     */
    @POST("/CenMacauCMSV4/Api/Payorder/AppMaliPay")
    suspend fun getMPayInfo(@Body any: PayInfoRequest): ResponseResult<JSMPayEntity>

    /**
     * Posts a PayInfoRequest to the AppAliPay path. Unlike the other two payment calls, the result
     * is declared as JSALiPayEntity?, so code that reads the data must handle a null entity here.
     */
    @POST("/CenMacauCMSV4/Api/Payorder/AppAliPay")
    suspend fun getAliPayInfo(@Body any: PayInfoRequest): ResponseResult<JSALiPayEntity?>

    /**
     * Reads the state of a payment order through the Ordernumber query parameter, spelled exactly
     * as written with a lower-case n. The argument is non-null, so the parameter is always sent,
     * and the result comes back as a PayResultResponse inside ResponseResult.
     */
    @GET("/CenMacauCMSV4/api/Payorder/PayOrderResult")
    suspend fun queryPayOrderState(@Query("Ordernumber") any: String): ResponseResult<PayResultResponse>

    /**
     * Reads one activity through the ActivityTimeKey query parameter and returns an
     * ActivityDetailResponse inside ResponseResult. The argument is a non-null String, so the
     * parameter is always present. A missing key has to be dealt with before the call, because
     * Kotlin rejects a null argument at compile time.
     */
    @GET("/CenMacauCMSV4/api/Activities/GetActivityDetail")
    suspend fun getActivityDetail(@Query("ActivityTimeKey") any: String): ResponseResult<ActivityDetailResponse>

    /**
     * Posts an InformationPlatformTabRequest to the same GetOptionsName path that getRegionName
     * and getPayWays use, apart from the case of the api segment. Here the result is declared as
     * ResponseResult<List<InformationPlatformTabResponse>>, while those two declare
     * ResponseListResult, so the converter maps the same endpoint into a different wrapper type
     * for each method.
     */
    @POST("/CenMacauCMSV4/api/Dictionary/GetOptionsName")
    suspend fun getOptionsName(@Body any: InformationPlatformTabRequest): ResponseResult<List<InformationPlatformTabResponse>>

    /**
     * Posts a PayWaysRequest to the GetOptionsName path with an "Api" segment, as getRegionName
     * does, and reads PayWaysResponse items as a ResponseListResult. Because the path is shared
     * with the other option lookups, the request body is the only thing that sets this call apart
     * from them.
     */
    @POST("/CenMacauCMSV4/Api/Dictionary/GetOptionsName")
    suspend fun getPayWays(@Body any: PayWaysRequest): ResponseListResult<PayWaysResponse>

    /**
     * 获取绑定的经纪列表
     */
    @POST("/CenMacauCMSV4/api/Staff/GetBingStaffList")
    suspend fun getBindingAgencyList(@Body request: BindAgencyListRequest): ResponseResult<ResponseResultHeader<StaffInfoHeader?>>

    /**
     * 获取地图楼盘列表
     */
    @GET("/CenMacauCMSV4/api/Building/PhoneGetMapBuildingList")
    suspend fun getMapBuildingList(@Query("sellType") sellType: String): ResponseListResult<MapMarkPointResponse>

    /**
     * 获取地图房源列表
     */
    @POST("/CenMacauCMSV4/api/Building/PhoneGetMapRoomsList")
    suspend fun getMapRoomList(@Body mapHouseResourceRequest: MapHouseResourceRequest): ResponseResult<BuildingListHeader>

    /**
     * 获取推荐视频列表
     */
    @GET("/CenMacauCMSV4/api/SearchByVideo/PhoneGetRecommendList")
    suspend fun phoneGetRecommendList(@Query("videoType") videoType: String): ResponseResult<ResponseResultHeader<Estate360Response>>

    /**
     * 发送验证码
     */
    @POST("/CenMacauCMSV4/api/Common/SendVerificationCode")
    suspend fun sendVerificationCode(@Body request: SendVerificationCodeRequest): ResponseResult<SendVerificationCodeResponse>

    /**
     * 同步客户
     */
    @POST("/v1/MoAplusApi/api/Customer/AddCustomer")
    suspend fun syncAAdd(@Header("StaffNo") staffNo: String, @Body request: SyncAAddRequest): BuyHouseReasonResult<Any>

    /**
     * 获取成交列表
     */
    @POST("/CenMacauCMSV4/api/TransactionData/GetList")
    suspend fun transactionList(@Body body: RequestBody): ResponseResult<ResponseResultHeader<TransactionItemResponse>>

    /**
     * 添加房源
     */
    @POST("/CenMacauCMSV4/api/Roperty/AddRoperty")
    suspend fun AddRoperty(@Body request: AddPropertyRequest): ResponseResult<CommonResponse>

    /**
     * 获取房源浏览记录
     */
    @POST("/CenMacauCMSV4/api/Roperty/GetPagedListBrowserHistory")
    suspend fun GetPagedListBrowserHistory(@Body request: PropertyBrowseRequest): ResponseResult<ResponseResultHeader<BuildingPropertyBrowseResponse>>

    /**
     * 获取用户的房源列表
     */
    @POST("/CenMacauCMSV4/api/Roperty/GetPagedListByUser")
    suspend fun GetPagedListByUser(@Body request: PropertyRequest): ResponseResult<ResponseResultHeader<BuildingListResponse>>

    /**
     * 获取房源带看记录
     */
    @POST("/CenMacauCMSV4/api/Roperty/GetPagedListTakelook")
    suspend fun GetPagedListTakelook(@Body request: PropertyBrowseRequest): ResponseResult<ResponseResultHeader<BuildingPropertyLookResponse>>

    /**
     * 获取房源楼盘信息
     */
    @GET("/CenMacauCMSV4/api/Roperty/GetRopertyBuilding")
    suspend fun GetRopertyBuilding(@Query("PropertyNo") propertyNo: String): ResponseResult<BuildingPropertyResponse>

    /**
     * 获取房源跟进记录
     */
    @POST("/CenMacauCMSV4/api/Roperty/GetRopertyFollow")
    suspend fun GetRopertyFollow(@Body request: PropertyBrowseRequest): ResponseResult<ResponseResultHeader<BuildingPropertyFollowResponse>>

    /**
     * 获取房源成交记录
     */
    @POST("/CenMacauCMSV4/api/Roperty/GetRopertyTransaction")
    suspend fun GetRopertyTransaction(@Body request: PropertyBrowseRequest): ResponseResult<ResponseResultHeader<BuildingPropertyTransactionResponse?>>
}
