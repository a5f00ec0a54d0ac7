/*
 * Describes one property listing as a JSON model and lets Android pass it between components as a
 * Parcelable. Moshi fills the constructor from JSON keys given by the @Json names. writeToParcel
 * flattens every field into a Parcel in one fixed order, and CREATOR.createFromParcel reads them
 * back in that same order to rebuild the object. Nested school, hospital, image and video lists
 * are written by each element's own writeToParcel and read by the matching CREATOR, so those
 * classes must follow the same symmetric scheme.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Building(
    @Json(name = "Id")
    val id: Int?,
    @Json(name = "ShareUrl")
    val shareUrl: String?,
    @Json(name = "Address")
    val address: String?,
    @Json(name = "AvgPrice")
    val avgPrice: String?,
    @Json(name = "MoAvgPrice")
    val moAvgPrice: String?,
    @Json(name = "MoAvgRent")
    val moAvgRent: String?,
    @Json(name = "AvgRent")
    val avgRent: String?,
    @Json(name = "Building")
    val building: String?,
    @Json(name = "BuildingArea")
    val buildingArea: String?,
    @Json(name = "BuildingStatus")
    val buildingStatus: Int?,
    @Json(name = "CountF")
    val countF: Int?,
    @Json(name = "CountT")
    val countT: Int?,
    @Json(name = "CountW")
    val countW: Int?,
    @Json(name = "CountY")
    val countY: Int?,
    @Json(name = "EstateKeyId")
    val estateKeyId: String?,
    @Json(name = "EstateName")
    val estateName: String?,
    @Json(name = "Floor")
    val floor: String?,
    @Json(name = "FloorAge")
    val floorAge: String?,
    @Json(name = "HouseDirection")
    val houseDirection: String?,
    @Json(name = "Inter")
    val inter: String?,
    @Json(name = "MoRent")
    val moRent: String?,
    @Json(name = "MoPrice")
    val moPrice: String?,
    @Json(name = "Parking")
    val parking: String?,
    @Json(name = "PosX")
    val lat: String?,
    @Json(name = "PosY")
    val lng: String?,
    @Json(name = "PropertyNo")
    val propertyNo: String?,
    @Json(name = "PropertyType2")
    val propertyType2: String?,
    @Json(name = "PropertyType")
    val propertyType: String?,
    @Json(name = "Rent")
    val rent: String?,
    @Json(name = "Price")
    val price: String?,
    @Json(name = "SchoolList")
    val schoolList: List<SchoolOrHospitalResponse?>?,
    @Json(name = "HospitalList")
    val hospitalList: List<SchoolOrHospitalResponse?>?,
    @Json(name = "SellType")
    val sellType: String?,
    @Json(name = "UnitType")
    val unitType: String?,
    @Json(name = "UseArea")
    val useArea: String?,
    @Json(name = "SalableArea")
    val salableArea: String?,
    @Json(name = "UseRate")
    val useRate: String?,
    @Json(name = "Content")
    val content: String?,
    val area: String?,
    @Json(name = "RentOriginalValue")
    val rentOriginalValue: String?,
    @Json(name = "RentFinalValue")
    val rentFinalValue: String?,
    @Json(name = "OriginalValue")
    val originalValue: String?,
    @Json(name = "FinalValue")
    val finalValue: String?,
    @Json(name = "ChangeRate")
    val changeRate: String?,
    @Json(name = "District")
    val district: String?,
    @Json(name = "Bigdistnam")
    val bigdistnam: String?,
    @Json(name = "PropertyUsage")
    val propertyUsage: String?,
    @Json(name = "Imgs")
    val imgs: List<BuildingImage>?,
    @Json(name = "PropertyWithVideo")
    val propertyWithVideo: List<Estate360Response>?,
    @Json(name = "DecorationSituation")
    val decorationSituation: String?,
    @Json(name = "IsFavorite")
    val isFavorite: Boolean?,
    @Json(name = "OtherHighlights")
    val otherHighlights: String?,
    @Json(name = "RentalReason")
    val rentalReason: String?,
    @Json(name = "PriceAdvantage")
    val priceAdvantage: String?,
    @Json(name = "BuildingLabelList")
    val buildingLabelList: List<String>?,
    @Json(name = "GrossArea")
    val grossArea: Double? = 0.0,
    @Json(name = "SeoBuilding")
    val seoBuilding: String?,
    @Json(name = "ManagementFee")
    val managementFee: String?,
    @Json(name = "BuildingAge")
    val buildingAge: String?,
    @Json(name = "IsHot")
    val ishot: Boolean?
) : Parcelable {
    // Returns 0 because no field carries a file descriptor.
    override fun describeContents() = 0

    // The write order here is the whole format: createFromParcel reads the values back by position
    // only, with no names. Adding, removing or reordering a field means changing both methods the
    // same way, or every later read gets the wrong value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag and then its value: id = 5 writes 1 then 5,
        // and null writes only 0. The reader checks the flag before reading a value.
        if (id == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(id) }
        // Strings need no flag because writeString encodes null itself and readString returns it
        // as null.
        out.writeString(shareUrl)
        out.writeString(address)
        out.writeString(avgPrice)
        out.writeString(moAvgPrice)
        out.writeString(moAvgRent)
        out.writeString(avgRent)
        out.writeString(building)
        out.writeString(buildingArea)
        // buildingStatus and the four counts use the same flag-then-value pattern as id.
        if (buildingStatus == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(buildingStatus) }
        if (countF == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(countF) }
        if (countT == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(countT) }
        if (countW == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(countW) }
        if (countY == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(countY) }
        out.writeString(estateKeyId)
        out.writeString(estateName)
        out.writeString(floor)
        out.writeString(floorAge)
        out.writeString(houseDirection)
        out.writeString(inter)
        out.writeString(moRent)
        out.writeString(moPrice)
        out.writeString(parking)
        out.writeString(lat)
        out.writeString(lng)
        out.writeString(propertyNo)
        out.writeString(propertyType2)
        out.writeString(propertyType)
        out.writeString(rent)
        out.writeString(price)
        // A nullable list is written as a flag, a count, and then the elements. For example, a
        // list of two schools writes 1, 2, then the two elements, while a null list writes only 0.
        if (schoolList == null) { out.writeInt(0) } else { out.writeInt(1)
            out.writeInt(schoolList.count())
            schoolList.forEach {
                // Elements of this list may be null, so each one gets its own 0/1 flag before its
                // fields. For example, [a, null] writes 1, a's fields, 0.
                if (it == null) { out.writeInt(0) } else { out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }
        // The hospital list uses the same layout as the school list, including a flag for each
        // element.
        if (hospitalList == null) { out.writeInt(0) } else { out.writeInt(1)
            out.writeInt(hospitalList.count())
            hospitalList.forEach {
                if (it == null) { out.writeInt(0) } else { out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }
        out.writeString(sellType)
        out.writeString(unitType)
        out.writeString(useArea)
        out.writeString(salableArea)
        out.writeString(useRate)
        out.writeString(content)
        out.writeString(area)
        out.writeString(rentOriginalValue)
        out.writeString(rentFinalValue)
        out.writeString(originalValue)
        out.writeString(finalValue)
        out.writeString(changeRate)
        out.writeString(district)
        out.writeString(bigdistnam)
        out.writeString(propertyUsage)
        // The image element type is non-null, so elements carry no flag of their own.
        // createFromParcel likewise reads count elements with no flag per element.
        if (imgs == null) { out.writeInt(0) } else { out.writeInt(1)
            out.writeInt(imgs.count())
            imgs.forEach { it.writeToParcel(out, flags) }
        }
        // Video entries are laid out like images: a list flag, a count, then each element's fields
        // with no per-element flag.
        if (propertyWithVideo == null) { out.writeInt(0) } else { out.writeInt(1)
            out.writeInt(propertyWithVideo.count())
            propertyWithVideo.forEach { it.writeToParcel(out, flags) }
        }
        out.writeString(decorationSituation)
        // A nullable Boolean takes two ints: a presence flag, then 1 for true or 0 for false. For
        // example, false writes 1, 0.
        if (isFavorite == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(if (isFavorite) 1 else 0) }
        out.writeString(otherHighlights)
        out.writeString(rentalReason)
        out.writeString(priceAdvantage)
        // writeStringList records a null list and the length itself, so no separate flag is
        // written. createStringArrayList reads it back.
        out.writeStringList(buildingLabelList)
        // The flag is an int but the value is a double, so the reader must use readDouble here to
        // stay aligned.
        if (grossArea == null) { out.writeInt(0) } else { out.writeInt(1); out.writeDouble(grossArea) }
        out.writeString(seoBuilding)
        out.writeString(managementFee)
        out.writeString(buildingAge)
        // ishot is encoded like isFavorite.
        if (ishot == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(if (ishot) 1 else 0) }
    }

    // Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
    // up to rebuild Parcelable objects.
    companion object CREATOR : Parcelable.Creator<Building> {
        /**
         * Every read below consumes the next value in the order writeToParcel wrote it. Local
         * variables collect the values before one constructor call.
         */
        override fun createFromParcel(parcel: Parcel): Building {
            // The flag is read first in the condition, and the value is read only when the flag is
            // not 0. This mirrors the two ints written for a present id and the single 0 for null.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val shareUrl = parcel.readString()
            val address = parcel.readString()
            val avgPrice = parcel.readString()
            val moAvgPrice = parcel.readString()
            val moAvgRent = parcel.readString()
            val avgRent = parcel.readString()
            val building = parcel.readString()
            val buildingArea = parcel.readString()
            val buildingStatus = if (parcel.readInt() == 0) null else parcel.readInt()
            val countF = if (parcel.readInt() == 0) null else parcel.readInt()
            val countT = if (parcel.readInt() == 0) null else parcel.readInt()
            val countW = if (parcel.readInt() == 0) null else parcel.readInt()
            val countY = if (parcel.readInt() == 0) null else parcel.readInt()
            val estateKeyId = parcel.readString()
            val estateName = parcel.readString()
            val floor = parcel.readString()
            val floorAge = parcel.readString()
            val houseDirection = parcel.readString()
            val inter = parcel.readString()
            val moRent = parcel.readString()
            val moPrice = parcel.readString()
            val parking = parcel.readString()
            val lat = parcel.readString()
            val lng = parcel.readString()
            val propertyNo = parcel.readString()
            val propertyType2 = parcel.readString()
            val propertyType = parcel.readString()
            val rent = parcel.readString()
            val price = parcel.readString()
            // When the list flag is not 0, an ArrayList is filled and returned from let. When it
            // is 0, the list stays null and nothing more is read for it.
            val schoolList = if (parcel.readInt() == 0) null else ArrayList<SchoolOrHospitalResponse?>().let {
                // repeat reads the count once, then runs a loop for each element. Each pass reads
                // the element's flag and either adds null or delegates to the element's CREATOR,
                // which advances the parcel past that element.
                repeat(parcel.readInt()) { _ ->
                    it.add(if (parcel.readInt() == 0) null else SchoolOrHospitalResponse.CREATOR.createFromParcel(parcel))
                }
                it
            }
            val hospitalList = if (parcel.readInt() == 0) null else ArrayList<SchoolOrHospitalResponse?>().let {
                repeat(parcel.readInt()) { _ ->
                    it.add(if (parcel.readInt() == 0) null else SchoolOrHospitalResponse.CREATOR.createFromParcel(parcel))
                }
                it
            }
            val sellType = parcel.readString()
            val unitType = parcel.readString()
            val useArea = parcel.readString()
            val salableArea = parcel.readString()
            val useRate = parcel.readString()
            val content = parcel.readString()
            val area = parcel.readString()
            val rentOriginalValue = parcel.readString()
            val rentFinalValue = parcel.readString()
            val originalValue = parcel.readString()
            val finalValue = parcel.readString()
            val changeRate = parcel.readString()
            val district = parcel.readString()
            val bigdistnam = parcel.readString()
            val propertyUsage = parcel.readString()
            // Image elements are rebuilt directly with no per-element flag check, matching how
            // they were written.
            val imgs = if (parcel.readInt() == 0) null else ArrayList<BuildingImage>().let { result ->
                repeat(parcel.readInt()) { result.add(BuildingImage.CREATOR.createFromParcel(parcel)) }
                result
            }
            val propertyWithVideo = if (parcel.readInt() == 0) null else ArrayList<Estate360Response>().let { result ->
                repeat(parcel.readInt()) { result.add(Estate360Response.CREATOR.createFromParcel(parcel)) }
                result
            }
            val decorationSituation = parcel.readString()
            // Any nonzero second int becomes true, so the 1 written for true round-trips, and 0
            // becomes false.
            val isFavorite = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val otherHighlights = parcel.readString()
            val rentalReason = parcel.readString()
            val priceAdvantage = parcel.readString()
            // createStringArrayList returns null when a null list was written and an empty list
            // when an empty one was.
            val buildingLabelList = parcel.createStringArrayList()
            // This reads the double written after the flag, so a present 0.0 comes back as 0.0
            // rather than null.
            val grossArea = if (parcel.readInt() == 0) null else parcel.readDouble()
            val seoBuilding = parcel.readString()
            val managementFee = parcel.readString()
            val buildingAge = parcel.readString()
            val ishot = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // The arguments are positional, so their order must match the constructor's
            // declaration order, not the parcel order. The two happen to coincide here.
            return Building(
                id,
                shareUrl,
                address,
                avgPrice,
                moAvgPrice,
                moAvgRent,
                avgRent,
                building,
                buildingArea,
                buildingStatus,
                countF,
                countT,
                countW,
                countY,
                estateKeyId,
                estateName,
                floor,
                floorAge,
                houseDirection,
                inter,
                moRent,
                moPrice,
                parking,
                lat,
                lng,
                propertyNo,
                propertyType2,
                propertyType,
                rent,
                price,
                schoolList,
                hospitalList,
                sellType,
                unitType,
                useArea,
                salableArea,
                useRate,
                content,
                area,
                rentOriginalValue,
                rentFinalValue,
                originalValue,
                finalValue,
                changeRate,
                district,
                bigdistnam,
                propertyUsage,
                imgs,
                propertyWithVideo,
                decorationSituation,
                isFavorite,
                otherHighlights,
                rentalReason,
                priceAdvantage,
                buildingLabelList,
                grossArea,
                seoBuilding,
                managementFee,
                buildingAge,
                ishot
            )
        }

        /**
         * Returns an empty nullable array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<Building>(size)
    }
}
