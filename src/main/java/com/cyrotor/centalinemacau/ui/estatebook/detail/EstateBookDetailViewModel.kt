/*
 * Turns repository flows for an estate detail screen into LiveData streams. These cover details,
 * building frame, history, buildings, dynamics, units, evaluations, favourites, return rate,
 * option names, posters and QR codes. Most public methods build a request object, call the
 * injected MacauRepository, and pipe the flow through catch and collect inside a liveData builder,
 * so nothing is sent until the returned LiveData gains an active observer. Several public names
 * only forward to another method, and some paginated lists are handed to loader objects that
 * receive the builder scope and this ViewModel. The poster and QR-code methods also read ApiConfig
 * and UserSession to build a page path.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

import resource.Resource
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.request.CancelFavoriteRequest
import com.cyrotor.centalinemacau.data.request.EstateBuildingListRequest
import com.cyrotor.centalinemacau.data.request.EstateEvaluateFavourRequest
import com.cyrotor.centalinemacau.data.request.EstateEvaluateRequest
import com.cyrotor.centalinemacau.data.request.InformationPlatformTabRequest
import com.cyrotor.centalinemacau.data.response.AddFavoriteResponse
import com.cyrotor.centalinemacau.data.response.BuildingFrameResponse
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.EstateBookDetailResponse
import com.cyrotor.centalinemacau.data.response.EstateEvaluateFavourResponse
import com.cyrotor.centalinemacau.data.response.InformationPlatformTabResponse
import com.cyrotor.centalinemacau.data.response.RemoveFavoriteResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.CommonSchoolRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.EstateDynamicAndUnitRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.MiniPageRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.MiniQrCodePostRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.MiniQrCodeRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.EstateDynamicResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.EstateUnitResponse
import config.ApiConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import app.session.UserSession

/**
 * 楼盘详情ViewModel，管理楼盘详情页面所需的网络请求
 * 包括单位列表、选项名称、海报生成和无限二维码生成等功能
 *
 * Every public method follows the same rule. It emits Resource.Success for each result from the
 * repository and Resource.Error when the flow fails. No loading state is ever emitted, so
 * observers see nothing until the first result or the error.
 *
 * Each method returns a new LiveData on every call, so callers must observe the returned instance,
 * and calling again starts a fresh request rather than reusing the previous one.
 */
