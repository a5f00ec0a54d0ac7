package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import yf.e_2
import yf.g_2

/**
 * Field names in the JSON payload are mapped explicitly per property, so renaming a Kotlin
 * property does not change the wire name, but changing a name string does.
 */
@g_2(generateAdapter = true)
data class BuildingEstate(
    @e_2(name = "KeyId") val keyId: String?,
    @e_2(name = "EstateName") val estateName: String?,
    @e_2(name = "District") val district: String?,
    @e_2(name = "Region") val region: String?,
    @e_2(name = "PropertyTitle") val propertyTitle: String?,
    @e_2(name = "DistrictName") val districtName: String?,
    @e_2(name = "AreaName") val areaName: String?,
    @e_2(name = "Address") val address: String?,
    @e_2(name = "CountU") val countU: String?,
    @e_2(name = "CountZ") val countZ: String?,
    @e_2(name = "LayerHeight") val layerHeight: String?,
    @e_2(name = "DevCompany") val devCompany: String?,
    @e_2(name = "Developers") val developers: String?,
    @e_2(name = "InDate") val inDate: String?,
    @e_2(name = "Description") val description: String?,
    @e_2(name = "ReMark") val reMark: String?,
    @e_2(name = "Latitude") val latitude: String?,
    @e_2(name = "Longitude") val longitude: String?,
    @e_2(name = "PropertyUsage") val propertyUsage: String?,
    @e_2(name = "CompleteYear") val completeYear: String?,
    @e_2(name = "ManageCompany") val manageCompany: String?,
    @e_2(name = "RentCount") val rentCount: Int?,
    @e_2(name = "SellCount") val sellCount: Int?,
    @e_2(name = "EstatesPics") val estatesPics: List<EstatesPic>?,
    @e_2(name = "NatrueOfEstates") val natureOfEstates: String?,
    @e_2(name = "Statute") val statute: String?,
    @e_2(name = "MinArea") val minArea: Int?,
    @e_2(name = "MaxArea") val maxArea: Int?,
    @e_2(name = "UnitPrice") val unitPrice: String?,
    @e_2(name = "UnitPriceEnd") val unitPriceEnd: String?,
    @e_2(name = "PropertyNumber") val propertyNumber: String?,
    @e_2(name = "Responsibility") val responsibility: String?,
    @e_2(name = "Mergedata") val mergeData: String?,
    @e_2(name = "ManagementFee") val managementFee: String?,
    @e_2(name = "BuildingAge") val buildingAge: String?
)  : Parcelable {

    // Nullable numbers and lists are written with a leading 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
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
        // The 0/1 flag lets a null Int survive the round trip; writing the value alone would turn
        // null into 0 on read.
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

        // A null list and an empty list are kept distinct: null writes only the 0 flag, while an
        // empty list writes 1 followed by a size of 0, so the reader returns an empty ArrayList
        // rather than null.
        if (estatesPics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count precedes the elements so the reader knows how many EstatesPic
            // records to consume; each element is written inline without its own presence flag, so
            // a null entry cannot be carried.
            parcel.writeInt(estatesPics.size)
            for (i in estatesPics.indices) {
                // Elements are written directly through EstatesPic's own writeToParcel rather than
                // writeParcelable, so no class name is stored and the reader must call
                // EstatesPic.CREATOR in the same position.
                estatesPics[i].writeToParcel(parcel, flags)
            }
        }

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

        parcel.writeString(unitPrice)
        parcel.writeString(unitPriceEnd)
        parcel.writeString(propertyNumber)
        parcel.writeString(responsibility)
        parcel.writeString(mergeData)
        parcel.writeString(managementFee)
        parcel.writeString(buildingAge)
    }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // Kept as a named class so the companion CREATOR field can expose one shared instance to the
    // platform's Parcelable lookup.
    class Creator : Parcelable.Creator<BuildingEstate> {
        override fun createFromParcel(parcel: Parcel): BuildingEstate {
            // Arguments are read positionally in the exact order writeToParcel writes them;
            // adding, removing or reordering a field on one side without the other shifts every
            // later read and corrupts the object.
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
         * Slots start as null and are filled by the caller, hence the nullable element type.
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
