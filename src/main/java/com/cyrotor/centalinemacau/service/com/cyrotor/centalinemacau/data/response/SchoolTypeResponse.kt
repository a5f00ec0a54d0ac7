/*
 * Wraps a single nullable Type string that can be read from JSON through its Moshi adapter and
 * passed through Android parcels.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SchoolTypeResponse(
    @Json(name = "Type") val type: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel holds only this one string, so write and read stay symmetric, and a null type is
     * written and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.type)
    }

    companion object CREATOR : Parcelable.Creator<SchoolTypeResponse> {
        override fun createFromParcel(parcel: Parcel): SchoolTypeResponse {
            return SchoolTypeResponse(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SchoolTypeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
