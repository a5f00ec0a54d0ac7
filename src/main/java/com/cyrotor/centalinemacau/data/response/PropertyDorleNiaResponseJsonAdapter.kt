/*
 * Maps one property record between a flat JSON object of 42 keys and PropertyDorleNiaResponse.
 * Each value is handed to one of eight adapters obtained from Moshi at construction: shared
 * Double, String, Int and Boolean adapters for scalars, plus adapters for the nested customer,
 * staff and two image lists. fromJson collects values into nullable locals, keyed by the index
 * selectName returns, and calls the constructor once the object is closed. toJson writes all 42
 * keys back in the order of the options table. No key is required, so a record with missing keys
 * still decodes, with those properties null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class PropertyDorleNiaResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PropertyDorleNiaResponse>() {
    /**
     * Key matching is exact and case-sensitive, and each name's position is its branch number in
     * fromJson: AvgPrice is 0, Id is 16 and ActivityImg is 41. Adding or reordering a name shifts
     * every later index, so the when branches must change with it. Bigdistnam is spelled in lower
     * case here, so a payload sending BigDistNam would fall to the unknown-key path.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AvgPrice", "AvgRent",
        "Bigdistnam", "BuildNumber", "Building", "BuildingStatus", "CountF", "CountT", "CountW",
        "CountY", "CreatedTime", "Customer", "District", "EstatesImgs", "Floor", "GrossArea", "Id",
        "Imgs", "IsFeedBack", "SellTypeIng", "IsHot", "IsLooked", "IsNoteOrPhoto", "KeyId",
        "LookCount", "MoPrice", "MoRent", "Price", "PropertyNo", "Rent", "SellType", "SourceKeyId",
        "Staff", "TakeSeeDateTime", "Type", "OriginalValue", "FinalValue",
        "DecorationSituation", "MonthlyPrice", "PropertyUsage", "Parking", "ActivityImg")

    /**
     * Shared by the seven price, rent and area keys. The boxed Double type lets a JSON null decode
     * to null, and the string argument is only a label for Moshi's error messages, not a key.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "avgPrice")

    /**
     * One String adapter is reused for every text key, including OriginalValue, FinalValue and
     * MonthlyPrice, so those values stay strings and are not parsed into numbers here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "bigDistNam")

    /**
     * Shared by BuildingStatus, the four Count keys, Floor, Id, LookCount and Type. Reading an int
     * fails on a fraction, so a Floor of 2.5 stops the whole decode instead of becoming 2.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "buildingStatus")

    /**
     * Customer and Staff are decoded as nested objects by whatever adapters Moshi holds for those
     * types.
     */
    private val nullableCustomerResponseAdapter: JsonAdapter<CustomerResponse?> =
        moshi.adapter(CustomerResponse::class.java, emptySet(), "customer")

    /**
     * List element types are erased at runtime, so the parameterized Type is built explicitly to
     * get a list adapter that reads each element as EstatesImageInfo.
     */
    private val nullableListOfEstatesImageInfoAdapter: JsonAdapter<List<EstatesImageInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EstatesImageInfo::class.java),
        emptySet(), "estatesImgs")

    /**
     * The runtime Type is a plain List of Img; the nullable element in the declared Kotlin type is
     * not expressed in that Type.
     */
    private val nullableListOfNullableImgAdapter: JsonAdapter<List<Img?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Img::class.java), emptySet(),
        "imgs")

    /**
     * Used for IsFeedBack, IsHot, IsLooked and IsNoteOrPhoto. A JSON true or false is expected,
     * and a number such as 1 makes the read fail.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFeedBack")

    private val nullableStaffInfoHeaderAdapter: JsonAdapter<StaffInfoHeader?> =
        moshi.adapter(StaffInfoHeader::class.java, emptySet(), "staff")

    /**
     * Identifies the adapter in logs and error text; it has no effect on parsing.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(PropertyDorleNiaResponse)"

    /**
     * Makes a single pass over the object: each key is matched and its value is read with the
     * matching adapter into a local. If a key repeats, the last value wins, so {"Id":3,"Id":5}
     * gives id 5.
     */
    public override fun fromJson(reader: JsonReader): PropertyDorleNiaResponse {
        // Every local starts null and changes only when its key is seen, which is what lets absent
        // keys come through as null properties.
        var avgPrice: Double? = null
        var avgRent: Double? = null
        var bigDistNam: String? = null
        var buildNumber: String? = null
        var building: String? = null
        var buildingStatus: Int? = null
        var countF: Int? = null
        var countT: Int? = null
        var countW: Int? = null
        var countY: Int? = null
        var createdTime: String? = null
        var customer: CustomerResponse? = null
        var district: String? = null
        var estatesImgs: List<EstatesImageInfo>? = null
        var floor: Int? = null
        var grossArea: Double? = null
        var id: Int? = null
        var imgs: List<Img?>? = null
        var isFeedBack: Boolean? = null
        var sellTypeIng: String? = null
        var isHot: Boolean? = null
        var isLooked: Boolean? = null
        var isNoteOrPhoto: Boolean? = null
        var keyId: String? = null
        var lookCount: Int? = null
        var moPrice: Double? = null
        var moRent: Double? = null
        var price: Double? = null
        var propertyNo: String? = null
        var rent: Double? = null
        var sellType: String? = null
        var sourceKeyId: String? = null
        var staff: StaffInfoHeader? = null
        var takeSeeDateTime: String? = null
        var type: Int? = null
        var originalValue: String? = null
        var finalValue: String? = null
        var decorationSituation: String? = null
        var monthlyPrice: String? = null
        var propertyUsage: String? = null
        var parking: String? = null
        var activityImg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns an index from 0 to 41 or -1, so these 42 branches plus -1 cover
            // every result and no else branch is needed.
            when (reader.selectName(options)) {
                0 -> avgPrice = nullableDoubleAdapter.fromJson(reader)
                1 -> avgRent = nullableDoubleAdapter.fromJson(reader)
                2 -> bigDistNam = nullableStringAdapter.fromJson(reader)
                3 -> buildNumber = nullableStringAdapter.fromJson(reader)
                4 -> building = nullableStringAdapter.fromJson(reader)
                5 -> buildingStatus = nullableIntAdapter.fromJson(reader)
                6 -> countF = nullableIntAdapter.fromJson(reader)
                7 -> countT = nullableIntAdapter.fromJson(reader)
                8 -> countW = nullableIntAdapter.fromJson(reader)
                9 -> countY = nullableIntAdapter.fromJson(reader)
                10 -> createdTime = nullableStringAdapter.fromJson(reader)
                11 -> customer = nullableCustomerResponseAdapter.fromJson(reader)
                12 -> district = nullableStringAdapter.fromJson(reader)
                13 -> estatesImgs = nullableListOfEstatesImageInfoAdapter.fromJson(reader)
                14 -> floor = nullableIntAdapter.fromJson(reader)
                15 -> grossArea = nullableDoubleAdapter.fromJson(reader)
                16 -> id = nullableIntAdapter.fromJson(reader)
                17 -> imgs = nullableListOfNullableImgAdapter.fromJson(reader)
                18 -> isFeedBack = nullableBooleanAdapter.fromJson(reader)
                // SellTypeIng is a string even though it sits among the boolean Is keys, so it
                // uses the String adapter.
                19 -> sellTypeIng = nullableStringAdapter.fromJson(reader)
                20 -> isHot = nullableBooleanAdapter.fromJson(reader)
                21 -> isLooked = nullableBooleanAdapter.fromJson(reader)
                22 -> isNoteOrPhoto = nullableBooleanAdapter.fromJson(reader)
                23 -> keyId = nullableStringAdapter.fromJson(reader)
                24 -> lookCount = nullableIntAdapter.fromJson(reader)
                25 -> moPrice = nullableDoubleAdapter.fromJson(reader)
                26 -> moRent = nullableDoubleAdapter.fromJson(reader)
                27 -> price = nullableDoubleAdapter.fromJson(reader)
                28 -> propertyNo = nullableStringAdapter.fromJson(reader)
                29 -> rent = nullableDoubleAdapter.fromJson(reader)
                30 -> sellType = nullableStringAdapter.fromJson(reader)
                31 -> sourceKeyId = nullableStringAdapter.fromJson(reader)
                32 -> staff = nullableStaffInfoHeaderAdapter.fromJson(reader)
                33 -> takeSeeDateTime = nullableStringAdapter.fromJson(reader)
                34 -> type = nullableIntAdapter.fromJson(reader)
                35 -> originalValue = nullableStringAdapter.fromJson(reader)
                36 -> finalValue = nullableStringAdapter.fromJson(reader)
                37 -> decorationSituation = nullableStringAdapter.fromJson(reader)
                38 -> monthlyPrice = nullableStringAdapter.fromJson(reader)
                39 -> propertyUsage = nullableStringAdapter.fromJson(reader)
                40 -> parking = nullableStringAdapter.fromJson(reader)
                41 -> activityImg = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the value as the next token, so skipValue
                    // discards it too, including a whole nested object or array.
                    reader.skipValue()
                }
            }
        }
        // The loop has read or skipped every value by now, which endObject needs in order to close
        // the object without error.
        reader.endObject()
        // Construction happens only after the closing brace, so a decode that fails partway never
        // yields a partly filled record.
        return PropertyDorleNiaResponse(
            avgPrice = avgPrice,
            avgRent = avgRent,
            bigDistNam = bigDistNam,
            buildNumber = buildNumber,
            building = building,
            buildingStatus = buildingStatus,
            countF = countF,
            countT = countT,
            countW = countW,
            countY = countY,
            createdTime = createdTime,
            customer = customer,
            district = district,
            estatesImgs = estatesImgs,
            floor = floor,
            grossArea = grossArea,
            id = id,
            imgs = imgs,
            isFeedBack = isFeedBack,
            sellTypeIng = sellTypeIng,
            isHot = isHot,
            isLooked = isLooked,
            isNoteOrPhoto = isNoteOrPhoto,
            keyId = keyId,
            lookCount = lookCount,
            moPrice = moPrice,
            moRent = moRent,
            price = price,
            propertyNo = propertyNo,
            rent = rent,
            sellType = sellType,
            sourceKeyId = sourceKeyId,
            staff = staff,
            takeSeeDateTime = takeSeeDateTime,
            type = type,
            originalValue = originalValue,
            finalValue = finalValue,
            decorationSituation = decorationSituation,
            monthlyPrice = monthlyPrice,
            propertyUsage = propertyUsage,
            parking = parking,
            activityImg = activityImg,
        )
    }

    /**
     * Writes the keys in the same order as the options table, including Bigdistnam in its
     * lower-case spelling, so the output decodes back through fromJson. Null properties are still
     * passed to their adapters; whether the key then appears as null or is left out depends on the
     * writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: PropertyDorleNiaResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AvgPrice")
        nullableDoubleAdapter.toJson(writer, value_.avgPrice)
        writer.name("AvgRent")
        nullableDoubleAdapter.toJson(writer, value_.avgRent)
        writer.name("Bigdistnam")
        nullableStringAdapter.toJson(writer, value_.bigDistNam)
        writer.name("BuildNumber")
        nullableStringAdapter.toJson(writer, value_.buildNumber)
        writer.name("Building")
        nullableStringAdapter.toJson(writer, value_.building)
        writer.name("BuildingStatus")
        nullableIntAdapter.toJson(writer, value_.buildingStatus)
        writer.name("CountF")
        nullableIntAdapter.toJson(writer, value_.countF)
        writer.name("CountT")
        nullableIntAdapter.toJson(writer, value_.countT)
        writer.name("CountW")
        nullableIntAdapter.toJson(writer, value_.countW)
        writer.name("CountY")
        nullableIntAdapter.toJson(writer, value_.countY)
        writer.name("CreatedTime")
        nullableStringAdapter.toJson(writer, value_.createdTime)
        writer.name("Customer")
        nullableCustomerResponseAdapter.toJson(writer, value_.customer)
        writer.name("District")
        nullableStringAdapter.toJson(writer, value_.district)
        writer.name("EstatesImgs")
        nullableListOfEstatesImageInfoAdapter.toJson(writer, value_.estatesImgs)
        writer.name("Floor")
        nullableIntAdapter.toJson(writer, value_.floor)
        writer.name("GrossArea")
        nullableDoubleAdapter.toJson(writer, value_.grossArea)
        writer.name("Id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("Imgs")
        // The image lists are written through the same list adapters used for reading, so each
        // element goes out in the shape its element adapter produces.
        nullableListOfNullableImgAdapter.toJson(writer, value_.imgs)
        writer.name("IsFeedBack")
        nullableBooleanAdapter.toJson(writer, value_.isFeedBack)
        writer.name("SellTypeIng")
        nullableStringAdapter.toJson(writer, value_.sellTypeIng)
        writer.name("IsHot")
        nullableBooleanAdapter.toJson(writer, value_.isHot)
        writer.name("IsLooked")
        nullableBooleanAdapter.toJson(writer, value_.isLooked)
        writer.name("IsNoteOrPhoto")
        nullableBooleanAdapter.toJson(writer, value_.isNoteOrPhoto)
        writer.name("KeyId")
        nullableStringAdapter.toJson(writer, value_.keyId)
        writer.name("LookCount")
        nullableIntAdapter.toJson(writer, value_.lookCount)
        writer.name("MoPrice")
        nullableDoubleAdapter.toJson(writer, value_.moPrice)
        writer.name("MoRent")
        nullableDoubleAdapter.toJson(writer, value_.moRent)
        writer.name("Price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("PropertyNo")
        nullableStringAdapter.toJson(writer, value_.propertyNo)
        writer.name("Rent")
        nullableDoubleAdapter.toJson(writer, value_.rent)
        writer.name("SellType")
        nullableStringAdapter.toJson(writer, value_.sellType)
        writer.name("SourceKeyId")
        nullableStringAdapter.toJson(writer, value_.sourceKeyId)
        writer.name("Staff")
        nullableStaffInfoHeaderAdapter.toJson(writer, value_.staff)
        writer.name("TakeSeeDateTime")
        nullableStringAdapter.toJson(writer, value_.takeSeeDateTime)
        writer.name("Type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("OriginalValue")
        nullableStringAdapter.toJson(writer, value_.originalValue)
        writer.name("FinalValue")
        nullableStringAdapter.toJson(writer, value_.finalValue)
        writer.name("DecorationSituation")
        nullableStringAdapter.toJson(writer, value_.decorationSituation)
        writer.name("MonthlyPrice")
        nullableStringAdapter.toJson(writer, value_.monthlyPrice)
        writer.name("PropertyUsage")
        nullableStringAdapter.toJson(writer, value_.propertyUsage)
        writer.name("Parking")
        nullableStringAdapter.toJson(writer, value_.parking)
        writer.name("ActivityImg")
        nullableStringAdapter.toJson(writer, value_.activityImg)
        writer.endObject()
    }
}
