/*
 * Models the estate book detail response from JSON and passes it between Android components as a
 * Parcel. Both the JSON key names and the Parcel layout are fixed. The Parcel constructor must
 * consume values in the same sequence writeToParcel produces them: two leading booleans and
 * objects, five lists, a string list, then IsEnable. Nested Area, Book, BookDetail, BookPic and
 * Build values are written by their own writeToParcel and read back by their creators. A change in
 * any of those types' layouts shifts every value read after it.
 */
package com.cyrotor.centalinemacau.data.response

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isTransaction defaults to false only when this constructor is called without it. An explicit
 * null, from JSON or from a Parcel, stays null.
 */
@JsonClass(generateAdapter = true)
data class EstateBookDetailResponse(
    @Json(name = "IsTransaction")
    val isTransaction: Boolean? = false,
    @Json(name = "Area")
    val area: List<Area>?,
    @Json(name = "BookDetail")
    val bookDetail: BookDetail?,
    @Json(name = "BookList")
    val bookList: List<Book>?,
    @Json(name = "BookPicList")
    val bookPicList: List<BookPic>?,
    @Json(name = "BuildList")
    val buildList: List<Build>?,
    @Json(name = "BuildRentList")
    val buildRentList: List<Build>?,
    @Json(name = "HousePicTage")
    val housePicTage: List<String>?,
    @Json(name = "IsEnable")
    val isEnable: Boolean?
) : Parcelable {
    // Each nullable value is preceded by a presence flag; lists then carry their size.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<Area>().createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else BookDetail.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<Book>().createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { BookPic.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Build.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Build.CREATOR.createFromParcel(parcel) },
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0) {

    }

    /**
     * The order of the blocks below is the read order of the Parcel constructor. Moving, adding or
     * removing one block misaligns all later reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isTransaction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans travel as ints: a true isTransaction writes 1, 1 and a false one writes 1,
            // 0, while null writes a single 0.
            parcel.writeInt(if (isTransaction) 1 else 0)
        }

        if (area == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size must come before the items so the reader knows how many Area values to
            // create. An empty list writes 1 then 0, which reads back as an empty list rather than
            // null.
            parcel.writeInt(area.size)
            for (item in area) {
                // The constructor reads these back through parcelableCreator<Area>, so each item
                // is written without its own presence flag or class name.
                item.writeToParcel(parcel, flags)
            }
        }

        if (bookDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline after the flag and read back with BookDetail.CREATOR, so its fields
            // sit directly between area and bookList.
            bookDetail.writeToParcel(parcel, flags)
        }

        if (bookList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bookList.size)
            for (item in bookList) {
                item.writeToParcel(parcel, flags)
            }
        }

        if (bookPicList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bookPicList.size)
            for (item in bookPicList) {
                item.writeToParcel(parcel, flags)
            }
        }

        if (buildList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buildList.size)
            for (item in buildList) {
                item.writeToParcel(parcel, flags)
            }
        }

        // Uses the same Build layout as buildList. The constructor reads both lists with
        // Build.CREATOR.
        if (buildRentList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buildRentList.size)

            for (item in buildRentList) {
                item.writeToParcel(parcel, flags)
            }
        }

        // No presence flag is written here: writeStringList marks null itself, and
        // createStringArrayList in the constructor reads that marker.
        parcel.writeStringList(housePicTage)
        if (isEnable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // isEnable is the last value written, matching the last argument the Parcel
            // constructor reads.
            parcel.writeInt(if (isEnable) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets the platform rebuild instances from a Parcel by delegating to the Parcel constructor
     * above.
     */
    companion object CREATOR : Parcelable.Creator<EstateBookDetailResponse> {
        override fun createFromParcel(parcel: Parcel): EstateBookDetailResponse {
            return EstateBookDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<EstateBookDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
