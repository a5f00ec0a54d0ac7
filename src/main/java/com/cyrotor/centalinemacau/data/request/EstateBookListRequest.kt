package com.cyrotor.centalinemacau.data.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 搜索楼盘 之 搜索列表 - 根据楼盘名称或地区搜索楼盘列表数据
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class EstateBookListRequest(

        /**
         * 地区
         */
        @Json(name = "District")
        val district: String,

        /**
         * 关键字
         */
        @Json(name = "EstateName")
        val estateName: String = "",

        /**
         * 分页页号，默认值：1
         */
        @Json(name = "pageIndex")
        val pageIndex: Int = 1,

        /**
         * 分页页大小，默认值：20
         */
        @Json(name = "pageSize")
        val pageSize: Int = 20
) : Parcelable
