/*
 * Describes a paged listing request keyed by keyId and saleType, defaulting to page 1, page size
 * 20 and CreateDateTime desc ordering. It is usable as JSON through the @Json names and as an
 * Android Parcelable.
 */
package com.cyrotor.centalinemacau.data.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgentBuildingListRequest(
    @Json(name = "KeyId")
    val keyId: String,
    @Json(name = "PageIndex")
    val pageIndex: Int = 1,
    @Json(name = "PageSize")
    val pageSize: Int = 20,
    @Json(name = "SaleType")
    val saleType: String,
    @Json(name = "OrderBy")
    val orderBy: String = "CreateDateTime desc"
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.keyId)
        parcel.writeInt(this.pageIndex)
        parcel.writeInt(this.pageSize)
        parcel.writeString(this.saleType)
        parcel.writeString(this.orderBy)
    }

    class AgentBuildingListRequestCreator : Parcelable.Creator<AgentBuildingListRequest> {

        override fun createFromParcel(source: Parcel): AgentBuildingListRequest {
            // Reads follow writeToParcel's order exactly: keyId, pageIndex, pageSize, saleType,
            // orderBy. The three strings are asserted non-null, matching the non-null properties
            // that are written.
            return AgentBuildingListRequest(source.readString()!!, source.readInt(),
                    source.readInt(), source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<AgentBuildingListRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AgentBuildingListRequest> = AgentBuildingListRequestCreator()
    }
}
