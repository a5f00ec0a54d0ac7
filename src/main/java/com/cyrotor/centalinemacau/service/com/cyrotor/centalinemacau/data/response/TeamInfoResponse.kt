/*
 * Carries a team record's two nullable strings, mapped from the JSON keys RepresentStaff and User,
 * and packs them into a Parcel so it can pass between Android components.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamInfoResponse(
    @Json(name = "RepresentStaff")
    val representStaff: String?,
    @Json(name = "User")
    val user: String?
):Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TeamInfoResponse> = object : Parcelable.Creator<TeamInfoResponse> {
            // Reads in writeToParcel's order, representStaff then user; reordering either side
            // would swap the two values.
            override fun createFromParcel(`in` : Parcel) = TeamInfoResponse(`in`.readString(), `in`.readString())

            override fun newArray(size: Int) : Array<TeamInfoResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() : Int {
        return 0
    }

    override fun writeToParcel(out : Parcel, p1 : Int) {
        out.writeString(representStaff)
        out.writeString(user)
    }
}
