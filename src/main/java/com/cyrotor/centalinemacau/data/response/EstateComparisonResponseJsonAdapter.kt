/*
 * Converts between the JSON form of an estate comparison record and `EstateComparisonResponse`
 * objects. `fromJson` matches each incoming key against a fixed table of 70 names and hands its
 * value to one of five delegate adapters built once in the constructor. It then passes every
 * collected value to the constructor. `toJson` writes the fields back under the same JSON names
 * and in the same order, using the same delegates. Every field is nullable: keys missing from the
 * JSON come back as null, and unknown keys are skipped. The `EstatesPics` list is read and written
 * through whatever adapter Moshi resolves for that element type.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * All delegate lookups happen once, when the adapter is built, so a single instance can be reused
 * for every read and write.
 */
class EstateComparisonResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EstateComparisonResponse>() {
    /**
     * `selectName` returns a name's position in this list, and the `when` in `fromJson` maps those
     * positions to variables, so the two must change together. Inserting a name shifts every later
     * index. For example, "CarPark" is at index 6 and lands in `carPark`. Matching is exact and
     * case-sensitive, so a key "address" does not match "Address" and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Address", "Age", "Alias",
            "AvgPrice", "AvgPriceTo", "BuildFinshDate", "CarPark", "CompleteYear", "Contractor",
            "CountH", "CountT", "CountU", "CountZ", "CreateDateTime", "CreateUser", "DOM",
            "DeliveryTime", "Description", "DevCompany", "Developers", "District", "DwellingType",
            "EngineeringNumber", "EstateName", "EstateNameAbbr", "EstateNameSpell", "EstatesNo",
            "FloorRatio", "FurnishType", "GreenRatio", "GreenSquare", "HouseCount", "InDate",
            "IsAdd", "IsDelete", "IsEnable", "IsFirstHand", "IsRemove", "IsUpdate", "KeyId",
            "Label", "Latitude", "LayerHeight", "LockFlag", "Longitude", "ManageCompany", "MaxArea",
            "MinArea", "NatrueOfEstates", "Price", "PropertyNumber", "PropertyRightNature",
            "PropertyType", "PropertyUsage", "Region", "Remark", "Rent", "SEO_Description",
            "SEO_Keywords", "SEO_Title", "SaleStage", "Sellpoint", "SortIndex", "SourceFrom",
            "Square", "StaffId", "Type", "UpdateAt", "UpdateBy", "EstatesPics")

    /**
     * One adapter is shared by every `String?` field, not just `Address`; the label argument only
     * names the lookup. The standard string reader also accepts a JSON number and returns its
     * text, so a number under a String field does not fail.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "address")

    /**
     * Fields typed `Any?` take whatever the JSON holds. Moshi's object adapter yields a `Double`
     * for any number (12 becomes 12.0), a `Map` for an object, a `List` for an array, and null for
     * JSON null, so readers must cast with care.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
            moshi.adapter(Any::class.java, emptySet(), "age")

    /**
     * `javaObjectType` asks for the boxed `Integer` adapter, which turns JSON null into null
     * instead of failing. A fractional number such as 3.5 still throws `JsonDataException` when
     * read as an Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "carPark")

    /**
     * Accepts only JSON true, false or null. A 0 or 1 here throws `JsonDataException`, which is
     * why `IsDelete` goes through the Int adapter instead.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAdd")

    /**
     * Builds the `List<EstatesPics>` type so that Moshi's collection adapter reads each array
     * element with the element adapter. A JSON null for the whole array yields a null list.
     */
    private val nullableListOfEstatesPicsAdapter:
            JsonAdapter<List<EstateComparisonResponse.EstatesPics>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    EstateComparisonResponse.EstatesPics::class.java), emptySet(), "estatesPics")

    /**
     * The capacity of 46 matches the fixed text exactly: 21 characters for the prefix, 24 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("EstateComparisonResponse").append(')')
    }

    /**
     * The reader must be positioned at the start of an object, or `beginObject` throws. Each local
     * starts as null and stays null if its key never appears. If a key appears twice, the later
     * value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): EstateComparisonResponse {
        reader.beginObject()
        var address: String? = null
        var age: Any? = null
        var alias: Any? = null
        var avgPrice: Any? = null
        var avgPriceTo: Any? = null
        var buildFinshDate: Any? = null
        var carPark: Int? = null
        var completeYear: String? = null
        var contractor: String? = null
        var countH: Int? = null
        var countT: Int? = null
        var countU: String? = null
        var countZ: String? = null
        var createDateTime: String? = null
        var createUser: Any? = null
        var dom: Any? = null
        var deliveryTime: String? = null
        var description: String? = null
        var devCompany: String? = null
        var developers: String? = null
        var district: String? = null
        var dwellingType: Any? = null
        var engineeringNumber: String? = null
        var estateName: String? = null
        var estateNameAbbr: Any? = null
        var estateNameSpell: Any? = null
        var estatesNo: String? = null
        var floorRatio: Any? = null
        var furnishType: Int? = null
        var greenRatio: Any? = null
        var greenSquare: Any? = null
        var houseCount: Int? = null
        var inDate: String? = null
        var isAdd: Boolean? = null
        var isDelete: Int? = null
        var isEnable: Boolean? = null
        var isFirstHand: Boolean? = null
        var isRemove: Boolean? = null
        var isUpdate: Boolean? = null
        var keyId: String? = null
        var label: Any? = null
        var latitude: String? = null
        var layerHeight: String? = null
        var lockFlag: Any? = null
        var longitude: String? = null
        var manageCompany: String? = null
        var maxArea: String? = null
        var minArea: String? = null
        var natrueOfEstates: String? = null
        var price: Any? = null
        var propertyNumber: String? = null
        var propertyRightNature: String? = null
        var propertyType: Any? = null
        var propertyUsage: String? = null
        var region: String? = null
        var remark: String? = null
        var rent: Any? = null
        var seoDescription: String? = null
        var seoKeywords: Any? = null
        var seoTitle: String? = null
        var saleStage: String? = null
        var sellPoint: String? = null
        var sortIndex: Int? = null
        var sourceFrom: String? = null
        var square: Any? = null
        var staffId: String? = null
        var type: String? = null
        var updateAt: String? = null
        var updateBy: Any? = null
        var estatesPics: List<EstateComparisonResponse.EstatesPics>? = null
        // Key order in the input does not matter, because each name is looked up in `options`
        // rather than read by position.
        while (reader.hasNext()) {
            // The result is an index from 0 to 69 or -1. Those 71 cases cover every possible
            // return, so the `when` needs no `else` branch.
            when (reader.selectName(options)) {
                0 -> address = nullableStringAdapter.fromJson(reader)
                1 -> age = nullableAnyAdapter.fromJson(reader)
                2 -> alias = nullableAnyAdapter.fromJson(reader)
                3 -> avgPrice = nullableAnyAdapter.fromJson(reader)
                4 -> avgPriceTo = nullableAnyAdapter.fromJson(reader)
                5 -> buildFinshDate = nullableAnyAdapter.fromJson(reader)
                6 -> carPark = nullableIntAdapter.fromJson(reader)
                7 -> completeYear = nullableStringAdapter.fromJson(reader)
                8 -> contractor = nullableStringAdapter.fromJson(reader)
                9 -> countH = nullableIntAdapter.fromJson(reader)
                10 -> countT = nullableIntAdapter.fromJson(reader)
                // `CountH` and `CountT` are read as Int, while `CountU` and `CountZ` are read as
                // String. A JSON value 5 becomes the Int 5 in `countH` but the String "5" in
                // `countU`.
                11 -> countU = nullableStringAdapter.fromJson(reader)
                12 -> countZ = nullableStringAdapter.fromJson(reader)
                13 -> createDateTime = nullableStringAdapter.fromJson(reader)
                14 -> createUser = nullableAnyAdapter.fromJson(reader)
                // The JSON key "DOM" is held in `dom` and passed to the property `dOM`. All three
                // spellings differ, so a rename must keep them aligned.
                15 -> dom = nullableAnyAdapter.fromJson(reader)
                16 -> deliveryTime = nullableStringAdapter.fromJson(reader)
                17 -> description = nullableStringAdapter.fromJson(reader)
                18 -> devCompany = nullableStringAdapter.fromJson(reader)
                19 -> developers = nullableStringAdapter.fromJson(reader)
                20 -> district = nullableStringAdapter.fromJson(reader)
                21 -> dwellingType = nullableAnyAdapter.fromJson(reader)
                22 -> engineeringNumber = nullableStringAdapter.fromJson(reader)
                23 -> estateName = nullableStringAdapter.fromJson(reader)
                24 -> estateNameAbbr = nullableAnyAdapter.fromJson(reader)
                25 -> estateNameSpell = nullableAnyAdapter.fromJson(reader)
                26 -> estatesNo = nullableStringAdapter.fromJson(reader)
                27 -> floorRatio = nullableAnyAdapter.fromJson(reader)
                28 -> furnishType = nullableIntAdapter.fromJson(reader)
                29 -> greenRatio = nullableAnyAdapter.fromJson(reader)
                30 -> greenSquare = nullableAnyAdapter.fromJson(reader)
                31 -> houseCount = nullableIntAdapter.fromJson(reader)
                32 -> inDate = nullableStringAdapter.fromJson(reader)
                33 -> isAdd = nullableBooleanAdapter.fromJson(reader)
                // `IsDelete` is read as a number, unlike the other Is keys, which are booleans; a
                // JSON true here throws.
                34 -> isDelete = nullableIntAdapter.fromJson(reader)
                35 -> isEnable = nullableBooleanAdapter.fromJson(reader)
                36 -> isFirstHand = nullableBooleanAdapter.fromJson(reader)
                37 -> isRemove = nullableBooleanAdapter.fromJson(reader)
                38 -> isUpdate = nullableBooleanAdapter.fromJson(reader)
                39 -> keyId = nullableStringAdapter.fromJson(reader)
                40 -> label = nullableAnyAdapter.fromJson(reader)
                // Coordinates are kept as text. A JSON number such as 22.5 is returned by the
                // string reader as "22.5", with no rounding.
                41 -> latitude = nullableStringAdapter.fromJson(reader)
                42 -> layerHeight = nullableStringAdapter.fromJson(reader)
                43 -> lockFlag = nullableAnyAdapter.fromJson(reader)
                44 -> longitude = nullableStringAdapter.fromJson(reader)
                45 -> manageCompany = nullableStringAdapter.fromJson(reader)
                46 -> maxArea = nullableStringAdapter.fromJson(reader)
                47 -> minArea = nullableStringAdapter.fromJson(reader)
                48 -> natrueOfEstates = nullableStringAdapter.fromJson(reader)
                49 -> price = nullableAnyAdapter.fromJson(reader)
                50 -> propertyNumber = nullableStringAdapter.fromJson(reader)
                51 -> propertyRightNature = nullableStringAdapter.fromJson(reader)
                52 -> propertyType = nullableAnyAdapter.fromJson(reader)
                53 -> propertyUsage = nullableStringAdapter.fromJson(reader)
                54 -> region = nullableStringAdapter.fromJson(reader)
                55 -> remark = nullableStringAdapter.fromJson(reader)
                56 -> rent = nullableAnyAdapter.fromJson(reader)
                // The three "SEO_" keys are held in `seo*` locals and passed to `sEO*` properties,
                // so renames must touch the options, the locals and the constructor arguments.
                57 -> seoDescription = nullableStringAdapter.fromJson(reader)
                58 -> seoKeywords = nullableAnyAdapter.fromJson(reader)
                59 -> seoTitle = nullableStringAdapter.fromJson(reader)
                60 -> saleStage = nullableStringAdapter.fromJson(reader)
                61 -> sellPoint = nullableStringAdapter.fromJson(reader)
                62 -> sortIndex = nullableIntAdapter.fromJson(reader)
                63 -> sourceFrom = nullableStringAdapter.fromJson(reader)
                64 -> square = nullableAnyAdapter.fromJson(reader)
                65 -> staffId = nullableStringAdapter.fromJson(reader)
                66 -> type = nullableStringAdapter.fromJson(reader)
                67 -> updateAt = nullableStringAdapter.fromJson(reader)
                68 -> updateBy = nullableAnyAdapter.fromJson(reader)
                // This is the only nested structure. Each element is fully read by the element
                // adapter before the loop asks for the next name.
                69 -> estatesPics = nullableListOfEstatesPicsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // When `selectName` returns -1 it leaves the name unconsumed, so `skipName`
                    // has to run first. `skipValue` then discards the whole value, including any
                    // nested object or array. Without it, the next `selectName` would meet a value
                    // where a name is expected.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object so that an
        // enclosing reader, such as a list adapter, can continue.
        reader.endObject()
        // Every property is passed explicitly, so a missing key yields null even where the class
        // might declare a different default.
        return EstateComparisonResponse(
                address = address,
                age = age,
                alias = alias,
                avgPrice = avgPrice,
                avgPriceTo = avgPriceTo,
                buildFinshDate = buildFinshDate,
                carPark = carPark,
                completeYear = completeYear,
                contractor = contractor,
                countH = countH,
                countT = countT,
                countU = countU,
                countZ = countZ,
                createDateTime = createDateTime,
                createUser = createUser,
                dOM = dom,
                deliveryTime = deliveryTime,
                description = description,
                devCompany = devCompany,
                developers = developers,
                district = district,
                dwellingType = dwellingType,
                engineeringNumber = engineeringNumber,
                estateName = estateName,
                estateNameAbbr = estateNameAbbr,
                estateNameSpell = estateNameSpell,
                estatesNo = estatesNo,
                floorRatio = floorRatio,
                furnishType = furnishType,
                greenRatio = greenRatio,
                greenSquare = greenSquare,
                houseCount = houseCount,
                inDate = inDate,
                isAdd = isAdd,
                isDelete = isDelete,
                isEnable = isEnable,
                isFirstHand = isFirstHand,
                isRemove = isRemove,
                isUpdate = isUpdate,
                keyId = keyId,
                label = label,
                latitude = latitude,
                layerHeight = layerHeight,
                lockFlag = lockFlag,
                longitude = longitude,
                manageCompany = manageCompany,
                maxArea = maxArea,
                minArea = minArea,
                natrueOfEstates = natrueOfEstates,
                price = price,
                propertyNumber = propertyNumber,
                propertyRightNature = propertyRightNature,
                propertyType = propertyType,
                propertyUsage = propertyUsage,
                region = region,
                remark = remark,
                rent = rent,
                sEODescription = seoDescription,
                sEOKeywords = seoKeywords,
                sEOTitle = seoTitle,
                saleStage = saleStage,
                sellPoint = sellPoint,
                sortIndex = sortIndex,
                sourceFrom = sourceFrom,
                square = square,
                staffId = staffId,
                type = type,
                updateAt = updateAt,
                updateBy = updateBy,
                estatesPics = estatesPics
        )
    }

    /**
     * A null record throws instead of writing JSON null; callers that need null support must use
     * the `nullSafe()` wrapper named in the message. Each field is written even when it is null.
     */
    override fun toJson(writer: JsonWriter, response: EstateComparisonResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as `options`. Reading does not depend on that order,
        // but a round trip reproduces it.
        writer.beginObject()
        writer.name("Address")
        // With Moshi's default `serializeNulls` of false, a null value makes the writer drop the
        // pending name, so null fields are left out of the output. A writer with `serializeNulls`
        // enabled writes "Address": null instead.
        nullableStringAdapter.toJson(writer, response.address)
        writer.name("Age")
        nullableAnyAdapter.toJson(writer, response.age)
        writer.name("Alias")
        nullableAnyAdapter.toJson(writer, response.alias)
        writer.name("AvgPrice")
        nullableAnyAdapter.toJson(writer, response.avgPrice)
        writer.name("AvgPriceTo")
        nullableAnyAdapter.toJson(writer, response.avgPriceTo)
        writer.name("BuildFinshDate")
        nullableAnyAdapter.toJson(writer, response.buildFinshDate)
        writer.name("CarPark")
        nullableIntAdapter.toJson(writer, response.carPark)
        writer.name("CompleteYear")
        nullableStringAdapter.toJson(writer, response.completeYear)
        writer.name("Contractor")
        nullableStringAdapter.toJson(writer, response.contractor)
        writer.name("CountH")
        nullableIntAdapter.toJson(writer, response.countH)
        writer.name("CountT")
        nullableIntAdapter.toJson(writer, response.countT)
        writer.name("CountU")
        nullableStringAdapter.toJson(writer, response.countU)
        writer.name("CountZ")
        nullableStringAdapter.toJson(writer, response.countZ)
        writer.name("CreateDateTime")
        nullableStringAdapter.toJson(writer, response.createDateTime)
        writer.name("CreateUser")
        nullableAnyAdapter.toJson(writer, response.createUser)
        // The property `dOM` goes back out under "DOM", mirroring the mapping in `fromJson`.
        writer.name("DOM")
        nullableAnyAdapter.toJson(writer, response.dOM)
        writer.name("DeliveryTime")
        nullableStringAdapter.toJson(writer, response.deliveryTime)
        writer.name("Description")
        nullableStringAdapter.toJson(writer, response.description)
        writer.name("DevCompany")
        nullableStringAdapter.toJson(writer, response.devCompany)
        writer.name("Developers")
        nullableStringAdapter.toJson(writer, response.developers)
        writer.name("District")
        nullableStringAdapter.toJson(writer, response.district)
        writer.name("DwellingType")
        nullableAnyAdapter.toJson(writer, response.dwellingType)
        writer.name("EngineeringNumber")
        nullableStringAdapter.toJson(writer, response.engineeringNumber)
        writer.name("EstateName")
        nullableStringAdapter.toJson(writer, response.estateName)
        writer.name("EstateNameAbbr")
        nullableAnyAdapter.toJson(writer, response.estateNameAbbr)
        writer.name("EstateNameSpell")
        nullableAnyAdapter.toJson(writer, response.estateNameSpell)
        writer.name("EstatesNo")
        nullableStringAdapter.toJson(writer, response.estatesNo)
        writer.name("FloorRatio")
        nullableAnyAdapter.toJson(writer, response.floorRatio)
        writer.name("FurnishType")
        nullableIntAdapter.toJson(writer, response.furnishType)
        writer.name("GreenRatio")
        nullableAnyAdapter.toJson(writer, response.greenRatio)
        writer.name("GreenSquare")
        nullableAnyAdapter.toJson(writer, response.greenSquare)
        writer.name("HouseCount")
        nullableIntAdapter.toJson(writer, response.houseCount)
        writer.name("InDate")
        nullableStringAdapter.toJson(writer, response.inDate)
        writer.name("IsAdd")
        nullableBooleanAdapter.toJson(writer, response.isAdd)
        writer.name("IsDelete")
        // Written as a number, matching how it is read, so a round trip keeps its Int type.
        nullableIntAdapter.toJson(writer, response.isDelete)
        writer.name("IsEnable")
        nullableBooleanAdapter.toJson(writer, response.isEnable)
        writer.name("IsFirstHand")
        nullableBooleanAdapter.toJson(writer, response.isFirstHand)
        writer.name("IsRemove")
        nullableBooleanAdapter.toJson(writer, response.isRemove)
        writer.name("IsUpdate")
        nullableBooleanAdapter.toJson(writer, response.isUpdate)
        writer.name("KeyId")
        nullableStringAdapter.toJson(writer, response.keyId)
        writer.name("Label")
        nullableAnyAdapter.toJson(writer, response.label)
        writer.name("Latitude")
        nullableStringAdapter.toJson(writer, response.latitude)
        writer.name("LayerHeight")
        nullableStringAdapter.toJson(writer, response.layerHeight)
        writer.name("LockFlag")
        nullableAnyAdapter.toJson(writer, response.lockFlag)
        writer.name("Longitude")
        nullableStringAdapter.toJson(writer, response.longitude)
        writer.name("ManageCompany")
        nullableStringAdapter.toJson(writer, response.manageCompany)
        writer.name("MaxArea")
        nullableStringAdapter.toJson(writer, response.maxArea)
        writer.name("MinArea")
        nullableStringAdapter.toJson(writer, response.minArea)
        writer.name("NatrueOfEstates")
        nullableStringAdapter.toJson(writer, response.natrueOfEstates)
        writer.name("Price")
        nullableAnyAdapter.toJson(writer, response.price)
        writer.name("PropertyNumber")
        nullableStringAdapter.toJson(writer, response.propertyNumber)
        writer.name("PropertyRightNature")
        nullableStringAdapter.toJson(writer, response.propertyRightNature)
        writer.name("PropertyType")
        nullableAnyAdapter.toJson(writer, response.propertyType)
        writer.name("PropertyUsage")
        nullableStringAdapter.toJson(writer, response.propertyUsage)
        writer.name("Region")
        nullableStringAdapter.toJson(writer, response.region)
        writer.name("Remark")
        nullableStringAdapter.toJson(writer, response.remark)
        writer.name("Rent")
        nullableAnyAdapter.toJson(writer, response.rent)
        // The properties `sEODescription`, `sEOKeywords` and `sEOTitle` are written back under
        // their underscored JSON names.
        writer.name("SEO_Description")
        nullableStringAdapter.toJson(writer, response.sEODescription)
        writer.name("SEO_Keywords")
        nullableAnyAdapter.toJson(writer, response.sEOKeywords)
        writer.name("SEO_Title")
        nullableStringAdapter.toJson(writer, response.sEOTitle)
        writer.name("SaleStage")
        nullableStringAdapter.toJson(writer, response.saleStage)
        writer.name("Sellpoint")
        nullableStringAdapter.toJson(writer, response.sellPoint)
        writer.name("SortIndex")
        nullableIntAdapter.toJson(writer, response.sortIndex)
        writer.name("SourceFrom")
        nullableStringAdapter.toJson(writer, response.sourceFrom)
        writer.name("Square")
        nullableAnyAdapter.toJson(writer, response.square)
        writer.name("StaffId")
        nullableStringAdapter.toJson(writer, response.staffId)
        writer.name("Type")
        nullableStringAdapter.toJson(writer, response.type)
        writer.name("UpdateAt")
        nullableStringAdapter.toJson(writer, response.updateAt)
        writer.name("UpdateBy")
        nullableAnyAdapter.toJson(writer, response.updateBy)
        writer.name("EstatesPics")
        // The list is written as a JSON array through the element adapter; a null list follows the
        // same null rule as the other fields.
        nullableListOfEstatesPicsAdapter.toJson(writer, response.estatesPics)
        // Closes the object opened at the start. The writer would reject further names or a
        // document end while this object is still open.
        writer.endObject()
    }
}
