/*
 * Describes one branch as twelve nullable strings, including its name, Chinese and English
 * addresses, phone and fax, two coordinates and image fields. Moshi maps it from JSON through
 * BranchJsonAdapter, and Parcelable lets it be passed between Android components. The twelve
 * Parcel writes and the twelve Parcel reads must follow the same field order, because reading is
 * purely positional.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Branch(
    @Json(name = "Code")
    val code: String?,
    @Json(name = "BranchName")
    val branchName: String?,
    @Json(name = "AddressCh")
    val addressCh: String?,
    @Json(name = "Fax")
    val fax: String?,
    @Json(name = "Telephone")
    val telephone: String?,
    @Json(name = "BDCoordinateX")
    val bDCoordinateX: String?,
    @Json(name = "BDCoordinateY")
    val bDCoordinateY: String?,
    @Json(name = "BranchImg")
    val branchImg: String?,
    @Json(name = "FileName")
    val fileName: String?,
    @Json(name = "Path")
    val path: String?,
    @Json(name = "AddressEn")
    val addressEn: String?,
    @Json(name = "Mark")
    val mark: String?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Branch> {
        override fun createFromParcel(parcel: Parcel): Branch {
            // Kotlin evaluates arguments left to right, so the nth readString fills the nth
            // constructor parameter. Swapping two writes below, such as fax and telephone, would
            // silently swap those fields on the receiving side.
            return Branch(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Branch?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * To add a field, write it here and read it in createFromParcel at the same position;
     * otherwise every later field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(branchName)
        parcel.writeString(addressCh)
        parcel.writeString(fax)
        parcel.writeString(telephone)
        parcel.writeString(bDCoordinateX)
        parcel.writeString(bDCoordinateY)
        parcel.writeString(branchImg)
        parcel.writeString(fileName)
        parcel.writeString(path)
        parcel.writeString(addressEn)
        parcel.writeString(mark)
    }
}
