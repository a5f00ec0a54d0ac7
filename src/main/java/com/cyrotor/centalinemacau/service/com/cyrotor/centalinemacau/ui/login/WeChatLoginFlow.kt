/*
 * Performs a WeChat login with profile fields that may each be null, collecting the repository
 * flow into the caller's LiveData scope. Every emitted value goes to WeChatLoginResultHandler, and
 * an upstream failure goes to WeChatLoginErrorHandler.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.request.UserLoginForWeChatRequest
import com.cyrotor.centalinemacau.data.response.UserLoginForWeChatResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

suspend fun WeChatLoginFlow(it: LiveDataScope<Resource<ResponseResult<UserLoginForWeChatResponse?>>>, headImg: String?, name: String?, openId: String?, unionId: String?, model: AccountViewModel) {
    val request = UserLoginForWeChatRequest(
        headImg = headImg, name = name, openId = openId, unionId = unionId
    )
    // Because catch comes before collect, only repository-side failures become Resource.Error; a
    // failure inside the result handler propagates.
    model.macaoRepository.userLoginForWeChat(request)
        .catch { e -> WeChatLoginErrorHandler(it, e) }
        .collect { resp -> WeChatLoginResultHandler(it, resp) }
}
