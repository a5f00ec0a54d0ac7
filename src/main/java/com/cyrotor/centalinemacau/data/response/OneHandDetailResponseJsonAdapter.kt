/*
 * Converts a OneHandDetailResponse to and from a JSON object whose keys are the capitalised names
 * in options. fromJson walks the object key by key and uses selectName to turn each name into an
 * index. It decodes the value with one of nine delegate adapters built once in the constructor,
 * and keeps it in a local until the object closes, when all 43 locals go into the constructor.
 * toJson writes the same 43 keys in the same order, so an object it writes reads back into the
 * same field values. No key is required, and each delegate is typed to allow null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Every delegate is looked up from the given Moshi once, here, and reused on each call.
 * Construction therefore fails if that Moshi cannot supply adapters for EstatesPicture,
 * EstatesVideoBean, MainEstatesUnit, StaffInfoHeader and Estate360Response.
 */
class OneHandDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OneHandDetailResponse>() {
    /**
     * The position of each name is the index selectName returns, and the when branches in fromJson
     * assume exactly this order: "Address" is 0 and "PropertyWithVideo" is 42. Reordering or
     * inserting a name without renumbering those branches would store values in the wrong locals.
     * Matching is exact and case-sensitive, so incoming keys must be spelled as here, including
     * "BuildFinshDate", "Sellpoint", "NatrueOfEstates" and "OpenIngTime". Any other spelling falls
     * to the -1 branch and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Address", "AvgPrice",
            "BuildFinshDate", "BuildingArea", "Contractor", "DeliveryTime", "DevCompany",
            "Developers", "District", "EngineeringNumber", "EstateName", "EstatesNo", "EstatesPics",
            "EstatesVideos", "IsFavorite", "IsFirstHand", "KeyId", "MainEstatesUnit", "ManageCompany",
            "MaxArea", "MinArea", "MinTotalPrice", "NatrueOfEstates", "PraoticalArea",
            "PropertyNumber", "PropertyRightNature", "PropertyType", "PropertyUsage", "Region",
            "SaleStage", "Sellpoint", "Staff", "StaffId", "OpenTime", "ShareUrl", "CountU", "CountZ",
            "UnitPrice", "UnitPriceEnd", "OpenIngTime", "OpenIngTimeEnd", "ReMark",
            "PropertyWithVideo")

    /**
     * This one String? delegate serves every string field in both directions, not only Address;
     * the trailing "address" argument does not limit which fields use it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "address")

    /**
     * javaObjectType requests boxed java.lang.Double instead of primitive double, so the adapter's
     * type admits null. AvgPrice, MinTotalPrice, UnitPrice and UnitPriceEnd all share it.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "avgPrice")

    /**
     * Building the parameterized List<EstatesPicture> type keeps the element type, so each array
     * element is decoded with the EstatesPicture adapter rather than as a raw map. The other three
     * list delegates below are built the same way.
     */
    private val nullableListOfEstatesPictureAdapter: JsonAdapter<List<EstatesPicture>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            EstatesPicture::class.java), emptySet(), "estatesPics")

    private val nullableListOfEstatesVideoBeanAdapter: JsonAdapter<List<EstatesVideoBean>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            EstatesVideoBean::class.java), emptySet(), "estatesVideos")

    /**
     * Shared by IsFavorite and IsFirstHand; boxed Boolean so a missing or null flag stays null
     * instead of becoming false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFavorite")

    private val nullableListOfMainEstatesUnitAdapter: JsonAdapter<List<MainEstatesUnit>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            MainEstatesUnit::class.java), emptySet(), "mainEstatesUnit")

    /**
     * Shared by MaxArea and MinArea. Moshi's int reading rejects a number with a fractional part,
     * so a value such as 12.5 for either key makes fromJson throw instead of truncating.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "maxArea")

    private val nullableListOfStaffInfoHeaderAdapter: JsonAdapter<List<StaffInfoHeader>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StaffInfoHeader::class.java),
            emptySet(), "staff")

    private val nullableListOfEstate360ResponseAdapter:
            JsonAdapter<List<Estate360Response>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Estate360Response::class.java), emptySet(), "propertyWithVideo")

    /**
     * The capacity 43 is the exact output length: "GeneratedJsonAdapter(" is 21 characters,
     * "OneHandDetailResponse" is 21, and ")" is 1.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("OneHandDetailResponse").append(')') }

    /**
     * Each local starts as null, so a key absent from the JSON leaves that field null in the
     * result. If a key appears twice, the later value overwrites the earlier one, because every
     * branch is a plain assignment.
     */
    override fun fromJson(reader: JsonReader): OneHandDetailResponse {
        var address: String? = null
        var avgPrice: Double? = null
        var buildFinshDate: String? = null
        var buildingArea: String? = null
        var contractor: String? = null
        var deliveryTime: String? = null
        var devCompany: String? = null
        var developers: String? = null
        var district: String? = null
        var engineeringNumber: String? = null
        var estateName: String? = null
        var estatesNo: String? = null
        var estatesPics: List<EstatesPicture>? = null
        var estatesVideos: List<EstatesVideoBean>? = null
        var isFavorite: Boolean? = null
        var isFirstHand: Boolean? = null
        var keyId: String? = null
        var mainEstatesUnit: List<MainEstatesUnit>? = null
        var manageCompany: String? = null
        var maxArea: Int? = null
        var minArea: Int? = null
        var minTotalPrice: Double? = null
        var natrueOfEstates: String? = null
        var praoticalArea: String? = null
        var propertyNumber: String? = null
        var propertyRightNature: String? = null
        var propertyType: String? = null
        var propertyUsage: String? = null
        var region: String? = null
        var saleStage: String? = null
        var sellPoint: String? = null
        var staff: List<StaffInfoHeader>? = null
        var staffId: String? = null
        var openTime: String? = null
        var shareUrl: String? = null
        var countU: String? = null
        var countZ: String? = null
        var unitPrice: Double? = null
        var unitPriceEnd: Double? = null
        var openIngTime: String? = null
        var openIngTimeEnd: String? = null
        var reMark: String? = null
        var propertyWithVideo: List<Estate360Response>? = null
        // Throws if the next token is not an object, for example a top-level array or null, before
        // any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 without
            // consuming the name when nothing matches.
            when (reader.selectName(options)) {
                0 -> address = nullableStringAdapter.fromJson(reader)
                1 -> avgPrice = nullableDoubleAdapter.fromJson(reader)
                2 -> buildFinshDate = nullableStringAdapter.fromJson(reader)
                3 -> buildingArea = nullableStringAdapter.fromJson(reader)
                4 -> contractor = nullableStringAdapter.fromJson(reader)
                5 -> deliveryTime = nullableStringAdapter.fromJson(reader)
                6 -> devCompany = nullableStringAdapter.fromJson(reader)
                7 -> developers = nullableStringAdapter.fromJson(reader)
                8 -> district = nullableStringAdapter.fromJson(reader)
                9 -> engineeringNumber = nullableStringAdapter.fromJson(reader)
                10 -> estateName = nullableStringAdapter.fromJson(reader)
                11 -> estatesNo = nullableStringAdapter.fromJson(reader)
                12 -> estatesPics = nullableListOfEstatesPictureAdapter.fromJson(reader)
                13 -> estatesVideos = nullableListOfEstatesVideoBeanAdapter.fromJson(reader)
                14 -> isFavorite = nullableBooleanAdapter.fromJson(reader)
                15 -> isFirstHand = nullableBooleanAdapter.fromJson(reader)
                16 -> keyId = nullableStringAdapter.fromJson(reader)
                17 -> mainEstatesUnit = nullableListOfMainEstatesUnitAdapter.fromJson(reader)
                18 -> manageCompany = nullableStringAdapter.fromJson(reader)
                19 -> maxArea = nullableIntAdapter.fromJson(reader)
                20 -> minArea = nullableIntAdapter.fromJson(reader)
                21 -> minTotalPrice = nullableDoubleAdapter.fromJson(reader)
                22 -> natrueOfEstates = nullableStringAdapter.fromJson(reader)
                23 -> praoticalArea = nullableStringAdapter.fromJson(reader)
                24 -> propertyNumber = nullableStringAdapter.fromJson(reader)
                25 -> propertyRightNature = nullableStringAdapter.fromJson(reader)
                26 -> propertyType = nullableStringAdapter.fromJson(reader)
                27 -> propertyUsage = nullableStringAdapter.fromJson(reader)
                28 -> region = nullableStringAdapter.fromJson(reader)
                29 -> saleStage = nullableStringAdapter.fromJson(reader)
                30 -> sellPoint = nullableStringAdapter.fromJson(reader)
                31 -> staff = nullableListOfStaffInfoHeaderAdapter.fromJson(reader)
                32 -> staffId = nullableStringAdapter.fromJson(reader)
                33 -> openTime = nullableStringAdapter.fromJson(reader)
                34 -> shareUrl = nullableStringAdapter.fromJson(reader)
                35 -> countU = nullableStringAdapter.fromJson(reader)
                36 -> countZ = nullableStringAdapter.fromJson(reader)
                37 -> unitPrice = nullableDoubleAdapter.fromJson(reader)
                38 -> unitPriceEnd = nullableDoubleAdapter.fromJson(reader)
                39 -> openIngTime = nullableStringAdapter.fromJson(reader)
                40 -> openIngTimeEnd = nullableStringAdapter.fromJson(reader)
                41 -> reMark = nullableStringAdapter.fromJson(reader)
                42 -> propertyWithVideo = nullableListOfEstate360ResponseAdapter.fromJson(reader)
                -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // skipName alone would leave the value pending. skipValue consumes it whole,
                // including any nested object or array, so the loop resumes at the next key.
                reader.skipValue()
            }
            }
        }
        // Reached only once hasNext is false; closing the object here leaves the reader positioned
        // after it for the caller.
        reader.endObject()
        // The JSON key "BuildFinshDate" lands in the parameter buildFinishDate; all other keys map
        // to parameters spelled like their locals.
        return OneHandDetailResponse(
                address = address,
                avgPrice = avgPrice,
                buildFinishDate = buildFinshDate,
                buildingArea = buildingArea,
                contractor = contractor,
                deliveryTime = deliveryTime,
                devCompany = devCompany,
                developers = developers,
                district = district,
                engineeringNumber = engineeringNumber,
                estateName = estateName,
                estatesNo = estatesNo,
                estatesPics = estatesPics,
                estatesVideos = estatesVideos,
                isFavorite = isFavorite,
                isFirstHand = isFirstHand,
                keyId = keyId,
                mainEstatesUnit = mainEstatesUnit,
                manageCompany = manageCompany,
                maxArea = maxArea,
                minArea = minArea,
                minTotalPrice = minTotalPrice,
                natrueOfEstates = natrueOfEstates,
                praoticalArea = praoticalArea,
                propertyNumber = propertyNumber,
                propertyRightNature = propertyRightNature,
                propertyType = propertyType,
                propertyUsage = propertyUsage,
                region = region,
                saleStage = saleStage,
                sellPoint = sellPoint,
                staff = staff,
                staffId = staffId,
                openTime = openTime,
                shareUrl = shareUrl,
                countU = countU,
                countZ = countZ,
                unitPrice = unitPrice,
                unitPriceEnd = unitPriceEnd,
                openIngTime = openIngTime,
                openIngTimeEnd = openIngTimeEnd,
                reMark = reMark,
                propertyWithVideo = propertyWithVideo
        )
    }

    /**
     * This adapter never writes a JSON null for the whole object; callers that may pass null must
     * wrap it with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: OneHandDetailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 43 keys are written in options order, including fields whose value is null. Whether
        // such a key actually appears in the output depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("Address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("AvgPrice")
        nullableDoubleAdapter.toJson(writer, value_.avgPrice)
        // The key is written with the same spelling that options reads, so the value of
        // buildFinishDate survives a round trip.
        writer.name("BuildFinshDate")
        nullableStringAdapter.toJson(writer, value_.buildFinishDate)
        writer.name("BuildingArea")
        nullableStringAdapter.toJson(writer, value_.buildingArea)
        writer.name("Contractor")
        nullableStringAdapter.toJson(writer, value_.contractor)
        writer.name("DeliveryTime")
        nullableStringAdapter.toJson(writer, value_.deliveryTime)
        writer.name("DevCompany")
        nullableStringAdapter.toJson(writer, value_.devCompany)
        writer.name("Developers")
        nullableStringAdapter.toJson(writer, value_.developers)
        writer.name("District")
        nullableStringAdapter.toJson(writer, value_.district)
        writer.name("EngineeringNumber")
        nullableStringAdapter.toJson(writer, value_.engineeringNumber)
        writer.name("EstateName")
        nullableStringAdapter.toJson(writer, value_.estateName)
        writer.name("EstatesNo")
        nullableStringAdapter.toJson(writer, value_.estatesNo)
        writer.name("EstatesPics")
        nullableListOfEstatesPictureAdapter.toJson(writer, value_.estatesPics)
        writer.name("EstatesVideos")
        nullableListOfEstatesVideoBeanAdapter.toJson(writer, value_.estatesVideos)
        writer.name("IsFavorite")
        nullableBooleanAdapter.toJson(writer, value_.isFavorite)
        writer.name("IsFirstHand")
        nullableBooleanAdapter.toJson(writer, value_.isFirstHand)
        writer.name("KeyId")
        nullableStringAdapter.toJson(writer, value_.keyId)
        writer.name("MainEstatesUnit")
        nullableListOfMainEstatesUnitAdapter.toJson(writer, value_.mainEstatesUnit)
        writer.name("ManageCompany")
        nullableStringAdapter.toJson(writer, value_.manageCompany)
        writer.name("MaxArea")
        nullableIntAdapter.toJson(writer, value_.maxArea)
        writer.name("MinArea")
        nullableIntAdapter.toJson(writer, value_.minArea)
        writer.name("MinTotalPrice")
        nullableDoubleAdapter.toJson(writer, value_.minTotalPrice)
        writer.name("NatrueOfEstates")
        nullableStringAdapter.toJson(writer, value_.natrueOfEstates)
        writer.name("PraoticalArea")
        nullableStringAdapter.toJson(writer, value_.praoticalArea)
        writer.name("PropertyNumber")
        nullableStringAdapter.toJson(writer, value_.propertyNumber)
        writer.name("PropertyRightNature")
        nullableStringAdapter.toJson(writer, value_.propertyRightNature)
        writer.name("PropertyType")
        nullableStringAdapter.toJson(writer, value_.propertyType)
        writer.name("PropertyUsage")
        nullableStringAdapter.toJson(writer, value_.propertyUsage)
        writer.name("Region")
        nullableStringAdapter.toJson(writer, value_.region)
        writer.name("SaleStage")
        nullableStringAdapter.toJson(writer, value_.saleStage)
        // "Sellpoint" with a lowercase p must stay identical to the entry in options, or a written
        // object would lose sellPoint when read back.
        writer.name("Sellpoint")
        nullableStringAdapter.toJson(writer, value_.sellPoint)
        writer.name("Staff")
        nullableListOfStaffInfoHeaderAdapter.toJson(writer, value_.staff)
        writer.name("StaffId")
        nullableStringAdapter.toJson(writer, value_.staffId)
        writer.name("OpenTime")
        nullableStringAdapter.toJson(writer, value_.openTime)
        writer.name("ShareUrl")
        nullableStringAdapter.toJson(writer, value_.shareUrl)
        writer.name("CountU")
        nullableStringAdapter.toJson(writer, value_.countU)
        writer.name("CountZ")
        nullableStringAdapter.toJson(writer, value_.countZ)
        writer.name("UnitPrice")
        nullableDoubleAdapter.toJson(writer, value_.unitPrice)
        writer.name("UnitPriceEnd")
        nullableDoubleAdapter.toJson(writer, value_.unitPriceEnd)
        writer.name("OpenIngTime")
        nullableStringAdapter.toJson(writer, value_.openIngTime)
        writer.name("OpenIngTimeEnd")
        nullableStringAdapter.toJson(writer, value_.openIngTimeEnd)
        writer.name("ReMark")
        nullableStringAdapter.toJson(writer, value_.reMark)
        writer.name("PropertyWithVideo")
        nullableListOfEstate360ResponseAdapter.toJson(writer, value_.propertyWithVideo)
        // Closes the object opened at the start; the writer stays open for the caller.
        writer.endObject()
    }
}
