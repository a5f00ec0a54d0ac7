/*
 * Turns a failed transaction-list flow into a Resource.Error pushed into the LiveData scope given
 * at construction.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.response.TransactionItemResponse
import kotlinx.coroutines.flow.FlowCollector

class TransactionListFailure(private val scope: LiveDataScope<Resource<ResponseResult<ResponseResultHeader<TransactionItemResponse>>>>) {

    /**
     * Takes a collector and a throwable, the same pair a flow catch block gets; only the throwable
     * is passed on, wrapped in Resource.Error.
     */
    suspend operator fun invoke(
        collector: FlowCollector<ResponseResult<ResponseResultHeader<TransactionItemResponse>>>,
        throwable: Throwable
    ) {
        scope.emit(Resource.Error(throwable))
    }
}
