/*
 * Converts HouseExpertInfoResponse.Estate to and from a flat JSON object of 54 keys. fromJson
 * matches each key against the options table and decodes its value into a local variable. It uses
 * one of five nested adapters (string, list of EstateBookDetailImg, boolean, int, StaffInfoHeader)
 * and builds the Estate once the object ends. toJson writes the keys back in the same order. A
 * key's position in the options table, its branch number in fromJson and the order of constructor
 * arguments are kept in step by hand, so adding or moving a key means editing all three plus
 * toJson.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HouseExpertInfoResponse_EstateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HouseExpertInfoResponse.Estate>() {

    /**
     * Key matching is exact and case-sensitive, so names are kept precisely as listed, such as
     * "BuildFinshDate", "NatrueOfEstates", "PraoticalArea" and "Sellpoint"; for example, a key
     * sent as "SellPoint" would get -1 and be skipped.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Address",
            "AvgPrice",
            "AvgPriceTo",
            "BuildFinshDate",
            "BuildingArea",
            "Contractor",
            "CountU",
            "CountZ",
            "CreateDateTime",
            "DeliveryTime",
            "DevCompany",
            "Developers",
            "District",
            "EngineeringNumber",
            "EstateName",
            "EstatesNo",
            "EstatesPics",
            "EstatesVideos",
            "Feature",
            "InDate",
            "IsFavorite",
            "IsFirstHand",
            "KeyId",
            "Latitude",
            "LayerHeight",
            "Longitude",
            "MainEstatesUnit",
            "ManageCompany",
            "MaxArea",
            "MinArea",
            "NatrueOfEstates",
            "OpenIngTime",
            "OpenIngTimeEnd",
            "OpenTime",
            "PraoticalArea",
            "PropertyNumber",
            "PropertyRightNature",
            "PropertyType",
            "PropertyUsage",
            "ReMark",
            "Region",
            "RentCount",
            "SEO_Description",
            "SEO_Keywords",
            "SEO_Title",
            "SaleStage",
            "SellCount",
            "Sellpoint",
            "ShareUrl",
            "SortIndex",
            "Staff",
            "StaffId",
            "UnitPrice",
            "UnitPriceEnd"
        )

    /**
     * Shared by all 45 string-typed properties. It reads with nextString, which also turns a bare
     * JSON number into its text, so "Latitude": 22.19 arrives as "22.19"; a JSON boolean in one of
     * these fields throws instead.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "address")
    /**
     * The List<EstateBookDetailImg> type is built at runtime because a Class object cannot carry
     * the element type. The value must be a JSON array whose elements each go through the
     * EstateBookDetailImg adapter.
     */
    private val nullableListOfEstateBookDetailImgAdapter: JsonAdapter<List<EstateBookDetailImg>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, EstateBookDetailImg::class.java),
            emptySet(), "estatesPics"
        )
    /**
     * javaObjectType asks for the boxed java.lang.Boolean, whose adapter can yield null. The value
     * must be a literal true or false, and a quoted "true" fails with a JsonDataException.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType, emptySet(), "isFavorite"
        )
    /**
     * Reads with nextInt, which accepts a quoted number, so "120" gives 120. It throws a
     * JsonDataException for 120.5 or for anything beyond the Int range, such as 3000000000.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "maxArea")
    /**
     * Decodes the nested "Staff" object with the same StaffInfoHeader type that the outer response
     * adapter uses.
     */
    private val nullableStaffInfoHeaderAdapter: JsonAdapter<StaffInfoHeader?> =
        moshi.adapter(StaffInfoHeader::class.java, emptySet(), "staff")

    override fun toString(): String {
        return buildString(52) {
            append("GeneratedJsonAdapter(").append("HouseExpertInfoResponse.Estate")
                .append(')')
        }
    }

    /**
     * Every local starts as null, so any key absent from the input leaves its property null.
     * Nothing here rejects a missing key, and an empty object {} yields an Estate with all 54
     * properties null.
     */
    override fun fromJson(reader: JsonReader): HouseExpertInfoResponse.Estate {
        var address: String? = null
        var avgPrice: String? = null
        var avgPriceTo: String? = null
        var buildFinshDate: String? = null
        var buildingArea: String? = null
        var contractor: String? = null
        var countU: String? = null
        var countZ: String? = null
        var createDateTime: String? = null
        var deliveryTime: String? = null
        var devCompany: String? = null
        var developers: String? = null
        var district: String? = null
        var engineeringNumber: String? = null
        var estateName: String? = null
        var estatesNo: String? = null
        var estatesPics: List<EstateBookDetailImg>? = null
        var estatesVideos: String? = null
        var feature: String? = null
        var inDate: String? = null
        // Null here means the key was missing or null, which is distinct from an explicit false.
        var isFavorite: Boolean? = null
        var isFirstHand: Boolean? = null
        var keyId: String? = null
        var latitude: String? = null
        var layerHeight: String? = null
        var longitude: String? = null
        var mainEstatesUnit: String? = null
        var manageCompany: String? = null
        var maxArea: Int? = null
        var minArea: Int? = null
        var natureOfEstates: String? = null
        var openIngTime: String? = null
        var openIngTimeEnd: String? = null
        var openTime: String? = null
        var practicalArea: String? = null
        var propertyNumber: String? = null
        var propertyRightNature: String? = null
        var propertyType: String? = null
        var propertyUsage: String? = null
        var reMark: String? = null
        var region: String? = null
        var rentCount: Int? = null
        var sEODescription: String? = null
        var sEOKeywords: String? = null
        var sEOTitle: String? = null
        var saleStage: String? = null
        var sellCount: Int? = null
        var sellPoint: String? = null
        var shareUrl: String? = null
        var sortIndex: Int? = null
        var staff: StaffInfoHeader? = null
        var staffId: String? = null
        var unitPrice: String? = null
        var unitPriceEnd: String? = null

        // Throws unless the reader is positioned at the start of a JSON object, so being handed an
        // array here fails.
        reader.beginObject()
        while (reader.hasNext()) {
            // Each index routes to the adapter for that property's type. A key repeated in the
            // input is decoded again and the later value wins.
            when (reader.selectName(options)) {
                0 -> address = nullableStringAdapter.fromJson(reader)
                1 -> avgPrice = nullableStringAdapter.fromJson(reader)
                2 -> avgPriceTo = nullableStringAdapter.fromJson(reader)
                3 -> buildFinshDate = nullableStringAdapter.fromJson(reader)
                4 -> buildingArea = nullableStringAdapter.fromJson(reader)
                5 -> contractor = nullableStringAdapter.fromJson(reader)
                6 -> countU = nullableStringAdapter.fromJson(reader)
                7 -> countZ = nullableStringAdapter.fromJson(reader)
                8 -> createDateTime = nullableStringAdapter.fromJson(reader)
                9 -> deliveryTime = nullableStringAdapter.fromJson(reader)
                10 -> devCompany = nullableStringAdapter.fromJson(reader)
                11 -> developers = nullableStringAdapter.fromJson(reader)
                12 -> district = nullableStringAdapter.fromJson(reader)
                13 -> engineeringNumber = nullableStringAdapter.fromJson(reader)
                14 -> estateName = nullableStringAdapter.fromJson(reader)
                15 -> estatesNo = nullableStringAdapter.fromJson(reader)
                // Index 16 is the only list-valued key; an empty array gives an empty list rather
                // than null.
                16 -> estatesPics = nullableListOfEstateBookDetailImgAdapter.fromJson(reader)
                17 -> estatesVideos = nullableStringAdapter.fromJson(reader)
                18 -> feature = nullableStringAdapter.fromJson(reader)
                19 -> inDate = nullableStringAdapter.fromJson(reader)
                20 -> isFavorite = nullableBooleanAdapter.fromJson(reader)
                21 -> isFirstHand = nullableBooleanAdapter.fromJson(reader)
                22 -> keyId = nullableStringAdapter.fromJson(reader)
                23 -> latitude = nullableStringAdapter.fromJson(reader)
                24 -> layerHeight = nullableStringAdapter.fromJson(reader)
                25 -> longitude = nullableStringAdapter.fromJson(reader)
                26 -> mainEstatesUnit = nullableStringAdapter.fromJson(reader)
                27 -> manageCompany = nullableStringAdapter.fromJson(reader)
                // An exception from a malformed number propagates out of fromJson, so one bad area
                // value loses the entire Estate, not just this property.
                28 -> maxArea = nullableIntAdapter.fromJson(reader)
                29 -> minArea = nullableIntAdapter.fromJson(reader)
                30 -> natureOfEstates = nullableStringAdapter.fromJson(reader)
                31 -> openIngTime = nullableStringAdapter.fromJson(reader)
                32 -> openIngTimeEnd = nullableStringAdapter.fromJson(reader)
                33 -> openTime = nullableStringAdapter.fromJson(reader)
                34 -> practicalArea = nullableStringAdapter.fromJson(reader)
                35 -> propertyNumber = nullableStringAdapter.fromJson(reader)
                36 -> propertyRightNature = nullableStringAdapter.fromJson(reader)
                37 -> propertyType = nullableStringAdapter.fromJson(reader)
                38 -> propertyUsage = nullableStringAdapter.fromJson(reader)
                39 -> reMark = nullableStringAdapter.fromJson(reader)
                40 -> region = nullableStringAdapter.fromJson(reader)
                41 -> rentCount = nullableIntAdapter.fromJson(reader)
                42 -> sEODescription = nullableStringAdapter.fromJson(reader)
                43 -> sEOKeywords = nullableStringAdapter.fromJson(reader)
                44 -> sEOTitle = nullableStringAdapter.fromJson(reader)
                45 -> saleStage = nullableStringAdapter.fromJson(reader)
                46 -> sellCount = nullableIntAdapter.fromJson(reader)
                47 -> sellPoint = nullableStringAdapter.fromJson(reader)
                48 -> shareUrl = nullableStringAdapter.fromJson(reader)
                49 -> sortIndex = nullableIntAdapter.fromJson(reader)
                // Index 50 decodes a nested object. The separate "StaffId" key at 51 is read as a
                // plain string and is not linked to it here.
                50 -> staff = nullableStaffInfoHeaderAdapter.fromJson(reader)
                51 -> staffId = nullableStringAdapter.fromJson(reader)
                52 -> unitPrice = nullableStringAdapter.fromJson(reader)
                53 -> unitPriceEnd = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects and arrays, so
                    // an unlisted key holding a structure does not derail the loop.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left just after this object, where an
        // enclosing adapter such as the outer response's continues with its next key.
        reader.endObject()
        // Arguments are passed by position, so this list must follow the constructor's parameter
        // order exactly. With 45 String? parameters, a slip would still compile yet put values
        // into the wrong properties.
        return HouseExpertInfoResponse.Estate(
            address,
            avgPrice,
            avgPriceTo,
            buildFinshDate,
            buildingArea,
            contractor,
            countU,
            countZ,
            createDateTime,
            deliveryTime,
            devCompany,
            developers,
            district,
            engineeringNumber,
            estateName,
            estatesNo,
            estatesPics,
            estatesVideos,
            feature,
            inDate,
            isFavorite,
            isFirstHand,
            keyId,
            latitude,
            layerHeight,
            longitude,
            mainEstatesUnit,
            manageCompany,
            maxArea,
            minArea,
            natureOfEstates,
            openIngTime,
            openIngTimeEnd,
            openTime,
            practicalArea,
            propertyNumber,
            propertyRightNature,
            propertyType,
            propertyUsage,
            reMark,
            region,
            rentCount,
            sEODescription,
            sEOKeywords,
            sEOTitle,
            saleStage,
            sellCount,
            sellPoint,
            shareUrl,
            sortIndex,
            staff,
            staffId,
            unitPrice,
            unitPriceEnd
        )
    }

    /**
     * Writes each key in the options order. For a null value, the writer drops the key unless its
     * serializeNulls setting is on, so an all-null Estate can come out as {}.
     */
    override fun toJson(writer: JsonWriter, estate: HouseExpertInfoResponse.Estate?) {
        if (estate == null) {
            // Thrown before beginObject, so nothing has been written when a null Estate is
            // rejected.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Address")
        nullableStringAdapter.toJson(writer, estate.address)
        writer.name("AvgPrice")
        nullableStringAdapter.toJson(writer, estate.avgPrice)
        writer.name("AvgPriceTo")
        nullableStringAdapter.toJson(writer, estate.avgPriceTo)
        writer.name("BuildFinshDate")
        nullableStringAdapter.toJson(writer, estate.buildFinshDate)
        writer.name("BuildingArea")
        nullableStringAdapter.toJson(writer, estate.buildingArea)
        writer.name("Contractor")
        nullableStringAdapter.toJson(writer, estate.contractor)
        writer.name("CountU")
        nullableStringAdapter.toJson(writer, estate.countU)
        writer.name("CountZ")
        nullableStringAdapter.toJson(writer, estate.countZ)
        writer.name("CreateDateTime")
        nullableStringAdapter.toJson(writer, estate.createDateTime)
        writer.name("DeliveryTime")
        nullableStringAdapter.toJson(writer, estate.deliveryTime)
        writer.name("DevCompany")
        nullableStringAdapter.toJson(writer, estate.devCompany)
        writer.name("Developers")
        nullableStringAdapter.toJson(writer, estate.developers)
        writer.name("District")
        nullableStringAdapter.toJson(writer, estate.district)
        writer.name("EngineeringNumber")
        nullableStringAdapter.toJson(writer, estate.engineeringNumber)
        writer.name("EstateName")
        nullableStringAdapter.toJson(writer, estate.estateName)
        writer.name("EstatesNo")
        nullableStringAdapter.toJson(writer, estate.estatesNo)
        writer.name("EstatesPics")
        // The list adapter writes a JSON array, running each element through the
        // EstateBookDetailImg adapter.
        nullableListOfEstateBookDetailImgAdapter.toJson(writer, estate.estatesPics)
        writer.name("EstatesVideos")
        nullableStringAdapter.toJson(writer, estate.estatesVideos)
        writer.name("Feature")
        nullableStringAdapter.toJson(writer, estate.feature)
        writer.name("InDate")
        nullableStringAdapter.toJson(writer, estate.inDate)
        writer.name("IsFavorite")
        // Written as JSON true or false literals, the only forms fromJson accepts back.
        nullableBooleanAdapter.toJson(writer, estate.isFavorite)
        writer.name("IsFirstHand")
        nullableBooleanAdapter.toJson(writer, estate.isFirstHand)
        writer.name("KeyId")
        nullableStringAdapter.toJson(writer, estate.keyId)
        writer.name("Latitude")
        // Coordinates are written as JSON strings, so a number read in as 22.19 goes out as
        // "22.19"; a round trip keeps the text but changes the JSON type.
        nullableStringAdapter.toJson(writer, estate.latitude)
        writer.name("LayerHeight")
        nullableStringAdapter.toJson(writer, estate.layerHeight)
        writer.name("Longitude")
        nullableStringAdapter.toJson(writer, estate.longitude)
        writer.name("MainEstatesUnit")
        nullableStringAdapter.toJson(writer, estate.mainEstatesUnit)
        writer.name("ManageCompany")
        nullableStringAdapter.toJson(writer, estate.manageCompany)
        writer.name("MaxArea")
        // Int properties are written as bare JSON numbers, so a quoted "120" from the input is
        // written back as 120.
        nullableIntAdapter.toJson(writer, estate.maxArea)
        writer.name("MinArea")
        nullableIntAdapter.toJson(writer, estate.minArea)
        // The key "NatrueOfEstates" is spelled differently from the property natureOfEstates but
        // matches options entry 30, so reading and writing stay symmetric.
        writer.name("NatrueOfEstates")
        nullableStringAdapter.toJson(writer, estate.natureOfEstates)
        writer.name("OpenIngTime")
        nullableStringAdapter.toJson(writer, estate.openIngTime)
        writer.name("OpenIngTimeEnd")
        nullableStringAdapter.toJson(writer, estate.openIngTimeEnd)
        writer.name("OpenTime")
        nullableStringAdapter.toJson(writer, estate.openTime)
        // Likewise, "PraoticalArea" is written for practicalArea, matching options entry 34.
        writer.name("PraoticalArea")
        nullableStringAdapter.toJson(writer, estate.practicalArea)
        writer.name("PropertyNumber")
        nullableStringAdapter.toJson(writer, estate.propertyNumber)
        writer.name("PropertyRightNature")
        nullableStringAdapter.toJson(writer, estate.propertyRightNature)
        writer.name("PropertyType")
        nullableStringAdapter.toJson(writer, estate.propertyType)
        writer.name("PropertyUsage")
        nullableStringAdapter.toJson(writer, estate.propertyUsage)
        writer.name("ReMark")
        nullableStringAdapter.toJson(writer, estate.reMark)
        writer.name("Region")
        nullableStringAdapter.toJson(writer, estate.region)
        writer.name("RentCount")
        nullableIntAdapter.toJson(writer, estate.rentCount)
        // The three SEO keys contain underscores that the property names drop; only these literal
        // strings connect the two.
        writer.name("SEO_Description")
        nullableStringAdapter.toJson(writer, estate.sEODescription)
        writer.name("SEO_Keywords")
        nullableStringAdapter.toJson(writer, estate.sEOKeywords)
        writer.name("SEO_Title")
        nullableStringAdapter.toJson(writer, estate.sEOTitle)
        writer.name("SaleStage")
        nullableStringAdapter.toJson(writer, estate.saleStage)
        writer.name("SellCount")
        nullableIntAdapter.toJson(writer, estate.sellCount)
        // Written as "Sellpoint" with a lowercase p, the same string as options entry 47.
        writer.name("Sellpoint")
        nullableStringAdapter.toJson(writer, estate.sellPoint)
        writer.name("ShareUrl")
        nullableStringAdapter.toJson(writer, estate.shareUrl)
        writer.name("SortIndex")
        nullableIntAdapter.toJson(writer, estate.sortIndex)
        writer.name("Staff")
        // Delegates the nested object to the StaffInfoHeader adapter, which writes its own braces.
        nullableStaffInfoHeaderAdapter.toJson(writer, estate.staff)
        writer.name("StaffId")
        nullableStringAdapter.toJson(writer, estate.staffId)
        writer.name("UnitPrice")
        nullableStringAdapter.toJson(writer, estate.unitPrice)
        writer.name("UnitPriceEnd")
        nullableStringAdapter.toJson(writer, estate.unitPriceEnd)
        // Keeps beginObject and endObject paired so that an enclosing writer can carry on with its
        // next key.
        writer.endObject()
    }
}
