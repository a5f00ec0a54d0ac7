/*
 * Wraps the given WxUserInfo in Resource.Success and emits it as the scope's newest LiveData
 * value.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login

import resource.Resource
import androidx.lifecycle.LiveDataScope
import com.cyrotor.centalinemacau.data.response.WxUserInfo

suspend fun WxUserInfoResultHandler(
    it: LiveDataScope<Resource<WxUserInfo>>,
    wxUserInfo: WxUserInfo
) {
    it.emit(Resource.Success(wxUserInfo))
}
