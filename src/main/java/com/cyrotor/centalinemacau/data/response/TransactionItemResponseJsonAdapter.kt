/*
 * Converts between JSON objects and TransactionItemResponse with Moshi, keyed by sixteen
 * capitalized names from "ID" to "Status". Reading walks the object once, matches each name
 * against options by index, and hands the value to one of three shared nullable adapters for
 * strings, doubles and ints. The order in options must match the when branches exactly. Every
 * property is optional: a missing key or a JSON null leaves it null, and unknown keys are dropped.
 * Writing emits all sixteen names in one fixed order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TransactionItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionItemResponse>() {
    /**
     * Names are matched exactly and by position: "ID" is index 0 and "Status" is index 15, so
     * inserting a name anywhere shifts every later branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "Name", "PropType",
        "BuiltArea", "Total", "FArea", "District", "PropName", "AvgPrice", "FileType", "TxDate",
        "SourceFrom", "Memo", "CreateAt", "CreateBy", "Status")

    /**
     * One instance serves all twelve string fields; the "id" argument labels the lookup and does
     * not restrict which field uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Shared by BuiltArea, Total and AvgPrice; a JSON integer such as 1200 reads back as 1200.0.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "builtArea")

    /**
     * Used here only for Status. A value of 3.0 reads as 3, but 3.5 cannot be held exactly in an
     * Int, so the reader throws.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "status")

    /**
     * Capacity 45 is the exact length: 21 characters of prefix, 23 of the type name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("TransactionItemResponse").append(')') }

    /**
     * Each local starts null and is set only when its name appears, so a missing key and an
     * explicit JSON null give the same result. If a name repeats, the later value wins: two
     * "Total" entries of 10 and 20 leave total at 20.0.
     */
    override fun fromJson(reader: JsonReader): TransactionItemResponse {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var propType: String? = null
        var builtArea: Double? = null
        var total: Double? = null
        var fArea: String? = null
        var district: String? = null
        var propName: String? = null
        var avgPrice: Double? = null
        var fileType: String? = null
        var txDate: String? = null
        var sourceFrom: String? = null
        var memo: String? = null
        var createAt: String? = null
        var createBy: String? = null
        var status: Int? = null
        while (reader.hasNext()) {
            // When the name matches, selectName consumes it and returns its index. On no match it
            // returns -1 and leaves the name unread, which is why the -1 branch must skip it.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> propType = nullableStringAdapter.fromJson(reader)
                3 -> builtArea = nullableDoubleAdapter.fromJson(reader)
                4 -> total = nullableDoubleAdapter.fromJson(reader)
                5 -> fArea = nullableStringAdapter.fromJson(reader)
                6 -> district = nullableStringAdapter.fromJson(reader)
                7 -> propName = nullableStringAdapter.fromJson(reader)
                8 -> avgPrice = nullableDoubleAdapter.fromJson(reader)
                9 -> fileType = nullableStringAdapter.fromJson(reader)
                10 -> txDate = nullableStringAdapter.fromJson(reader)
                11 -> sourceFrom = nullableStringAdapter.fromJson(reader)
                12 -> memo = nullableStringAdapter.fromJson(reader)
                13 -> createAt = nullableStringAdapter.fromJson(reader)
                14 -> createBy = nullableStringAdapter.fromJson(reader)
                15 -> status = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the whole value, including nested arrays or objects, so the loop
                    // resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        // Must come after the loop. It checks that the object closes here, so calling it with
        // names still pending fails.
        reader.endObject()
        return TransactionItemResponse(
            id = id,
            name = name,
            propType = propType,
            builtArea = builtArea,
            total = total,
            fArea = fArea,
            district = district,
            propName = propName,
            avgPrice = avgPrice,
            fileType = fileType,
            txDate = txDate,
            sourceFrom = sourceFrom,
            memo = memo,
            createAt = createAt,
            createBy = createBy,
            status = status
        )
    }

    /**
     * Null properties are passed to their adapters rather than skipped here. A null response
     * throws before anything reaches the writer.
     */
    override fun toJson(writer: JsonWriter, response: TransactionItemResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID")
        nullableStringAdapter.toJson(writer, response.id)

        writer.name("Name")
        nullableStringAdapter.toJson(writer, response.name)

        writer.name("PropType")
        nullableStringAdapter.toJson(writer, response.propType)

        writer.name("BuiltArea")
        nullableDoubleAdapter.toJson(writer, response.builtArea)

        writer.name("Total")
        nullableDoubleAdapter.toJson(writer, response.total)

        writer.name("FArea")
        nullableStringAdapter.toJson(writer, response.fArea)

        writer.name("District")
        nullableStringAdapter.toJson(writer, response.district)

        writer.name("PropName")
        nullableStringAdapter.toJson(writer, response.propName)

        writer.name("AvgPrice")
        nullableDoubleAdapter.toJson(writer, response.avgPrice)

        writer.name("FileType")
        nullableStringAdapter.toJson(writer, response.fileType)

        writer.name("TxDate")
        nullableStringAdapter.toJson(writer, response.txDate)

        writer.name("SourceFrom")
        nullableStringAdapter.toJson(writer, response.sourceFrom)

        writer.name("Memo")
        nullableStringAdapter.toJson(writer, response.memo)

        writer.name("CreateAt")
        nullableStringAdapter.toJson(writer, response.createAt)

        writer.name("CreateBy")
        nullableStringAdapter.toJson(writer, response.createBy)

        writer.name("Status")
        nullableIntAdapter.toJson(writer, response.status)

        writer.endObject()
    }
}
