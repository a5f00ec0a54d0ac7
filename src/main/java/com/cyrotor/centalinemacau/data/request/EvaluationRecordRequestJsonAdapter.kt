/*
 * Converts EvaluationRecordRequest to and from a JSON object with the keys PageIndex and PageSize.
 * fromJson reads the keys in any order and skips unknown ones. It builds the object only after the
 * closing brace, and only if both keys were seen. toJson always writes both keys in a fixed order.
 */
package com.cyrotor.centalinemacau.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class EvaluationRecordRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EvaluationRecordRequest>() {
    /**
     * The key order here fixes the indices that selectName returns: PageIndex is 0, PageSize is 1,
     * and any other key is -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PageIndex", "PageSize")

    /**
     * One Int adapter serves both fields. A JSON null read through it comes back as null and is
     * rejected in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "pageIndex")

    override fun fromJson(reader: JsonReader): EvaluationRecordRequest {
        var pageIndex: Int? = null
        var pageSize: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pageIndex = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pageIndex", "PageIndex", reader)
                1 -> pageSize = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pageSize", "PageSize", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName consumes the key and skipValue consumes its whole value, including
                    // nested arrays or objects, so the reader stays on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, its last value wins. A key that never appeared leaves its local
        // null and raises a missing-property error here.
        return EvaluationRecordRequest(
                pageIndex = pageIndex ?: throw Util.missingProperty("pageIndex", "PageIndex",
                        reader),
                pageSize = pageSize ?: throw Util.missingProperty("pageSize", "PageSize", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EvaluationRecordRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PageIndex")
        intAdapter.toJson(writer, value.pageIndex)
        writer.name("PageSize")
        intAdapter.toJson(writer, value.pageSize)
        writer.endObject()
    }

    /**
     * 45 is the exact length of the returned text, so the builder never grows.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("EvaluationRecordRequest").append(')') }
}
