/*
 * Submits a coupon write-off with a third-party code to MacauRepository and exposes the result as
 * LiveData wrapped in Resource.Success or Resource.Error.
 */
package com.cyrotor.centalinemacau.ui.coupon.my.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.request.ThirdVerificationRequest
import com.cyrotor.centalinemacau.data.response.ThirdWriteOffResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import resource.Resource

class MyCouponDetailsViewModel(private val macaoRepository: MacauRepository) : ViewModel() {

    fun thirdWriteOffCoupon(
        couponId: String,
        code: String
    ): LiveData<Resource<ResponseResult<ThirdWriteOffResponse>>> = liveData {
        val request = ThirdVerificationRequest(
            id = couponId,
            thirdCode = code
        )
        // The request runs once the returned LiveData gains an active observer, and an exception
        // from the repository flow is emitted as Resource.Error rather than propagated.
        macaoRepository.thirdWriteOffCoupon(request).catch { e ->
            emit(Resource.Error(e))
        }.collect { response ->
            emit(Resource.Success(response))
        }
    }
}
