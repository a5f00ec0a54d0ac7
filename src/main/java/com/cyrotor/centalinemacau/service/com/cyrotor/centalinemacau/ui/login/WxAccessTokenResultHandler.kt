/*
 * Emits a fetched WxAccessToken as Resource.Success into the given LiveData scope, replacing any
 * value held before.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.response.WxAccessToken

suspend fun WxAccessTokenResultHandler(
    it: LiveDataScope<Resource<WxAccessToken>>,
    accessToken: WxAccessToken
) {
    it.emit(Resource.Success(accessToken))

}
