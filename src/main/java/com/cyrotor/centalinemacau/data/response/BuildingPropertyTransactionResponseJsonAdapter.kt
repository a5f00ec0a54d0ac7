/*
 * Maps a building property transaction between a JSON object and
 * BuildingPropertyTransactionResponse using Moshi's streaming reader and writer. All ten
 * properties are nullable strings, so a single shared String adapter reads and writes every one of
 * them. Reading matches each key against a fixed options table and fills local variables, then
 * builds the response once the object ends. Writing always emits the same ten keys in the same
 * fixed order. Neither direction keeps state between calls, so one instance can be reused.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BuildingPropertyTransactionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuildingPropertyTransactionResponse>() {

    /**
     * The position of each key in this table is the index that selectName returns, so the order
     * must match the branches 0 to 9 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("EstateName",
            "FileType",
            "PropType",
            "FArea",
            "District",
            "PropName",
            "TxDate",
            "BuiltArea",
            "Total",
            "AvgPrice")

    /**
     * Every property shares the type String? and has no qualifier annotations, so this one adapter
     * is reused for all ten keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "estateName")

    override fun toString(): String = "GeneratedJsonAdapter(" + "BuildingPropertyTransactionResponse" +
        ")"

    override fun fromJson(reader: JsonReader): BuildingPropertyTransactionResponse {
        // Every local starts as null, so a key that is missing from the input leaves its property
        // null rather than causing an error.
        var estateName: String? = null
        var fileType: String? = null
        var propType: String? = null
        var fArea: String? = null
        var district: String? = null
        var propName: String? = null
        var txDate: String? = null
        var builtArea: String? = null
        var total: String? = null
        var avgPrice: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. For example,
            // {"EstateName":"A","Extra":1} sets estateName to "A", skips Extra, and leaves the
            // other nine properties null.
            when (reader.selectName(options)) {
                0 -> estateName = nullableStringAdapter.fromJson(reader)
                1 -> fileType = nullableStringAdapter.fromJson(reader)
                2 -> propType = nullableStringAdapter.fromJson(reader)
                3 -> fArea = nullableStringAdapter.fromJson(reader)
                4 -> district = nullableStringAdapter.fromJson(reader)
                5 -> propName = nullableStringAdapter.fromJson(reader)
                6 -> txDate = nullableStringAdapter.fromJson(reader)
                7 -> builtArea = nullableStringAdapter.fromJson(reader)
                8 -> total = nullableStringAdapter.fromJson(reader)
                9 -> avgPrice = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object here consumes its end token, which lets the caller go on reading
        // whatever follows in an enclosing array or object.
        reader.endObject()
        return BuildingPropertyTransactionResponse(
                estateName = estateName,
                fileType = fileType,
                propType = propType,
                fArea = fArea,
                district = district,
                propName = propName,
                txDate = txDate,
                builtArea = builtArea,
                total = total,
                avgPrice = avgPrice
        )
    }

    override fun toJson(writer: JsonWriter, response: BuildingPropertyTransactionResponse?) {
        // A null response cannot be written, so a nullable field must use the adapter wrapped with
        // nullSafe().
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key is written with the exact casing used in the options table, so a response that
        // is written out and then read back gives the same values.
        writer.beginObject()
        writer.name("EstateName")
        nullableStringAdapter.toJson(writer, response.estateName)
        writer.name("FileType")
        nullableStringAdapter.toJson(writer, response.fileType)
        writer.name("PropType")
        nullableStringAdapter.toJson(writer, response.propType)
        writer.name("FArea")
        nullableStringAdapter.toJson(writer, response.fArea)
        writer.name("District")
        nullableStringAdapter.toJson(writer, response.district)
        writer.name("PropName")
        nullableStringAdapter.toJson(writer, response.propName)
        writer.name("TxDate")
        nullableStringAdapter.toJson(writer, response.txDate)
        writer.name("BuiltArea")
        nullableStringAdapter.toJson(writer, response.builtArea)
        writer.name("Total")
        nullableStringAdapter.toJson(writer, response.total)
        writer.name("AvgPrice")
        nullableStringAdapter.toJson(writer, response.avgPrice)
        writer.endObject()
    }
}
