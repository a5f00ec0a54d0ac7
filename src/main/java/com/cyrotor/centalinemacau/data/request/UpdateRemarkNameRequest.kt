/*
 * Carries a remark, the key of the remarked item and the user's key, serialized to JSON by Moshi
 * under capitalized names and passed between Android components as a Parcelable. When userKeyId is
 * omitted, its default calls KvStore.getString("USER_KEY_ID") each time an instance is built.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcel
import android.os.Parcelable
import app.util.KvStore
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateRemarkNameRequest(
    @Json(name = "Remark")
    val remark: String?,
    @Json(name = "RemarkedKeyId")
    val remarkedKeyId: String?,
    @Json(name = "UserKeyId")
    val userKeyId:String= KvStore.getString("USER_KEY_ID")
):Parcelable {

    /**
     * Writes the three strings in field order, and createFromParcel must read them back in that
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(remark)
        writeString(remarkedKeyId)
        writeString(userKeyId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateRemarkNameRequest> = object : Parcelable.Creator<UpdateRemarkNameRequest> {
        // The third read uses !!, so a parcel holding null for userKeyId throws here.
        override fun createFromParcel(source: Parcel): UpdateRemarkNameRequest = 
            UpdateRemarkNameRequest(
                source.readString(),
                source.readString(),
                source.readString()!!
            )
        override fun newArray(size: Int): Array<UpdateRemarkNameRequest?> = arrayOfNulls(size)
    }
        }

}
