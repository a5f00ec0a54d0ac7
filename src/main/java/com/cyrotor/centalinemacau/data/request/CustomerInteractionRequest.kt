/*
 * Holds a paged request for a customer's interactions and carries it both as JSON and as an
 * Android Parcel. The two encodings are independent: the JSON adapter maps each property to a
 * capitalized key, and the Parcel form writes the four values in a fixed order that
 * createFromParcel reads back.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.util.KvStore

/**
 * The page defaults are 1 and 20. agencyKeyId reads "USER_KEY_ID" from KvStore each time it is
 * left out. userKeyId has no default and must always be given.
 */
@JsonClass(generateAdapter = true)
data class CustomerInteractionRequest constructor(
    @Json(name = "AgencyKeyId")
    val agencyKeyId: String = KvStore.getString("USER_KEY_ID"),
    @Json(name = "PageIndex")
    val pageIndex: Int = 1,
    @Json(name = "PageSize")
    val pageSize: Int = 20,
    @Json(name = "UserKeyId")
    val userKeyId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel exactly. Reordering only
        // one side would put values into the wrong fields.
        with(out) {
            writeString(agencyKeyId)
            writeInt(pageIndex)
            writeInt(pageSize)
            writeString(userKeyId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerInteractionRequest> = object : Parcelable.Creator<CustomerInteractionRequest> {
            override fun createFromParcel(parcel: Parcel): CustomerInteractionRequest {
                // Both readString()!! calls throw if a null string was read, so both key ids are
                // treated as required when unparcelling.
                return CustomerInteractionRequest(
                    agencyKeyId = parcel.readString()!!,
                    pageIndex = parcel.readInt(),
                    pageSize = parcel.readInt(),
                    userKeyId = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CustomerInteractionRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

}
