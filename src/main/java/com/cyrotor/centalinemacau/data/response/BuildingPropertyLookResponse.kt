package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Building property look response data object model for Json parsing
 *
 * @param employeeName the name of the employee 员工姓名
 * @param takeSeeTime the time of the viewing 带看时间
 * @param createdTime the time the look was created 创建时间
 */
@JsonClass(generateAdapter = true)
data class BuildingPropertyLookResponse(

    @Json(name = "EmployeeName")
    val employeeName: String?,

    @Json(name = "TakeSeeTime")
    val takeSeeTime: String?,

    @Json(name = "CreateTime")
    val createdTime: String?

) : Parcelable {

    /**
     * Reads the three strings in the same order writeToParcel writes them; a null written by
     * writeString comes back as null, so the nullable fields survive the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The write order here must match the read order in the Parcel constructor exactly, or fields
     * swap silently.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(employeeName)
        parcel.writeString(takeSeeTime)
        parcel.writeString(createdTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the static creator field that Parcelable unmarshalling
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<BuildingPropertyLookResponse> {
        override fun createFromParcel(parcel: Parcel): BuildingPropertyLookResponse {
            return BuildingPropertyLookResponse(parcel)
        }

        override fun newArray(size: Int): Array<BuildingPropertyLookResponse?> {
            return arrayOfNulls(size)
        }
    }

}
