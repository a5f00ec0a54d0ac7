/*
 * Carries one browse record, made of a user name, a building and a creation time, all nullable
 * strings, read from JSON keys with capital letters and passed between Android components as a
 * Parcelable. writeToParcel and the private Parcel constructor must use the same field order,
 * because the parcel is read back by position and carries no names.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildingPropertyBrowseResponse(
    @Json(name = "UserName")
    val userName: String?,
    @Json(name = "Building")
    val building: String?,
    @Json(name = "CreatedTime")
    val createdTime: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(userName)
        writeString(building)
        writeString(createdTime)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BuildingPropertyBrowseResponse> {
            override fun createFromParcel(parcel: Parcel) =
                    BuildingPropertyBrowseResponse(parcel)

            override fun newArray(size: Int) = arrayOfNulls<BuildingPropertyBrowseResponse>(size)
        }
    }

    /**
     * Reads the strings in the order writeToParcel wrote them; changing the order on one side only
     * would swap the fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )
}
