/*
 * Describes one estate unit as decoded from JSON with capitalised keys, and lets it travel between
 * Android components as a Parcelable. writeToParcel first writes the eleven strings in declaration
 * order. It then writes each nullable list as a presence flag, a count and each element's own
 * parcel form. CREATOR.createFromParcel reads that layout back in the same order, so adding,
 * removing or reordering a field on one side only shifts every later read.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EstateUnitResponse(
    @Json(name = "KeyID")
    val keyId: String?,

    @Json(name = "EstatesKeyId")
    val estatesKeyId: String?,

    @Json(name = "UnitName")
    val unitName: String?,

    @Json(name = "Room")
    val room: String?,

    @Json(name = "Hall")
    val hall: String?,

    @Json(name = "Bathroom")
    val bathroom: String?,

    @Json(name = "BuildingArea")
    val buildingArea: String?,

    @Json(name = "Introduce")
    val introduce: String?,

    @Json(name = "Price")
    val price: String?,

    @Json(name = "UnitAvgPrice")
    val unitAvgPrice: String?,

    @Json(name = "Status")
    val status: String?,

    @Json(name = "DtoPropertyWithVideoList")
    val dtoPropertyWithVideoList: List<DtoPropertyWithVideoList>?,

    @Json(name = "DtoDocumentList")
    val dtoDocumentList: List<EstateDynamicImageResponse>?

) : Parcelable {
    /**
     * Returns 0, so no special objects such as file descriptors are flagged as present in the
     * parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The strings go first, in constructor order, matching the reads at the top of
        // createFromParcel; writeString accepts null, so absent fields survive the round trip.
        dest.writeString(this.keyId)
        dest.writeString(this.estatesKeyId)
        dest.writeString(this.unitName)
        dest.writeString(this.room)
        dest.writeString(this.hall)
        dest.writeString(this.bathroom)
        dest.writeString(this.buildingArea)
        dest.writeString(this.introduce)
        dest.writeString(this.price)
        dest.writeString(this.unitAvgPrice)
        dest.writeString(this.status)

        // A null list writes flag 0 alone; otherwise flag 1, the count, then the elements. For
        // example, two elements write 1, 2 and both items, while an empty list writes 1, 0 and
        // reads back as an empty list, not null.
        if(dtoPropertyWithVideoList == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(dtoPropertyWithVideoList.size)
            dtoPropertyWithVideoList.forEach {
                // Each element appends its fields straight into dest, so the reader must consume
                // exactly what this writes before the next element starts.
                it.writeToParcel(dest, flags)
            }
        }

        // List<EstateDynamicImageResponse>?
        if(dtoDocumentList == null) {
            dest.writeInt(0)
        }else{
            // Same flag, count and elements layout, placed after the first list so the reader
            // meets it second.
            dest.writeInt(1)
            dest.writeInt(dtoDocumentList.size)
            dtoDocumentList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EstateUnitResponse> {
            override fun createFromParcel(parcel: Parcel): EstateUnitResponse {
                val keyId = parcel.readString()
                val estatesKeyId = parcel.readString()
                val unitName = parcel.readString()
                val room = parcel.readString()
                val hall = parcel.readString()
                val bathroom = parcel.readString()
                val buildingArea = parcel.readString()
                val introduce = parcel.readString()
                val price = parcel.readString()
                val unitAvgPrice = parcel.readString()
                val status = parcel.readString()

                // List<DtoPropertyWithVideoList>?
                val dtoPropertyWithVideoList: ArrayList<DtoPropertyWithVideoList>? = if (parcel.readInt() == 0) {
                    // A zero flag means null was written and no count or elements follow; any
                    // other flag counts as present.
                    null
                } else {
                    // The stored count drives repeat, so exactly that many elements are decoded,
                    // in written order.
                    val size = parcel.readInt()
                    val resultList = arrayListOf<DtoPropertyWithVideoList>()
                    repeat(size) {
                        resultList.add(DtoPropertyWithVideoList.CREATOR.createFromParcel(parcel))
                    }
                    resultList
                }

                // List<EstateDynamicImageResponse>?
                val dtoDocumentList: ArrayList<EstateDynamicImageResponse>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val resultList = arrayListOf<EstateDynamicImageResponse>()
                    repeat(size) {
                       resultList.add(EstateDynamicImageResponse.CREATOR.createFromParcel(parcel))
                    }
                    resultList
                }

                return EstateUnitResponse(
                    keyId, estatesKeyId, unitName, room, hall, bathroom,
                    buildingArea, introduce, price, unitAvgPrice, status,
                    dtoPropertyWithVideoList = dtoPropertyWithVideoList,
                    dtoDocumentList = dtoDocumentList
                )
            }

            // Returns an array of nulls for the framework to fill when unparcelling arrays of this
            // type.
            override fun newArray(size: Int): Array<EstateUnitResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
