/*
 * Carries one follow-up entry for a building property: the item name, the follow content, the
 * date, the employee name and the sale price, all as nullable strings. Moshi fills it from JSON
 * keys that match the property names. It also travels between Android components as a Parcelable.
 * writeToParcel writes the five strings in declaration order, and the private Parcel constructor
 * reads them back in that same order to rebuild the object.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildingPropertyFollowResponse(
        @Json(name = "ItemName")
        val ItemName: String?,
        @Json(name = "FollowContent")
        val FollowContent: String?,
        @Json(name = "FollowDate")
        val FollowDate: String?,
        @Json(name = "EmployeeName")
        val EmployeeName: String?,
        @Json(name = "SalePrice")
        val SalePrice: String?

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must stay the same as the read order in the private constructor,
     * because the parcel holds values by position only.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ItemName)
        dest.writeString(FollowContent)
        dest.writeString(FollowDate)
        dest.writeString(EmployeeName)
        dest.writeString(SalePrice)

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BuildingPropertyFollowResponse> {
            override fun createFromParcel(parcel: Parcel) =
                    BuildingPropertyFollowResponse(parcel)

            override fun newArray(size: Int) = arrayOfNulls<BuildingPropertyFollowResponse>(size)
        }
    }

    /**
     * The five readString calls fill the primary constructor's parameters in order, so a null that
     * was written comes back as null.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )


}
