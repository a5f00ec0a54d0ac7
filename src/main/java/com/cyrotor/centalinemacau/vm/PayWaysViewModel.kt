/*
 * Wraps the repository's payment calls as LiveData streams of Resource states for the UI to
 * observe. Each method builds a request, collects the repository flow inside a liveData builder,
 * and emits Resource.Success for each item or Resource.Error if the flow throws. The pay-info
 * methods share one request shape: the constant 2, the session's userKeyId and the goods id.
 */
package com.cyrotor.centalinemacau.vm

import resource.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyrotor.centalinemacau.data.repositories.MacauRepository
import app.session.UserSession
import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.entities.JSALiPayEntity
import com.cyrotor.centalinemacau.data.entities.JSMPayEntity
import com.cyrotor.centalinemacau.data.entities.JSWxPayEntity
import com.cyrotor.centalinemacau.data.request.PayInfoRequest
import com.cyrotor.centalinemacau.data.request.PayWaysRequest
import com.cyrotor.centalinemacau.data.response.PayResultResponse
import com.cyrotor.centalinemacau.data.response.PayWaysResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * The class keeps no state of its own, and each call returns a new LiveData, so each call makes
 * its own request once observed.
 */
class PayWaysViewModel(private val repository: MacauRepository) :
    ViewModel() {

    fun getAliPayInfo(goodsId: String): LiveData<Resource<ResponseResult<JSALiPayEntity?>>> = liveData {
        // userKeyId is read when the builder first runs, on active observation, not when
        // getAliPayInfo is called.
        val requestBean = PayInfoRequest(
            2,
            UserSession.userKeyId,
            goodsId
        )
        repository.getAliPayInfo(requestBean)
            .catch {
                emit(Resource.Error(it))
            }
            .collect {
                emit(Resource.Success(it))
            }
    }

    fun getMPayInfo(goodsId: String): LiveData<Resource<ResponseResult<JSMPayEntity>>> = liveData {
        val requestBean = PayInfoRequest(
            2,
            UserSession.userKeyId,
            goodsId
        )
        // Unlike the other pay-info methods, this calls fetchPayInfo, and its entity type is not
        // nullable.
        repository.fetchPayInfo(requestBean)
            .catch {
                emit(Resource.Error(it))
            }
            .collect {
                emit(Resource.Success(it))
            }
    }

    /**傳入參數名稱列出其下的參數，預設PaymentMethod代表支付方式*/
    fun getPayWays(payName: String = "PaymentMethod"): LiveData<Resource<ResponseListResult<PayWaysResponse>>> = liveData {
        // The request takes a list of names; here the list holds exactly one, payName.
        val listTemp = arrayListOf<String>()
        listTemp.add(payName)

        val requestBean = PayWaysRequest(listTemp)
        repository.getPayWays(requestBean)
            .catch {
                emit(Resource.Error(it))
            }
            .collect {
                emit(Resource.Success(it))
            }
    }

    fun getWechatPayInfo(goodsId: String): LiveData<Resource<ResponseResult<JSWxPayEntity>>> = liveData {
        val requestBean = PayInfoRequest(
            2,
            UserSession.userKeyId,
            goodsId
        )
        repository.getWechatPayInfo(requestBean)
            .catch {
                emit(Resource.Error(it))
            }
            .collect {
                emit(Resource.Success(it))
            }
    }

    fun queryPayOrderState(orderNumber: String): LiveData<Resource<ResponseResult<PayResultResponse>>> =liveData {
        // The order number is passed straight to the repository, without the session key that the
        // pay-info requests carry.
        repository.queryPayOrderState(orderNumber)
            .catch {
                emit(Resource.Error(it))
            }
            .collect {
                emit(Resource.Success(it))
            }
    }
}
