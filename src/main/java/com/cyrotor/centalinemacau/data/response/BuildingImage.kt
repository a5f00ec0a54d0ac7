/*
 * Holds one building image record, read from JSON keys such as ID and FileName, and lets it travel
 * through Android Parcels. writeToParcel and Creator.createFromParcel must visit the ten fields in
 * the same order. The nullable Long and Double are each preceded by an int presence flag, while
 * strings go through writeString and readString, which carry null by themselves.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildingImage(
    @Json(name = "ID")
    val id: Long?,
    @Json(name = "FileName")
    val fileName: String?,
    @Json(name = "Path")
    val path: String?,
    @Json(name = "EnCode")
    val enCode: String?,
    @Json(name = "Category")
    val category: String?,
    @Json(name = "Type")
    val type: String?,
    @Json(name = "Length")
    val length: Double?,
    @Json(name = "Memo")
    val memo: String?,
    @Json(name = "CreateAt")
    val createAt: String?,
    @Json(name = "CreateBy")
    val createBy: String?,
): Parcelable {
    override fun describeContents(): Int { 
         return 0 

    } 
    override fun writeToParcel(parcel: Parcel, flags: Int) { 
        // Nullable numbers are preceded by a presence flag (0 = null, 1 = value follows).
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(fileName)
        parcel.writeString(path)
        parcel.writeString(enCode)
        parcel.writeString(category)
        parcel.writeString(type)
        if (length == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(length)
        }
        parcel.writeString(memo)
        parcel.writeString(createAt)
        parcel.writeString(createBy)
    } 
    class Creator : Parcelable.Creator<BuildingImage> { 
        /**
         * Arguments are read by position in writeToParcel's order. For id = 7 the stream starts
         * with 1 then 7; for a null id only 0 is read and readLong is skipped. Any flag other than
         * 0 counts as present.
         */
        override fun createFromParcel(source: Parcel): BuildingImage { return BuildingImage(if (source.readInt() == 0) null else source.readLong(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), if (source.readInt() == 0) null else source.readDouble(), source.readString(), source.readString(), source.readString()) }
         /**
          * The slots start null and are filled by the caller.
          */
         override fun newArray(size: Int): Array<BuildingImage?> 
         { return arrayOfNulls(size) } 
    } 
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuildingImage> = Creator()
    }

}
