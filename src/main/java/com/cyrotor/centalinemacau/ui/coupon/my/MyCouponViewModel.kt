/*
 * Requests one page of the user's coupons from MacauRepository and exposes the outcome as
 * LiveData. Each emitted response is wrapped in Resource.Success and any upstream failure in
 * Resource.Error.
 */
package com.cyrotor.centalinemacau.ui.coupon.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.request.UserCouponListRequest
import com.cyrotor.centalinemacau.data.response.UserCouponListResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import resource.Resource

class MyCouponViewModel(
    private val macaoRepository: MacauRepository
) : ViewModel() {

    fun getUserCouponList(
        type: Int?,
        pageIndex: Int
    ): LiveData<Resource<ResponseResult<ResponseResultHeader<UserCouponListResponse>>>> = liveData {
        val request = UserCouponListRequest(
            type = type,
            pageIndex = pageIndex
        )
        // catch only intercepts exceptions thrown by the repository flow ahead of collect, so a
        // failed request becomes one Error emission instead of ending the builder with an
        // exception; every response the flow yields is emitted in turn.
        macaoRepository.getUserCouponList(request).catch { e ->
            emit(Resource.Error(e))
        }.collect { response ->
            emit(Resource.Success(response))
        }
    }
}
