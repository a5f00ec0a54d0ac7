/*
 * Wraps two WeChat API calls in cold Flows: each collection performs one request on the IO
 * dispatcher and emits its single response.
 */
package app.repository

import com.cyrotor.centalinemacau.data.network.WxApi
import com.cyrotor.centalinemacau.data.response.WxAccessToken
import com.cyrotor.centalinemacau.data.response.WxUserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class WeChatRepository(private val wxApi: WxApi) {

    // 定义一个方法来获取 accessToken
    fun fetchAccessToken(code: String): Flow<WxAccessToken> = flow {
        val responseResult = wxApi.wxAccessToken(code)
        emit(responseResult)
    }.flowOn(Dispatchers.IO)

    // 定义一个方法来获取用户信息
    fun fetchUserInfo(accessToken: String, openid: String): Flow<WxUserInfo> = flow {
        val responseResult = wxApi.wxUserInfo(accessToken, openid)
        emit(responseResult)
    }.flowOn(Dispatchers.IO)
}
