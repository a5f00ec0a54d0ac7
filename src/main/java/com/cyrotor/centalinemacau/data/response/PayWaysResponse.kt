/*
 * Holds one payment way's name and remark, read from the JSON keys "Name" and "Remark". Both may
 * be null, and it can be passed as a Parcelable.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PayWaysResponse (
    /**
     * name
     */
    @Json(name = "Name")
    val name:String?,
    /**
     * 说明
     */
    @Json(name = "Remark")
    val remark:String?
):Parcelable
