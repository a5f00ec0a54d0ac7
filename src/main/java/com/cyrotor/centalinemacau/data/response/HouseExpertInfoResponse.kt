/*
 * Holds an estate record and a staff header decoded from JSON, and lets both move through
 * Android's Parcel. Moshi's generated adapters map the capitalised JSON keys onto nullable
 * properties. Each class's writeToParcel writes fields in a fixed sequence, and its CREATOR reads
 * them back in that same sequence. Nullable non-string values carry an int presence flag in front,
 * so writer and reader must change together: adding, removing or reordering a field on one side
 * only makes every later read shift and misread.
 */
package com.cyrotor.centalinemacau.data.response

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both properties are nullable, so a JSON body that lacks either key still decodes, leaving that
 * property null.
 */
@JsonClass(generateAdapter = true)
data class HouseExpertInfoResponse(
    @Json(name = "Estate")
    val estate: Estate?,
    @Json(name = "Staff")
    val staff: StaffInfoHeader?
) : Parcelable {

    /**
     * For each property, writes a presence int and then the nested object's own fields. For
     * example, estate null and staff set gives the ints 0, 1 followed by whatever StaffInfoHeader
     * writes; the CREATOR below undoes this in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag with nothing after it marks null; the reader checks this int before it calls
        // Estate.CREATOR.
        if (estate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            estate.writeToParcel(dest, flags)
        }
        if (staff == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            staff.writeToParcel(dest, flags)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every field is nullable, so any missing JSON key becomes null rather than failing the parse.
     * The nested staff here is separate from the outer response's staff; each is written and read
     * on its own.
     */
    @JsonClass(generateAdapter = true)
    data class Estate(
        @Json(name = "Address")
        val address: String?,
        @Json(name = "AvgPrice")
        val avgPrice: String?,
        @Json(name = "AvgPriceTo")
        val avgPriceTo: String?,
        @Json(name = "BuildFinshDate")
        val buildFinshDate: String?,
        @Json(name = "BuildingArea")
        val buildingArea: String?,
        @Json(name = "Contractor")
        val contractor: String?,
        @Json(name = "CountU")
        val countU: String?,
        @Json(name = "CountZ")
        val countZ: String?,
        @Json(name = "CreateDateTime")
        val createDateTime: String?,
        @Json(name = "DeliveryTime")
        val deliveryTime: String?,
        @Json(name = "DevCompany")
        val devCompany: String?,
        @Json(name = "Developers")
        val developers: String?,
        @Json(name = "District")
        val district: String?,
        @Json(name = "EngineeringNumber")
        val engineeringNumber: String?,
        @Json(name = "EstateName")
        val estateName: String?,
        @Json(name = "EstatesNo")
        val estatesNo: String?,
        @Json(name = "EstatesPics")
        val estatesPics: List<EstateBookDetailImg>?,
        @Json(name = "EstatesVideos")
        val estatesVideos: String?,
        @Json(name = "Feature")
        val feature: String?,
        @Json(name = "InDate")
        val inDate: String?,
        @Json(name = "IsFavorite")
        val isFavorite: Boolean?,
        @Json(name = "IsFirstHand")
        val isFirstHand: Boolean?,
        @Json(name = "KeyId")
        val keyId: String?,
        @Json(name = "Latitude")
        val latitude: String?,
        @Json(name = "LayerHeight")
        val layerHeight: String?,
        @Json(name = "Longitude")
        val longitude: String?,
        @Json(name = "MainEstatesUnit")
        val mainEstatesUnit: String?,
        @Json(name = "ManageCompany")
        val manageCompany: String?,
        @Json(name = "MaxArea")
        val maxArea: Int?,
        @Json(name = "MinArea")
        val minArea: Int?,
        @Json(name = "NatrueOfEstates")
        val natureOfEstates: String?,
        @Json(name = "OpenIngTime")
        val openIngTime: String?,
        @Json(name = "OpenIngTimeEnd")
        val openIngTimeEnd: String?,
        @Json(name = "OpenTime")
        val openTime: String?,
        @Json(name = "PraoticalArea")
        val practicalArea: String?,
        @Json(name = "PropertyNumber")
        val propertyNumber: String?,
        @Json(name = "PropertyRightNature")
        val propertyRightNature: String?,
        @Json(name = "PropertyType")
        val propertyType: String?,
        @Json(name = "PropertyUsage")
        val propertyUsage: String?,
        @Json(name = "ReMark")
        val reMark: String?,
        @Json(name = "Region")
        val region: String?,
        @Json(name = "RentCount")
        val rentCount: Int?,
        @Json(name = "SEO_Description")
        val sEODescription: String?,
        @Json(name = "SEO_Keywords")
        val sEOKeywords: String?,
        @Json(name = "SEO_Title")
        val sEOTitle: String?,
        @Json(name = "SaleStage")
        val saleStage: String?,
        @Json(name = "SellCount")
        val sellCount: Int?,
        @Json(name = "Sellpoint")
        val sellPoint: String?,
        @Json(name = "ShareUrl")
        val shareUrl: String?,
        @Json(name = "SortIndex")
        val sortIndex: Int?,
        @Json(name = "Staff")
        val staff: StaffInfoHeader?,
        @Json(name = "StaffId")
        val staffId: String?,
        @Json(name = "UnitPrice")
        val unitPrice: String?,
        @Json(name = "UnitPriceEnd")
        val unitPriceEnd: String?
    ) : Parcelable {
        // Writes the fields in constructor order, because createFromParcel passes its reads to the
        // constructor by position. Strings go straight to writeString, which stores null itself;
        // lists, booleans and ints need the explicit 0/1 flag used below.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(address)
            dest.writeString(avgPrice)
            dest.writeString(avgPriceTo)
            dest.writeString(buildFinshDate)
            dest.writeString(buildingArea)
            dest.writeString(contractor)
            dest.writeString(countU)
            dest.writeString(countZ)
            dest.writeString(createDateTime)
            dest.writeString(deliveryTime)
            dest.writeString(devCompany)
            dest.writeString(developers)
            dest.writeString(district)
            dest.writeString(engineeringNumber)
            dest.writeString(estateName)
            dest.writeString(estatesNo)
            // A list is written as flag, size, then each element in turn. For example, two
            // pictures give 1, 2, then both elements' data, while a null list gives only 0. An
            // empty list gives 1, 0 and comes back as an empty list, not null.
            if (estatesPics == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(estatesPics.size)
                for (item in estatesPics) {
                    item.writeToParcel(dest, flags)
                }
            }
            dest.writeString(estatesVideos)
            dest.writeString(feature)
            dest.writeString(inDate)
            // A nullable boolean takes two ints when present. For example, false writes 1, 0; true
            // writes 1, 1; null writes only 0. The reader maps any non-zero second int to true.
            if (isFavorite == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isFavorite) 1 else 0)
            }
            if (isFirstHand == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isFirstHand) 1 else 0)
            }
            dest.writeString(keyId)
            dest.writeString(latitude)
            dest.writeString(layerHeight)
            dest.writeString(longitude)
            dest.writeString(mainEstatesUnit)
            dest.writeString(manageCompany)
            // The flag keeps zero apart from null: maxArea 0 writes 1, 0, and null writes only 0.
            // A single int alone could not tell the two cases apart.
            if (maxArea == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(maxArea)
            }
            if (minArea == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(minArea)
            }
            dest.writeString(natureOfEstates)
            dest.writeString(openIngTime)
            dest.writeString(openIngTimeEnd)
            dest.writeString(openTime)
            dest.writeString(practicalArea)
            dest.writeString(propertyNumber)
            dest.writeString(propertyRightNature)
            dest.writeString(propertyType)
            dest.writeString(propertyUsage)
            dest.writeString(reMark)
            dest.writeString(region)
            if (rentCount == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(rentCount)
            }
            dest.writeString(sEODescription)
            dest.writeString(sEOKeywords)
            dest.writeString(sEOTitle)
            dest.writeString(saleStage)
            if (sellCount == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(sellCount)
            }
            dest.writeString(sellPoint)
            dest.writeString(shareUrl)
            if (sortIndex == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(sortIndex)
            }
            // The nested staff goes through StaffInfoHeader's writeToParcel, and the reader uses
            // that class's parcelize creator. The two must agree on layout for the staffId,
            // unitPrice and unitPriceEnd strings that follow to be read correctly.
            if (staff == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                staff.writeToParcel(dest, flags)
            }
            dest.writeString(staffId)
            dest.writeString(unitPrice)
            dest.writeString(unitPriceEnd)
        }

        override fun describeContents(): Int {
            return 0
        }

        // Named CREATOR so that Android's Parcelable machinery finds it on Estate; the outer
        // CREATOR calls it directly.
        companion object CREATOR : Parcelable.Creator<Estate> {
            override fun createFromParcel(parcel: Parcel): Estate {
                // The arguments are evaluated left to right, and each one consumes its part of the
                // parcel. They must therefore line up one for one with both the constructor
                // parameters and the write order above. For example, the flag-and-int reads for
                // maxArea and minArea sit exactly where those two Int? parameters fall.
                return Estate(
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
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The size must be read before the elements, because it tells List how
                        // many times to run EstateBookDetailImg.CREATOR on the parcel. Each
                        // element's own writeToParcel and that creator have to agree on layout.
                        val size = parcel.readInt()
                        List(size) { EstateBookDetailImg.CREATOR.createFromParcel(parcel) }
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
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
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcelableCreator<StaffInfoHeader>().createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            /**
             * Returns an array of the requested length filled with nulls, which the Parcelable
             * contract uses for typed arrays.
             */
            override fun newArray(size: Int): Array<Estate?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the two presence flags written by the outer writeToParcel. Each flag is read right
     * before its object, so the flag for staff is only read after the whole estate has been
     * consumed.
     */
    companion object CREATOR : Parcelable.Creator<HouseExpertInfoResponse> {
        /**
         * A zero flag skips the creator call entirely, so no bytes are consumed for a null estate
         * or staff.
         */
        override fun createFromParcel(parcel: Parcel): HouseExpertInfoResponse {
            return HouseExpertInfoResponse(
                if (parcel.readInt() == 0) null else Estate.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<StaffInfoHeader>().createFromParcel(parcel),
            )
        }

        /**
         * Same null-filled array as the nested creator, here for the outer response type.
         */
        override fun newArray(size: Int): Array<HouseExpertInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
