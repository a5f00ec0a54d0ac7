/*
 * Holds three nullable doubles read from "Rent", "RulerRrice" and "Returnrate", each defaulting to
 * 0.0 when the constructor gets no argument for it, and flattens them into a Parcel.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReturnRateResponse(
    @Json(name = "Rent") val rent: Double? = 0.0,
    @Json(name = "RulerRrice") val rulerPrice: Double? = 0.0,
    @Json(name = "Returnrate") val returnRate: Double? = 0.0
) : Parcelable
{
    // Each field is written as an int flag, 0 for null and 1 for present, followed by the double
    // only when present. For rent = null and rulerPrice = 5.0, the parcel starts 0, 1, 5.0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (rent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(rent)
        }

        if (rulerPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(rulerPrice)
        }

        if (returnRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(returnRate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReturnRateResponse> {
        /**
         * Each readInt decides whether a double follows, so the three reads must run in the same
         * order that writeToParcel used.
         */
        override fun createFromParcel(parcel: Parcel): ReturnRateResponse {
            return ReturnRateResponse(
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() }
            )
        }

        override fun newArray(size: Int): Array<ReturnRateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
