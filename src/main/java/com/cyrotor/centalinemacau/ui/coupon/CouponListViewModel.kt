/*
 * Turns four repository calls into LiveData for the coupon screens. Each method wraps a repository
 * flow in a liveData builder that emits Resource.Success for each value and Resource.Error if the
 * flow throws. Every call returns a new LiveData, and its request runs once that LiveData has an
 * active observer. Apart from the injected repository, the methods share no state.
 */
package com.cyrotor.centalinemacau.ui.coupon

import resource.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.ResponseResultHeader
import com.cyrotor.centalinemacau.data.request.CouponListRequest
import com.cyrotor.centalinemacau.data.request.ReceiveCouponRequest
import com.cyrotor.centalinemacau.data.response.CouponBackgroundImageResponse
import com.cyrotor.centalinemacau.data.response.CouponListResponse
import com.cyrotor.centalinemacau.data.response.ReceiveCouponResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request.ShareRequest
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class CouponListViewModel constructor(
    private val macaoRepository: MacauRepository
) : ViewModel() {

    // -> 獲取優惠券背景圖例
    fun getCouponImage(): LiveData<Resource<ResponseResult<CouponBackgroundImageResponse>>> = liveData {
        // catch only handles exceptions thrown upstream by the repository flow. Once it emits
        // Error, the flow completes, so no Success follows.
        macaoRepository.getCouponImage().catch {
            emit(Resource.Error(it))
        }.collect {
            emit(Resource.Success(it))
        }
    }

    // -> 獲取優惠券列表(分頁式)
    fun getCouponList(pageIndex: Int): LiveData<Resource<ResponseResult<ResponseResultHeader<CouponListResponse>>>> = liveData {
        val requestModel = CouponListRequest(pageIndex)
        macaoRepository.getCouponList(requestModel).catch {
            emit(Resource.Error(it))
        }.collect {
            // Null results are skipped, so a null page leaves the observer without an update for
            // that value.
            it?.let { result -> emit(Resource.Success(result)) }
        }
    }

    // -> 取優惠券分享文
    fun getShareContent() : LiveData<Resource<ResponseResult<ShareResponse>>> = liveData {
        // The argument is a fixed string, so every call sends the same share request.
        val requestModel = ShareRequest("Coupon")
        macaoRepository.getShareModel(requestModel).catch {
            emit(Resource.Error(it))
        }.collect {
            emit(Resource.Success(it))
        }
    }

    // -> 領取優惠券
    fun receiveCoupon(couponTypeId: String): LiveData<Resource<ResponseResult<ReceiveCouponResponse>>> = liveData {
        // couponTypeId is passed through unchecked; validating it is left to the repository or the
        // server.
        val requestModel = ReceiveCouponRequest(couponTypeId)
        macaoRepository.receiveCoupon(requestModel).catch {
            emit(Resource.Error(it))
        }.collect {
            emit(Resource.Success(it))
        }
    }
}
