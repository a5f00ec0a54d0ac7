/*
 * Holds three nullable strings read from the JSON keys "TopImg", "TopCke" and "ParameterJson"
 * through a Moshi-generated adapter. It also implements Parcelable by hand so instances can travel
 * in a Parcel.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HtmlDesignResponse(
    @Json(name = "TopImg")
    val topImg: String?,
    @Json(name = "TopCke")
    val topCke: String?,
    @Json(name = "ParameterJson")
    val parameterJson: String?
) : Parcelable {

    /**
     * Write order must match the read order in createFromParcel, since the parcel carries no field
     * names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topImg)
        parcel.writeString(topCke)
        parcel.writeString(parameterJson)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HtmlDesignResponse> {
        override fun createFromParcel(parcel: Parcel): HtmlDesignResponse {
            // Arguments are read in write order, and a null written by writeString reads back as
            // null.
            return HtmlDesignResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HtmlDesignResponse?> {
            return arrayOfNulls(size)
        }
    }
}
