/*
 * Holds one estate record decoded from JSON by Moshi and lets it travel between Android components
 * as a Parcelable. writeToParcel flattens the fields into a Parcel in declaration order, and the
 * nested Creator rebuilds an object by reading the same values back by position, so the two
 * sequences must stay in lockstep. Nullable Int fields and the picture list carry a presence flag,
 * while strings rely on Parcel's own null handling. Each picture in the list is written and read
 * through EstatesPic's own parcel code.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildingEstate(
    @Json(name = "KeyId") val keyId: String?,
    @Json(name = "EstateName") val estateName: String?,
    @Json(name = "District") val district: String?,
    @Json(name = "Region") val region: String?,
    @Json(name = "PropertyTitle") val propertyTitle: String?,
    @Json(name = "DistrictName") val districtName: String?,
    @Json(name = "AreaName") val areaName: String?,
    @Json(name = "Address") val address: String?,
    @Json(name = "CountU") val countU: String?,
    @Json(name = "CountZ") val countZ: String?,
    @Json(name = "LayerHeight") val layerHeight: String?,
    @Json(name = "DevCompany") val devCompany: String?,
    @Json(name = "Developers") val developers: String?,
    @Json(name = "InDate") val inDate: String?,
    @Json(name = "Description") val description: String?,
    @Json(name = "ReMark") val reMark: String?,
    @Json(name = "Latitude") val latitude: String?,
    @Json(name = "Longitude") val longitude: String?,
    @Json(name = "PropertyUsage") val propertyUsage: String?,
    @Json(name = "CompleteYear") val completeYear: String?,
    @Json(name = "ManageCompany") val manageCompany: String?,
    @Json(name = "RentCount") val rentCount: Int?,
    @Json(name = "SellCount") val sellCount: Int?,
    @Json(name = "EstatesPics") val estatesPics: List<EstatesPic>?,
    @Json(name = "NatrueOfEstates") val natureOfEstates: String?,
    @Json(name = "Statute") val statute: String?,
    @Json(name = "MinArea") val minArea: Int?,
    @Json(name = "MaxArea") val maxArea: Int?,
    @Json(name = "UnitPrice") val unitPrice: String?,
    @Json(name = "UnitPriceEnd") val unitPriceEnd: String?,
    @Json(name = "PropertyNumber") val propertyNumber: String?,
    @Json(name = "Responsibility") val responsibility: String?,
    @Json(name = "Mergedata") val mergeData: String?,
    @Json(name = "ManagementFee") val managementFee: String?,
    @Json(name = "BuildingAge") val buildingAge: String?
)  : Parcelable {

    // Nullable numbers and lists are written with a leading 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // These strings go out with writeString, which accepts null, so they need no flag;
        // createFromParcel reads them back with readString in this same order.
        parcel.writeString(keyId)
        parcel.writeString(estateName)
        parcel.writeString(district)
        parcel.writeString(region)
        parcel.writeString(propertyTitle)
        parcel.writeString(districtName)
        parcel.writeString(areaName)
        parcel.writeString(address)
        parcel.writeString(countU)
        parcel.writeString(countZ)
        parcel.writeString(layerHeight)
        parcel.writeString(devCompany)
        parcel.writeString(developers)
        parcel.writeString(inDate)
        parcel.writeString(description)
        parcel.writeString(reMark)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(propertyUsage)
        parcel.writeString(completeYear)
        parcel.writeString(manageCompany)
        // Example: rentCount = 5 writes 1 then 5, while null writes only 0, and the reader skips
        // the second readInt when it sees 0.
        if (rentCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rentCount)
        }

        if (sellCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sellCount)
        }

        // An empty list writes 1 then size 0 and reads back as an empty ArrayList, not as null.
        if (estatesPics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(estatesPics.size)
            for (i in estatesPics.indices) {
                // Each picture writes itself with the same flags; EstatesPic.CREATOR must consume
                // exactly what this writes, or every field after the list is read from the wrong
                // position.
                estatesPics[i].writeToParcel(parcel, flags)
            }
        }

        // These two strings sit between the list and minArea on both sides; moving one here
        // without moving it in createFromParcel misaligns all later reads.
        parcel.writeString(natureOfEstates)
        parcel.writeString(statute)

        if (minArea == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minArea)
        }

        if (maxArea == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxArea)
        }

        // The last seven strings close the parcel and are consumed by the reader's final seven
        // readString calls.
        parcel.writeString(unitPrice)
        parcel.writeString(unitPriceEnd)
        parcel.writeString(propertyNumber)
        parcel.writeString(responsibility)
        parcel.writeString(mergeData)
        parcel.writeString(managementFee)
        parcel.writeString(buildingAge)
    }

    // Returning 0 tells Android that the flattened data contains no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BuildingEstate> {
        /**
         * Arguments are positional and follow constructor order, which matches write order; each
         * readInt().let consumes the presence flag first and reads a value only when the flag is
         * non-zero.
         */
        override fun createFromParcel(parcel: Parcel): BuildingEstate {
            return BuildingEstate(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size ->
                    ArrayList<EstatesPic>(size).apply {
                        // The size read just before sets both the ArrayList capacity and the
                        // number of pictures consumed, so a two-picture list makes exactly two
                        // createFromParcel calls.
                        repeat(size) {
                            add(EstatesPic.CREATOR.createFromParcel(parcel))
                        }
                    }
                } },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested length filled with nulls for Android to populate.
         */
        override fun newArray(size: Int): Array<BuildingEstate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuildingEstate> = Creator()
    }
}
