/*
 * Holds one building or property listing. Moshi fills it from JSON through a generated adapter,
 * mapping each capitalized key named in @Json to its camelCase property, and hand-written
 * Parcelable code carries it between Android components. writeToParcel flattens the properties in
 * constructor order. Creator.createFromParcel reads them back by position alone and passes them
 * positionally to the constructor, so the constructor, the writer and the reader must list fields
 * in the same order. Nullable numbers and booleans are written as a presence int followed by the
 * value, and nullable lists of parcelable objects as a presence int, a size, then a presence int
 * before each element. The CREATOR field in the companion object is what exposes the reader to the
 * framework.
 */
package com.cyrotor.centalinemacau.data.response

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi codegen build the adapter at compile time. A JSON key that is
 * missing leaves a nullable property null, except propertyNo, which takes its default "" when its
 * key is absent but stays null when the key is present with a null value. isFavorite is the only
 * var, so it can be changed in place after parsing. Because it is a data class property, changing
 * it also changes equals and hashCode, which matters if an instance sits in a hash-based
 * collection.
 */
@JsonClass(generateAdapter = true)
data class BuildingListResponse(
    @Json(name = "ActivityImg")
    val activityImg: String?,
    @Json(name = "AddressInfo")
    val addressInfo: String?,
    @Json(name = "AvgPrice")
    val avgPrice: Double?,
    @Json(name = "AvgRent")
    val avgRent: Double?,
    @Json(name = "Bigdistnam")
    val bigdistnam: String?,
    @Json(name = "Building")
    val building: String?,
    @Json(name = "BuildingArea")
    val buildingArea: String?,
    @Json(name = "BuildingStatus")
    val buildingStatus: Int?,
    @Json(name = "BuildingType")
    val buildingType: String?,
    @Json(name = "BuildingUnit")
    val buildingUnit: String?,
    @Json(name = "ChangeRate")
    val changeRate: String?,
    @Json(name = "ChangeStatusAt")
    val changeStatusAt: String?,
    @Json(name = "CheckRemark")
    val checkRemark: String?,
    @Json(name = "CheckedAt")
    val checkedAt: String?,
    @Json(name = "CheckedBy")
    val checkedBy: String?,
    @Json(name = "CollectionNumber")
    val collectionNumber: Int?,
    @Json(name = "Content")
    val content: String?,
    @Json(name = "CountF")
    val countF: Int?,
    @Json(name = "CountT")
    val countT: Int?,
    @Json(name = "CountW")
    val countW: Int?,
    @Json(name = "CountY")
    val countY: Int?,
    @Json(name = "CreateBy")
    val createBy: String?,
    @Json(name = "CreateDateTime")
    val createDateTime: String?,
    @Json(name = "CurrentUrl")
    val currentUrl: String?,
    @Json(name = "DecorationSituation")
    val decorationSituation: String?,
    @Json(name = "District")
    val district: String?,
    @Json(name = "EstateKeyId")
    val estateKeyId: String?,
    @Json(name = "EstateName")
    val estateName: String?,
    @Json(name = "FinalValue")
    val finalValue: String?,
    @Json(name = "FirstFloor")
    val firstFloor: String?,
    @Json(name = "Floors")
    val floors: Int?,
    @Json(name = "GardenArea")
    val gardenArea: String?,
    @Json(name = "GoogleLat")
    val googleLat: String?,
    @Json(name = "GoogleLong")
    val googleLong: String?,
    @Json(name = "GrossArea")
    val grossArea: Double?,
    @Json(name = "HouseDirection")
    val houseDirection: String?,
    @Json(name = "Id")
    val id: Int?,
    @Json(name = "ImgCount")
    val imgCount: Int?,
    @Json(name = "Imgs")
    val imgs: List<BuildingImage?>?,
    @Json(name = "IsCheck")
    val isCheck: Int?,
    @Json(name = "IsDelete")
    val isDelete: Int?,
    @Json(name = "IsFavorite")
    var isFavorite: Boolean?,
    @Json(name = "IsHot")
    val isHot: Boolean?,
    @Json(name = "ManagementFee")
    val managementFee: String?,
    @Json(name = "MoAvgPrice")
    val moAvgPrice: Double?,
    @Json(name = "MoAvgRent")
    val moAvgRent: Double?,
    @Json(name = "MoPrice")
    val moPrice: Double?,
    @Json(name = "MoRent")
    val moRent: Double?,
    @Json(name = "MonthlyPrice")
    val monthlyPrice: Double?,
    @Json(name = "OriginalValue")
    val originalValue: String?,
    @Json(name = "OtherHighlights")
    val otherHighlights: String?,
    @Json(name = "pItemType")
    val pItemType: String?,
    @Json(name = "Parking")
    val parking: String?,
    @Json(name = "Peoples")
    val peoples: List<String?>?,

    @Json(name = "PosX")
    val posX: String?,
    @Json(name = "PosY")
    val posY: String?,
    @Json(name = "Price")
    val price: Double?,
    @Json(name = "PriceAdvantage")
    val priceAdvantage: String?,
    @Json(name = "PropertyAttribute")
    val propertyAttribute: String?,
    @Json(name = "PropertyNo")
    val propertyNo: String? = "",
    @Json(name = "PropertyRightNature")
    val propertyRightNature: String?,
    @Json(name = "PropertySituation")
    val propertySituation: String?,
    @Json(name = "PropertyTag")
    val propertyTag: String?,
    @Json(name = "PropertyType")
    val propertyType: String?,
    @Json(name = "PropertyType2")
    val propertyType2: String?,
    @Json(name = "PropertyUsage")
    val propertyUsage: String?,
    @Json(name = "PropertyWithVideo")
    val propertyWithVideo: List<Estate360Response?>?,
    @Json(name = "SchoolList")
    val schoolList: List<SchoolOrHospitalResponse?>?,
    @Json(name = "HospitalList")
    val hospitalList: List<SchoolOrHospitalResponse?>?,

    @Json(name = "BuildingLabelList")
    val buildingLabelList: List<String?>?,
    @Json(name = "Remark")
    val remark: String?,
    @Json(name = "Rent")
    val rent: Double?,
    @Json(name = "RentChangeRate")
    val rentChangeRate: String?,
    @Json(name = "RentFinalValue")
    val rentFinalValue: String?,
    @Json(name = "RentOriginalValue")
    val rentOriginalValue: String?,
    @Json(name = "RentalReason")
    val rentalReason: String?,
    @Json(name = "RoomNumber")
    val roomNumber: String?,
    @Json(name = "SEO_Description")
    val sEODescription: String?,
    @Json(name = "SEO_Keywords")
    val sEOKeywords: String?,
    @Json(name = "SEO_Title")
    val sEOTitle: String?,
    @Json(name = "SalableArea")
    val salableArea: String?,
    @Json(name = "SalesMan")
    val salesMan: String?,
    @Json(name = "SellType")
    val sellType: String?,
    @Json(name = "ShareUrl")
    val shareUrl: String?,
    @Json(name = "Sort")
    val sort: Int?,
    @Json(name = "SourceKeyId")
    val sourceKeyId: String?,
    @Json(name = "Staff")
    val staff: StaffInfoHeader?,
    @Json(name = "StaircaseType")
    val staircaseType: String?,
    @Json(name = "TotalFloor")
    val totalFloor: Int?,
    @Json(name = "Trust_Type")
    val trustType: Int?,
    @Json(name = "Unit")
    val unit: String?,
    @Json(name = "CheckType")
    val checkType: String?,
    @Json(name = "SeoBuilding")
    val seoBuilding: String?,
    @Json(name = "KeyId")
    val keyId: String?,

) : Parcelable {

    // Builds a short display string by cutting createDateTime down to its first ten characters,
    // for example a 19-character value yields characters 0 to 9 and the rest is dropped.
    fun updateTime(): String {
        // When createDateTime is null, the safe call gives null and toString() turns it into the
        // four-letter string "null" instead of returning null. A non-null value shorter than ten
        // characters makes substring throw StringIndexOutOfBoundsException, so callers rely on the
        // server sending at least that many characters.
        return createDateTime?.substring(0, 10).toString()
    }

    // Each write here has a matching read at the same position in Creator.createFromParcel. flags
    // is passed unchanged to every nested writeToParcel call.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityImg)
        parcel.writeString(addressInfo)
        // Presence-flag pattern, used for every nullable Int, Double and Boolean below. If
        // avgPrice is null, only a 0 is written. If it is 12.5, the parcel gets 1 and then 12.5.
        // The reader reads the int first and, on 0, returns null without consuming a double, so
        // the flag must always come before the value.
        if (avgPrice != null) {
            parcel.writeInt(1)
            parcel.writeDouble(avgPrice)
        } else {
            parcel.writeInt(0)
        }
        if (avgRent != null) {
            parcel.writeInt(1)
            parcel.writeDouble(avgRent)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(bigdistnam)
        parcel.writeString(building)
        parcel.writeString(buildingArea)
        if (buildingStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(buildingStatus)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(buildingType)
        parcel.writeString(buildingUnit)
        parcel.writeString(changeRate)
        parcel.writeString(changeStatusAt)
        parcel.writeString(checkRemark)
        parcel.writeString(checkedAt)
        parcel.writeString(checkedBy)
        if (collectionNumber != null) {
            parcel.writeInt(1)
            parcel.writeInt(collectionNumber)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(content)
        if (countF != null) {
            parcel.writeInt(1)
            parcel.writeInt(countF)
        } else {
            parcel.writeInt(0)
        }
        if (countT != null) {
            parcel.writeInt(1)
            parcel.writeInt(countT)
        } else {
            parcel.writeInt(0)
        }
        if (countW != null) {
            parcel.writeInt(1)
            parcel.writeInt(countW)
        } else {
            parcel.writeInt(0)
        }
        if (countY != null) {
            parcel.writeInt(1)
            parcel.writeInt(countY)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(createBy)
        parcel.writeString(createDateTime)
        parcel.writeString(currentUrl)
        parcel.writeString(decorationSituation)
        parcel.writeString(district)
        parcel.writeString(estateKeyId)
        parcel.writeString(estateName)
        parcel.writeString(finalValue)
        parcel.writeString(firstFloor)
        if (floors != null) {
            parcel.writeInt(1)
            parcel.writeInt(floors)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(gardenArea)
        parcel.writeString(googleLat)
        parcel.writeString(googleLong)
        if (grossArea != null) {
            parcel.writeInt(1)
            parcel.writeDouble(grossArea)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(houseDirection)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        if (imgCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(imgCount)
        } else {
            parcel.writeInt(0)
        }
        // Encoding of the image list. A null list writes a single 0. A list [a, null] writes 1,
        // then 2, then 1 followed by a's own fields, then 0. The reader at the matching position
        // rebuilds the list, null entries included, from exactly this sequence.
        if (imgs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imgs.size)
            for (i in imgs) {
                if (i == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, flags)
                }
            }
        }
        if (isCheck != null) {
            parcel.writeInt(1)
            parcel.writeInt(isCheck)
        } else {
            parcel.writeInt(0)
        }
        if (isDelete != null) {
            parcel.writeInt(1)
            parcel.writeInt(isDelete)
        } else {
            parcel.writeInt(0)
        }
        // isFavorite is a var, so Kotlin cannot smart-cast it after the null check and the !! is
        // needed. The Boolean goes out as an int (1 or 0) after the presence flag, and the reader
        // maps any nonzero int back to true.
        if (isFavorite != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isFavorite!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (isHot != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isHot!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(managementFee)
        if (moAvgPrice != null) {
            parcel.writeInt(1)
            parcel.writeDouble(moAvgPrice)
        } else {
            parcel.writeInt(0)
        }
        if (moAvgRent != null) {
            parcel.writeInt(1)
            parcel.writeDouble(moAvgRent)
        } else {
            parcel.writeInt(0)
        }
        if (moPrice != null) {
            parcel.writeInt(1)
            parcel.writeDouble(moPrice)
        } else {
            parcel.writeInt(0)
        }
        if (moRent != null) {
            parcel.writeInt(1)
            parcel.writeDouble(moRent)
        } else {
            parcel.writeInt(0)
        }
        if (monthlyPrice != null) {
            parcel.writeInt(1)
            parcel.writeDouble(monthlyPrice)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(originalValue)
        parcel.writeString(otherHighlights)
        parcel.writeString(pItemType)
        parcel.writeString(parking)
        // writeStringList handles a null list itself by writing a length of -1, so no presence
        // flag is written here. The matching createStringArrayList then returns null, and null
        // elements inside the list are kept.
        parcel.writeStringList(peoples)
        parcel.writeString(posX)
        parcel.writeString(posY)
        if (price != null) {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(priceAdvantage)
        parcel.writeString(propertyAttribute)
        // propertyNo is written as it stands, null included. The "" default applies only to Moshi
        // parsing and not to the positional constructor call in the reader, which passes whatever
        // readString returns.
        parcel.writeString(propertyNo)
        parcel.writeString(propertyRightNature)
        parcel.writeString(propertySituation)
        parcel.writeString(propertyTag)
        parcel.writeString(propertyType)
        parcel.writeString(propertyType2)
        parcel.writeString(propertyUsage)
        // Same flag, size and per-element flag layout as imgs, with each element writing itself
        // through Estate360Response.writeToParcel.
        if (propertyWithVideo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(propertyWithVideo.size)
            for (i in propertyWithVideo) {
                if (i == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, flags)
                }
            }
        }

        // schoolList and hospitalList have the same element type and identical encoding, so the
        // reader tells them apart only by position. Swapping these two blocks on one side only
        // would swap the lists without any error.
        if (schoolList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(schoolList.size)
            for (i in schoolList) {
                if (i == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, flags)
                }
            }
        }

        if (hospitalList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hospitalList.size)
            for (i in hospitalList) {
                if (i == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, flags)
                }
            }
        }
        // Same self-describing string-list encoding as peoples: -1 for a null list, then
        // createStringArrayList on the reading side.
        parcel.writeStringList(buildingLabelList)

        parcel.writeString(remark)
        if (rent != null) {
            parcel.writeInt(1)
            parcel.writeDouble(rent)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(rentChangeRate)
        parcel.writeString(rentFinalValue)
        parcel.writeString(rentOriginalValue)
        parcel.writeString(rentalReason)
        parcel.writeString(roomNumber)
        parcel.writeString(sEODescription)
        parcel.writeString(sEOKeywords)
        parcel.writeString(sEOTitle)
        parcel.writeString(salableArea)
        parcel.writeString(salesMan)
        parcel.writeString(sellType)
        parcel.writeString(shareUrl)
        if (sort != null) {
            parcel.writeInt(1)
            parcel.writeInt(sort)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(sourceKeyId)

        // No class name is written for staff, only a presence flag and then its own fields. The
        // reader therefore has to know the type in advance, and it uses parcelize's
        // parcelableCreator<StaffInfoHeader>() to rebuild it.
        if (staff != null) {
            parcel.writeInt(1)
            staff.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(staircaseType)
        if (totalFloor != null) {
            parcel.writeInt(1)
            parcel.writeInt(totalFloor)
        } else {
            parcel.writeInt(0)
        }
        if (trustType != null) {
            parcel.writeInt(1)
            parcel.writeInt(trustType)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(unit)
        parcel.writeString(checkType)
        parcel.writeString(seoBuilding)
        // Last field written. A new constructor parameter needs a write and a read placed at the
        // same position in both methods, or every later read picks up bytes meant for another
        // field.
        parcel.writeString(keyId)

    }

    // Returns 0, declaring that the flattened form contains no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. Each
    // read is a constructor argument passed by position, so the argument list also has to follow
    // the constructor's parameter order. Reading an Int where a Double was written, or skipping a
    // presence flag, shifts all later reads and produces wrong values or a failure deeper in the
    // parcel.
    class Creator : Parcelable.Creator<BuildingListResponse> {
        override fun createFromParcel(parcel: Parcel): BuildingListResponse {
            // Kotlin evaluates function arguments left to right, which is what makes these inline
            // parcel reads consume the data in the listed order.
            return BuildingListResponse(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<BuildingImage?>(size).apply {
                        // The size read just before sets both the ArrayList capacity and the loop
                        // count, so exactly size element slots are consumed, each starting with
                        // its presence int.
                        for (i in 0 until size) {
                            // A 0 flag adds a null entry without reading further. Otherwise
                            // BuildingImage.CREATOR reads the fields that
                            // BuildingImage.writeToParcel wrote.
                            this.add(if (parcel.readInt() == 0) null else BuildingImage.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),

                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<Estate360Response?>(size).apply {
                        for (i in 0 until size) {
                            // Mirrors the propertyWithVideo writer: for each slot, read a presence
                            // int, then either add null or an Estate360Response built by its
                            // CREATOR.
                            this.add(if (parcel.readInt() == 0) null else Estate360Response.CREATOR.createFromParcel(parcel))
                        }
                    }
                },

                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<SchoolOrHospitalResponse?>(size).apply {
                        for (i in 0 until size) {
                            // Fills schoolList, the first of the two SchoolOrHospitalResponse
                            // lists, matching the writer's order.
                            this.add(if (parcel.readInt() == 0) null else SchoolOrHospitalResponse.CREATOR.createFromParcel(parcel))
                        }
                    }
                },

                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<SchoolOrHospitalResponse?>(size).apply {
                        for (i in 0 until size) {
                            // Fills hospitalList from the second block, using the same element
                            // reader as schoolList.
                            this.add(if (parcel.readInt() == 0) null else SchoolOrHospitalResponse.CREATOR.createFromParcel(parcel))
                        }
                    }
                },

                parcel.createStringArrayList(),

                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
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
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<StaffInfoHeader>().createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Gives the framework an array of the requested length with every slot null, to be filled
         * when an array of these objects is unparcelled.
         */
        override fun newArray(size: Int): Array<BuildingListResponse?> {
            return arrayOfNulls(size)
        }
    }

    // @JvmField turns CREATOR into a plain static field on BuildingListResponse. Android's
    // Parcelable machinery looks up a static field with exactly this name, so without it instances
    // could not be read back from a Parcel by the framework.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuildingListResponse> = Creator()
    }
}
