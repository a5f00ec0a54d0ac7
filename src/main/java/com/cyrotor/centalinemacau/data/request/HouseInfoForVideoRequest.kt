/*
 * Carries one KeyId string, sent to JSON under the key KeyId and passed between Android components
 * as a Parcelable that holds only that string.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HouseInfoForVideoRequest(
    @Json(name = "KeyId")
    val keyId: String
) : Parcelable { companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<HouseInfoForVideoRequest> = HouseInfoForVideoRequestCreator()
}
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(keyId)
    }

    override fun describeContents(): Int { 
        return 0 
    }
    
    class HouseInfoForVideoRequestCreator : Parcelable.Creator<HouseInfoForVideoRequest> {
        override fun createFromParcel(parcel: Parcel): HouseInfoForVideoRequest {
            // Reads back the single string written by writeToParcel; a null there throws on !!.
            return HouseInfoForVideoRequest(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HouseInfoForVideoRequest?> {
            return arrayOfNulls(size)
        }
    }
}
