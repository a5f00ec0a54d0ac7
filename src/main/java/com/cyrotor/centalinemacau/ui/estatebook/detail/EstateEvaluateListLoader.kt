/*
 * Same pattern as the dynamic list loader, but for estate evaluations. The request carries only
 * the key and page index. Repository results go to the scope as Success, and an upstream exception
 * becomes one Error emission.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.request.EstateEvaluateListRequest
import com.cyrotor.centalinemacau.data.response.EstateEvaluateListResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

internal object EstateEvaluateListLoader {

    suspend fun load(
        scope: LiveDataScope<Resource<ResponseResult<ResponseResultHeader<EstateEvaluateListResponse>>>>,
        model: EstateBookDetailViewModel,
        estatesKeyId: String,
        pageIndex: Int
    ) {
        val request = EstateEvaluateListRequest(
            estatesKeyId = estatesKeyId,
            pageIndex = pageIndex,
        )
        // load suspends until the flow completes or fails, so every result has been emitted by the
        // time it returns.
        model.repositoryOf().getEstateEvaluateList(request)
            .catch { e -> scope.emit(Resource.Error(e)) }
            .collect { result -> scope.emit(Resource.Success(result)) }
    }
}
