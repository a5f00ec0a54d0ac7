package com.cyrotor.centalinemacau.data.repositories

import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.entities.JSALiPayEntity
import com.cyrotor.centalinemacau.data.network.MacaoApi
import com.cyrotor.centalinemacau.data.request.BindAgencyListRequest
import com.cyrotor.centalinemacau.data.request.PayInfoRequest
import com.cyrotor.centalinemacau.data.request.UserLoginForWeChatRequest
import com.cyrotor.centalinemacau.data.response.BuildingPropertyTransactionResponse
import com.cyrotor.centalinemacau.data.response.HomeModuleResponse
import com.cyrotor.centalinemacau.data.response.HtmlDesignResponse
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import com.cyrotor.centalinemacau.data.response.UserLoginForWeChatResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.PropertyBrowseRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.SchoolListRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SchoolDetailsResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SchoolListResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SchoolResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Each method wraps one MacaoApi call in a cold Flow: nothing is requested until the flow is
 * collected, and every new collection repeats the request. Each flow emits exactly one value, and
 * an exception from the api call reaches the collector rather than being caught here.
 */
class MacauRepository(val api: MacaoApi) {

    /**
     * flowOn(Dispatchers.IO) moves only the upstream api call onto the IO dispatcher, so callers
     * may collect on the main thread and still receive the emitted result in their own context.
     */
    fun userLoginForWeChat(
        request: UserLoginForWeChatRequest
    ): Flow<ResponseResult<UserLoginForWeChatResponse?>> = flow {
        emit(api.userLoginForWeChat(request))
    }.flowOn(Dispatchers.IO)

    fun getAliPayInfo(
        request: PayInfoRequest
    ): Flow<ResponseResult<JSALiPayEntity?>> = flow {
        emit(api.getAliPayInfo(request))
    }.flowOn(Dispatchers.IO)

    // 楼盘详情-成交记录
    fun getRopertyTransaction(
        request: PropertyBrowseRequest
    ): Flow<ResponseResult<ResponseResultHeader<BuildingPropertyTransactionResponse?>>> = flow {
        // The api member is capitalised while this wrapper is lowercase; the call has to match the
        // api name exactly as it stands.
        emit(api.GetRopertyTransaction(request))
    }.flowOn(Dispatchers.IO)

    /**
     * 首页模块配置
     */
    fun getAppHomeModuleConfig(): Flow<ResponseListResult<HomeModuleResponse?>> = flow {
        emit(api.getAppHomeModuleConfig())
    }.flowOn(Dispatchers.IO)

    fun getSchoolByName(req: String):Flow<ResponseResult<SchoolResponse?>> = flow {
        emit(api.getSchoolByName(req))
    }.flowOn(Dispatchers.IO)


    fun getAppMenuByName(name: String): Flow<ResponseResult<HtmlDesignResponse?>> = flow {
        emit(api.getAppMenuByName(name))
    }.flowOn(Dispatchers.IO)

    fun getSchoolDetails(req: String):Flow<ResponseResult<SchoolDetailsResponse?>> = flow {
        emit(api.getSchoolDetails(req))
    }.flowOn(Dispatchers.IO)

    /**
     * The result is nested twice, an outer ResponseResult around a ResponseResultHeader, so
     * callers must unwrap both layers and handle the nullable inner value.
     */
    fun getBindingAgencyList(request: BindAgencyListRequest):Flow<ResponseResult<ResponseResultHeader<StaffInfoHeader?>>> = flow {
        emit(api.getBindingAgencyList(request))
    }.flowOn(Dispatchers.IO)

    fun getSchoolPagedList(req: SchoolListRequest):Flow<ResponseResult<ResponseResultHeader<SchoolListResponse?>>> = flow {
        emit(api.getSchoolPagedList(req))
    }.flowOn(Dispatchers.IO)

}
