/*
 * Carries an agency key and a user key as a JSON request body and as an Android Parcelable; when
 * userKeyId is omitted, the constructor fills it from KvStore under USER_KEY_ID. Parcel writes and
 * reads use one order, agencyKeyId then userKeyId, and must stay aligned.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.util.KvStore

@JsonClass(generateAdapter = true)
data class AgencyInteractionRequest(
    @Json(name = "AgencyKeyId")
    val agencyKeyId: String?,
    @Json(name = "UserKeyId")
    val userKeyId: String = KvStore.getString("USER_KEY_ID")
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.agencyKeyId)
        parcel.writeString(this.userKeyId)
    }

    class AgencyInteractionRequestCreator : Parcelable.Creator<AgencyInteractionRequest> {

        override fun createFromParcel(source: Parcel): AgencyInteractionRequest {
            // The !! fails only for a null userKeyId, and writeToParcel never writes one because
            // the property is non-null.
            return AgencyInteractionRequest(source.readString(), source.readString()!!)
        }

        override fun newArray(size: Int): Array<AgencyInteractionRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AgencyInteractionRequest> = AgencyInteractionRequestCreator()
    }
}
