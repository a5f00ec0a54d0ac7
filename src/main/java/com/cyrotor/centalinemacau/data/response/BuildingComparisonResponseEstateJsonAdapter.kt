/*
 * Converts in both directions, using Moshi, between JSON objects with capitalised keys such as
 * "Address" and "EstateName" and BuildingComparisonResponseEstate values. Reading makes a single
 * pass. fromJson matches each key against the precomputed options table and dispatches on the
 * returned index to one of five shared per-type adapters. It builds the object once the closing
 * brace is reached. Writing walks the properties in the same order and names every key explicitly,
 * so the options list, the index arms in fromJson and the names written in toJson must stay
 * aligned.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Every field is assigned once in the constructor from the supplied Moshi and never changed
 * afterwards, so fromJson and toJson only read shared state.
 */
class BuildingComparisonResponseEstateJsonAdapter(moshi: Moshi) : JsonAdapter<BuildingComparisonResponseEstate>() {

    /**
     * selectName returns the position of the matched key in this list, so position is the contract
     * with the when arms in fromJson. For example, "CarPark" sits at index 6 and arm 6 stores into
     * carPark. Inserting a key anywhere shifts every later index and requires renumbering those
     * arms. Matching is exact and case-sensitive, so spellings such as "BuildFinshDate",
     * "NatrueOfEstates" and "Sellpoint" must stay exactly as the JSON carries them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Address", "Age", "Alias", "AvgPrice", "AvgPriceTo",
            "BuildFinshDate", "CarPark", "CompleteYear", "Contractor", "CountH",
            "CountT", "CountU", "CountZ", "CreateDateTime", "CreateUser", "DOM",
            "DeliveryTime", "Description", "DevCompany", "Developers", "District",
            "DwellingType", "EngineeringNumber", "EstateName", "EstateNameAbbr",
            "EstateNameSpell", "EstatesNo", "FloorRatio", "FurnishType", "GreenRatio",
            "GreenSquare", "HouseCount", "InDate", "IsAdd", "IsDelete", "IsEnable",
            "IsFirstHand", "IsRemove", "IsUpdate", "KeyId", "Label", "Latitude",
            "LayerHeight", "LockFlag", "Longitude", "ManageCompany", "MaxArea",
            "MgtPrice", "MinArea", "NatrueOfEstates", "Price", "PropertyNumber",
            "PropertyRightNature", "PropertyType", "PropertyUsage", "Region", "Remark",
            "Rent", "Responsibility", "SEO_Description", "SEO_Keywords", "SEO_Title",
            "SaleStage", "Sellpoint", "SortIndex", "SourceFrom", "Square", "StaffId",
            "Statute", "Type", "UnitPrice", "UpdateAt", "UpdateBy"
        )

    /**
     * One adapter per value type is shared by all properties of that type. The trailing name is
     * only the first property using it; Moshi uses it to describe a failed adapter lookup, not to
     * read or write.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "address")

    /**
     * Reads whatever JSON value appears using Moshi's generic handling: objects become maps,
     * arrays become lists, strings stay strings and numbers become Double, so "Age": 12 arrives as
     * 12.0. When writing, it picks an adapter from the value's runtime class.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "age")

    /**
     * javaObjectType requests the boxed java.lang.Double so the adapter can carry null, and the
     * same holds for the Int and Boolean adapters below. A JSON null therefore yields null rather
     * than an exception.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "avgPrice")

    /**
     * Reads through nextInt, so a value with a fractional part such as 2.5, or one outside the Int
     * range, fails with a JsonDataException rather than being rounded or clamped.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "carPark")

    /**
     * Expects JSON true or false; a number such as 0 or 1 under these keys is not converted and
     * fails the read.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAdd")


    /**
     * Each local starts as null and keeps that value if its key never appears, so a missing key
     * and an explicit JSON null give the same result. If a key appears twice, the later value
     * overwrites the earlier one. The reader must be positioned at an object, because a top-level
     * JSON null fails in beginObject; nullable reads therefore go through nullSafe().
     */
    override fun fromJson(reader: JsonReader): BuildingComparisonResponseEstate {
        var address: String? = null
        var age: Any? = null
        var alias: Any? = null
        var avgPrice: Double? = null
        var avgPriceTo: Any? = null
        var buildFinshDate: Any? = null
        var carPark: Int? = null
        var completeYear: String? = null
        var contractor: Any? = null
        var countH: Int? = null
        var countT: Int? = null
        // CountU and CountZ are held as strings while CountH and CountT are Int. The String
        // adapter reads through nextString, so a numeric JSON value such as 5 arrives as the text
        // "5".
        var countU: String? = null
        var countZ: String? = null
        var createDateTime: String? = null
        var createUser: Any? = null
        // The local is dOM, as is the constructor parameter; the JSON key is "DOM".
        var dOM: Any? = null
        var deliveryTime: String? = null
        var description: String? = null
        var devCompany: String? = null
        var developers: String? = null
        var district: String? = null
        var dwellingType: Any? = null
        var engineeringNumber: Any? = null
        var estateName: String? = null
        var estateNameAbbr: Any? = null
        var estateNameSpell: String? = null
        var estatesNo: String? = null
        var floorRatio: Any? = null
        var furnishType: Int? = null
        var greenRatio: Any? = null
        var greenSquare: String? = null
        var houseCount: Int? = null
        var inDate: String? = null
        var isAdd: Boolean? = null
        // IsDelete is the one Is-prefixed key held as an Int rather than a Boolean, both here and
        // when writing.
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
        var maxArea: Int? = null
        var mgtPrice: Double? = null
        var minArea: Int? = null
        var natrueOfEstates: Any? = null
        var price: String? = null
        var propertyNumber: Any? = null
        var propertyRightNature: String? = null
        var propertyType: Any? = null
        var propertyUsage: String? = null
        var region: String? = null
        var remark: String? = null
        var rent: Any? = null
        var responsibility: Any? = null
        // The JSON keys contain underscores, but the class properties are sEODescription,
        // sEOKeywords and sEOTitle, so the mapping between them is spelled out both here and in
        // toJson.
        var seo_Description: String? = null
        var seo_Keywords: String? = null
        var seo_Title: String? = null
        var saleStage: Any? = null
        var sellPoint: String? = null
        var sortIndex: Int? = null
        var sourceFrom: String? = null
        var square: Any? = null
        var staffId: String? = null
        var statute: Any? = null
        var type: String? = null
        var unitPrice: Any? = null
        var updateAt: String? = null
        var updateBy: Any? = null

        // with(reader) lets the loop call beginObject, hasNext and selectName directly. Inside the
        // arms, this is the reader, so each delegate adapter consumes the value at the current
        // position.
        with(reader) {
            beginObject()
            // hasNext turns false at the closing brace, so the loop ends after the last key
            // whatever order the keys arrive in. An empty object {} yields an instance with every
            // property null.
            while (hasNext()) {
                // On a match, selectName consumes the name and leaves the reader on its value,
                // which the arm's adapter then reads. For an unknown key it returns -1 without
                // consuming the name, which is why that arm calls skipName before skipValue.
                // skipValue also passes over a nested object or array in one step.
                when (selectName(options)) {
                    0 -> address = nullableStringAdapter.fromJson(this)
                    1 -> age = nullableAnyAdapter.fromJson(this)
                    2 -> alias = nullableAnyAdapter.fromJson(this)
                    3 -> avgPrice = nullableDoubleAdapter.fromJson(this)
                    4 -> avgPriceTo = nullableAnyAdapter.fromJson(this)
                    5 -> buildFinshDate = nullableAnyAdapter.fromJson(this)
                    6 -> carPark = nullableIntAdapter.fromJson(this)
                    7 -> completeYear = nullableStringAdapter.fromJson(this)
                    8 -> contractor = nullableAnyAdapter.fromJson(this)
                    9 -> countH = nullableIntAdapter.fromJson(this)
                    10 -> countT = nullableIntAdapter.fromJson(this)
                    11 -> countU = nullableStringAdapter.fromJson(this)
                    12 -> countZ = nullableStringAdapter.fromJson(this)
                    13 -> createDateTime = nullableStringAdapter.fromJson(this)
                    14 -> createUser = nullableAnyAdapter.fromJson(this)
                    15 -> dOM = nullableAnyAdapter.fromJson(this)
                    16 -> deliveryTime = nullableStringAdapter.fromJson(this)
                    17 -> description = nullableStringAdapter.fromJson(this)
                    18 -> devCompany = nullableStringAdapter.fromJson(this)
                    19 -> developers = nullableStringAdapter.fromJson(this)
                    20 -> district = nullableStringAdapter.fromJson(this)
                    21 -> dwellingType = nullableAnyAdapter.fromJson(this)
                    22 -> engineeringNumber = nullableAnyAdapter.fromJson(this)
                    23 -> estateName = nullableStringAdapter.fromJson(this)
                    24 -> estateNameAbbr = nullableAnyAdapter.fromJson(this)
                    25 -> estateNameSpell = nullableStringAdapter.fromJson(this)
                    26 -> estatesNo = nullableStringAdapter.fromJson(this)
                    27 -> floorRatio = nullableAnyAdapter.fromJson(this)
                    28 -> furnishType = nullableIntAdapter.fromJson(this)
                    29 -> greenRatio = nullableAnyAdapter.fromJson(this)
                    30 -> greenSquare = nullableStringAdapter.fromJson(this)
                    31 -> houseCount = nullableIntAdapter.fromJson(this)
                    32 -> inDate = nullableStringAdapter.fromJson(this)
                    33 -> isAdd = nullableBooleanAdapter.fromJson(this)
                    34 -> isDelete = nullableIntAdapter.fromJson(this)
                    35 -> isEnable = nullableBooleanAdapter.fromJson(this)
                    36 -> isFirstHand = nullableBooleanAdapter.fromJson(this)
                    37 -> isRemove = nullableBooleanAdapter.fromJson(this)
                    38 -> isUpdate = nullableBooleanAdapter.fromJson(this)
                    39 -> keyId = nullableStringAdapter.fromJson(this)
                    40 -> label = nullableAnyAdapter.fromJson(this)
                    41 -> latitude = nullableStringAdapter.fromJson(this)
                    42 -> layerHeight = nullableStringAdapter.fromJson(this)
                    43 -> lockFlag = nullableAnyAdapter.fromJson(this)
                    44 -> longitude = nullableStringAdapter.fromJson(this)
                    45 -> manageCompany = nullableStringAdapter.fromJson(this)
                    46 -> maxArea = nullableIntAdapter.fromJson(this)
                    47 -> mgtPrice = nullableDoubleAdapter.fromJson(this)
                    48 -> minArea = nullableIntAdapter.fromJson(this)
                    49 -> natrueOfEstates = nullableAnyAdapter.fromJson(this)
                    50 -> price = nullableStringAdapter.fromJson(this)
                    51 -> propertyNumber = nullableAnyAdapter.fromJson(this)
                    52 -> propertyRightNature = nullableStringAdapter.fromJson(this)
                    53 -> propertyType = nullableAnyAdapter.fromJson(this)
                    54 -> propertyUsage = nullableStringAdapter.fromJson(this)
                    55 -> region = nullableStringAdapter.fromJson(this)
                    56 -> remark = nullableStringAdapter.fromJson(this)
                    57 -> rent = nullableAnyAdapter.fromJson(this)
                    58 -> responsibility = nullableAnyAdapter.fromJson(this)
                    59 -> seo_Description = nullableStringAdapter.fromJson(this)
                    60 -> seo_Keywords = nullableStringAdapter.fromJson(this)
                    61 -> seo_Title = nullableStringAdapter.fromJson(this)
                    62 -> saleStage = nullableAnyAdapter.fromJson(this)
                    63 -> sellPoint = nullableStringAdapter.fromJson(this)
                    64 -> sortIndex = nullableIntAdapter.fromJson(this)
                    65 -> sourceFrom = nullableStringAdapter.fromJson(this)
                    66 -> square = nullableAnyAdapter.fromJson(this)
                    67 -> staffId = nullableStringAdapter.fromJson(this)
                    68 -> statute = nullableAnyAdapter.fromJson(this)
                    69 -> type = nullableStringAdapter.fromJson(this)
                    70 -> unitPrice = nullableAnyAdapter.fromJson(this)
                    71 -> updateAt = nullableStringAdapter.fromJson(this)
                    72 -> updateBy = nullableAnyAdapter.fromJson(this)
                    -1 -> { skipName(); skipValue() }
                }
            }
            // Consumes the closing brace so the caller's reader continues after this object, for
            // example with the next element of an enclosing array.
            endObject()
            // No property is checked for presence before construction, so the instance is built
            // even from an object with no recognised keys, with nulls passed for everything
            // absent.
            return BuildingComparisonResponseEstate(
                address = address, age = age, alias = alias,
                avgPrice = avgPrice, avgPriceTo = avgPriceTo,
                buildFinshDate = buildFinshDate, carPark = carPark,
                completeYear = completeYear, contractor = contractor,
                countH = countH, countT = countT, countU = countU,
                countZ = countZ, createDateTime = createDateTime, createUser = createUser,
                dOM = dOM, deliveryTime = deliveryTime, description = description,
                devCompany = devCompany, developers = developers, district = district,
                dwellingType = dwellingType, engineeringNumber = engineeringNumber,
                estateName = estateName, estateNameAbbr = estateNameAbbr,
                estateNameSpell = estateNameSpell, estatesNo = estatesNo,
                floorRatio = floorRatio, furnishType = furnishType,
                greenRatio = greenRatio, greenSquare = greenSquare,
                houseCount = houseCount, inDate = inDate,
                isAdd = isAdd, isDelete = isDelete, isEnable = isEnable,
                isFirstHand = isFirstHand, isRemove = isRemove, isUpdate = isUpdate,
                keyId = keyId, label = label, latitude = latitude,
                layerHeight = layerHeight, lockFlag = lockFlag, longitude = longitude,
                manageCompany = manageCompany, maxArea = maxArea,
                mgtPrice = mgtPrice, minArea = minArea, natrueOfEstates = natrueOfEstates,
                price = price, propertyNumber = propertyNumber,
                propertyRightNature = propertyRightNature, propertyType = propertyType,
                propertyUsage = propertyUsage, region = region,
                remark = remark, rent = rent,
                responsibility = responsibility, sEODescription = seo_Description,
                sEOKeywords = seo_Keywords, sEOTitle = seo_Title,
                saleStage = saleStage, sellPoint = sellPoint, sortIndex = sortIndex,
                sourceFrom = sourceFrom, square = square, staffId = staffId,
                statute = statute, type = type, unitPrice = unitPrice,
                updateAt = updateAt, updateBy = updateBy
            )
        }
    }

