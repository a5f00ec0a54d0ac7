package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

/**
 * 列表数据响应
 */
@JsonClass(generateAdapter = true)
data class MoListResponse<E>(
        val InnerList: List<E>,
        val PageIndex: Int = 1,
        val HasNextPage: Boolean = false
)
