/*
 * Request body carrying a property id and property type. It is turned into JSON under PropertyId
 * and PropertyType, and it can be passed through an Android Parcel with its own CREATOR.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StaffInfoForBuildingRequest(
    @param:Json(name = "PropertyId") val propertyId: String,
    @param:Json(name = "PropertyType") val propertyType: Int,
) : Parcelable {

    /**
     * The write order here (string, then int) must match the read order in createFromParcel, or
     * the fields would be read back swapped or corrupted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(propertyId)
        parcel.writeInt(propertyType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StaffInfoForBuildingRequest> {
        override fun createFromParcel(parcel: Parcel): StaffInfoForBuildingRequest {
            // The !! holds because writeToParcel always writes the non-null propertyId.
            return StaffInfoForBuildingRequest(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<StaffInfoForBuildingRequest?> {
            return arrayOfNulls(size)
        }
    }
}
