package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import yf.e_2
import yf.g_2

/**
 * All five fields are nullable strings, including SalePrice, so price text is not parsed as a
 * number.
 */
@g_2(generateAdapter = true)
data class BuildingPropertyFollowResponse(
        @e_2(name = "ItemName")
        val ItemName: String?,
        @e_2(name = "FollowContent")
        val FollowContent: String?,
        @e_2(name = "FollowDate")
        val FollowDate: String?,
        @e_2(name = "EmployeeName")
        val EmployeeName: String?,
        @e_2(name = "SalePrice")
        val SalePrice: String?

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order here (item, content, date, employee, price) must match the private constructor
     * exactly; adding a field means changing both.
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
     * Reads in writeToParcel order; a mismatch would silently place values in the wrong fields.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )


}
