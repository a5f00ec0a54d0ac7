/*
 * Holds an Id and a Status as strings, each defaulting to empty, and implements Parcelable by hand
 * so instances can be passed through an Android Parcel.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveBroadcastRoomsResponse(
    @Json(name = "Id") val id: String = "",
    @Json(name = "Status") val status: String = ""
) : Parcelable {
    /**
     * Writes id and then status. createFromParcel reads them in the same order, so the two methods
     * must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LiveBroadcastRoomsResponse> {
        override fun createFromParcel(parcel: Parcel): LiveBroadcastRoomsResponse {
            // Reads the two strings in write order; !! throws if the parcel holds a null string at
            // either position.
            return LiveBroadcastRoomsResponse(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LiveBroadcastRoomsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveBroadcastRoomsResponse> = LiveBroadcastRoomsResponse.Creator()
    }
}
