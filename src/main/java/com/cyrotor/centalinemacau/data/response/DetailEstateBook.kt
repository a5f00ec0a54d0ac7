/*
 * Holds one estate record decoded from JSON, with each capitalized key mapped through its @Json
 * name; every field is nullable, so absent keys stay null, and @Parcelize lets instances travel in
 * Android bundles.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DetailEstateBook(
    @Json(name = "Address")
    val address: String?,
    @Json(name = "BookId")
    val bookId: Int?,
    @Json(name = "Developers")
    val developers: String?,
    @Json(name = "Dom")
    val dom: String?,
    @Json(name = "ManageCompany")
    val manageCompany: String?,
    @Json(name = "Name")
    val name: String?,
    @Json(name = "PropertyUnitTotal")
    val propertyUnitTotal: String?,
    @Json(name = "UnitTotal")
    val unitTotal: String?
) : Parcelable
