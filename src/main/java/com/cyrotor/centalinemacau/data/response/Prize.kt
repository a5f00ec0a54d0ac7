package com.cyrotor.centalinemacau.data.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 奖项
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Prize(
    /**
     * id
     */
    @Json(name = "Id")
    val id: Int?,
    /**
     * 标题
     */
    @Json(name = "Title")
    val title: String?,
    /**
     * 奖项时间
     */
    @Json(name = "PrizeTime")
    val prizeTime: String?,
    /**
     * 奖项类型
     */
    @Json(name = "Type")
    val type: String?,

    /**
     * 主图
     */
    @Json(name = "PictrueUrl")
    val pictrueUrl: String?,

    /**
     * 奖项等级
     */
    @Json(name = "PrizeGrade")
    val prizeGrade: Int?
) : Parcelable
