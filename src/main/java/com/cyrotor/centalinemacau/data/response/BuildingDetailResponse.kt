/*
 * Holds a building's detail payload decoded from JSON, lets it pass between Android components as
 * a Parcelable, and builds a loan calculator address from its price. writeToParcel and the nested
 * Creator form one protocol. Each nullable field is preceded by a presence int, lists add a count,
 * and nested objects delegate to their own parcel code. Both sides must keep the same field order,
 * so a field added to one must be added to the other at the same position.
 */
package com.cyrotor.centalinemacau.data.response

import kotlinx.parcelize.parcelableCreator

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Building details, including basic info and list of resources : building, estate, facility images, plan images.
 * */
@JsonClass(generateAdapter = true)
data class BuildingDetailResponse(
    @Json(name = "propertyNo") val propertyNo: String?,

    @Json(name = "IsTransaction") val isTransaction: Boolean?,

    @Json(name = "Building") val building: Building?,

    @Json(name = "Estate") val estateBook: BuildingEstate?,

    @Json(name = "FavoriteId") val favoriteId: String?,

    @Json(name = "IsPhoto") val isPhoto: Boolean?,

    @Json(name = "IsNote") val isNote: Boolean?,

    @Json(name = "PeripheralFacilitiesImgs") val facilityImgList: List<DetailImage>?,

    @Json(name = "PlanImgs") val planImgList: List<DetailImage>?,

    @Json(name = "SalesBuildings") val salesBuildings: String?,

    @Json(name = "Staff") val staff: List<StaffInfoHeader>?,

    @Json(name = "ManagementFee") val managementFee : String?,

    @Json(name = "BuildingAge") val buildingAge : String?

) : Parcelable {
    // Rentals and buildings without a price get the plain calculator page;
    // otherwise the price is passed with a default loan term and rate.
    fun genericLoanWebPath(): String {
        // A null building leaves sellType null, so isRent is false and the price check below
        // decides the result.
        val isRent = building?.sellType == "租"
        return if (isRent) {
            "https://loans.example/Project/AppCalculator"
        } else {
            // isNullOrEmpty treats a missing building and an empty price string alike, sending
            // both to the plain page.
            if (building?.price.isNullOrEmpty()) {
                "https://loans.example/Project/AppCalculator"
            } else {
                // appendQueryParameter percent-encodes each value, so a price containing spaces or
                // symbols still gives a valid query string.
                Uri.parse("https://loans.example/Project/AppCalculator").buildUpon()
                    .appendQueryParameter(
                        "sYear", "30"
                    ).appendQueryParameter(
                        "sRate", "2.35"
                    ).appendQueryParameter("price", building?.price ?: "")
                    .build().toString()
            }
        }
    }

    /**
     * Nullable Booleans take one or two ints: 0 for null, otherwise 1 followed by 1 or 0. For
     * example, isTransaction = false writes 1, 0, while null writes just 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(propertyNo)
        if (isTransaction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isTransaction) 1 else 0)
        }
        // A nested object writes its fields inline after the 1 flag, and the reader relies on
        // Building.CREATOR consuming exactly what Building.writeToParcel produced.
        if (building == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            building.writeToParcel(out, flags)
        }
        if (estateBook == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            estateBook.writeToParcel(out, flags)
        }
        out.writeString(favoriteId)
        if (isPhoto == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isPhoto) 1 else 0)
        }
        if (isNote == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isNote) 1 else 0)
        }
        // A list is written as flag, size, then each element in order, so an empty list writes 1,
        // 0 and reads back as an empty list, distinct from null.
        if (facilityImgList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(facilityImgList.size)
            facilityImgList.forEach { it.writeToParcel(out, flags) }
        }
        if (planImgList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(planImgList.size)
            planImgList.forEach { it.writeToParcel(out, flags) }
        }
        out.writeString(salesBuildings)
        if (staff == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(staff.size)
            staff.forEach { it.writeToParcel(out, flags) }
        }
        out.writeString(managementFee)
        out.writeString(buildingAge)

    }

    /**
     * 0 declares that nothing in this object needs special parcel handling such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, and each readInt() == 0 test
     * consumes the presence flag before the value.
     */
    class Creator : Parcelable.Creator<BuildingDetailResponse> {
        override fun createFromParcel(parcel: Parcel): BuildingDetailResponse {
            val propertyNo = parcel.readString()
            // The second readInt runs only when the flag was non-zero, matching the one-int or
            // two-int layout of the writer.
            val isTransaction = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val building = if (parcel.readInt() == 0) null else Building.CREATOR.createFromParcel(parcel)
            val estateBook =
                if (parcel.readInt() == 0) null else BuildingEstate.CREATOR.createFromParcel(parcel)
            val favoriteId = parcel.readString()
            val isPhoto = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isNote = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            // The count read after the flag presizes the ArrayList, then repeat pulls that many
            // DetailImage entries from the parcel.
            val facilityImgList = if (parcel.readInt() == 0) null else {
                val facilityImgCount = parcel.readInt()
                val result = ArrayList<DetailImage>(facilityImgCount)
                repeat(facilityImgCount) {
                    // parcelableCreator obtains DetailImage's Creator, which must read back what
                    // DetailImage.writeToParcel wrote.
                    result.add(parcelableCreator<DetailImage>().createFromParcel(parcel))
                }
                result
            }

            val planImgList = if (parcel.readInt() == 0) null else {
                val planImgCount = parcel.readInt()
                val result = ArrayList<DetailImage>(planImgCount)
                repeat(planImgCount) {
                    result.add(parcelableCreator<DetailImage>().createFromParcel(parcel))
                }
                result
            }
            val salesBuildings = parcel.readString()

            val staff = if (parcel.readInt() == 0) null else {
                val staffCount = parcel.readInt()
                val result = ArrayList<StaffInfoHeader>(staffCount)
                repeat(staffCount) {
                    result.add(parcelableCreator<StaffInfoHeader>().createFromParcel(parcel))
                }
                result
            }
            // These last two strings must stay last, mirroring the final writes in writeToParcel.
            val managementFee = parcel.readString()
            val buildingAge = parcel.readString()
            return BuildingDetailResponse(
                propertyNo = propertyNo,
                isTransaction = isTransaction,
                building = building,
                estateBook = estateBook,
                favoriteId = favoriteId,
                isPhoto = isPhoto,
                isNote = isNote,
                facilityImgList = facilityImgList,
                planImgList = planImgList,
                salesBuildings = salesBuildings,
                staff = staff,
                managementFee = managementFee,
                buildingAge = buildingAge
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<BuildingDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuildingDetailResponse> = Creator()
    }
}
