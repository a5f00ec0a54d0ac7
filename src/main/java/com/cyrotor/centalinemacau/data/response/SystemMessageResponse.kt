/*
 * Holds one per-module summary of system messages read by Moshi from JSON keys such as "Count" and
 * "ModuleType", and is Parcelable so it can pass between Android components.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * moduleType is the only non-null property, so JSON that omits ModuleType or sets it to null
 * cannot be read into this class.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SystemMessageResponse(
    @Json(name = "Count")
    val count: Int?,
    @Json(name = "DistributeImg")
    val distributeImg: String?,
    @Json(name = "ModuleName")
    val moduleName: String?,
    @Json(name = "ModuleType")
    val moduleType: Int,
    @Json(name = "NewDateTime")
    val newDateTime: String?,
    @Json(name = "NewTitle")
    val newTitle: String?
) : Parcelable
