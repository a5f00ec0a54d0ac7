/*
 * Holds one information-platform entry decoded by Moshi from JSON with capitalized keys, with
 * every field nullable, and lets it be passed between Android components as a Parcelable. The
 * secondary constructor must read fields in exactly the order writeToParcel writes them. Nullable
 * Booleans and the staff list carry a leading 1/0 presence flag so that null survives the round
 * trip. Each staff header is parcelled by InformationPlatFormStaffHeader's own writeToParcel and
 * CREATOR.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InformationPlatformResponse(
    @Json(name = "AddUser")
    val addUser: String?,
    @Json(name = "BgImage")
    val bgImage: String?,
    @Json(name = "CreateAt")
    val createAt: String?,
    @Json(name = "Description")
    val description: String?,
    @Json(name = "IsRotation")
    val isRotation: Boolean?,
    @Json(name = "IsTop")
    val isTop: Boolean?,
    @Json(name = "KeyId")
    val keyId: String?,
    @Json(name = "PropertyTitle")
    val propertyTitle: String?,
    @Json(name = "StaffList")
    val staffList: List<InformationPlatFormStaffHeader?>?,
    @Json(name = "VideoPath")
    val videoPath: String?
) : Parcelable {
    /**
     * Reading any field out of turn shifts every later read. For a Boolean, a flag of 0 gives
     * null, and otherwise the next int is compared with 0. For example, isRotation = false is
     * written as 1,0 and read back as false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // The list layout is a presence flag, then the size, then a flag per element followed
            // by that header's data. For example, [h, null] is written as 1, 2, 1, <h>, 0.
            if (it == 0) null else parcel.readInt().let { size ->
                ArrayList<InformationPlatFormStaffHeader?>(size).apply {
                    repeat(size) {
                        add(parcel.readInt().let { v -> if (v == 0) null else InformationPlatFormStaffHeader.CREATOR.createFromParcel(parcel) })
                    }
                }
            }
        },
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addUser)
        dest.writeString(bgImage)
        dest.writeString(createAt)
        dest.writeString(description)
        isRotation?.let { dest.writeInt(1);dest.writeInt((if (it) 1 else 0)) } ?: dest.writeInt(0);
        isTop?.let { dest.writeInt(1);dest.writeInt((if (it) 1 else 0)) } ?: dest.writeInt(0);
        dest.writeString(keyId)
        dest.writeString(propertyTitle)
        // A null list writes a single 0 and a null element writes a single 0, which mirrors the
        // checks in the constructor.
        staffList?.let { list -> dest.writeInt(1); dest.writeInt(list.size)
            list.forEach { it?.let { header -> dest.writeInt(1); header.writeToParcel(dest, flags) } ?: dest.writeInt(0) } } ?: dest.writeInt(0);
        dest.writeString(videoPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework looks up CREATOR to rebuild instances and arrays, and the instances
     * come from the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<InformationPlatformResponse> {
        override fun createFromParcel(parcel: Parcel): InformationPlatformResponse {
            return InformationPlatformResponse(parcel)
        }

        override fun newArray(size: Int): Array<InformationPlatformResponse?> {
            return arrayOfNulls(size)
        }
    }
}
