/*
 * Holds one tab record decoded from the JSON keys Name, Url, ImaUrl, KeyId and IsLogin. Name and
 * Url are required, and Parcelize lets the record travel in Android bundles.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class HomeTabResponse(

        @Json(name = "Name")
        val name: String,

        @Json(name = "Url")
        val jumpUrl: String,

        @Json(name = "ImaUrl")
        val icon: String?,

        @Json(name = "KeyId")
        val jumpData: String?,

        @Json(name = "IsLogin")
        val isLogin: Boolean?

) : Parcelable
