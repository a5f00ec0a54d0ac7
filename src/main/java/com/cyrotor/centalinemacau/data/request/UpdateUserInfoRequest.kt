/*
 * Carries a name, a header image, a WeChat value, a union ID and a phone number, all optional and
 * defaulting to null. Moshi maps them to the JSON names in the annotations, including the
 * spellings Unionid and IPhoneNumber. The class also implements Parcelable by hand.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserInfoRequest(
    @Json(name = "Name")
    val name: String? = null,
    @Json(name="HeaderImg")
    val headerImg:String? = null,
    @Json(name = "WeChat")
    val weChat: String? = null,
    @Json(name = "Unionid")
    val unionId: String? = null,
    @Json(name = "IPhoneNumber")
    val iPhoneNumber: String? = null):Parcelable {

    /**
     * Writes the five strings in declaration order, and createFromParcel reads them back by
     * position, so the two lists must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(headerImg)
        writeString(weChat)
        writeString(unionId)
        writeString(iPhoneNumber)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateUserInfoRequest> =
            object : Parcelable.Creator<UpdateUserInfoRequest> {
                override fun createFromParcel(source: Parcel): UpdateUserInfoRequest =
                    UpdateUserInfoRequest(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )
            override fun newArray(size: Int): Array<UpdateUserInfoRequest?> = arrayOfNulls(size)
        }
    }
}
