/*
 * Reports a failed WeChat login as Resource.Error holding the throwable; the nullable response
 * type matches the scope WeChatLoginFlow passes in.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.UserLoginForWeChatResponse

suspend fun WeChatLoginErrorHandler(
    it: LiveDataScope<Resource<ResponseResult<UserLoginForWeChatResponse?>>>,
    e: Throwable
) {
    it.emit(Resource.Error(e))
}
