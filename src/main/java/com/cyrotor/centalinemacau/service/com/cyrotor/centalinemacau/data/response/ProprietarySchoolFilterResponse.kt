/*
 * Holds a nullable type and subtype pair that Moshi reads from the "Type" and "Subtype" keys and
 * that Android can pass in a Parcel.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProprietarySchoolFilterResponse(
    @Json(name = "Type") val type: String?,
    @Json(name = "Subtype") val subtype: String?
) : Parcelable
{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(subtype)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProprietarySchoolFilterResponse> {
        /**
         * Reads back in the exact order writeToParcel wrote, type then subtype; swapping the order
         * on either side would exchange the two fields.
         */
        override fun createFromParcel(parcel: Parcel): ProprietarySchoolFilterResponse {
            return ProprietarySchoolFilterResponse(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProprietarySchoolFilterResponse?> {
            return arrayOfNulls(size)
        }
    }
}