@HiltViewModel
open class EstateBookDetailViewModel @Inject constructor(
    private val repository: MacauRepository,
    private val stateHandle: SavedStateHandle,
) : ViewModel() {

    /** The repository that the list loaders of this screen read through. */
    internal fun repositoryOf(): MacauRepository = repository

    /**
     * Only the key id is sent, so the CommonSchoolRequest's schoolId takes its constructor
     * default. Failures go through estateBookDetailError, which emits on this same builder scope.
     */
    fun estateBookDetail(propertyId: String) = liveData<Resource<ResponseResult<EstateBookDetailResponse>>> {
        repository.estateBookDetail(CommonSchoolRequest(keyId = propertyId))
            .catch { estateBookDetailError(this@liveData, it) }
            .collect { emit(Resource.Success(it)) }
    }

    /**
     * Takes the builder scope as a parameter because it runs outside the liveData lambda, and
     * emitting on that scope is what delivers the error to the LiveData returned by
     * estateBookDetail.
     */
    private suspend fun estateBookDetailError(
        scope: LiveDataScope<Resource<ResponseResult<EstateBookDetailResponse>>>,
        it: Throwable) {
        scope.emit(Resource.Error(it))
    }

    /**
     * collectLatest cancels the emit of an earlier value if the flow produces a newer one before
     * that emit completes, so only the latest detail is sure to reach observers.
     */
    fun estateBookDetail(keyId: String, schoolId: String) = liveData<Resource<ResponseResult<EstateBookDetailResponse>>> {
        repository.estateBookDetail(CommonSchoolRequest(schoolId = schoolId, keyId = keyId))
            .catch { emit(Resource.Error(it)) }
            .collectLatest {
                emit(Resource.Success(it))
            }
    }

    /**
     * Sends the same request as the two-argument estateBookDetail but uses collect, so every value
     * the flow produces is emitted in order. The LiveData's type is inferred from the emitted
     * Resource values.
     */
    fun getEstateBookDetail(bookId: String, schoolId: String) = liveData {
        repository.estateBookDetail(CommonSchoolRequest(keyId = bookId, schoolId = schoolId))
            .catch { e -> emit(Resource.Error(e)) }
            .collect {
                emit(Resource.Success(it))
            }
    }

    /**
     * The key id goes to the repository as is, with no request object around it.
     */
    fun getBuildingFrame(keyId: String) = liveData<Resource<BuildingFrameResponse>> {
        repository.getBuildingFrame(keyId)
            .catch { e -> emit(Resource.Error(e)) }
            .collect {
                emit(Resource.Success(it))
            }
    }

    /**
     * Like every method here it returns a LiveData, so the history insert only runs once something
     * observes the result. A call whose LiveData is never observed sends nothing.
     */
    fun insertHistory(propertyId: String) = liveData {
        repository.insertHistory(propertyId)
            .catch { e -> emit(Resource.Error(e)) }
            .collect {
                emit(Resource.Success(it))
            }
    }

    /**
     * catch only handles exceptions thrown upstream by the repository flow. An exception thrown
     * inside the collect block would not become Resource.Error.
     */
    fun getEstateBuildingList(keyId: String) = liveData {
        repository.getEstateBuildingList(EstateBuildingListRequest(keyId))
            .catch { e -> emit(Resource.Error(e)) }
            .collect {
                emit(Resource.Success(it))
            }
    }

    /**
     * The request is built from the estate key id alone, so its paging fields keep the request
     * class's defaults.
     */
    fun getEstateDynamicList(estateKeyId: String) = liveData<Resource<ResponseResult<ResponseResultHeader<EstateDynamicResponse>>>> {
        repository.estateDynamicList(EstateDynamicAndUnitRequest(estateKeyId))
            .catch { emit(Resource.Error(it)) }
            .collectLatest {
                emit(Resource.Success(it))
            }
    }

    /**
     * Arguments are passed to the loader as pageIndex then pageSize, the reverse of this
     * signature's order.
     */
    fun getEstateDynamic(estatesNo: String, pageSize: Int, pageIndex: Int = 1) =
        liveData<Resource<ResponseResult<ResponseResultHeader<EstateDynamicResponse>>>> {
            // The loader gets the builder scope and this ViewModel and does the emitting itself.
            // With the default, getEstateDynamic("E1", 10) asks for page 1 with 10 rows.
            EstateDynamicListLoader.load(this, this@EstateBookDetailViewModel, estatesNo, pageIndex, pageSize)
        }

    /**
     * 根据楼盘ID获取单位列表信息
     *
     * @param id 楼盘ID
     * @param pageIndex 页码
     * @param pageSize 每页记录数
     * @return LiveData包装的单位列表结果
     */
    open fun getEstateUnitList(
        id: String,
        pageIndex: Int,
        pageSize: Int
    ) = liveData<Resource<ResponseResult<ResponseResultHeader<EstateUnitResponse>>>>(Dispatchers.IO) {
        // 构建楼盘动态和单位请求参数
        val request = EstateDynamicAndUnitRequest(
            estatesKeyId = id, // 楼盘ID
            pageIndex = pageIndex, // 页码
            pageSize = pageSize // 每页记录数
        )
        // 调用仓库获取楼盘单位列表动态流
        repository.estateUnitList(request)
            // 捕获异常，发射错误状态
            .catch { this@liveData.emit(Resource.Error(it)) }
            // 收集流数据，发射成功状态和数据
            .collect { emit(Resource.Success(it)) }
    }

    //物業户型
    fun getEstateUnits(estatesNo: String, pageSize: Int, pageIndex: Int = 1) =
        liveData<Resource<ResponseResult<ResponseResultHeader<EstateUnitResponse>>>> {
            // The first positional argument fills the request's estate key id slot. The unit flow
            // is obtained here and only the scope and that flow are passed on. Unlike
            // getEstateUnitList, this block runs on the builder's default dispatcher rather than
            // Dispatchers.IO.
            EstateUnitListLoader.load(
                this,
                repository.estateUnitList(EstateDynamicAndUnitRequest(estatesNo, pageIndex = pageIndex, pageSize = pageSize))
            )
        }

    /**
     * Both outcomes go through helpers that emit on the scope passed in, so the error and success
     * paths stay tied to this builder's LiveData.
     */
    fun addFavorite(propertyId: String) = liveData<Resource<ResponseResult<AddFavoriteResponse>>> {
        repository.addFavorite(propertyId)
            .catch { addFavoriteError(this@liveData, it) }
            .collect { addFavoriteResult(this@liveData, it) }
    }

    /**
     * Runs from the catch operator, after which the flow completes and no further results are
     * emitted.
     */
    private suspend fun addFavoriteError(
        scope: LiveDataScope<Resource<ResponseResult<AddFavoriteResponse>>>,
        it: Throwable) {
        scope.emit(Resource.Error(it))
    }

    /**
     * Called once per value the favourite flow produces, wrapping each one unchanged in
     * Resource.Success.
     */
    private suspend fun addFavoriteResult(
        scope: LiveDataScope<Resource<ResponseResult<AddFavoriteResponse>>>,
        it: ResponseResult<AddFavoriteResponse>) {
        scope.emit(Resource.Success(it))
    }

    /**
     * Passes this ViewModel as model, so the helper reads the same repository instance through it.
     */
    fun cancelFavorite(propertyId: String, buildingType: String) = liveData<Resource<ResponseResult<RemoveFavoriteResponse>>> {
        cancelFavoriteSuspend(this, propertyId, buildingType, this@EstateBookDetailViewModel)
    }

    // Errors of the request flow are emitted as Resource.Error, results as Resource.Success
    private suspend fun cancelFavoriteSuspend(
        scope: LiveDataScope<Resource<ResponseResult<RemoveFavoriteResponse>>>,
        propertyId: String,
        buildingType: String,
        model: EstateBookDetailViewModel) {
        // Named arguments bind each value to its field regardless of the constructor's parameter
        // order.
        val body = CancelFavoriteRequest(propertyId = propertyId, buildingType = buildingType)
        model.repository.cancelFavorite(body)
            .catch { cancelFavoriteError(scope, it) }
            .collect { cancelFavoriteResult(scope, it) }
    }

    /**
     * Emits on the scope from cancelFavorite, so the error reaches that call's LiveData.
     */
    private suspend fun cancelFavoriteError(
        scope: LiveDataScope<Resource<ResponseResult<RemoveFavoriteResponse>>>,
        it: Throwable) {
        scope.emit(Resource.Error(it))
    }

    /**
     * Each cancel result is wrapped unchanged in Resource.Success.
     */
    private suspend fun cancelFavoriteResult(
        scope: LiveDataScope<Resource<ResponseResult<RemoveFavoriteResponse>>>,
        it: ResponseResult<RemoveFavoriteResponse>) {
        scope.emit(Resource.Success(it))
    }

    /**
     * type is forwarded as buildingType, and each call returns a fresh LiveData from
     * cancelFavorite.
     */
    fun removeFavorite(propertyId: String, type: String) = cancelFavorite(propertyId, type)

    /**
     * The content is sent exactly as given, with no trimming or empty check before the request.
     */
    fun addEstateEvaluate(estatesKeyId: String, content: String) = liveData {
        repository.addEstateEvaluate(
            EstateEvaluateRequest(estatesKeyId, content),
        )
            .catch { e -> emit(Resource.Error(e)) }
            .collect {
                emit(Resource.Success(it))
            }
    }

    //評論列表
    fun getEvaluateList(estatesKeyId: String, pageIndex: Int) = liveData {
        // No page size is passed; the loader receives only the key id and page index.
        EstateEvaluateListLoader.load(this, this@EstateBookDetailViewModel, estatesKeyId, pageIndex)
    }

    /**
     * Delegates to the suspend helper with this ViewModel, so the builder scope, not the helper,
     * owns the returned LiveData.
     */
    fun addEstateEvaluateFavour(evaluateKeyId: String, favourType: Int) = liveData<Resource<ResponseResult<EstateEvaluateFavourResponse>>> {
        addEstateEvaluateFavourSuspend(this, evaluateKeyId, favourType, this@EstateBookDetailViewModel)
    }

    private suspend fun addEstateEvaluateFavourSuspend(
        scope: LiveDataScope<Resource<ResponseResult<EstateEvaluateFavourResponse>>>,
        evaluateKeyId: String,
        favourType: Int,
        model: EstateBookDetailViewModel) {
        // Named arguments keep the two values from being swapped if the constructor's order
        // changes.
        val body = EstateEvaluateFavourRequest(
            evaluateKeyId = evaluateKeyId,
            favourType = favourType
        )
        // catch sits before collect, so only failures of the repository flow are turned into
        // Resource.Error.
        model.repository.addEstateEvaluateFavour(body)
            .catch { addEstateEvaluateFavourError(scope, it) }
            .collect { addEstateEvaluateFavourResult(scope, it) }
    }

    /**
     * Runs from the catch operator, and the favour flow completes after it.
     */
    private suspend fun addEstateEvaluateFavourError(
        scope: LiveDataScope<Resource<ResponseResult<EstateEvaluateFavourResponse>>>,
        it: Throwable) {
        scope.emit(Resource.Error(it))
    }

    /**
     * Called once per value the favour flow produces.
     */
    private suspend fun addEstateEvaluateFavourResult(
        scope: LiveDataScope<Resource<ResponseResult<EstateEvaluateFavourResponse>>>,
        it: ResponseResult<EstateEvaluateFavourResponse>) {
        scope.emit(Resource.Success(it))
    }

    //評論點讚點踩
    fun favourEvaluate(evaluateKeyId: String, favourType: Int) = addEstateEvaluateFavour(evaluateKeyId, favourType)

    /**
     * Both ids may be null; a missing one is sent as an empty string.
     */
    fun getReturnRate(keyId: String?, estatesNo: String?) = liveData {
        // For getReturnRate(null, "E9") the loader receives "" as the key id and "E9" as the
        // estates number.
        ReturnRateLoader.load(this, this@EstateBookDetailViewModel, keyId.orEmpty(), estatesNo.orEmpty())
    }

    /**
     * 根据选项名称获取选项列表
     *
     * @param optionsNames 选项名称列表
     * @return LiveData包装的选项列表结果
     */
    open fun getOptionsName(
        optionsNames: List<String>
    ) = liveData<Resource<ResponseResult<List<InformationPlatformTabResponse>>>>(Dispatchers.IO) {
        // 调用仓库获取选项名称列表动态流
        repository.getOptionsName(InformationPlatformTabRequest(optionsNames))
            // 捕获异常，发射错误状态
            .catch { this@liveData.emit(Resource.Error(it)) }
            // 收集流数据，发射成功状态和数据
            .collect { emit(Resource.Success(it)) }
    }

    /**
     * Asks for the single option name EstatePoster through the list overload, which runs on
     * Dispatchers.IO.
     */
    fun getOptionsName() = getOptionsName(listOf("EstatePoster"))

    /**
     * 获取楼盘详情页二维码海报
     * 生成带特定页面路径的二维码海报图片
     *
     * @param id 楼盘ID
     * @param posterEnum 海报类型
     * @return LiveData包装的海报结果
     */
    open fun getPoster(
        id: String,
        posterEnum: String
    ) = liveData<Resource<ResponseResult<CommonResponse>>>(Dispatchers.IO){
        // 获取二维码场景参数
        val scene = ApiConfig.scene
        // 构建页面路径，包含楼盘ID，满足条件时附加员工编号
        val page = ApiConfig.baseUrl + id + if (UserSession.isUserTypeOne) "&staffNo=${UserSession.staffNo}" else ""
        // 构建小程序页面请求参数
        val lineColor = MiniPageRequest(page, scene, false)
        // 构建海报二维码请求参数
        val request = MiniQrCodePostRequest(id, 4, posterEnum, lineColor)
        // 调用仓库获取海报二维码动态流
        repository.getPoster(request)
            // 捕获异常，发射错误状态
            .catch { this@liveData.emit(Resource.Error(it)) }
            // 收集流数据，发射成功状态和数据
            .collect { emit(Resource.Success(it)) }
    }

    /**
     * code is used as getPoster's id, so it goes into both the page path and the poster request.
     * When UserSession.isUserTypeOne is true, id "88" with staffNo "A7" gives ApiConfig.baseUrl
     * followed by "88&staffNo=A7"; otherwise the path is the base URL followed by "88".
     */
    fun submitPoster(code: String, posterEnum: String) = getPoster(code, posterEnum)

    /**
     * 获取楼盘详情页无限二维码
     *
     * @param id 楼盘ID
     * @return LiveData包装的无限二维码结果
     */
    open fun getUnlimitedQRCode(
        id:String
    ) = liveData<Resource<ResponseResult<CommonResponse>>>(Dispatchers.IO) {
        // 获取二维码场景参数
        val scene = ApiConfig.scene
        // 构建页面路径，根据用户类型添加不同参数
        val page = if(UserSession.isUserTypeOne){
            // 附加StaffNo参数
            ApiConfig.baseUrl+id+ "&StaffNo=${UserSession.staffNo}"
        }else{
            // 直接使用基础URL和楼盘ID
            ApiConfig.baseUrl+id
        }
        // 构建小程序二维码请求参数
        val request = MiniQrCodeRequest(page, scene)
        // 调用仓库获取无限二维码动态流
        repository.getUnlimitedQRCode(request)
            // 捕获异常，发射错误状态
            .catch { this@liveData.emit(Resource.Error(it)) }
            // 收集流数据，发射成功状态和数据
            .collect { emit(Resource.Success(it)) }
    }
}
