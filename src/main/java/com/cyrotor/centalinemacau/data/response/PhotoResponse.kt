/*
 * Carries one media entry of a property, read from capitalised JSON keys such as "IsVideo" and
 * "Path". Every field is nullable, so absent keys leave nulls, and Parcelize lets it travel in
 * Android bundles.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PhotoResponse(
    /**
     * 是否为视频
     */
    @Json(name = "IsVideo") val isVideo: Boolean?,

    /**
     * 唯一id
     */
    @Json(name = "KeyId") val keyId: Int?,
    /**
     * 路径
     */
    @Json(name = "Path") val path: String?,

    /**
     * 房源Id
     */
    @Json(name = "PropertyId") val propertyId: String?,

    /**
     * 标题
     */
    @Json(name = "Title") val title: String?,

    /**
     * 发布人Id
     */
    @Json(name = "UserId") val userId: Int?
) :Parcelable
