/*
 * Reports a failed phone login as Resource.Error holding the throwable; nothing is rethrown, so
 * the calling flow finishes normally after this emit.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.LoginForPhoneResponse

suspend fun UserLoginForPhoneErrorHandler(
    it: LiveDataScope<Resource<ResponseResult<LoginForPhoneResponse>>>,
    e: Throwable
) {
    it.emit(Resource.Error(e))
}
