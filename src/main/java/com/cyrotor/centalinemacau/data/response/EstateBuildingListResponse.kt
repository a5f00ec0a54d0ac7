/*
 * Holds one row of an estate's building list as read from JSON keys, and can be passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * same six fields in the same order. Strings go through as they are, while each nullable Int is
 * preceded by a 0/1 presence flag.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 响应模型 - 楼盘信息 - 楼栋列表
 */
@JsonClass(generateAdapter = true)
data class EstateBuildingListResponse(
    /**楼栋标记*/
    @Json(name = "BuildingName") val buildingName: String?,
    /**首层层数*/
    @Json(name = "FirstFloor") val firstFloor: Int?,
    /**总层数*/
    @Json(name = "FloorAll") val floorAll: Int?,
    /**单元数*/
    @Json(name = "HouseCount") val houseCount: Int?,
    /**ID*/
    @Json(name = "KeyID") val keyId: String?,
    /**更新时间*/
    @Json(name = "UpdateTime") val updateTime: String?
) : Parcelable {

    /**
     * Write order is the contract with createFromParcel; adding or moving a write without the
     * matching read shifts every value after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buildingName)
        // Example: firstFloor = null writes a single 0; firstFloor = 3 writes 1 then 3, which
        // tells the reader whether a value int follows.
        if (firstFloor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(firstFloor)
        }
        if (floorAll == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(floorAll)
        }
        if (houseCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(houseCount)
        }
        parcel.writeString(keyId)
        parcel.writeString(updateTime)
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EstateBuildingListResponse> {
        /**
         * Kotlin evaluates the arguments left to right, which keeps these reads aligned with the
         * write order; each flag is consumed before its optional value.
         */
        override fun createFromParcel(parcel: Parcel): EstateBuildingListResponse {
            return EstateBuildingListResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<EstateBuildingListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
