/*
 * Wraps one optional string from the JSON name SchoolType and makes it Parcelable by writing and
 * reading that single string.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SchoolFilterTypeResponse(
    @Json(name = "SchoolType") val schoolType: String?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(schoolType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class SchoolFilterTypeResponseCreator : Parcelable.Creator<SchoolFilterTypeResponse> {
        override fun createFromParcel(parcel: Parcel): SchoolFilterTypeResponse {
            // readString returns what writeToParcel stored, including null, so a null schoolType
            // survives the round trip.
            return SchoolFilterTypeResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<SchoolFilterTypeResponse?> {
            return arrayOfNulls(size)
        }
    }

    @Suppress("PrivatePropertyName")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchoolFilterTypeResponse> = SchoolFilterTypeResponseCreator()
    }
}
