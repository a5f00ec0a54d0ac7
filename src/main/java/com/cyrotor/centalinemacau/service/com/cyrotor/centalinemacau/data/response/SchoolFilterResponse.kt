/*
 * Holds two optional strings read from the JSON names TopCke and ParameterJson and lets Android
 * carry the object in a Parcel.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SchoolFilterResponse(
    @Json(name = "TopCke") val topCke: String?,
    @Json(name = "ParameterJson") val parameterJson: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // topCke is written first, then parameterJson; createFromParcel reads them back in
            // this order, so changing either side alone would swap the values.
            writeString(topCke)
            writeString(parameterJson)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class SchoolFilterResponseCreator : Parcelable.Creator<SchoolFilterResponse> {
        override fun createFromParcel(parcel: Parcel): SchoolFilterResponse {
            parcel.run {
                val topCke = readString()
                val ParameterJson = readString()
                return SchoolFilterResponse(topCke, ParameterJson)
            }
        }

        override fun newArray(size: Int): Array<SchoolFilterResponse?> {
            return arrayOfNulls(size)
        }
    }

    @Suppress("PrivatePropertyName")
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SchoolFilterResponse> = SchoolFilterResponseCreator()
    }
}
