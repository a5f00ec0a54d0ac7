/*
 * Turns a failure of the sale-activity request into Resource.Error and emits it into the LiveData
 * scope given at construction. Its invoke takes a flow collector together with the throwable, the
 * same pair that a flow catch handler receives.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SaleActivitylistResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SaleActivityErrorHandler(
    private val scope: LiveDataScope<Resource<ResponseResult<ResponseResultHeader<SaleActivitylistResponse>>>>,
) {

    /**
     * Error: 錯誤信號遞給頁面
     *
     * @param collector FlowCollector<ResponseResult<ResponseResultHeader<SaleActivitylistResponse>>>
     * @param throwable Throwable
     */
    suspend operator fun invoke(
        collector: FlowCollector<ResponseResult<ResponseResultHeader<SaleActivitylistResponse>>>,
        throwable: Throwable
    ) {
        // The throwable is passed on whole, so the page can still read its type and message.
        scope.emit(Resource.Error(throwable))
    }
}
