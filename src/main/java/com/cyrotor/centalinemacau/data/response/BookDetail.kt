/*
 * Holds the detail record of one estate as Moshi decodes it from JSON, using a generated adapter
 * keyed by the Json names, and lets the same record travel between Android components as a
 * Parcelable. writeToParcel flattens every property into the parcel in declaration order.
 * Creator.createFromParcel rebuilds the object by reading the values back in that same order and
 * passing them positionally to the constructor. Nothing in the parcel names a field, so
 * writeToParcel, createFromParcel and the constructor's parameter order form one contract: adding,
 * removing or reordering a property means changing all three together. CREATOR exposes the reader
 * where the Android framework looks for it.
 */
package com.cyrotor.centalinemacau.data.response

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The field names in the Json annotations are the JSON keys and can differ from the property names,
 * for example NatrueOfEstates maps to natureOfEstates, so the key must not be changed to match the
 * property.
 */
@JsonClass(generateAdapter = true)
data class BookDetail constructor(


    @Json(name = "KeyId")
    val keyId: String?,

    @Json(name = "EstateName")
    val estateName: String?,

    @Json(name = "District")
    val district: String?,

    @Json(name = "Region")
    val region: String?,

    @Json(name = "PropertyTitle")
    val propertyTitle: String?,

    @Json(name = "DistrictName")
    val districtName: String?,

    @Json(name = "AreaName")
    val areaName: String?,

    @Json(name = "Address")
    val address: String?,

    @Json(name = "CountU")
    val countU: String?,

    @Json(name = "CountZ")
    val countZ: String?,

    @Json(name = "LayerHeight")
    val layerHeight: String?,

    @Json(name = "DevCompany")
    val devCompany: String?,

    @Json(name = "Developers")
    val developers: String?,

    @Json(name = "InDate")
    val inDate: String?,

    @Json(name = "Description")
    val description: String?,

    @Json(name = "ReMark")
    val reMark: String?,

    @Json(name = "Latitude")
    val latitude: String?,

    @Json(name = "Longitude")
    val longitude: String?,

    @Json(name = "IsFavorite")
    val isFavorite: Boolean?,

    @Json(name = "ShareUrl")
    val shareUrl: String?,

    @Json(name = "EstatesPics")
    val estatesPics: List<EstateBookDetailImg>?,

    @Json(name = "PropertyWithVideo")
    val propertyWithVideo: List<Estate360Response>?,

    @Json(name = "Staff")
    val staff: List<StaffInfoHeader>?,

    @Json(name = "EstatesNo")
    val estatesNo: String?,

    @Json(name = "PrivateCar")
    val privateCar: Int?,

    @Json(name = "Scooter")
    val scooter: Int?,

    @Json(name = "BuildingHigh")
    val buildingHigh: String?,

    @Json(name = "MgtPrice")
    val mgtPrice: Double?,

    @Json(name = "FurnishName")
    val furnishName: String?,

    /**
     * 入住學校
     */
    @Json(name = "SchoolList")
    val schoolList: List<SchoolOrHospitalResponse?>?,

    /**
     * 附件醫院
     */
    @Json(name = "HospitalList")
    val hospitalList: List<SchoolOrHospitalResponse?>?,

    @Json(name = "Statute")
    val statute: String?,

    @Json(name = "AvgPrice")
    val avgPrice: String?,

    @Json(name = "AvgPriceTo")
    val avgPriceTo: String?,

    @Json(name = "UnitPrice")
    val unitPrice: String?,

    @Json(name = "UnitPriceEnd")
    val unitPriceEnd: String?,

    @Json(name = "MinArea")
    val minArea: Int?,

    @Json(name = "MaxArea")
    val maxArea: Int?,

    @Json(name = "OpenTime")
    val openTime: String?,

    @Json(name = "Contractor")
    val contractor: String?,

    @Json(name = "PropertyNumber")
    val propertyNumber: String?,

    /**
     * 准照号码
     */
    @Json(name = "EngineeringNumber")
    val engineeringNumber: String?,

    @Json(name = "IsFirstHand")
    val isFirstHand: Boolean?,

    /**
     * 前期管理物业机构
     */
    @Json(name = "ManageCompany")
    val manageCompany: String?,

    @Json(name = "NatrueOfEstates")
    val natureOfEstates: String?,

    @Json(name = "DeliveryTime")
    val deliveryTime: String?,

    @Json(name = "PropertyRightNature")
    val propertyRightNature: String?,

    @Json(name = "Sellpoint")
    val sellPoint: String?,

    @Json(name = "SaleStage")
    val saleStage: String?,

    @Json(name = "PropertyUsage")
    val propertyUsage: String?,

    @Json(name = "Responsibility")
    val responsibility: String?,

    @Json(name = "MaxCoveredArea")
    val maxCoveredArea: Double?,

    @Json(name = "MinCoveredArea")
    val minCoveredArea: Double?,

    @Json(name = "Mergedata")
    val mergeData: String?,

    @Json(name = "HouseType")
    val houseType: String?,

    @Json(name = "EstateAge")
    val estateAge: String?,



    ) : Parcelable {
    // Returns 0 because no property holds a file descriptor, so no special content flags apply.
    override fun describeContents(): Int = 0

    // Strings go through writeString, which accepts null on its own. Nullable Int, Double, Boolean
    // and list properties are instead preceded by a presence int: 0 means null and nothing
    // follows, while 1 means the value comes next. createFromParcel mirrors each of these
    // branches, so the two methods must change in step.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(keyId)
        writeString(estateName)
        writeString(district)
        writeString(region)
        writeString(propertyTitle)
        writeString(districtName)
        writeString(areaName)
        writeString(address)
        writeString(countU)
        writeString(countZ)
        writeString(layerHeight)
        writeString(devCompany)
        writeString(developers)
        writeString(inDate)
        writeString(description)
        writeString(reMark)
        writeString(latitude)
        writeString(longitude)
        // A nullable Boolean is stored as two ints. Null writes only 0, true writes 1 then 1, and
        // false writes 1 then 0. The reader treats any nonzero second int as true.
        if (isFavorite == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isFavorite) 1 else 0)
        }

        writeString(shareUrl)

        // Lists are written as a presence flag, then the size, then each element. For example, two
        // pictures write 1, 2 and then the two records. An empty list writes 1, 0 and is read back
        // as an empty list, not null.
        if (estatesPics == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(estatesPics.size)
            // Elements are written with their own writeToParcel and no class marker.
            // createFromParcel must therefore read them with the creator of this exact element
            // type, and each element's own write and read must agree in order too.
            for (i in estatesPics) {
                i.writeToParcel(dest, flags)
            }
        }

        if (propertyWithVideo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(propertyWithVideo.size)
            for (i in propertyWithVideo) {
                i.writeToParcel(dest, flags)
            }
        }

        if (staff == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(staff.size)
            for (i in staff) {
                i.writeToParcel(dest, flags)
            }
        }

        writeString(estatesNo)

        // A privateCar of 3 writes 1 then 3, while null writes only 0. The reader must check the
        // flag before reading the value.
        if (privateCar == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(privateCar)
        }

        if (scooter == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(scooter)
        }

        writeString(buildingHigh)

        // Doubles use the same flag scheme with writeDouble. The reader's readDouble after the
        // flag must stay paired with it, because reading an int here instead would misalign every
        // later field.
        if (mgtPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(mgtPrice)
        }

        writeString(furnishName)

        // These lists allow null elements, so each element gets its own 0/1 flag in addition to
        // the list's presence flag and size. A list holding a school and then a null writes 1, 2,
        // 1, the school record, then 0.
        if (schoolList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(schoolList.size)
            for (i in schoolList) {
                if (i == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    i.writeToParcel(dest, flags)
                }
            }
        }

        if (hospitalList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(hospitalList.size)
            for (i in hospitalList) {
                if (i == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    i.writeToParcel(dest, flags)
                }
            }
        }

        writeString(statute)
        writeString(avgPrice)
        writeString(avgPriceTo)
        writeString(unitPrice)
        writeString(unitPriceEnd)

        if (minArea == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(minArea)
        }

        if (maxArea == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(maxArea)
        }

        writeString(openTime)
        writeString(contractor)
        writeString(propertyNumber)
        writeString(engineeringNumber)

        if (isFirstHand == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isFirstHand) 1 else 0)
        }

        writeString(manageCompany)
        writeString(natureOfEstates)
        writeString(deliveryTime)
        writeString(propertyRightNature)
        writeString(sellPoint)
        writeString(saleStage)
        writeString(propertyUsage)
        writeString(responsibility)

        if (maxCoveredArea == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(maxCoveredArea)
        }

        if (minCoveredArea == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(minCoveredArea)
        }

        writeString(mergeData)

        // houseType and estateAge are the last values written and the last two constructor
        // arguments read. A property appended to the constructor needs its write added after
        // these, and its read added at the end of createFromParcel.
        writeString(houseType)
        writeString(estateAge)

    }

    // Rebuilds a BookDetail from a parcel produced by writeToParcel. It assumes that exact layout
    // and does no check that the layout matches.
    class Creator : Parcelable.Creator<BookDetail> {
        override fun createFromParcel(source: Parcel): BookDetail {

            // Kotlin evaluates arguments left to right, which is what makes positional reading
            // work. Each read consumes the next value from the parcel, and the argument's position
            // decides which property that value fills.
            return BookDetail(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),

                if (source.readInt() == 0) null else {
                    // The ArrayList is sized up front from the written count. The loop reads
                    // exactly that many records, which leaves the parcel positioned at the next
                    // property.
                    val length = source.readInt()
                    val list = ArrayList<EstateBookDetailImg>(length)
                    for (i in 0 until length) {
                        // EstateBookDetailImg.CREATOR must read precisely what
                        // EstateBookDetailImg.writeToParcel wrote for each element. Otherwise
                        // every field after this list shifts.
                        list.add(EstateBookDetailImg.CREATOR.createFromParcel(source))
                    }
                    list
                },

                if (source.readInt() == 0) null else {
                    val length = source.readInt()
                    val list = ArrayList<Estate360Response>(length)
                    for (i in 0 until length) {
                        list.add(Estate360Response.CREATOR.createFromParcel(source))
                    }
                    list
                },

                if (source.readInt() == 0) null else {
                    val length = source.readInt()
                    val list = ArrayList<StaffInfoHeader>(length)
                    for (i in 0 until length) {
                        // StaffInfoHeader's creator is obtained through kotlinx.parcelize's
                        // parcelableCreator rather than a CREATOR field named in this code. It
                        // must still consume the layout that StaffInfoHeader.writeToParcel
                        // produces.
                        list.add(parcelableCreator<StaffInfoHeader>().createFromParcel(source))
                    }
                    list
                },

                source.readString(),

                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),

                source.readString(),

                if (source.readInt() == 0) null else source.readDouble(),

                source.readString(),

                if (source.readInt() == 0) null else {
                    // This is the schoolList branch. The outer flag and size are read first, then
                    // one element flag per entry.
                    val length = source.readInt()
                    val list = ArrayList<SchoolOrHospitalResponse?>(length)
                    for (i in 0 until length) {
                        var sc: SchoolOrHospitalResponse? = null
                        // A 0 flag leaves the entry null and reads nothing more. A nonzero flag
                        // decodes a record, so nulls keep their position in the list.
                        if (source.readInt() != 0) {
                            sc = SchoolOrHospitalResponse.CREATOR.createFromParcel(source)
                        }

                        list.add(sc)
                    }
                    list
                },

                if (source.readInt() == 0) null else {
                    val length = source.readInt()
                    val list = ArrayList<SchoolOrHospitalResponse?>(length)
                    for (i in 0 until length) {
                        var hp: SchoolOrHospitalResponse? = null
                        // Same per-element rule for hospitalList, matching the 0/1 flag written
                        // before each hospital entry.
                        if (source.readInt() != 0) {
                            hp = SchoolOrHospitalResponse.CREATOR.createFromParcel(source)
                        }

                        list.add(hp)
                    }
                    list
                },

                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),

                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),

                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),

                if (source.readInt() == 0) null else source.readInt() != 0,

                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),

                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),

                source.readString(),
                source.readString(),
                source.readString()



            )


        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires for typed arrays.
         */
        override fun newArray(size: Int): Array<BookDetail?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field on BookDetail, which is where Android looks
         * up a Parcelable's creator by reflection. Without JvmField the value would be reachable
         * only through the companion object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BookDetail> = Creator()
    }
}
