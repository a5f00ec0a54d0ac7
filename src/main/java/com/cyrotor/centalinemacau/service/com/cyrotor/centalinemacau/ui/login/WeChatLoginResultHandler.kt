/*
 * Emits one WeChat login response as Resource.Success; its nullable type argument matches the
 * LiveData scope that WeChatLoginFlow collects into.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.UserLoginForWeChatResponse

suspend fun WeChatLoginResultHandler(
    it: LiveDataScope<Resource<ResponseResult<UserLoginForWeChatResponse?>>>,
    resp: ResponseResult<UserLoginForWeChatResponse?>
) {
    it.emit(Resource.Success(resp))
}