    /**
     * Writes the properties in the same order, and with the same key names, as the options table,
     * so output read back through fromJson restores each property. Values in Any properties come
     * back in Moshi's generic form: an Int age of 5 is written as 5 and read back as 5.0.
     */
    override fun toJson(writer: JsonWriter, value: BuildingComparisonResponseEstate?) {
        // A null instance is rejected rather than written as JSON null; null support comes from
        // the adapter's nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named even when its value is null. Whether the null actually appears
        // depends on the writer's serializeNulls setting; with it off, the pending name is dropped
        // together with the null value.
        writer.beginObject()
        writer.name("Address"); nullableStringAdapter.toJson(writer, value.address)
        writer.name("Age"); nullableAnyAdapter.toJson(writer, value.age)
        writer.name("Alias"); nullableAnyAdapter.toJson(writer, value.alias)
        writer.name("AvgPrice"); nullableDoubleAdapter.toJson(writer, value.avgPrice)
        writer.name("AvgPriceTo"); nullableAnyAdapter.toJson(writer, value.avgPriceTo)
        writer.name("BuildFinshDate"); nullableAnyAdapter.toJson(writer, value.buildFinshDate)
        writer.name("CarPark"); nullableIntAdapter.toJson(writer, value.carPark)
        writer.name("CompleteYear"); nullableStringAdapter.toJson(writer, value.completeYear)
        writer.name("Contractor"); nullableAnyAdapter.toJson(writer, value.contractor)
        writer.name("CountH"); nullableIntAdapter.toJson(writer, value.countH)
        writer.name("CountT"); nullableIntAdapter.toJson(writer, value.countT)
        writer.name("CountU"); nullableStringAdapter.toJson(writer, value.countU)
        writer.name("CountZ"); nullableStringAdapter.toJson(writer, value.countZ)
        writer.name("CreateDateTime"); nullableStringAdapter.toJson(writer, value.createDateTime)
        writer.name("CreateUser"); nullableAnyAdapter.toJson(writer, value.createUser)
        writer.name("DOM"); nullableAnyAdapter.toJson(writer, value.dOM)
        writer.name("DeliveryTime"); nullableStringAdapter.toJson(writer, value.deliveryTime)
        writer.name("Description"); nullableStringAdapter.toJson(writer, value.description)
        writer.name("DevCompany"); nullableStringAdapter.toJson(writer, value.devCompany)
        writer.name("Developers"); nullableStringAdapter.toJson(writer, value.developers)
        writer.name("District"); nullableStringAdapter.toJson(writer, value.district)
        writer.name("DwellingType"); nullableAnyAdapter.toJson(writer, value.dwellingType)
        writer.name("EngineeringNumber"); nullableAnyAdapter.toJson(writer, value.engineeringNumber)
        writer.name("EstateName"); nullableStringAdapter.toJson(writer, value.estateName)
        writer.name("EstateNameAbbr"); nullableAnyAdapter.toJson(writer, value.estateNameAbbr)
        writer.name("EstateNameSpell"); nullableStringAdapter.toJson(writer, value.estateNameSpell)
        writer.name("EstatesNo"); nullableStringAdapter.toJson(writer, value.estatesNo)
        writer.name("FloorRatio"); nullableAnyAdapter.toJson(writer, value.floorRatio)
        writer.name("FurnishType"); nullableIntAdapter.toJson(writer, value.furnishType)
        writer.name("GreenRatio"); nullableAnyAdapter.toJson(writer, value.greenRatio)
        writer.name("GreenSquare"); nullableStringAdapter.toJson(writer, value.greenSquare)
        writer.name("HouseCount"); nullableIntAdapter.toJson(writer, value.houseCount)
        writer.name("InDate"); nullableStringAdapter.toJson(writer, value.inDate)
        writer.name("IsAdd"); nullableBooleanAdapter.toJson(writer, value.isAdd)
        // Written as a number, mirroring how fromJson reads IsDelete.
        writer.name("IsDelete"); nullableIntAdapter.toJson(writer, value.isDelete)
        writer.name("IsEnable"); nullableBooleanAdapter.toJson(writer, value.isEnable)
        writer.name("IsFirstHand"); nullableBooleanAdapter.toJson(writer, value.isFirstHand)
        writer.name("IsRemove"); nullableBooleanAdapter.toJson(writer, value.isRemove)
        writer.name("IsUpdate"); nullableBooleanAdapter.toJson(writer, value.isUpdate)
        writer.name("KeyId"); nullableStringAdapter.toJson(writer, value.keyId)
        writer.name("Label"); nullableAnyAdapter.toJson(writer, value.label)
        writer.name("Latitude"); nullableStringAdapter.toJson(writer, value.latitude)
        writer.name("LayerHeight"); nullableStringAdapter.toJson(writer, value.layerHeight)
        writer.name("LockFlag"); nullableAnyAdapter.toJson(writer, value.lockFlag)
        writer.name("Longitude"); nullableStringAdapter.toJson(writer, value.longitude)
        writer.name("ManageCompany"); nullableStringAdapter.toJson(writer, value.manageCompany)
        writer.name("MaxArea"); nullableIntAdapter.toJson(writer, value.maxArea)
        writer.name("MgtPrice"); nullableDoubleAdapter.toJson(writer, value.mgtPrice)
        writer.name("MinArea"); nullableIntAdapter.toJson(writer, value.minArea)
        writer.name("NatrueOfEstates"); nullableAnyAdapter.toJson(writer, value.natrueOfEstates)
        writer.name("Price"); nullableStringAdapter.toJson(writer, value.price)
        writer.name("PropertyNumber"); nullableAnyAdapter.toJson(writer, value.propertyNumber)
        writer.name("PropertyRightNature"); nullableStringAdapter.toJson(writer, value.propertyRightNature)
        writer.name("PropertyType"); nullableAnyAdapter.toJson(writer, value.propertyType)
        writer.name("PropertyUsage"); nullableStringAdapter.toJson(writer, value.propertyUsage)
        writer.name("Region"); nullableStringAdapter.toJson(writer, value.region)
        writer.name("Remark"); nullableStringAdapter.toJson(writer, value.remark)
        writer.name("Rent"); nullableAnyAdapter.toJson(writer, value.rent)
        writer.name("Responsibility"); nullableAnyAdapter.toJson(writer, value.responsibility)
        writer.name("SEO_Description")
        nullableStringAdapter.toJson(writer, value.sEODescription)
        writer.name("SEO_Keywords")
        nullableStringAdapter.toJson(writer, value.sEOKeywords)
        writer.name("SEO_Title")
        nullableStringAdapter.toJson(writer, value.sEOTitle)
        writer.name("SaleStage"); nullableAnyAdapter.toJson(writer, value.saleStage)
        // The key keeps its lower-case p, "Sellpoint", while the property is sellPoint, matching
        // the entry in the options table.
        writer.name("Sellpoint"); nullableStringAdapter.toJson(writer, value.sellPoint)
        writer.name("SortIndex"); nullableIntAdapter.toJson(writer, value.sortIndex)
        writer.name("SourceFrom"); nullableStringAdapter.toJson(writer, value.sourceFrom)
        writer.name("Square"); nullableAnyAdapter.toJson(writer, value.square)
        writer.name("StaffId"); nullableStringAdapter.toJson(writer, value.staffId)
        writer.name("Statute"); nullableAnyAdapter.toJson(writer, value.statute)
        writer.name("Type"); nullableStringAdapter.toJson(writer, value.type)
        writer.name("UnitPrice"); nullableAnyAdapter.toJson(writer, value.unitPrice)
        writer.name("UpdateAt"); nullableStringAdapter.toJson(writer, value.updateAt)
        writer.name("UpdateBy"); nullableAnyAdapter.toJson(writer, value.updateBy)
        // Closes the object opened by beginObject above; the two calls must stay paired, or the
        // writer throws on the nesting mismatch.
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target class. It plays no part in reading or writing and
     * only identifies the adapter when the adapter itself is turned into text.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(BuildingComparisonResponseEstate)"
    }
}
