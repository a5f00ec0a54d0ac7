/*
 * Performs a phone-number login and reports the outcome through the caller's LiveData scope. Each
 * value the repository flow emits becomes Resource.Success, and an upstream failure becomes
 * Resource.Error.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.request.UserLoginForPhoneRequest
import com.cyrotor.centalinemacau.data.response.LoginForPhoneResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

suspend fun PhoneLoginFlow(
    it: LiveDataScope<Resource<ResponseResult<LoginForPhoneResponse>>>,
    areaCode: String,
    phone: String,
    code: String,
    model: AccountViewModel
) {
    val request = UserLoginForPhoneRequest(areaCode, phone, code)
    // catch sits before collect, so it sees only failures from the repository flow; an exception
    // thrown inside the collect block bypasses it and reaches the caller.
    model.macaoRepository.userLoginForPhone(request)
        .catch { e -> UserLoginForPhoneErrorHandler(it, e) }
        .collect { resp -> UserLoginForPhoneResultCollector(it, resp) }
}
