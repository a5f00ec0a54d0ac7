/*
 * Img carries one image record from JSON and across Android Parcels. writeToParcel and
 * Creator.createFromParcel must keep exactly the same field order and encoding, because a Parcel
 * holds no field names.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Img(
    @Json(name = "Category") val category: String?,
    @Json(name = "CreateAt") val createAt: String?,
    @Json(name = "CreateBy") val createBy: String?,
    @Json(name = "EnCode") val enCode: String?,
    @Json(name = "FileName") val fileName: String?,
    @Json(name = "ID") val iD: Int?,
    @Json(name = "IsDelete") val isDelete: Int?,
    @Json(name = "IsTop") val isTop: String?,
    @Json(name = "Length") val length: Double?,
    @Json(name = "Memo") val memo: String?,
    @Json(name = "ModifiedAt") val modifiedAt: String?,
    @Json(name = "ModifiedBy") val modifiedBy: String?,
    @Json(name = "Path") val path: String?,
    @Json(name = "SortIndex") val sortIndex: Int?,
    @Json(name = "Type") val type: String?
) : Parcelable {

    /**
     * Strings are written directly. Each nullable number is written as a presence flag, followed
     * by the value only when it is present: iD = 7 writes 1 then 7, and a null iD writes just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(createAt)
        parcel.writeString(createBy)
        parcel.writeString(enCode)
        parcel.writeString(fileName)
        parcel.writeInt(iD?.let { 1 } ?: 0)
        iD?.let { parcel.writeInt(it) }
        parcel.writeInt(isDelete?.let { 1 } ?: 0)
        isDelete?.let { parcel.writeInt(it) }
        parcel.writeString(isTop)
        parcel.writeInt(length?.let { 1 } ?: 0)
        length?.let { parcel.writeDouble(it) }
        parcel.writeString(memo)
        parcel.writeString(modifiedAt)
        parcel.writeString(modifiedBy)
        parcel.writeString(path)
        parcel.writeInt(sortIndex?.let { 1 } ?: 0)
        sortIndex?.let { parcel.writeInt(it) }
        parcel.writeString(type)
    }

    /**
     * Zero marks that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Reads the fields in the order writeToParcel wrote them. sortIndex tests its flag with != 0,
     * which gives the same result as the == 0 checks used for the other numbers.
     */
    class Creator : Parcelable.Creator<Img> {
        // Nullable numbers are preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel): Img = Img(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString()
        )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Img?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Img> = Creator()
    }
}
