/*
 * Carries a code and a keyId for binding an invited person. Neither has a default, so both must be
 * supplied. It is written to JSON under Code and KeyId and passed between Android components as a
 * Parcel.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindInvitedPersonRequest(
    @Json(name = "Code")
    val code: String,
    @Json(name = "KeyId")
    val keyId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes code and then keyId, and createFromParcel reads them back in the same order.
        dest.writeString(code)
        dest.writeString(keyId)
    }

    class BindInvitedPersonRequestCreator : Parcelable.Creator<BindInvitedPersonRequest> {
        override fun createFromParcel(parcel: Parcel): BindInvitedPersonRequest {
            // readString returns null only if null was written. Both properties are non-null, so
            // writeToParcel never writes null and the !! holds.
            return BindInvitedPersonRequest(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BindInvitedPersonRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BindInvitedPersonRequest> = BindInvitedPersonRequestCreator()
    }
}
