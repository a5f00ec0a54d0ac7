/*
 * Carries a file name, an ID and a path, serialized to JSON by Moshi as FileName, ID and Path and
 * passed between Android components as a Parcelable. fileName and id default to null, while path
 * has no default but accepts null.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserAvatarRequest(
     @Json(name = "FileName")
    val fileName:String? = null,
     @Json(name = "ID")
    val id:String? = null,
     @Json(name = "Path")
    val path:String?):Parcelable {

    /**
     * The field order here must match the reads in createFromParcel; null strings round-trip as
     * null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(fileName)
        writeString(id)
        writeString(path)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateUserAvatarRequest> =
            object : Parcelable.Creator<UpdateUserAvatarRequest> {
                override fun createFromParcel(source: Parcel): UpdateUserAvatarRequest =
                    UpdateUserAvatarRequest(
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )
            override fun newArray(size: Int): Array<UpdateUserAvatarRequest?> = arrayOfNulls(size)
        }
    }
}
