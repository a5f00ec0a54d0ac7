/*
 * Holds one image record of an estate book detail, read from JSON keys such as "BookID" and
 * "Path", and lets it be passed between Android components as a Parcel. The Parcel constructor
 * must read values in exactly the order writeToParcel writes them: BookID, four strings,
 * SortIndex, then Type. Each nullable Int is preceded by a 0/1 presence flag.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EstateBookDetailImg(
    @Json(name = "BookID")
    val bookID: Int?,
    @Json(name = "CreateAt")
    val createAt: String?,
    @Json(name = "Label")
    var label: String?,
    @Json(name = "Path")
    val path: String?,
    @Json(name = "PicInfoID")
    val picInfoID: String?,
    @Json(name = "SortIndex")
    val sortIndex: Int?,
    @Json(name = "Type")
    val type: String?
): Parcelable {
    /**
     * The two nullable Ints each take one or two reads: a 0 flag yields null with no further read,
     * while a 1 flag is followed by the value itself.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a null bookID writes just 0, and bookID 7 writes 1 then 7, which matches
        // the reads in the Parcel constructor.
        if (bookID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bookID)
        }

        // Strings need no flag here because writeString and readString carry null themselves.
        parcel.writeString(createAt)
        parcel.writeString(label)
        parcel.writeString(path)
        parcel.writeString(picInfoID)

        if (sortIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sortIndex)
        }

        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EstateBookDetailImg> {
        override fun createFromParcel(parcel: Parcel): EstateBookDetailImg {
            return EstateBookDetailImg(parcel)
        }

        /**
         * Used by the platform when unparcelling arrays; the slots start null and are filled
         * afterwards.
         */
        override fun newArray(size: Int): Array<EstateBookDetailImg?> {
            return arrayOfNulls(size)
        }
    }
}
