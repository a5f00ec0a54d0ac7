/*
 * Emits a successful sale-activity response into the LiveData scope held from construction,
 * wrapped in Resource.Success. The scope has the same type as the one the matching error handler
 * emits Resource.Error into.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SaleActivitylistResponse

internal class SaleActivityResultHandler(
    private val scope: LiveDataScope<Resource<ResponseResult<ResponseResultHeader<SaleActivitylistResponse>>>>,
) {

    /**
     * Success: 信号遞給頁面
     *
     * @param result ResponseResult<ResponseResultHeader<SaleActivitylistResponse>>
     */
    suspend operator fun invoke(result: ResponseResult<ResponseResultHeader<SaleActivitylistResponse>>) {
        // No field of the result is read here.
        scope.emit(Resource.Success(result))
    }
}
