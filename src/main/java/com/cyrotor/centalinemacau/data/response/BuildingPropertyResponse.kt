/*
 * Holds a transaction flag and a nested BuildingListResponse, read from the IsTransaction and
 * Building JSON keys and passed between Android components as a Parcel.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Building property response data object model for Json parsing
 *
 * @param isTransaction transaction flag 交易标志
 * @param building the building information 物业详细信息
 */
@JsonClass(generateAdapter = true)
data class BuildingPropertyResponse(

    @Json(name = "IsTransaction")
    val isTransaction: Boolean,

    @Json(name = "Building")
    val building: BuildingListResponse

) : Parcelable {

    /**
     * Reads in the order writeToParcel writes: the flag as an int, then the building's own parcel
     * data. Changing one side alone corrupts reading.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        BuildingListResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and the constructor reads any nonzero int as true.
        parcel.writeInt(if (isTransaction) 1 else 0)
        building.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuildingPropertyResponse> {
        override fun createFromParcel(parcel: Parcel): BuildingPropertyResponse {
            return BuildingPropertyResponse(parcel)
        }

        override fun newArray(size: Int): Array<BuildingPropertyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
