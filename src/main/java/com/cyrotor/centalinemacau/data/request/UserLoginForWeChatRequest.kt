/*
 * Carries optional WeChat profile fields for a login request. It is serialized to JSON through its
 * generated adapter and can be passed between Android components as a Parcelable. writeToParcel
 * and the CREATOR's createFromParcel must handle the four strings in the same order, because a
 * Parcel stores no field names.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLoginForWeChatRequest(
    @Json(name = "HeadImg")
    val headImg: String?,
    @Json(name = "Name")
    val name: String?,
    @Json(name = "OpenId")
    val openId: String?,
    @Json(name = "unionid")
    val unionId: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(headImg)
        writeString(name)
        writeString(openId)
        writeString(unionId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLoginForWeChatRequest> =
            object : Parcelable.Creator<UserLoginForWeChatRequest> {
                // Reads headImg, name, openId and unionId back by position. A null written by
                // writeString comes back as null, so no field is forced to a value.
                override fun createFromParcel(source: Parcel): UserLoginForWeChatRequest =
                    UserLoginForWeChatRequest(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )

                override fun newArray(size: Int): Array<UserLoginForWeChatRequest?> =
                    arrayOfNulls(size)
            }
    }
}
