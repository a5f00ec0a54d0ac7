package com.cyrotor.centalinemacau.ui.estatebook.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.InformationPlatformTabResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.EstateDynamicAndUnitRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.MiniPageRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.MiniQrCodePostRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.MiniQrCodeRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.EstateUnitResponse
import config.ApiConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import resource.Resource
import app.session.UserSession

/**
 * 楼盘详情ViewModel，管理楼盘详情页面所需的网络请求
 * 包括单位列表、选项名称、海报生成和无限二维码生成等功能
 */
@HiltViewModel
open class EstateBookDetailViewModel @Inject constructor(
    private val repository: MacauRepository
) : ViewModel() {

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
            EstateId = id, // 楼盘ID
            PageIndex = pageIndex, // 页码
            PageSize = pageSize // 每页记录数
        )
        // 调用仓库获取楼盘单位列表动态流
        repository.estateDynamicAndUnit(request)
            // 捕获异常，发射错误状态
            .catch { this@liveData.emit(Resource.Error(it)) }
            // 收集流数据，发射成功状态和数据
            .collect { emit(Resource.Success(it)) }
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
        repository.getOptionsNameList(optionsNames)
            // 捕获异常，发射错误状态
            .catch { this@liveData.emit(Resource.Error(it)) }
            // 收集流数据，发射成功状态和数据
            .collect { emit(Resource.Success(it)) }
    }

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
        repository.postMiniQrCode(request)
            // 捕获异常，发射错误状态
            .catch { this@liveData.emit(Resource.Error(it)) }
            // 收集流数据，发射成功状态和数据
            .collect { emit(Resource.Success(it)) }
    }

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
        repository.getMiniQrCode(request)
            // 捕获异常，发射错误状态
            .catch { this@liveData.emit(Resource.Error(it)) }
            // 收集流数据，发射成功状态和数据
            .collect { emit(Resource.Success(it)) }
    }
}
