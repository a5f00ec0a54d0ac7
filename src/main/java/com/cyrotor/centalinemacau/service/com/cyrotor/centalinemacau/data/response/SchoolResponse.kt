/*
 * Holds five nullable fields decoded from JSON (four strings and an optional array of
 * SchoolMenuListResponse) and lets Android pass the object between components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must stay in lock step: the four strings in field
 * order, then a null flag, then the array length and each element. A change to the order on one
 * side must be mirrored on the other.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SchoolResponse(
    @Json(name = "TopImg") val topImg: String?,
    @Json(name = "TopCke") val topCke: String?,
    @Json(name = "ParameterJson") val parameterJson: String?,
    @Json(name = "Memo") val memo: String?,
    @Json(name = "AppMenuList") val appMenuList: Array<SchoolMenuListResponse>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.topImg)
        parcel.writeString(this.topCke)
        parcel.writeString(this.parameterJson)
        parcel.writeString(this.memo)

        // A leading int flag tells a null array (0) apart from a present one (1). An empty array
        // writes 1 then size 0, so it comes back as empty rather than null.
        if (this.appMenuList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.appMenuList.size)
            // Each element writes itself into the same parcel with no per-element marker, so the
            // reader must consume exactly size elements.
            for ((_, v) in this.appMenuList.withIndex()) {
                v.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SchoolResponse> {
        override fun createFromParcel(parcel: Parcel): SchoolResponse {
            val topImg = parcel.readString()
            val topCke = parcel.readString()
            val parameterJson = parcel.readString()
            val memo = parcel.readString()
            // Reads back in the order written: the flag, then the length, then that many elements.
            // For example, flag 1 and length 2 build a two-element array by calling the menu
            // type's creator twice on the same parcel.
            val appMenuList = if (parcel.readInt() == 0) null else {
                Array(parcel.readInt()) { parcelableCreator<SchoolMenuListResponse>().createFromParcel(parcel) }
            }
            return SchoolResponse(
                topImg,
                topCke,
                parameterJson,
                memo,
                appMenuList
            )
        }

        override fun newArray(size: Int): Array<SchoolResponse?> {
            return arrayOfNulls(size)
        }
    }
}
