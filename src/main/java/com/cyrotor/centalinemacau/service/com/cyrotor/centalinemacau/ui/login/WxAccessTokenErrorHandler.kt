/*
 * Emits Resource.Error with the throwable into a scope that carries a WxAccessToken on success.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.response.WxAccessToken

suspend fun WxAccessTokenErrorHandler(it: LiveDataScope<Resource<WxAccessToken>>, e: Throwable) {
    it.emit(Resource.Error(e))
}
