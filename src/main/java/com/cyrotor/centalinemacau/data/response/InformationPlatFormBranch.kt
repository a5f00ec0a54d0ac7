/*
 * Holds one branch record read from JSON. Each Json name maps a PascalCase key onto a property,
 * and Parcelize lets an instance travel inside a Bundle or Intent.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every field is a nullable String, including the coordinates, so a branch can be built with any
 * key missing.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class InformationPlatFormBranch(
    @Json(name = "AddressCh")
    val addressCh: String?,
    @Json(name = "AddressEn")
    val addressEn: String?,
    @Json(name = "BDCoordinateX")
    val bDCoordinateX: String?,
    @Json(name = "BDCoordinateY")
    val bDCoordinateY: String?,
    @Json(name = "BranchImg")
    val branchImg: String?,
    @Json(name = "BranchName")
    val branchName: String?,
    @Json(name = "Code")
    val code: String?,
    @Json(name = "Fax")
    val fax: String?,
    @Json(name = "Mark")
    val mark: String?,
    @Json(name = "Telephone")
    val telephone: String?
) : Parcelable
