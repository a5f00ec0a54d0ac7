package com.cyrotor.centalinemacau.data.network

import com.cyrotor.centalinemacau.data.response.WxAccessToken
import com.cyrotor.centalinemacau.data.response.WxUserInfo
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The WeChat sign-in calls that WeChatRepository makes: the authorisation code for an access token,
 * then the token and open id for the user's profile. Created from the same Retrofit as MacaoApi.
 */
interface WxApi {
    @GET("/sns/oauth2/access_token")
    suspend fun wxAccessToken(@Query("code") code: String): WxAccessToken

    @GET("/sns/userinfo")
    suspend fun wxUserInfo(
        @Query("access_token") accessToken: String,
        @Query("openid") openid: String
    ): WxUserInfo
}
