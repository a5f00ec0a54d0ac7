/*
 * Converts ShopImages to and from JSON by hand. fromJson matches each incoming key against a fixed
 * options table and hands the value to one of three nullable delegate adapters, one each for Int,
 * String and Double. It collects the values into locals and builds the object only after the
 * closing brace. toJson always writes all eight names in one fixed order.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShopImagesJsonAdapter(moshi: Moshi) : JsonAdapter<ShopImages>() {

    /**
     * The order of these names sets the indices that selectName returns, from 0 for ID to 7 for
     * Memo. The when branches in fromJson must stay aligned with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "FileName",
            "Path", "EnCode", "Category", "Type", "Length", "Memo")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * This single String delegate serves fileName, path, enCode, category, type and memo.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "fileName")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "length")


    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ShopImages"})"
    }

    override fun fromJson(reader: JsonReader): ShopImages {
        reader.beginObject()
        // Each local starts as null, so a key missing from the input leaves its field null. A key
        // that appears twice overwrites the earlier value.
        var id: Int? = null
        var fileName: String? = null
        var path: String? = null
        var enCode: String? = null
        var category: String? = null
        var type: String? = null
        var length: Double? = null
        var memo: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    fileName = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    path = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    enCode = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    category = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    type = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    length = nullableDoubleAdapter.fromJson(reader)
                }
                7 -> {
                    memo = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name, or the reader would treat
                    // that value as the next name. For example, an unknown "Extra": {"a": 1} is
                    // discarded whole.
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace, leaving the reader just past this object before the
        // result is built.
        reader.endObject()
        return ShopImages(
                id,
                fileName,
                path,
                enCode,
                category,
                type,
                length,
                memo
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShopImages?) {
        // A null value is rejected rather than written as JSON null. Callers that need null output
        // must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are still handed to their delegate, so the key set written is the same for
        // every value.
        writer.beginObject()
        writer.name("ID")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("FileName")
        nullableStringAdapter.toJson(writer, value_.fileName)
        writer.name("Path")
        nullableStringAdapter.toJson(writer, value_.path)
        writer.name("EnCode")
        nullableStringAdapter.toJson(writer, value_.enCode)
        writer.name("Category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("Type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("Length")
        nullableDoubleAdapter.toJson(writer, value_.length)
        writer.name("Memo")
        nullableStringAdapter.toJson(writer, value_.memo)
        writer.endObject()
    }
}
