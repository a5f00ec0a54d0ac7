/*
 * Fetches an estate's return rate by key and estate number through the view model's repository.
 * The ResponseResult, without the header wrapper the list loaders use, goes into the scope as
 * Success or Error.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.CommonKeyAndEstateNoRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ReturnRateResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

//总单元的回报率
internal object ReturnRateLoader {

    suspend fun load(
        scope: LiveDataScope<Resource<ResponseResult<ReturnRateResponse>>>,
        model: EstateBookDetailViewModel,
        keyId: String,
        estatesNo: String
    ) {
        // The arguments are positional, so keyId must stay first and estatesNo second to match the
        // request constructor.
        val request = CommonKeyAndEstateNoRequest(keyId,estatesNo)
        model.repositoryOf().getEstateReturnRate(request)
            .catch { e -> scope.emit(Resource.Error(e)) }
            .collect { result -> scope.emit(Resource.Success(result)) }
    }
}
