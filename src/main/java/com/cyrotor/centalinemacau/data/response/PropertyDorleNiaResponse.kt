/*
 * Holds one property record: Moshi builds it from JSON through a generated adapter, and Android
 * passes it between components as a Parcelable. writeToParcel writes the fields in constructor
 * order. A 0/1 presence flag comes before each nullable number, Boolean, nested object and list,
 * while strings are written on their own. CREATOR.createFromParcel reads the values back in the
 * same order as positional constructor arguments, so any field change must be made in the
 * constructor, the writer and the reader together. Two helpers derive a loan-calculator URL from
 * the sale type and price, and a short prefix of the creation time.
 */
package com.cyrotor.centalinemacau.data.response

import kotlinx.parcelize.parcelableCreator

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PropertyDorleNiaResponse(
    @Json(name = "AvgPrice")
    val avgPrice: Double?,
    @Json(name = "AvgRent")
    val avgRent: Double?,
    @Json(name = "Bigdistnam")
    val bigDistNam: String?,
    @Json(name = "BuildNumber")
    val buildNumber: String?,
    @Json(name = "Building")
    val building: String?,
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
    @Json(name = "CreatedTime")
    val createdTime: String?,
    @Json(name = "Customer")
    val customer: CustomerResponse?,
    @Json(name = "District")
    val district: String?,
    @Json(name = "EstatesImgs")
    val estatesImgs: List<EstatesImageInfo>?,
    @Json(name = "Floor")
    val floor: Int?,
    @Json(name = "GrossArea")
    val grossArea: Double?,
    @Json(name = "Id")
    val id: Int?,
    @Json(name = "Imgs")
    val imgs: List<Img?>?,
    @Json(name = "IsFeedBack")
    val isFeedBack: Boolean?,
    @Json(name = "SellTypeIng")
    val sellTypeIng: String?,
    @Json(name = "IsHot")
    val isHot: Boolean?,
    @Json(name = "IsLooked")
    val isLooked: Boolean?,
    @Json(name = "IsNoteOrPhoto")
    val isNoteOrPhoto: Boolean?,
    @Json(name = "KeyId")
    val keyId: String?,
    @Json(name = "LookCount")
    val lookCount: Int?,
    @Json(name = "MoPrice")
    val moPrice: Double?,
    @Json(name = "MoRent")
    val moRent: Double?,
    @Json(name = "Price")
    val price: Double?,
    @Json(name = "PropertyNo")
    val propertyNo: String?,
    @Json(name = "Rent")
    val rent: Double?,
    @Json(name = "SellType")
    val sellType: String?,
    @Json(name = "SourceKeyId")
    val sourceKeyId: String?,
    @Json(name = "Staff")
    var staff: StaffInfoHeader?,
    @Json(name = "TakeSeeDateTime")
    val takeSeeDateTime: String?,
    @Json(name = "Type")
    val type: Int?,
    @Json(name = "OriginalValue")
    val originalValue: String?,//原市值
    @Json(name = "FinalValue")
    val finalValue: String?,//最终市值
    @Json(name = "DecorationSituation")
    val decorationSituation: String?,//装修情况
    @Json(name = "MonthlyPrice")
    val monthlyPrice: String?,//月租金额
    @Json(name = "PropertyUsage")
    val propertyUsage: String?,//物业用途
    @Json(name = "Parking")
    val parking: String?,//停车位
    @Json(name = "ActivityImg")
    val activityImg: String?

    ) : Parcelable {

    // Returns the bare calculator URL unless sellType contains "售" and price is present. In that
    // case it appends sYear=30, sRate=2.35 and the price. For example, price 3500000.0 gives
    // "...AppCalculator?sYear=30&sRate=2.35&price=3500000.0".
    fun genericLoanWebPath(): String {
        var path = "https://loan-calculator.example/Project/AppCalculator"
        // sellType and price are vals, so after these null checks the compiler smart-casts them to
        // non-null for the rest of the method.
        if (sellType == null || !sellType.contains("售") || price == null) return path
        val builder = Uri.parse("https://loan-calculator.example/Project/AppCalculator")
            .buildUpon()
        builder.appendQueryParameter("sYear", "30")
        builder.appendQueryParameter("sRate", "2.35")
        // price.toString() uses Double formatting: values of 10^7 or more come out in E notation,
        // for example 12000000.0 becomes "1.2E7".
        builder.appendQueryParameter("price", price.toString())
        path = builder.build().toString()

        return path
    }

    fun updateTime(): String {
        // Takes the first 10 characters of createdTime, so "abcdefghijKL" gives "abcdefghij". A
        // null createdTime makes the safe call yield null, and toString() then returns the text
        // "null". A non-null value shorter than 10 characters makes substring throw.
        return createdTime?.substring(0, 10).toString()
    }

    // Returns 0 because none of the written contents are file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The write order and the flag scheme here must match createFromParcel exactly, since the
    // reader has no field names, only positions.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A nullable number is written as a flag (0 means null), followed by the value only when
        // the flag is 1.
        if (avgPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(avgPrice)
        }
        if (avgRent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(avgRent)
        }
        // Strings get no flag: writeString accepts null, and readString returns null for it.
        out.writeString(bigDistNam)
        out.writeString(buildNumber)
        out.writeString(building)
        if (buildingStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(buildingStatus)
        }
        if (countF == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(countF)
        }
        if (countT == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(countT)
        }
        if (countW == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(countW)
        }
        if (countY == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(countY)
        }
        out.writeString(createdTime)
        if (customer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested customer writes its fields inline into the same parcel. The reader
            // rebuilds it with CustomerResponse's creator at this position.
            customer.writeToParcel(out, flags)
        }
        out.writeString(district)
        if (estatesImgs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size comes before the elements so the reader knows how many to read. Elements
            // carry no flag of their own, which matches the non-null element type.
            out.writeInt(estatesImgs.size)
            estatesImgs.forEach {
                it.writeToParcel(out, flags)
            }
        }
        if (floor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(floor)
        }
        if (grossArea == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(grossArea)
        }
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        if (imgs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(imgs.size)
            imgs.forEach {
                // imgs allows null elements, so each element gets its own flag. For example, [img,
                // null] writes 1, 2, 1, <img fields>, 0.
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }
        if (isFeedBack == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A Boolean takes two ints: the presence flag, then 1 for true or 0 for false. The
            // reader treats any non-zero value as true.
            out.writeInt(if (isFeedBack) 1 else 0)
        }
        out.writeString(sellTypeIng)
        if (isHot == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isHot) 1 else 0)
        }
        if (isLooked == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isLooked) 1 else 0)
        }
        if (isNoteOrPhoto == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isNoteOrPhoto) 1 else 0)
        }
        out.writeString(keyId)
        if (lookCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(lookCount)
        }
        if (moPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(moPrice)
        }
        if (moRent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(moRent)
        }
        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(price)
        }
        out.writeString(propertyNo)
        if (rent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(rent)
        }
        out.writeString(sellType)
        out.writeString(sourceKeyId)
        if (staff == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // staff is a var, so the compiler cannot smart-cast it after the null check. The safe
            // call is what lets this line compile.
            staff?.writeToParcel(out, flags)
        }
        out.writeString(takeSeeDateTime)
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(type)
        }
        // These seven strings close the parcel, and createFromParcel reads seven strings at its
        // end in this same order.
        out.writeString(originalValue)
        out.writeString(finalValue)
        out.writeString(decorationSituation)
        out.writeString(monthlyPrice)
        out.writeString(propertyUsage)
        out.writeString(parking)
        out.writeString(activityImg)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PropertyDorleNiaResponse> {
            // Kotlin evaluates constructor arguments left to right, so each read below consumes
            // the parcel in the same sequence the writer produced.
            override fun createFromParcel(source: Parcel): PropertyDorleNiaResponse {
                return PropertyDorleNiaResponse(

                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),

                    if (source.readInt() == 0) null
                    else parcelableCreator<CustomerResponse>().createFromParcel(source),
                    source.readString(),

                    if (source.readInt() == 0) null else {
                        // Reads the element count written after the presence flag and uses it to
                        // presize the list.
                        val readInt = source.readInt()
                        val result = ArrayList<EstatesImageInfo>(readInt)
                        repeat(readInt) {
                            // Each element is read straight from the shared parcel, right where
                            // the writer put its fields.
                            result.add(EstatesImageInfo.CREATOR.createFromParcel(source))
                        }
                        result
                    },
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else source.readInt(),

                    if (source.readInt() == 0) null else {
                        val readInt = source.readInt()
                        // The list keeps nullable elements, matching the per-element flag the
                        // writer emits for imgs.
                        val result = ArrayList<com.cyrotor.centalinemacau.data.response.Img?>(readInt)
                        repeat(readInt) {
                            result.add(
                                if (source.readInt() == 0) null
                                else com.cyrotor.centalinemacau.data.response.Img.CREATOR.createFromParcel(
                                    source
                                ))
                        }
                        result
                    },
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null
                    else parcelableCreator<StaffInfoHeader>().createFromParcel(
                        source
                    ),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()

                )
            }

            // Allocates an array of nulls of the requested size for the framework to fill with
            // unparcelled items.
            override fun newArray(size: Int): Array<PropertyDorleNiaResponse?> {
                return arrayOfNulls(size)
            }

        }
    }
}
