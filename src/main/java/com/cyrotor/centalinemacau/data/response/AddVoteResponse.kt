/*
 * Holds three optional strings read from the JSON keys Decreasing, Increasing and Stable, and can
 * be passed through an Android Parcel.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddVoteResponse(
    @Json(name = "Decreasing")
    val decreasing: String?,
    @Json(name = "Increasing")
    val increasing: String?,
    @Json(name = "Stable")
    val stable: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(decreasing)
        parcel.writeString(increasing)
        parcel.writeString(stable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddVoteResponse> {
        /**
         * Reads must follow the order writeToParcel used: decreasing, then increasing, then
         * stable. Swapping the order on either side mixes the fields up. A null written by
         * writeString reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): AddVoteResponse {
            return AddVoteResponse(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AddVoteResponse?> {
            return arrayOfNulls(size)
        }
    }
}
