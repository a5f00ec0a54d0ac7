/*
 * Wraps one phone-login response in Resource.Success and emits it; it runs once per repository
 * value, so later responses replace earlier LiveData values.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.LoginForPhoneResponse

suspend fun UserLoginForPhoneResultCollector(
    it: LiveDataScope<Resource<ResponseResult<LoginForPhoneResponse>>>,
    resp: ResponseResult<LoginForPhoneResponse>
) {
    it.emit(Resource.Success(resp))
}
