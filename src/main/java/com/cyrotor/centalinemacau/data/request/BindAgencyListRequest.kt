/*
 * Holds the page index and page size for listing bound agencies, defaulting to 1 and 20. It is
 * written to JSON under PageIndex and PageSize and passed between Android components as a Parcel.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindAgencyListRequest(
    @Json(name = "PageIndex")
    val pageIndex: Int = 1,
    @Json(name = "PageSize")
    val pageSize: Int = 20
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes pageIndex and then pageSize, and createFromParcel reads them in the same order, so
     * the two methods must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pageIndex)
        dest.writeInt(pageSize)
    }

    class BindAgencyListRequestCreator : Parcelable.Creator<BindAgencyListRequest> {
        override fun createFromParcel(parcel: Parcel): BindAgencyListRequest {
            return BindAgencyListRequest(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<BindAgencyListRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcel machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BindAgencyListRequest> = BindAgencyListRequestCreator()
    }
}
