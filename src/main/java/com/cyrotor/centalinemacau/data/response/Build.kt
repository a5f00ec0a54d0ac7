/*
 * Holds one record with id and building strings plus an optional list of BookImage, which Moshi
 * reads from JSON and Android passes between components as a Parcelable. The record is written to
 * a Parcel by writeToParcel and rebuilt by CREATOR.createFromParcel. The two sides must agree on
 * the same sequence: id, building, a list flag, then the count and each image.
 */
package com.cyrotor.centalinemacau.data.response

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Build(
    @Json(name = "Id")
    val id : String?,
    @Json(name = "Building")
    val building : String?,
    @Json(name = "Imgs")
    val imgs : List<BookImage>?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            writeString(building)
            // 0 marks a null list; 1 is followed by the size and the items
            if (imgs==null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(imgs.size)
                for (img in imgs){
                    img.writeToParcel(parcel,flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Build> {
        override fun createFromParcel(parcel: Parcel): Build {
            // Reads in exactly the order writeToParcel wrote. Changing one side without the other
            // shifts every later read onto the wrong data.
            return Build(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0){
                    null
                }else{
                    // For example, a list of 2 images was written as flag 1, then count 2, then
                    // two BookImage entries; the count also presizes the ArrayList.
                    val count = parcel.readInt()
                    ArrayList<BookImage>(count).apply {
                        repeat(count){
                            // Each item is rebuilt by BookImage's own creator, mirroring
                            // img.writeToParcel on the write side.
                            add(parcelableCreator<BookImage>().createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Build?> {
            return arrayOfNulls(size)
        }
    }

}
