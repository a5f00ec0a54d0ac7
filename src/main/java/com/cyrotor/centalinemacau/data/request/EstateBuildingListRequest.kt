package com.cyrotor.centalinemacau.data.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 搜索幢号 - 根据GUID(楼盘)获取楼盘下的幢号列表
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class EstateBuildingListRequest(

    /**
     * 楼盘GUID(或楼盘ID)
     */
    @Json(name = "EstateKeyID")
    val estateKeyID: String
) : Parcelable
