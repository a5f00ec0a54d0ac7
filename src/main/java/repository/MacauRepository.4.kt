package repository

import com.cyrotor.centalinemacau.data.network.MacaoApi
import com.cyrotor.centalinemacau.data.request.EstateEvaluateFavourRequest
import com.cyrotor.centalinemacau.data.request.EstateEvaluateRequest
import com.cyrotor.centalinemacau.data.request.HouseInfoForVideoRequest
import com.cyrotor.centalinemacau.data.request.PhotoRequest
import com.cyrotor.centalinemacau.data.request.QueryPropertyLookRecordRequest
import com.cyrotor.centalinemacau.data.request.Take360Request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Each method returns a cold flow: the API call runs only when the flow is collected, and again on
 * every new collection. flowOn moves that call onto Dispatchers.IO while the collector keeps its
 * own context.
 */
class MacauRepository(
    val api: MacaoApi
) {

    /**
     * 获取导航和筛选列表
     */
    fun getFilterListAndNavigationList(name: String) =
        flow {
            // Emits exactly one value. If the API call throws, the exception reaches the collector
            // and nothing is emitted.
            emit(
                api.getFilterListAndNavigationList(name)
            )
        }.flowOn(Dispatchers.IO)

    /**
     * 查询支付订单状态
     */
    fun queryPayOrderState(orderNumber: String) =
        flow {
            emit(
                api.queryPayOrderState(orderNumber)
            )
        }.flowOn(Dispatchers.IO)

    /**
     * 预约视频
     */
    fun addBookVideo(request: Take360Request) =
        flow {
            // Collecting this flow twice sends the booking request twice, so collect it once per
            // user action.
            emit(api.addBookVideo(request))
        }.flowOn(Dispatchers.IO)

    /**
     * 获取关注的一手楼盘详情
     */
    fun getFocusOneHandDetail(userId: String, code: String) =
        flow {
            emit(api.getFocusOneHandDetail(userId, code))
        }.flowOn(Dispatchers.IO)

    /**
     * 查询图片
     */
    fun queryPhotos(request: PhotoRequest) =
        flow {
            emit(api.queryPhotos(request))
        }.flowOn(Dispatchers.IO)

    /**
     * 新增楼盘评价
     */
    fun addEstateEvaluate(request: EstateEvaluateRequest) =
        flow {
            // Each collection submits a new evaluation; re-collecting on recomposition or retry
            // duplicates it.
            emit(api.addEstateEvaluate(request))
        }.flowOn(Dispatchers.IO)

    /**
     * 根据视频keyId获取房屋信息
     */
    fun getHouseInfoByVideoKeyId(
        keyId: HouseInfoForVideoRequest
    ) =
        flow {
            emit(api.getHouseInfoByVideoKeyId(keyId))
        }.flowOn(Dispatchers.IO)

    /**
     * 查携看记录
     */
    fun queryPropertyLook(request: QueryPropertyLookRecordRequest) =
        flow {
            emit(api.queryPropertyLook(request))
        }.flowOn(Dispatchers.IO)

//点赞
    fun addEstateEvaluateFavour(request: EstateEvaluateFavourRequest) =
        flow {
            // Same rule as the other write calls: every collection sends another favour request.
            emit(api.addEstateEvaluateFavour(request))
        }.flowOn(Dispatchers.IO)
}
