/*
 * Holds a nullable list of EstateBookDetailImg and a nullable type string, read from JSON by
 * BookPicJsonAdapter and carried between Android components as a Parcel. writeToParcel and
 * createFromParcel must mirror each other exactly: a presence flag, then the list size and
 * elements, then the type string.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookPic(
    @Json(name = "ImgList")
    val imgList: List<EstateBookDetailImg>?,
    @Json(name = "ImgType")
    val imgType: String?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<BookPic> {
        override fun createFromParcel(parcel: Parcel): BookPic {
            // Any non-zero flag counts as a present list, though writeToParcel only ever writes 0
            // or 1.
            val imgList = if (parcel.readInt() == 0) {
                null
            } else {
                val arraySize = parcel.readInt()
                val imgList = ArrayList<EstateBookDetailImg>(arraySize)
                for (i in 0 until arraySize) {
                    imgList.add(EstateBookDetailImg.CREATOR.createFromParcel(parcel))
                }
                imgList
            }

            // imgList is fully read before this call, so imgType is read after the last element,
            // matching the write order.
            return BookPic(
                imgList = imgList,
                imgType = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BookPic?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Example: a two-item list writes 1, 2, both items, then imgType. An empty list writes 1,
        // 0 and reads back as an empty list rather than null.
        if (imgList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(imgList.size)
            for (i in imgList.indices) {
                imgList[i].writeToParcel(out, flags)
            }
        }
        out.writeString(imgType)
    }
}
