/*
 * Converts ComparisonBottomRightEntity to and from JSON objects with Moshi's streaming reader and
 * writer. One shared String adapter and one shared Int adapter, both fetched once from the Moshi
 * instance, handle all 25 properties; only countF and countT go through the Int adapter. Reading
 * first collects each recognised key into a nullable local, then builds the entity once the object
 * is closed. Writing emits the same 25 keys in the same order that the options table lists them.
 */
package com.cyrotor.centalinemacau.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only while the fields below are set up, to look up the two delegate
 * adapters.
 */
class ComparisonBottomRightEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ComparisonBottomRightEntity>() {

    /**
     * Position in this table is the index that selectName returns. For example, "countF" sits at
     * index 3, so that branch reads it with the Int adapter.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "grossArea", "avgPrice", "countF", "countT", "houseDirection", "floors", "totalFloor", "decorationSituation", "propertyType2", "bigdistnam", "district", "activityImg", "monthlyPrice", "pmc", "countU", "developers", "builder", "minArea", "maxArea", "deliveryConditions", "salesConditions", "address", "characteristic", "type")
    /**
     * One instance serves every String property, not just id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Used only for countF and countT.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "countF")

    /**
     * 49 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 27 for the
     * entity name and 1 for ')'.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ComparisonBottomRightEntity").append(')') }

    /**
     * Every local starts as null so that, after the loop, a null still tells the code that the key
     * never appeared. A key given twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ComparisonBottomRightEntity {
        var id: String? = null
        var grossArea: String? = null
        var avgPrice: String? = null
        var countF: Int? = null
        var countT: Int? = null
        var houseDirection: String? = null
        var floors: String? = null
        var totalFloor: String? = null
        var decorationSituation: String? = null
        var propertyType2: String? = null
        var bigdistnam: String? = null
        var district: String? = null
        var activityImg: String? = null
        var monthlyPrice: String? = null
        var pmc: String? = null
        var countU: String? = null
        var developers: String? = null
        var builder: String? = null
        var minArea: String? = null
        var maxArea: String? = null
        var deliveryConditions: String? = null
        var salesConditions: String? = null
        var address: String? = null
        var characteristic: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for a known key fails here at once with unexpectedNull. A key
            // that never appears is caught only after the loop, by missingProperty.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> grossArea = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grossArea", "grossArea", reader)
                2 -> avgPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avgPrice", "avgPrice", reader)
                3 -> countF = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countF", "countF", reader)
                4 -> countT = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countT", "countT", reader)
                5 -> houseDirection = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("houseDirection", "houseDirection", reader)
                6 -> floors = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("floors", "floors", reader)
                7 -> totalFloor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalFloor", "totalFloor", reader)
                8 -> decorationSituation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("decorationSituation", "decorationSituation", reader)
                9 -> propertyType2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("propertyType2", "propertyType2", reader)
                // The error names the property bigDistNam, while the JSON key that was read is
                // lowercase "bigdistnam".
                10 -> bigdistnam = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bigDistNam", "bigdistnam", reader)
                11 -> district = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("district", "district", reader)
                12 -> activityImg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activityImg", "activityImg", reader)
                13 -> monthlyPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monthlyPrice", "monthlyPrice", reader)
                14 -> pmc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pmc", "pmc", reader)
                15 -> countU = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countU", "countU", reader)
                16 -> developers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("developers", "developers", reader)
                17 -> builder = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("builder", "builder", reader)
                18 -> minArea = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minArea", "minArea", reader)
                19 -> maxArea = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxArea", "maxArea", reader)
                20 -> deliveryConditions = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryConditions", "deliveryConditions", reader)
                21 -> salesConditions = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salesConditions", "salesConditions", reader)
                22 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                23 -> characteristic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("characteristic", "characteristic", reader)
                24 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name has to
                    // be skipped before its value. The value is skipped whole, nested content
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object first leaves the reader just past it before any missing-property
        // check runs.
        reader.endObject()
        // Properties are checked in constructor-argument order, and the first absent one throws.
        // If both countF and type are missing, the error names countF.
        return ComparisonBottomRightEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            grossArea = grossArea ?: throw Util.missingProperty("grossArea", "grossArea", reader),
            avgPrice = avgPrice ?: throw Util.missingProperty("avgPrice", "avgPrice", reader),
            countF = countF ?: throw Util.missingProperty("countF", "countF", reader),
            countT = countT ?: throw Util.missingProperty("countT", "countT", reader),
            houseDirection = houseDirection ?: throw Util.missingProperty("houseDirection", "houseDirection", reader),
            floors = floors ?: throw Util.missingProperty("floors", "floors", reader),
            totalFloor = totalFloor ?: throw Util.missingProperty("totalFloor", "totalFloor", reader),
            decorationSituation = decorationSituation ?: throw Util.missingProperty("decorationSituation", "decorationSituation", reader),
            propertyType2 = propertyType2 ?: throw Util.missingProperty("propertyType2", "propertyType2", reader),
            bigDistNam = bigdistnam ?: throw Util.missingProperty("bigDistNam", "bigdistnam", reader),
            district = district ?: throw Util.missingProperty("district", "district", reader),
            activityImg = activityImg ?: throw Util.missingProperty("activityImg", "activityImg", reader),
            monthlyPrice = monthlyPrice ?: throw Util.missingProperty("monthlyPrice", "monthlyPrice", reader),
            pmc = pmc ?: throw Util.missingProperty("pmc", "pmc", reader),
            countU = countU ?: throw Util.missingProperty("countU", "countU", reader),
            developers = developers ?: throw Util.missingProperty("developers", "developers", reader),
            builder = builder ?: throw Util.missingProperty("builder", "builder", reader),
            minArea = minArea ?: throw Util.missingProperty("minArea", "minArea", reader),
            maxArea = maxArea ?: throw Util.missingProperty("maxArea", "maxArea", reader),
            deliveryConditions = deliveryConditions ?: throw Util.missingProperty("deliveryConditions", "deliveryConditions", reader),
            salesConditions = salesConditions ?: throw Util.missingProperty("salesConditions", "salesConditions", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader),
            characteristic = characteristic ?: throw Util.missingProperty("characteristic", "characteristic", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )

    }

    /**
     * Every property is written, because none of them can be null once built. The order of keys
     * matches the options table, so the output read back through fromJson fills each field.
     */
    override fun toJson(writer: JsonWriter, value: ComparisonBottomRightEntity?) {
        // This adapter rejects a null entity instead of writing JSON null. The message points
        // callers to the nullSafe wrapper for that case.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("grossArea")
        stringAdapter.toJson(writer, value.grossArea)
        writer.name("avgPrice")
        stringAdapter.toJson(writer, value.avgPrice)
        writer.name("countF")
        intAdapter.toJson(writer, value.countF)
        writer.name("countT")
        intAdapter.toJson(writer, value.countT)
        writer.name("houseDirection")
        stringAdapter.toJson(writer, value.houseDirection)
        writer.name("floors")
        stringAdapter.toJson(writer, value.floors)
        writer.name("totalFloor")
        stringAdapter.toJson(writer, value.totalFloor)
        writer.name("decorationSituation")
        stringAdapter.toJson(writer, value.decorationSituation)
        writer.name("propertyType2")
        stringAdapter.toJson(writer, value.propertyType2)
        // The property bigDistNam is written under the lowercase key that fromJson expects, so a
        // written object reads back unchanged.
        writer.name("bigdistnam")
        stringAdapter.toJson(writer, value.bigDistNam)
        writer.name("district")
        stringAdapter.toJson(writer, value.district)
        writer.name("activityImg")
        stringAdapter.toJson(writer, value.activityImg)
        writer.name("monthlyPrice")
        stringAdapter.toJson(writer, value.monthlyPrice)
        writer.name("pmc")
        stringAdapter.toJson(writer, value.pmc)
        writer.name("countU")
        stringAdapter.toJson(writer, value.countU)
        writer.name("developers")
        stringAdapter.toJson(writer, value.developers)
        writer.name("builder")
        stringAdapter.toJson(writer, value.builder)
        writer.name("minArea")
        stringAdapter.toJson(writer, value.minArea)
        writer.name("maxArea")
        stringAdapter.toJson(writer, value.maxArea)
        writer.name("deliveryConditions")
        stringAdapter.toJson(writer, value.deliveryConditions)
        writer.name("salesConditions")
        stringAdapter.toJson(writer, value.salesConditions)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("characteristic")
        stringAdapter.toJson(writer, value.characteristic)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

}
