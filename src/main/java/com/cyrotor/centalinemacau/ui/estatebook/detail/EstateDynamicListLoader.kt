/*
 * Builds a paged request for an estate's dynamic list and asks the view model's repository for a
 * flow of results. Each emitted result goes to the LiveData scope as Success. An exception thrown
 * upstream is emitted once as Error, and the flow then ends.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.EstateDynamicAndUnitRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.EstateDynamicResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

//獲取動態列表，結果或錯誤發送到 scope。
internal object EstateDynamicListLoader {

    suspend fun load(
        scope: LiveDataScope<Resource<ResponseResult<ResponseResultHeader<EstateDynamicResponse>>>>,
        model: EstateBookDetailViewModel,
        estatesKeyId: String,
        pageIndex: Int,
        pageSize: Int
    ) {
        val request = EstateDynamicAndUnitRequest(
            estatesKeyId = estatesKeyId,
            pageIndex = pageIndex,
            pageSize = pageSize
        )
        // catch sits before collect, so it only handles failures from the repository flow, not
        // failures from the emit inside collect.
        model.repositoryOf().estateDynamicList(request)
            .catch { e -> scope.emit(Resource.Error(e)) }
            .collect { result -> scope.emit(Resource.Success(result)) }
    }
}
