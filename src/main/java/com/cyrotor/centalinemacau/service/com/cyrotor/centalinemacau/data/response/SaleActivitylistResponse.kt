/*
 * Holds one entry with a required int status and nine nullable strings, read by Moshi from keys
 * such as "Status" and "PictrueUrl" and flattened into a Parcel for passing between Android
 * components.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaleActivitylistResponse(
    @Json(name = "Status") val status: Int,
    @Json(name = "KeyId") val keyId: String?,
    @Json(name = "Title") val title: String?,
    @Json(name = "Description") val description: String?,
    @Json(name = "PageSchema") val pageSchema: String?,
    @Json(name = "ExpireTime") val expireTime: String?,
    @Json(name = "CreateTime") val createTime: String?,
    @Json(name = "UpdateTime") val updateTime: String?,
    @Json(name = "ShareUrl") val shareUrl: String?,
    @Json(name = "PictrueUrl") val pictrueUrl: String?
) : Parcelable
{
    // Writes the int status first, then the nine strings in declaration order; writeString accepts
    // null, so null strings round-trip as null.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(status)
        dest.writeString(keyId)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(pageSchema)
        dest.writeString(expireTime)
        dest.writeString(createTime)
        dest.writeString(updateTime)
        dest.writeString(shareUrl)
        dest.writeString(pictrueUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaleActivitylistResponse> {
        /**
         * Reads by position, one readInt then nine readString calls. Any field that is added or
         * moved must change writeToParcel and this list in the same way, or every later string
         * shifts into the wrong property.
         */
        override fun createFromParcel(parcel: Parcel): SaleActivitylistResponse {
            return SaleActivitylistResponse(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SaleActivitylistResponse?> {
            return arrayOfNulls(size)
        }
    }
}
