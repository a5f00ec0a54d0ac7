/*
 * Emits Resource.Error wrapping the throwable into a scope whose success values are WxUserInfo.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.response.WxUserInfo

suspend fun WxUserInfoErrorHandler(it: LiveDataScope<Resource<WxUserInfo>>, e: Throwable ) {
    it.emit(Resource.Error(e))
}
