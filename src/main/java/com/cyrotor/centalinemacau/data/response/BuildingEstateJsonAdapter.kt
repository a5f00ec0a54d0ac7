/*
 * Converts BuildingEstate values to and from JSON objects using Moshi. Reading matches each JSON
 * key against a fixed table of 35 names, gives the value to the string, int or picture-list
 * adapter that fits, and keeps it in a local variable. Once the object closes, all the locals are
 * passed to the BuildingEstate constructor. Writing goes the other way: it emits the same 35 keys
 * in the same order, so output from toJson can be read back by fromJson.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * All three delegate adapters are looked up once, from the given Moshi instance, when the adapter
 * is built, and are then reused for every read and write.
 */
class BuildingEstateJsonAdapter(moshi: Moshi):
    JsonAdapter<BuildingEstate>() {
    /**
     * The position of each name is the index that selectName returns, and fromJson's when branches
     * rely on it. For example, "RentCount" is at index 21, so reordering or inserting a name here
     * also means renumbering every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("KeyId", "EstateName", "District",
            "Region", "PropertyTitle", "DistrictName",
            "AreaName", "Address", "CountU", "CountZ",
            "LayerHeight", "DevCompany", "Developers",
            "InDate", "Description", "ReMark", "Latitude",
            "Longitude", "PropertyUsage", "CompleteYear",
            "ManageCompany", "RentCount", "SellCount",
            "EstatesPics", "NatrueOfEstates", "Statute",
            "MinArea", "MaxArea", "UnitPrice",
            "UnitPriceEnd", "PropertyNumber",
            "Responsibility", "Mergedata", "ManagementFee",
            "BuildingAge")

    /**
     * One adapter serves all 30 string fields, not just keyId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "keyId")

    /**
     * javaObjectType asks for the boxed Integer type, so a parsed value can be null, matching
     * Int?. It serves rentCount, sellCount, minArea and maxArea.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "rentCount")

    /**
     * Builds the List<EstatesPic> type at runtime, so Moshi can pick an element adapter for
     * EstatesPic inside the list.
     */
    private val nullableListOfEstatesPicAdapter: JsonAdapter<List<EstatesPic>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EstatesPic::class.java
            ), emptySet(), "estatesPics")

    /**
     * The capacity of 36 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 14 for "BuildingEstate" and 1 for ")".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BuildingEstate").append(')')
    }



    /**
     * Keys may come in any order. A key that never appears leaves its field null. If a key appears
     * twice, the later value overwrites the earlier one, because each branch just assigns.
     */
    override fun fromJson(reader: JsonReader): BuildingEstate {
        reader.beginObject()

        // Every local starts as null, and no field is checked as required, so an empty object {}
        // gives a BuildingEstate with all 35 arguments null.
        var keyId: String? = null
        var estateName: String? = null
        var district: String? = null
        var region: String? = null
        var propertyTitle: String? = null
        var districtName: String? = null
        var areaName: String? = null
        var address: String? = null
        var countU: String? = null
        var countZ: String? = null
        var layerHeight: String? = null
        var devCompany: String? = null
        var developers: String? = null
        var inDate: String? = null
        var description: String? = null
        var reMark: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var propertyUsage: String? = null
        var completeYear: String? = null
        var manageCompany: String? = null
        var rentCount: Int? = null
        var sellCount: Int? = null
        var estatesPics: List<EstatesPic>? = null
        var natureOfEstates: String? = null
        var statute: String? = null
        var minArea: Int? = null
        var maxArea: Int? = null
        var unitPrice: String? = null
        var unitPriceEnd: String? = null
        var propertyNumber: String? = null
        var responsibility: String? = null
        var mergeData: String? = null
        var managementFee: String? = null
        var buildingAge: String? = null

        // Loops over the name/value pairs until the reader reaches the end of the current object.
        while (reader.hasNext()) {
            // selectName consumes the name when it matches an entry in options and returns that
            // entry's index. When nothing matches, it returns -1 and leaves the name unread, which
            // is why the -1 branch must skip both the name and the value.
            when (reader.selectName(options)) {
                0 -> keyId = nullableStringAdapter.fromJson(reader)
                1 -> estateName = nullableStringAdapter.fromJson(reader)
                2 -> district = nullableStringAdapter.fromJson(reader)
                3 -> region = nullableStringAdapter.fromJson(reader)
                4 -> propertyTitle = nullableStringAdapter.fromJson(reader)
                5 -> districtName = nullableStringAdapter.fromJson(reader)
                6 -> areaName = nullableStringAdapter.fromJson(reader)
                7 -> address = nullableStringAdapter.fromJson(reader)
                8 -> countU = nullableStringAdapter.fromJson(reader)
                9 -> countZ = nullableStringAdapter.fromJson(reader)
                10 -> layerHeight = nullableStringAdapter.fromJson(reader)
                11 -> devCompany = nullableStringAdapter.fromJson(reader)
                12 -> developers = nullableStringAdapter.fromJson(reader)
                13 -> inDate = nullableStringAdapter.fromJson(reader)
                14 -> description = nullableStringAdapter.fromJson(reader)
                15 -> reMark = nullableStringAdapter.fromJson(reader)
                16 -> latitude = nullableStringAdapter.fromJson(reader)
                17 -> longitude = nullableStringAdapter.fromJson(reader)
                18 -> propertyUsage = nullableStringAdapter.fromJson(reader)
                19 -> completeYear = nullableStringAdapter.fromJson(reader)
                20 -> manageCompany = nullableStringAdapter.fromJson(reader)
                // Here the int adapter is used instead of the string one, so a RentCount value
                // that can't be read as an integer makes reading fail rather than becoming a
                // string.
                21 -> rentCount = nullableIntAdapter.fromJson(reader)
                22 -> sellCount = nullableIntAdapter.fromJson(reader)
                // The list adapter reads the whole JSON array, including nested EstatesPic
                // objects, before the loop moves on to the next key.
                23 -> estatesPics = nullableListOfEstatesPicAdapter.fromJson(reader)
                24 -> natureOfEstates = nullableStringAdapter.fromJson(reader)
                25 -> statute = nullableStringAdapter.fromJson(reader)
                26 -> minArea = nullableIntAdapter.fromJson(reader)
                27 -> maxArea = nullableIntAdapter.fromJson(reader)
                28 -> unitPrice = nullableStringAdapter.fromJson(reader)
                29 -> unitPriceEnd = nullableStringAdapter.fromJson(reader)
                30 -> propertyNumber = nullableStringAdapter.fromJson(reader)
                31 -> responsibility = nullableStringAdapter.fromJson(reader)
                32 -> mergeData = nullableStringAdapter.fromJson(reader)
                33 -> managementFee = nullableStringAdapter.fromJson(reader)
                34 -> buildingAge = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value also skips any nested objects or arrays under the unknown
                    // key, which keeps the reader in line with the next name.
                    reader.skipValue()
                }
            }
        }

        // This closes the object that beginObject opened, so a caller that reads a list of estates
        // finds the reader at the next element.
        reader.endObject()
        // Arguments are passed by position, so their order here must match the order of
        // BuildingEstate's constructor parameters exactly. Swapping two same-typed fields would
        // still compile but would put the values in the wrong fields.
        return BuildingEstate(
            keyId, estateName, district, region,
            propertyTitle, districtName, areaName, address,
            countU, countZ, layerHeight, devCompany, developers,
            inDate, description, reMark, latitude, longitude,
            propertyUsage, completeYear, manageCompany, rentCount,
            sellCount, estatesPics, natureOfEstates, statute,
            minArea, maxArea, unitPrice, unitPriceEnd, propertyNumber,
            responsibility, mergeData, managementFee, buildingAge
            )
    }

    /**
     * The whole BuildingEstate must not be null. Individual fields may be null and are handed to
     * the delegate adapters as they are.
     */
    override fun toJson(writer: JsonWriter, estate: BuildingEstate?) {
        if (estate == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All 35 names are written every time, in the order of the options table. Whether a null
        // field comes out as a JSON null or is dropped is decided by the writer's
        // null-serialization setting.
        writer.beginObject()
        writer.name("KeyId")
        nullableStringAdapter.toJson(writer, estate.keyId)
        writer.name("EstateName")
        nullableStringAdapter.toJson(writer, estate.estateName)
        writer.name("District")
        nullableStringAdapter.toJson(writer, estate.district)
        writer.name("Region")
        nullableStringAdapter.toJson(writer, estate.region)
        writer.name("PropertyTitle")
        nullableStringAdapter.toJson(writer, estate.propertyTitle)
        writer.name("DistrictName")
        nullableStringAdapter.toJson(writer, estate.districtName)
        writer.name("AreaName")
        nullableStringAdapter.toJson(writer, estate.areaName)
        writer.name("Address")
        nullableStringAdapter.toJson(writer, estate.address)
        writer.name("CountU")
        nullableStringAdapter.toJson(writer, estate.countU)
        writer.name("CountZ")
        nullableStringAdapter.toJson(writer, estate.countZ)
        writer.name("LayerHeight")
        nullableStringAdapter.toJson(writer, estate.layerHeight)
        writer.name("DevCompany")
        nullableStringAdapter.toJson(writer, estate.devCompany)
        writer.name("Developers")
        nullableStringAdapter.toJson(writer, estate.developers)
        writer.name("InDate")
        nullableStringAdapter.toJson(writer, estate.inDate)
        writer.name("Description")
        nullableStringAdapter.toJson(writer, estate.description)
        writer.name("ReMark")
        nullableStringAdapter.toJson(writer, estate.reMark)
        writer.name("Latitude")
        nullableStringAdapter.toJson(writer, estate.latitude)
        writer.name("Longitude")
        nullableStringAdapter.toJson(writer, estate.longitude)
        writer.name("PropertyUsage")
        nullableStringAdapter.toJson(writer, estate.propertyUsage)
        writer.name("CompleteYear")
        nullableStringAdapter.toJson(writer, estate.completeYear)
        writer.name("ManageCompany")
        nullableStringAdapter.toJson(writer, estate.manageCompany)
        writer.name("RentCount")
        nullableIntAdapter.toJson(writer, estate.rentCount)
        writer.name("SellCount")
        nullableIntAdapter.toJson(writer, estate.sellCount)
        writer.name("EstatesPics")
        nullableListOfEstatesPicAdapter.toJson(writer, estate.estatesPics)
        // This key is spelled exactly as in the options table, so a written object still matches
        // index 24 when read back.
        writer.name("NatrueOfEstates")
        nullableStringAdapter.toJson(writer, estate.natureOfEstates)
        writer.name("Statute")
        nullableStringAdapter.toJson(writer, estate.statute)
        writer.name("MinArea")
        nullableIntAdapter.toJson(writer, estate.minArea)
        writer.name("MaxArea")
        nullableIntAdapter.toJson(writer, estate.maxArea)
        writer.name("UnitPrice")
        nullableStringAdapter.toJson(writer, estate.unitPrice)
        writer.name("UnitPriceEnd")
        nullableStringAdapter.toJson(writer, estate.unitPriceEnd)
        writer.name("PropertyNumber")
        nullableStringAdapter.toJson(writer, estate.propertyNumber)
        writer.name("Responsibility")
        nullableStringAdapter.toJson(writer, estate.responsibility)
        // The lowercase "data" matches the options entry. Changing the case on just one side would
        // make mergeData come back null after a round trip.
        writer.name("Mergedata")
        nullableStringAdapter.toJson(writer, estate.mergeData)
        writer.name("ManagementFee")
        nullableStringAdapter.toJson(writer, estate.managementFee)
        writer.name("BuildingAge")
        nullableStringAdapter.toJson(writer, estate.buildingAge)
        // This closes the object opened by beginObject. Without it, the writer would be left with
        // an unfinished object.
        writer.endObject()

    }
}
