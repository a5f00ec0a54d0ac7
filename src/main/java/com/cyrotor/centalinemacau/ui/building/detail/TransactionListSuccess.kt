/*
 * Wraps each transaction-list response in Resource.Success and emits it into the LiveData scope
 * supplied when the object is built.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.TransactionItemResponse

class TransactionListSuccess(private val scope: LiveDataScope<Resource<ResponseResult<ResponseResultHeader<TransactionItemResponse>>>>) {
    /**
     * Emit on a LiveDataScope suspends, so this must run inside a coroutine.
     */
    suspend operator fun invoke(it: ResponseResult<ResponseResultHeader<TransactionItemResponse>>) {
        scope.emit(Resource.Success(it))
    }
}
