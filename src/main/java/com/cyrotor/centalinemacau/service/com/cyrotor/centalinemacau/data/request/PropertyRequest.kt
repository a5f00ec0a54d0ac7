/*
 * Carries paging and sort settings for a property query, turned into JSON by
 * PropertyRequestJsonAdapter and passed between Android components as a Parcelable. writeToParcel
 * and createFromParcel must keep the same order, two ints then two strings, or values land in the
 * wrong fields.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.request

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PropertyRequest(
    @Json(name = "PageIndex")
    val pageIndex: Int = 1,
    @Json(name = "PageSize")
    val pageSize: Int = 20,
    @Json(name = "OrderBy")
    val orderBy: String = "",
    @Json(name = "OrderField")
    val orderField: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(pageIndex)
            writeInt(pageSize)
            writeString(orderBy)
            writeString(orderField)
        }
    }

    class PropertyRequestCreator : Parcelable.Creator<PropertyRequest> {
        /**
         * Reads in the order writeToParcel wrote. The !! assertions hold because both strings are
         * non-null properties, so they are never written as null.
         */
        override fun createFromParcel(parcel: Parcel): PropertyRequest =
            PropertyRequest(parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<PropertyRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PropertyRequest> = PropertyRequestCreator()
    }
}
