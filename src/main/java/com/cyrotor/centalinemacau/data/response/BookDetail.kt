package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import yf.e_2
import yf.g_2

/**
 * The field names in the e_2 annotations are the JSON keys and can differ from the property names,
 * for example NatrueOfEstates maps to natureOfEstates, so the key must not be changed to match the
 * property.
 */
@g_2(generateAdapter = true)
data class BookDetail constructor(


    @e_2(name = "KeyId")
    val keyId: String?,

    @e_2(name = "EstateName")
    val estateName: String?,

    @e_2(name = "District")
    val district: String?,

    @e_2(name = "Region")
    val region: String?,

    @e_2(name = "PropertyTitle")
    val propertyTitle: String?,

    @e_2(name = "DistrictName")
    val districtName: String?,

    @e_2(name = "AreaName")
    val areaName: String?,

    @e_2(name = "Address")
    val address: String?,

    @e_2(name = "CountU")
    val countU: String?,

    @e_2(name = "CountZ")
    val countZ: String?,

    @e_2(name = "LayerHeight")
    val layerHeight: String?,

    @e_2(name = "DevCompany")
    val devCompany: String?,

    @e_2(name = "Developers")
    val developers: String?,

    @e_2(name = "InDate")
    val inDate: String?,

    @e_2(name = "Description")
    val description: String?,

    @e_2(name = "ReMark")
    val reMark: String?,

    @e_2(name = "Latitude")
    val latitude: String?,

    @e_2(name = "Longitude")
    val longitude: String?,

    @e_2(name = "IsFavorite")
    val isFavorite: Boolean?,

    @e_2(name = "ShareUrl")
    val shareUrl: String?,

    @e_2(name = "EstatesPics")
    val estatesPics: List<EstateBookDetailImg>?,

    @e_2(name = "PropertyWithVideo")
    val propertyWithVideo: List<Estate360Response>?,

    @e_2(name = "Staff")
    val staff: List<StaffInfoHeader>?,

    @e_2(name = "EstatesNo")
    val estatesNo: String?,

    @e_2(name = "PrivateCar")
    val privateCar: Int?,

    @e_2(name = "Scooter")
    val scooter: Int?,

    @e_2(name = "BuildingHigh")
    val buildingHigh: String?,

    @e_2(name = "MgtPrice")
    val mgtPrice: Double?,

    @e_2(name = "FurnishName")
    val furnishName: String?,

    /**
     * 入住學校
     */
    @e_2(name = "SchoolList")
    val schoolList: List<SchoolOrHospitalResponse?>?,

    /**
     * 附件醫院
     */
    @e_2(name = "HospitalList")
    val hospitalList: List<SchoolOrHospitalResponse?>?,

    @e_2(name = "Statute")
    val statute: String?,

    @e_2(name = "AvgPrice")
    val avgPrice: String?,

    @e_2(name = "AvgPriceTo")
    val avgPriceTo: String?,

    @e_2(name = "UnitPrice")
    val unitPrice: String?,

    @e_2(name = "UnitPriceEnd")
    val unitPriceEnd: String?,

    @e_2(name = "MinArea")
    val minArea: Int?,

    @e_2(name = "MaxArea")
    val maxArea: Int?,

    @e_2(name = "OpenTime")
    val openTime: String?,

    @e_2(name = "Contractor")
    val contractor: String?,

    @e_2(name = "PropertyNumber")
    val propertyNumber: String?,

    /**
     * 准照号码
     */
    @e_2(name = "EngineeringNumber")
    val engineeringNumber: String?,

    @e_2(name = "IsFirstHand")
    val isFirstHand: Boolean?,

    /**
     * 前期管理物业机构
     */
    @e_2(name = "ManageCompany")
    val manageCompany: String?,

    @e_2(name = "NatrueOfEstates")
    val natureOfEstates: String?,

    @e_2(name = "DeliveryTime")
    val deliveryTime: String?,

    @e_2(name = "PropertyRightNature")
    val propertyRightNature: String?,

    @e_2(name = "Sellpoint")
    val sellPoint: String?,

    @e_2(name = "SaleStage")
    val saleStage: String?,

    @e_2(name = "PropertyUsage")
    val propertyUsage: String?,

    @e_2(name = "Responsibility")
    val responsibility: String?,

    @e_2(name = "MaxCoveredArea")
    val maxCoveredArea: Double?,

    @e_2(name = "MinCoveredArea")
    val minCoveredArea: Double?,

    @e_2(name = "Mergedata")
    val mergeData: String?,

    @e_2(name = "HouseType")
    val houseType: String?,

    @e_2(name = "EstateAge")
    val estateAge: String?,



    ) : Parcelable {
    override fun describeContents(): Int = 0

    // Write order is the wire format: createFromParcel reads the same fields in the same sequence,
    // so adding, removing or moving a field here needs the identical change there. Nullable
    // non-String values are written as a presence int (0 = null, 1 = present) followed by the
    // value.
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
        // Nullable Boolean takes two ints: presence, then 1 or 0. For example, false is written as
        // 1, 0 and null as just 0.
        if (isFavorite == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isFavorite) 1 else 0)
        }

        writeString(shareUrl)

        // Lists are written as presence flag, size, then each element inline with no per-element
        // flag, so elements must be non-null. A list of 2 pictures writes 1, 2, then two picture
        // records.
        if (estatesPics == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(estatesPics.size)
            // Elements are written through their own writeToParcel, not writeParcelable, so no
            // class name is stored; the reader has to know the element type and call that type's
            // CREATOR directly.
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

        // writeDouble keeps the full double value; the presence int still comes first so null can
        // be told apart from 0.0.
        if (mgtPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(mgtPrice)
        }

        writeString(furnishName)

        // This list's element type is nullable, so each element gets its own presence int before
        // its data. For example, [a, null] writes 1, 2, 1, a's fields, 0.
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

        writeString(houseType)
        writeString(estateAge)

    }

    class Creator : Parcelable.Creator<BookDetail> {
        override fun createFromParcel(source: Parcel): BookDetail {

            // Arguments are read positionally in constructor order, which must match the write
            // order in writeToParcel exactly; every nullable non-String value costs one extra
            // presence int, so a skipped or reordered read shifts every later field.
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
                    // The length comes from the parcel; a negative value makes the ArrayList
                    // constructor throw, while 0 gives an empty list, which is different from
                    // null.
                    val length = source.readInt()
                    val list = ArrayList<EstateBookDetailImg>(length)
                    for (i in 0 until length) {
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
                        list.add(StaffInfoHeader.CREATOR.createFromParcel(source))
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
                    val length = source.readInt()
                    val list = ArrayList<SchoolOrHospitalResponse?>(length)
                    for (i in 0 until length) {
                        var sc: SchoolOrHospitalResponse? = null
                        // This must mirror the per-element flag written in writeToParcel; a zero
                        // flag adds null to the list, so list positions stay the same.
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
         * The array is filled with nulls, as Parcelable.Creator expects, and callers fill it in
         * later.
         */
        override fun newArray(size: Int): Array<BookDetail?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookDetail> = Creator()
    }
}
