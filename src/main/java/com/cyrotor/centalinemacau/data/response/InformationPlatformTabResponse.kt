/*
 * Holds one tab entry decoded from JSON and makes it Parcelable by hand. The CREATOR must read
 * fields in the same order that writeToParcel writes them. id is a non-null Int and is written
 * directly, while the nullable pID is preceded by a 1/0 presence flag.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InformationPlatformTabResponse(
    @Json(name = "CreateAt")
    val createAt: String?,
    @Json(name = "CreateBy")
    val createBy: String?,
    @Json(name = "ID")
    val id: Int,
    @Json(name = "ModifiedAt")
    val modifiedAt: String?,
    @Json(name = "ModifiedBy")
    val modifiedBy: String?,
    @Json(name = "Name")
    val name: String?,
    @Json(name = "PID")
    val pID: Int?,
    @Json(name = "Remark")
    val remark: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(createAt)
        dest.writeString(createBy)
        dest.writeInt(id)
        dest.writeString(modifiedAt)
        dest.writeString(modifiedBy)
        dest.writeString(name)
        // A null pID writes a single 0, and a value such as 5 writes 1 followed by 5.
        pID.let { pid -> pid?.let { dest.writeInt(1); dest.writeInt(pid) } ?: dest.writeInt(0) }
        dest.writeString(remark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InformationPlatformTabResponse> {
        override fun createFromParcel(parcel: Parcel): InformationPlatformTabResponse {
            // id is read with no flag because it can never be null, so 0 stays 0. pID reads its
            // flag first, and 0 means null.
            return InformationPlatformTabResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InformationPlatformTabResponse?> {
            return arrayOfNulls(size)
        }
    }
}
