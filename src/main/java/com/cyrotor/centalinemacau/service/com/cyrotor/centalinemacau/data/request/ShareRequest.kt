package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request

import yf.e_2
import yf.g_2

/**
 * ShareEnum has no default and must be given; other fields default to empty strings.
 */
@g_2(generateAdapter = true)
data class ShareRequest(
    val ShareEnum:String,
    @e_2(name = "KeyId") val keyId:String?="",
    @e_2(name = "ImgUrl") val imgUrl:String?="",
    @e_2(name = "Title") val title:String?="")
